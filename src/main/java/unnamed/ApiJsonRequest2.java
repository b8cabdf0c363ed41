/*
 * Sends a JSON request and turns the server's JSON envelope into either a data object for the
 * success listener or an error for the error listener. parseNetworkResponse gunzips and parses the
 * body; the parsed object reaches deliverResponse, which hands it to handleJsonResponse to compare
 * the envelope's code with successCode. The auth token is cleaned once in the constructor and, if
 * non-empty, becomes the only request header. Most methods time themselves and print the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求：按返回的 code 分发数据或错误
 */

public class ApiJsonRequest2 extends BaseRequest4 {

    public static final int CODE_OK = 0;
    public static final int CODE_NO_CONNECTION = -1;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_AUTH_FAILED = -3;
    public static final int CODE_SERVER_ERROR = -4;

    /**
     * Set once in the constructor, possibly rewritten without one field; getHeaders reads it to
     * choose between a single token header and the parent's headers.
     */
    private String authToken;

    /**
     * Envelope code that counts as success; any other code is delivered as a YGServerError.
     */
    private int successCode = CODE_OK;

    public ApiJsonRequest2(int method
            , String url
            , JSONObject jsonRequest
            , String authToken
            , Callbacks.SuccessListener<JSONObject> listener
            , Callbacks.ErrorListener errorListener) {
        // Delegates with CODE_OK, so an envelope whose code is 0 or absent is treated as success.
        this(method, url, jsonRequest, authToken, listener, errorListener, CODE_OK);
    }

    public ApiJsonRequest2(int method
            , String url
            , JSONObject jsonRequest
            , String authToken
            , Callbacks.SuccessListener<JSONObject> listener
            , Callbacks.ErrorListener errorListener
            , int successCode) {
        super(method, url, jsonRequest, listener, errorListener);

        // Stores the raw token first, so a token that is not valid JSON, or lacks the field, is
        // kept unchanged.
        this.authToken = authToken;
        // 若包含指定字段，则去掉该字段后再保存
        if (!TextUtils.isEmpty(authToken)) {
            try {
                JSONObject object = new JSONObject(authToken);
                if (object.has(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    object.remove(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    this.authToken = object.toString();
                }
            } catch (JSONException e) {
                // A JSONException is only printed; the constructor still completes with the raw
                // token.
                e.printStackTrace();
            }
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long time = System.currentTimeMillis();
        byte[] jsonBody = super.getBody();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058755L) {
            System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return jsonBody;
    }

    public void handleJsonResponse(JSONObject json) {
        long time = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + json);
        }
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // successCode of 0 an envelope like {"other":1} takes the success branch.
            int code = json.optInt(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String msg = json.optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // A message equal to the fixed string, or an empty or missing message, yields an
                // empty JSONObject instead of the nested data object.
                if (li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}).equals(msg)||"".equals(msg)) {
                    // Calls the parent's deliverResponse directly; calling this class's override
                    // would re-enter handleJsonResponse.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject gives null when the field is absent or not an object, so the
                    // success listener may receive null.
                    super.deliverResponse(json.optJSONObject(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})));
                }
            } else {
                String msg = json.optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // The server's code and message are carried into the error so the error listener
                // can tell failures apart.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (Exception e) {
            if (Logger5.isEnabled()) {
                e.printStackTrace();
            }
            // Any exception in the try block, including one thrown while a listener runs, is
            // reported as a ParseError with the original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058755L) {
            System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long time = System.currentTimeMillis();
        handleJsonResponse(response);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058755L) {
            System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long time = System.currentTimeMillis();
        try {
            // The body must be gzip data holding JSON text; a failure in decompression or parsing
            // goes to the catch and becomes an error result.
            String dataJson = FileUtils3.gunzipToString(response.data);
            Callbacks<JSONObject> jsonObjectAESResult = Callbacks.success(
                    new JSONObject(dataJson), HttpHeaderParser.parseCacheHeaders(response));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713948058755L) {
                System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return jsonObjectAESResult;
        } catch (Exception jsonException) {
            Callbacks<JSONObject> objectResult = Callbacks.error(new ParseError(jsonException));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713948058755L) {
                System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return objectResult;
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long time = System.currentTimeMillis();
        // A non-empty token replaces the parent's headers entirely with a one-entry map; the
        // parent's headers are used only when the token is null or empty.
        if (!TextUtils.isEmpty(authToken)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), authToken);
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713948058755L) {
                System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        Map<String, String> params = super.getHeaders();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058755L) {
            System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public String getBodyContentType() {
        long time = System.currentTimeMillis();
        // Returns a fixed content type string regardless of the body.
        String contentType = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058755L) {
            System.out.println(cost+ li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }
}
