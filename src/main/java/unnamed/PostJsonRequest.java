/*
 * Builds a Volley-style POST request whose body is the argument JSON passed through
 * GZEncodeUtils.aEn3. Reply bytes are turned back into text by GZEncodeUtils.aDe3 in
 * parseNetworkResponse. deliverResponse then checks a header object inside the reply and either
 * passes the text on or turns it into a CommonServerError. A wrapper listener built in the
 * constructor parses the text into a JSONObject for the caller. deliverError replaces any failure
 * with a fresh CommonServerError whose response is a small JSON summary.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Post请求
 *
 */
public class PostJsonRequest extends BaseRequest2<String> {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Same value that deliverResponse requires for the header status, though it compares against
     * the literal 1.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Picks which of the two decoded prefixes getUrl puts in front of the raw URL.
     */
    private boolean useHttps = true;
    private String requestUrl;
    private String requestBody;

    public PostJsonRequest(String action, JSONObject args, Callbacks.SuccessListener<JSONObject>
            listener, Callbacks.ErrorListener errorListener) {
        // Delegates with a method value of -1.
        this(-1, action, args, listener, errorListener);
    }

    public PostJsonRequest(int method, String action, final JSONObject args, final Callbacks.SuccessListener<JSONObject>
            listener, Callbacks.ErrorListener errorListener) {
        // The request body is the encoded form of args. The wrapper turns the reply text into a
        // JSONObject; a JSONException goes to errorListener, and a null listener makes the reply
        // be dropped.
        super(method, action, GZEncodeUtils.aEn3(args.toString()), new Callbacks.SuccessListener<String>() {
            @Override
            public void onResponse(String stringResponse) {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(stringResponse));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }

            }
        }, errorListener);
        // Keeps the URL and the plain, not yet encoded, body so logging, reporting and
        // buildServerError can show what was sent.
        this.requestUrl = action;
        this.requestBody = args.toString();
        // Called from the constructor, so every instance starts with this policy.
        this.setDefaultRetryPolicy();
    }

    private void setDefaultRetryPolicy() {
        this.setRetryPolicy(new RetryPolicy(10000, 0, 0f));
    }

    /**
     * optInt yields 0 and optString yields an empty string for absent keys, so a sparse header
     * still builds an error. The passed errorCode becomes the status, while the code read from the
     * header becomes the error code. The event is reported to LogReporter before the error is
     * returned.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject jsonData, String response, int errorCode) {
        int data = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData;
        CommonServerError error = new CommonServerError(errorMsg);
        error.setStatus(errorCode);
        error.setErrorCode(data);
        error.setMessage(errorMessage);
        error.setResponse(response);
        LogReporter.getInstance().reportEvent(url, requestBody, jsonData);
        return error;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                this.deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                JSONObject responseJson = new JSONObject(response);
                if (DebugFlags.isDebug()) {
                    String log = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestUrl, this.requestBody, responseJson.toString());
                }

                // getJSONObject throws when the header is missing, which ends in the ParseError
                // branch below.
                JSONObject header = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int status = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int errorCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                // Both a status of 1 and a code of 0 (the default when absent) are needed; for
                // example status 1 with code 5 still produces a server error whose status is 1.
                if (status == 1 && errorCode == 0) {
                    // The base class gets the raw string, not responseJson.
                    super.deliverResponse(response);
                } else {
                    // super.deliverError skips this class's override, so the CommonServerError
                    // carrying the header fields is not rewrapped into the generic summary.
                    super.deliverError(buildServerError(this.requestUrl, this.requestBody, header, response, status));
                }

                // Runs after both the success and the server-error branch, but not for a null
                // reply or a parse failure.
                LogReporter.getInstance().reportSlowEvent(this.requestUrl, this.requestBody, header);
            }
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }

    }

    @Override
    public String getUrl() {
        // Both branches append the same raw URL; only the decoded prefix differs.
        return this.useHttps ? StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRawUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRawUrl();
    }

    /**
     * Each error, including the null-reply case from deliverResponse, ends here and reaches the
     * base as a new CommonServerError. Its response is a JSON object with one field fixed to 1,
     * plus the server body under a second key when that body parses as JSON.
     */
    @Override
    public void deliverError(VolleyError error) {
        JSONObject resJSON = new JSONObject();

        try {
            // The catch only satisfies JSONObject.put's checked exception; putting an int into a
            // fresh object keeps resJSON usable either way.
            resJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
            ;
        }

        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // new String(bytes) uses the platform default charset; a body that is not JSON is
                // silently left out.
                resJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignored) {
                ;
            }
        }

        CommonServerError ce = new CommonServerError();
        ce.setResponse(resJSON.toString());
        super.deliverError(ce);
        if (DebugFlags.isDebug()) {
            String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.requestUrl, this.requestBody, error.toString());
            String log1 = "\n" + log;
            LogReporter.getInstance().logEvent(this.requestUrl, log);
        }

    }

    /**
     * Any exception while converting or decoding becomes a ParseError result instead of being
     * thrown. On success, CacheHeaderParser supplies the cache entry from the response headers.
     */
    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        Callbacks<String> result;
        try {
            String encoded = DirectoryUtils.bytesToString(response.data);
            result = Callbacks.success(GZEncodeUtils.aDe3(encoded), CacheHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Callbacks.error(new ParseError(e));
        }

        return result;
    }
}
