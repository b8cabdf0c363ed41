/*
 * JSON Volley request: the body is the JSONObject's toString, the content type is JSON in UTF-8,
 * and the reply is parsed into a JSONObject together with its cache headers. Any parse failure
 * comes back as a ParseError result instead of an exception.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.Charset;

public class BaseRequest4 extends BaseRequest2<JSONObject> {
    public BaseRequest4(int method, String url, JSONObject jsonRequest,
                        Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    public BaseRequest4(String url, JSONObject jsonRequest,
                        Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // The method follows the body: a null jsonRequest sends GET, any object sends POST.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    public String getBaseUrl() {
        return getRawUrl();
    }

    public String getRequestInfo() {
        return getMethod() + " " + getRawUrl();
    }

    public void applyRetryPolicy(RetryPolicy policy) {
        setRetryPolicy(policy);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with utf-8 when none is named; an
            // unknown charset name throws and ends up as a ParseError below.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            return Callbacks.success(new JSONObject(json), CacheHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }
}
