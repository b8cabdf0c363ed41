/*
 * Sends a JSON request, keeps its URL and serialized body for logging, and accepts a response only
 * when a nested result object reports success. parseNetworkResponse turns the raw bytes into a
 * JSONObject. deliverResponse then checks two status fields in the result object: a match goes to
 * the success listener, and any other value goes to the error path as a CommonServerError made by
 * buildServerError. The create factory sets useAltUrl, so getUrl builds the address with the other
 * prefix. Both constructors apply the same retry policy.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseRequest4 {
    /**
     * The status the nested result object must carry for deliverResponse to treat the response as
     * a success.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * The url and body fields are used only in log, toast and report calls; body is stored as its
     * string form.
     */
    private String url;
    private String body;
    /**
     * False by default; create sets it to true.
     */
    private boolean useAltUrl = false;

    public ApiJsonRequest(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> successListener,
                          Callbacks.ErrorListener errorListener) {
        super(url, body, successListener, errorListener);
        this.url = url;
        // The superclass was already given the caller's null; the empty object stands in only for
        // the stored string and the log.
        if (body == null) {
            body = new JSONObject();
        }
        this.body = body.toString();
        LogUtils.logInfo(body.toString());
        setRetryPolicy();
    }

    public ApiJsonRequest(int method, String apiUrl, JSONObject jsonObject, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        super(method, apiUrl, jsonObject, successListener, errorListener);
        url = apiUrl;
        // Unlike the other constructor, this one has no null check, so jsonObject must be
        // non-null.
        body = jsonObject.toString();
        setRetryPolicy();
    }

    // 设置重试策略
    private void setRetryPolicy() {
        RetryPolicy policy = new RetryPolicy(10000, 0, 0.0F);
        applyRetryPolicy(policy);
    }

    /**
     * 选择 getUrl 使用的前缀
     */
    public void setUseAltUrl(boolean useAltUrl) {
        this.useAltUrl = useAltUrl;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            LogUtils.logInfo(response.toString());
            if (DebugFlags.isDebug()) {
                String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        url, body, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + info;
            }
            // getJSONObject throws when the nested object is absent, so such a response goes to
            // the catch block and is delivered as a ParseError.
            JSONObject jsonResult = response.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // optInt gives 0 for a missing code, and 0 is not SUCCESS_CODE, so a missing code
            // counts as a failure.
            int code = jsonResult.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int postCode = jsonResult.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            // For example, code 1 with postCode 0 succeeds, while code 1 with postCode 2, or code
            // 0, becomes a server error.
            if (code != SUCCESS_CODE || postCode != 0) {
                // Calls the superclass directly, so the debug logging in this class's deliverError
                // override does not run for server errors.
                super.deliverError(buildServerError(url, body, response, jsonResult, code));
            } else {
                // 正常数据
                super.deliverResponse(response);
            }
            if (DebugFlags.isDebug()) {
                int elapsed = response.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (elapsed > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + "   "
                            + getRequestInfo());
                }
            }
            // Runs after both successful and server-error delivery, but never when a JSONException
            // aborted the parse.
            LogReporter.getInstance().reportSlowEvent(url, body, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (useAltUrl) {
            // Both branches append getBaseUrl to a decoded prefix; the flag only chooses which
            // prefix is used.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        }
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + getBaseUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // Delivers the error first; the debug log of url, body and error follows.
        super.deliverError(error);
        if (DebugFlags.isDebug()) {
            String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    url, body, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + info;
            LogReporter.getInstance().logEvent(url, info);
        }
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure here, whether in decoding the bytes or in malformed JSON, is returned as
            // a ParseError instead of being thrown.
            String jsonString = DirectoryUtils.decode(response.data);
            return Callbacks.success(new JSONObject(jsonString),
                    CacheHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

    public static CommonServerError buildServerError(String apiUrl, String body, JSONObject respRoot,
                                                     JSONObject jsonResult, int code) {
        int errorCode = jsonResult.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String errorMessage = jsonResult.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // When the error code is 4, the server's message is also shown as a toast on the
        // application context.
        if (errorCode == 4) {
            ToastUtils2.showToast(AppHelper.getApplication(), errorMessage);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
                + jsonResult.toString());
        // The status holds the result code passed in by the caller, while errorCode and message
        // come from jsonResult.
        error.setStatus(code);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);

        if (DebugFlags.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + apiUrl);
        }
        // Reported on every call, whether or not debug is on.
        LogReporter.getInstance().reportEvent(apiUrl, body, respRoot);
        return error;
    }

    public static ApiJsonRequest create(String apiUrl, JSONObject body,
                                        Callbacks.SuccessListener<JSONObject> successListener,
                                        Callbacks.ErrorListener errorListener) {
        ApiJsonRequest request =
                new ApiJsonRequest(apiUrl, body, successListener, errorListener);
        request.setUseAltUrl(true);
        return request;
    }

}
