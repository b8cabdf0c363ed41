/*
 * Sends feed-ad requests as signed HTTPS POST calls through one lazily created, shared instance.
 * requestAd adds the request id, the ad id and the count to the device info JSON, wraps the
 * result, and hands it to RequestDispatcher. It returns a handle at once, and results arrive only
 * through the given callbacks.
 */
package unnamed;

import org.json.JSONObject;

public class FeedAdRequester extends BaseRequest {
    /**
     * The field is volatile so that the double-checked locking in getInstance gives every thread a
     * fully built instance.
     */
    private static volatile FeedAdRequester instance;
    
    private FeedAdRequester() {
        super(AppHelper.getApplication());
    }
    
    public static FeedAdRequester getInstance() {
        if (instance == null) {
            synchronized (FeedAdRequester.class) {
                if (instance == null) {
                    instance = new FeedAdRequester();
                }
            }
        }
        return instance;
    }
    
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * 拉取信息流广告
     * 
     * @param requestId 请求唯一标识
     * @param adId 广告位ID
     * @param count 请求数量
     * @param successCallback 成功回调
     * @param errorListener 失败回调
     * @return RequestHandle
     */
    public RequestHandle requestAd(
            String requestId,
            String adId,
            int count,
            Callbacks.SuccessCallback<JSONObject> successCallback,
            Callbacks.ErrorListener errorListener) throws Exception {
        
        String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The debug flag is passed both to URL signing and to payload wrapping.
        String url = DeviceInfoHelper2.buildSignedParams(requestPath, getEndpoint(), DebugFlags.isDebug());
        JSONObject requestParams = DeviceInfoHelper2.getFullDeviceInfo(context);
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        requestParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        JSONObject finalParams = DeviceInfoHelper2.wrapPayload(requestParams, DebugFlags.isDebug());
        
        PostJsonRequest request = new PostJsonRequest(url, finalParams, successCallback, errorListener);
        request.setUseHttps(true);
        
        // 提交请求
        RequestDispatcher.dispatch(request);
        
        // The handle wraps a request that has already been dispatched, so the call does not wait
        // for a response.
        return RequestHandle.fromRequest(request);
    }
}
