/*
 * Builds signed HTTPS POST requests whose JSON bodies carry device information plus per-call
 * fields, and hands them to RequestDispatcher. Every request method follows the same sequence. It
 * builds a signed URL from a decoded path and getEndpoint(), fills a payload from
 * DeviceInfoHelper2.getFullDeviceInfo using the inherited context, and adds its own fields. It
 * then wraps the payload, marks the PostJsonRequest as HTTPS, dispatches it and returns a
 * RequestHandle for it. The debug flag from DebugFlags is passed to every helper call, and one
 * shared instance is kept behind a synchronized lazy getter.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi extends BaseRequest {

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static AuthApi instance;

    /**
     * Each instance passes the application object to BaseRequest, so requests never hold an
     * activity context.
     */
    public AuthApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Because the method is synchronized, concurrent first callers cannot both see null and create
     * two instances.
     */
    public static synchronized AuthApi getInstance() {
        if (instance == null) {
            instance = new AuthApi();
        }
        return instance;
    }

    /**
     * Sends device info plus seven fields copied from params, and signs the URL with
     * buildSignedParams rather than with an account id. A JSONException from any put propagates
     * before dispatch, so nothing is sent when the payload cannot be built.
     */
    public RequestHandle requestFullAuth(AuthParams params,
                                         Callbacks.SuccessListener<JSONObject> success,
                                         Callbacks.ErrorListener failed) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.userId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.accessToken);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.nickname);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.sceneType);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.sign);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.timestamp);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.channel);

        // The payload is wrapped, with the debug flag, before it becomes the request body; the
        // listeners are passed through unchanged.
        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        // Set before dispatch so the request is queued already marked for HTTPS.
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        // The handle is built from the same request object that was just dispatched.
        return RequestHandle.forRequest(request);
    }

    /**
     * Signs the URL with buildRawSign using the current account id; the body holds device info
     * only.
     */
    public RequestHandle requestWithSession(Callbacks.SuccessListener<JSONObject> success,
                                            Callbacks.ErrorListener failed) throws Exception {
        String id = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        String url = DeviceInfoHelper2.buildRawSign(id, StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }

    /**
     * Adds optional fields before sending, and wraps the success listener so the account id used
     * for signing is written into the response before it reaches the caller.
     */
    public RequestHandle requestWithExtras(Callbacks.SuccessListener<JSONObject> success,
                                           Callbacks.ErrorListener failed) throws Exception {
        final String id = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        String url = DeviceInfoHelper2.buildRawSign(id, StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);
        int setting = AppSettings.getInstance().getIntSetting();
        // Only positive settings are sent: a value of 3 is added, while 0 or a negative value
        // leaves the key out.
        if (setting > 0) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), setting);
        }
        String userid = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // TextUtils.isEmpty covers both null and "", so a signed-out state adds no user id field.
        if (!TextUtils.isEmpty(userid)) {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userid);
        }
        // Unlike the two fields above, this flag is written on every call.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getSettingFlag());

        final PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()),
                jsonObject -> {
                    try {
                        // If this put fails, the exception is dropped and the caller still
                        // receives the response, just without the id.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } catch (JSONException e) {
                    }
                    success.onSuccess(jsonObject);
                },
                failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }

    /**
     * Only params.sceneType is taken from params; all its other fields are ignored here.
     */
    public RequestHandle requestLite(AuthParams params,
                                     Callbacks.SuccessListener<JSONObject> success,
                                     Callbacks.ErrorListener failed) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.sceneType);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }

    /**
     * The caller's type value is added as an integer, and the URL is signed with the account id as
     * in requestWithSession.
     */
    public RequestHandle requestByType(int type,
                                       Callbacks.SuccessListener<JSONObject> success,
                                       Callbacks.ErrorListener failed) throws Exception {
        String id = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        String url = DeviceInfoHelper2.buildRawSign(id, StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }

    /**
     * Sends the bean's aliOpenId and aliUserId alongside device info.
     */
    public RequestHandle requestAlipayAuth(AlipayAuthBean params,
                                           Callbacks.SuccessListener<JSONObject> success,
                                           Callbacks.ErrorListener failed) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.aliOpenId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params.aliUserId);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }


    /**
     * Returns a fixed string produced by StringDecoder.
     */
    public String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Device info only, signed without an account id; it differs from requestSimpleAuth only in
     * the path string given to buildSignedParams.
     */
    public RequestHandle requestDefault(Callbacks.SuccessListener<JSONObject> success,
                                        Callbacks.ErrorListener failed) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);

        return RequestHandle.forRequest(request);
    }


    /**
     * Passed as the endpoint argument to both URL builders in each request method above.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestSimpleAuth(Callbacks.SuccessListener<JSONObject> success,
                                           Callbacks.ErrorListener failed) throws Exception {
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject payload = DeviceInfoHelper2.getFullDeviceInfo(context);

        PostJsonRequest request = new PostJsonRequest(url, DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug()), success, failed);
        request.setUseHttps(true);
        RequestDispatcher.dispatch(request);
        return RequestHandle.forRequest(request);
    }


}
