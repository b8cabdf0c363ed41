/*
 * Lazily creates one shared sender bound to the application context and posts an A/B test result
 * to its endpoint. The request URL is signed, and the result's match flag, owner and test name are
 * merged into the device info JSON. That body is wrapped and dispatched over HTTPS, and a handle
 * to the request is returned.
 */
package unnamed;

import org.json.JSONObject;

public class RequestSender2 extends BaseRequest {
    private static volatile RequestSender2 instance = null;

    public static RequestSender2 getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check under the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (RequestSender2.class) {
                if (instance == null) {
                    instance = new RequestSender2();
                }
            }
        }
        return instance;
    }

    public RequestSender2() {
        super(AppHelper.getApplication());
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 构建并发送 JSON 请求
     */
    public RequestHandle postJsonRequest(AbTestResult result, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject body = DeviceInfoHelper2.getFullDeviceInfo(context);
        // These puts come after the device info is gathered, so they replace any device keys with
        // the same names; a JSONException propagates to the caller.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.isMatch);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.owner);
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.testName);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(body, DebugFlags.isDebug()), listener, errorListener);

        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.create(request);
    }
}
