/*
 * Builds signed request addresses and JSON bodies that describe the device, then sends them as
 * HTTPS POST requests through one shared instance. Most public methods take the same path: sign a
 * decoded path together with getEndpoint() and the debug flag, collect device info, add a few
 * fields under decoded keys, wrap the object with wrapPayload, dispatch a PostJsonRequest, and
 * return a RequestHandle for it. requestWithFlag is the exception: it signs with an account id and
 * sends through sendPost. All of them read the inherited context field.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester extends BaseRequest {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object, not one still being built.
     */
    private static volatile ApiRequester instance;
    
    /**
     * Kept private so getInstance is the only way to get an instance; the application object from
     * AppHelper is passed up to BaseRequest.
     */
    private ApiRequester() {
        super(AppHelper.getApplication());
    }
    
    /**
     * Used only by requestWithFlag, which discards the returned Call, so that request cannot be
     * followed through a RequestHandle like the others.
     */
    private Call sendPost(String url, JSONObject payload, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        return ApiClient.postCompressed(url, payload, success, error);
    }
    
    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        return instance;
    }
    
    /**
     * Sends the wrapped device info with no extra fields. Exceptions from signing or building the
     * body reach the caller, and the request is dispatched before the handle is created.
     */
    public RequestHandle requestSigned(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        String paramSign = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject payload = DeviceInfoHelper2.getWrappedDeviceInfo(context, false);
        JSONObject body = DeviceInfoHelper2.wrapPayload(payload, DebugFlags.isDebug());
        PostJsonRequest postRequest = new PostJsonRequest(paramSign, body, success, error);
        postRequest.setUseHttps(true);
        RequestDispatcher.dispatch(postRequest);
        return RequestHandle.create(postRequest);
    }
    
    public RequestHandle requestWithType(int type, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        // A new unique id is taken on every call and goes into the body next to the type.
        String eventKey = AppHelper.getUniqueId();
        String paramSign = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper2.getWrappedDeviceInfo(context, false);
        // JSONObject.put replaces any value already stored under the same key, so these fields
        // override matching device-info entries.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        PostJsonRequest postRequest = new PostJsonRequest(paramSign, DeviceInfoHelper2.wrapPayload(deviceInfo, DebugFlags.isDebug()), success, error);
        postRequest.setUseHttps(true);
        RequestDispatcher.dispatch(postRequest);
        return RequestHandle.create(postRequest);
    }
    
    /**
     * Differs from its siblings: it signs with buildRawSign and the account id, uses the full
     * device info instead of the wrapped form, sends the boolean as 1 or 0, and returns nothing to
     * the caller.
     */
    public void requestWithFlag(boolean flag, int type, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        boolean isDebug = DebugFlags.isDebug();
        String accId = DeviceInfoHelper2.getAccountId(isDebug);
        String paramSign = DeviceInfoHelper2.buildRawSign(accId, StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 1 : 0);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendPost(paramSign, DeviceInfoHelper2.wrapPayload(deviceInfo, DebugFlags.isDebug()), success, error);
    }
    
    /**
     * Every signing call in this class passes this value, so changing it changes the target of all
     * the requests.
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public RequestHandle requestWithPayload(String payloadData, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        String paramSign = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context);
        // payloadData is stored as given under a decoded key on top of the full device info.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadData);
        PostJsonRequest postRequest = new PostJsonRequest(paramSign, DeviceInfoHelper2.wrapPayload(deviceInfo, DebugFlags.isDebug()), success, error);
        postRequest.setUseHttps(true);
        RequestDispatcher.dispatch(postRequest);
        return RequestHandle.create(postRequest);
    }
    
    public RequestHandle requestRaw(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        // The address is the decoded prefix, the cached device id and the decoded suffix joined
        // together, then signed. A null body is passed, so this request carries no JSON payload.
        String url = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication()) + 
                StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        PostJsonRequest postRequest = new PostJsonRequest(url, null, success, error);
        postRequest.setUseHttps(true);
        RequestDispatcher.dispatch(postRequest);
        return RequestHandle.create(postRequest);
    }
    
    public RequestHandle requestWithDeviceInfo(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {
        String paramSign = DeviceInfoHelper2.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        String deviceId;
        JSONObject deviceInfo = DeviceInfoHelper2.getFullDeviceInfo(context);
        // Any failure in this block, such as reading the device id, compressing it or reaching the
        // user or settings providers, is printed and swallowed. The request is still sent,
        // carrying only the fields added before the failure.
        try {
            deviceId = DeviceInfo.getDeviceId(context);
            // The device id field is left out entirely when the id is null or empty.
            if (!TextUtils.isEmpty(deviceId)) {
                // getBytes() with no argument uses the platform default charset. The compressed
                // bytes are Base64-encoded with NO_WRAP, so the value contains no line breaks.
                byte[] input = deviceId.getBytes();
                byte[] compressed = LzCompressor.compress(input, 3);
                String base64 = new String(Base64.encode(compressed, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64);
            }
            ComponentManager.Companion manager = ComponentManager.Companion;
            
            String userTag = manager.getInstance().getUserProvider().getUserTag();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userTag);

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getSettingFlag());
            // Order matters: the setting flag above is read before refreshSettings runs, and the
            // three stored strings below are read after it.
            manager.getInstance().getSettingsProvider().refreshSettings();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().loadMmkvString());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvStringValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built and dispatched outside the try, so the request goes out even when collecting the
        // optional fields failed.
        PostJsonRequest postRequest = new PostJsonRequest(paramSign, DeviceInfoHelper2.wrapPayload(deviceInfo, DebugFlags.isDebug()), success, error);
        postRequest.setUseHttps(true);
        RequestDispatcher.dispatch(postRequest);
        return RequestHandle.create(postRequest);
    }
}
