/*
 * Sends the caller's JSON data as an HTTPS POST to one endpoint, inside a parameter object of
 * device information, through RequestDispatcher. A lazily created singleton supplies the
 * application context taken by BaseRequest. Both posting methods take the same path: sign the URL
 * built from getEndpoint, pass the data through buildPayload, store the result in the device-info
 * object under one key, then wrap and enqueue it. postEncrypted also puts an integer setting into
 * the data first, while postWithRetry sets a fixed retry policy instead.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 加密请求客户端
 */
public class EncryptedApiClient extends BaseRequest {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile EncryptedApiClient instance;

    private EncryptedApiClient() {
        super(AppHelper.getApplication());
    }

    public static EncryptedApiClient getInstance() {
        if (instance == null) {
            synchronized (EncryptedApiClient.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new EncryptedApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        return constant.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 发送加密请求
     */
    public RequestHandle postEncrypted(JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String encryptedUrl = DeviceInfoHelper2.buildSignedParams(constant.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject params = DeviceInfoHelper2.getFullDeviceInfo(context);
        int key = AppSettings.getInstance().getIntSetting();
        // This changes the caller's JSONObject, and buildPayload then adds more fields to the same
        // object.
        data.put(constant.decode(new byte[]{}, new byte[]{}), key);
        // buildPayload never throws. On failure it returns plain JSON text, so the server may
        // receive either compressed Base64 or raw JSON.
        String encryptedData = buildPayload(data);
        params.put(constant.decode(new byte[]{}, new byte[]{}), encryptedData);

        PostJsonRequest request = new PostJsonRequest(encryptedUrl, DeviceInfoHelper2.wrapPayload(params, DebugFlags.isDebug()), listener, errorListener);
        request.setUseHttps(true);
        RequestDispatcher.enqueue(request);
        return RequestHandle.from(request);
    }

    /** 构建加密负载，失败时返回原始 JSON */
    private String buildPayload(JSONObject params) {
        try {
            // 添加必要字段
            params.put(constant.decode(new byte[]{}, new byte[]{}), AdSettingsConstants.kernelVersion);
            params.put(constant.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getCachedDeviceId(context));
            params.put(constant.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // 压缩
            byte[] originalBytes = params.toString().getBytes();
            byte[] compressed = LzCompressor.compress(originalBytes, 3);

            // Base64编码
            byte[] encoded = Base64.encode(compressed, Base64.NO_WRAP);
            // Base64 output contains only ASCII characters, so decoding it as UTF-8 gives the same
            // text.
            return new String(encoded, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Fields added before the failure stay in params, so the fallback JSON may include
            // some of them.
            return params.toString();
        }
    }

    /**
     * 发送加密请求（使用自定义重试策略）
     */
    public RequestHandle postWithRetry(JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String encryptedUrl = DeviceInfoHelper2.buildSignedParams(constant.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject params = DeviceInfoHelper2.getFullDeviceInfo(context);
        // Unlike postEncrypted, this path does not add the integer setting to the data before
        // building the payload.
        String encryptedData = buildPayload(data);
        params.put(constant.decode(new byte[]{}, new byte[]{}), encryptedData);

        PostJsonRequest request = new PostJsonRequest(encryptedUrl, DeviceInfoHelper2.wrapPayload(params, DebugFlags.isDebug()), listener, errorListener);
        request.setUseHttps(true);

        request.setRetryPolicy(new RetryPolicy(5000, 0, 0f));

        RequestDispatcher.enqueue(request);
        return RequestHandle.from(request);
    }
}
