/*
 * Sends a JSON POST through the shared OkHttp client and hands the parsed outcome to the success
 * and error listeners inherited from JsonRequestSender. execute builds the request from the
 * inherited url, a body from buildParams and one header carrying the signed body from
 * buildSignedBody(false), with the builder's extras merged in. The response is parsed on OkHttp's
 * callback thread. A matching code yields the data object; any other code, a JSON failure or a
 * transport failure becomes a VolleyError through ErrorUtils. cancel stops the stored call and
 * drops both listeners, so any result that arrives later is discarded.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求服务器数据
 */
public final class ApiRequest2 extends JsonRequestSender {

    /**
     * Set by each execute and cleared by cancel, so it refers only to the most recent request.
     */
    private Call call;

    /**
     * Kept after construction only to read its extras when signing.
     */
    private RequestBuilder4 requestConfig;

    public ApiRequest2(RequestBuilder4 builder) {
        super(builder.delegate);
        requestConfig = builder;
    }

    /**
     * 处理返回数据
     */
    private void handleResponse(Response response) throws IOException {
        long startTime_28 = System.currentTimeMillis();
        {
            // A response without a body is reported as an error instead of being parsed.
            ResponseBody body = response.body();
            if (body == null) {
                NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deliverError(exception);
                long costTime = System.currentTimeMillis() - startTime_28;
                if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Reads the whole body into memory. An IOException here propagates out of onResponse.
            String json = DirectoryUtils.bytesToString(body.bytes());
            try {
                JSONObject result = new JSONObject(json);
                // optInt gives 0 when the key is missing, which then goes down the error branch
                // unless CODE_OK is also 0.
                int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == ApiJsonRequest2.CODE_OK) {
                    // optJSONObject returns null when the key is absent or not an object, so the
                    // success listener may receive null.
                    JSONObject data = result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (successListener != null) {
                        successListener.onSuccess(data);
                    }
                } else {
                    String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (JSONException e) {
                // Malformed JSON goes to the error listener rather than being thrown to OkHttp.
                deliverError(e);
            }
        }
        long costTime = System.currentTimeMillis() - startTime_28;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private RequestBody buildRequestBody() {
        long startTime_29 = System.currentTimeMillis();
        RequestBody returnRB;
        {
            // The body is the parameter object's JSON text, built fresh on every call.
            returnRB = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildParams().toString());
        }
        long costTime = System.currentTimeMillis() - startTime_29;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnRB;
    }

    /**
     * 发送error结果
     */
    private void deliverError(Exception e) {
        long startTime_30 = System.currentTimeMillis();
        {
            // Without an error listener the error is dropped, and a null result from ErrorUtils is
            // dropped as well.
            if (errorListener == null) return;
            VolleyError error = ErrorUtils.toVolleyError(e);
            if (error != null) {
                errorListener.onError(error);
            }
        }
        long costTime = System.currentTimeMillis() - startTime_30;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private Headers buildHeaders() {
        long startTime_31 = System.currentTimeMillis();
        Headers headers;
        {
            String header = null;
            try {
                // Passing false asks the superclass for a signed body without the app id. The
                // header value is that signed JSON with extras added.
                header = buildSignedBody(false);
            } catch (Exception e) {
                // A signing failure is only logged, so the request is still sent with no header.
                Logger3.logErrorThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
            if (header == null || header.isEmpty()) {
                headers = Headers.of();
            } else {
                // addUnsafeNonAscii lets the value hold non-ASCII characters that
                // Headers.Builder.add would reject.
                headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), header).build();
            }
        }
        long costTime = System.currentTimeMillis() - startTime_31;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return headers;
    }

    private Request buildRequest() {
        long startTime_32 = System.currentTimeMillis();
        Request request;
        {
            // buildParams and buildSignedBody run independently here, so the body and the header
            // are each built on their own.
            request = new Request.Builder().
                    url(url).
                    post(buildRequestBody()).
                    headers(buildHeaders())
                    .build();
        }
        long costTime = System.currentTimeMillis() - startTime_32;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    public void setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
        long startTime_33 = System.currentTimeMillis();
        {
            this.successListener = successListener;
        }
        long costTime = System.currentTimeMillis() - startTime_33;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setErrorListener(Callbacks.ErrorListener errorListener) {
        long startTime_34 = System.currentTimeMillis();
        {
            this.errorListener = errorListener;
        }
        long costTime = System.currentTimeMillis() - startTime_34;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public JSONObject buildParams() {
        long startTime_35 = System.currentTimeMillis();
        JSONObject returnJO;
        {
            returnJO = super.buildParams();
        }
        long costTime = System.currentTimeMillis() - startTime_35;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnJO;
    }

    //************************************* public final methods **********************************************************
    public final void execute() {
        long startTime_36 = System.currentTimeMillis();
        {
            call = HttpClientHolder.getClient().newCall(buildRequest());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    long startTime_37 = System.currentTimeMillis();
                    {
                        deliverError(e);
                    }
                    long costTime = System.currentTimeMillis() - startTime_37;
                    if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    long startTime_38 = System.currentTimeMillis();
                    {
                        // Discards a response that arrives after the call was cancelled.
                        if (call.isCanceled()) return;
                        handleResponse(response);
                    }
                    long costTime = System.currentTimeMillis() - startTime_38;
                    if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long costTime = System.currentTimeMillis() - startTime_36;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String buildSignedBody(boolean withAppId) throws JSONException {
        long startTime_39 = System.currentTimeMillis();
        String returnStr;
        {
            String signedBody = super.buildSignedBody(withAppId);
            Map<String, String> extras = requestConfig.extras;
            // An empty signed body, or no extras, skips the merge and returns the superclass
            // result as it is.
            if (TextUtils.isEmpty(signedBody) || extras == null) return signedBody;

            JSONObject body = null;
            try {
                body = new JSONObject(signedBody);
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    // Keys already in the signed body win. For example, {"a":1} merged with extras
                    // a=x, b=y gives {"a":1,"b":"y"}.
                    if (!body.has(key)) {
                        body.put(key, extras.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            returnStr = body.toString();
        }
        long costTime = System.currentTimeMillis() - startTime_39;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnStr;
    }

    /**
     * 取消当前请求
     */
    public final void cancel() {
        long startTime_40 = System.currentTimeMillis();
        {
            // The call is cancelled and forgotten only if it is still active, so calling cancel
            // twice is harmless.
            if (call != null && !call.isCanceled()) {
                call.cancel();
                call = null;
            }

            // The listeners are cleared even when no call exists, so any callback already under
            // way delivers nothing.
            errorListener = null;
            successListener = null;
        }
        long costTime = System.currentTimeMillis() - startTime_40;
        if (costTime > 1713948063688L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
