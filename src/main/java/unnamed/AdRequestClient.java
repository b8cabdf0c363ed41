/*
 * Builds and sends this client's backend requests: an event report, an ad-configuration request in
 * protobuf, two parameterless JSON posts and an operation-count report. Each sender first chooses
 * a path by whether the app config targets the test server. It then passes the path to getNewUrl,
 * which combines UrlBuilder's secret key, getFunName's identifier and the path into the request
 * URL. Request fields come from the caller and from shared sources: the CounterCache singleton,
 * the static AdConfigCache keyed by ad position, and AdVersionRegistry. Results reach callers only
 * through the success and error listeners handed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告 API 客户端，负责向服务端请求广告配置
 */
public class AdRequestClient extends BaseApiClient {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes straight to BaseApiClient; this class adds no instance state of its own.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * 生成函数标识
     */
    @Override
    public String getFunName() {
        // getNewUrl calls this on every URL it builds, so the identifier is decoded again for each
        // request.
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 根据传入的 path 构造请求 URL
     */
    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // This string becomes the request URL for every sender in this class.
        String newUrl = UrlBuilder.buildTimestampedString(UrlBuilder.getSecretKey(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    /**
     * 上报事件
     *
     * @param adId          广告位
     * @param listener      请求成功后执行的回调
     * @param errorListener 请求发生错误的回调
     */
    public void reportEvent(String adId, String action,
                            Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Test or production is read from the config on each call, so switching servers affects
        // the next request without rebuilding the client.
        String url = AppBootstrap.getConfig().isTestServer()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Parameters are built inside the try so that a JSONException from put, or any failure
            // while building or sending, is passed to errorListener instead of propagating.
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkNameHelper.getNetworkName(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CounterCache.getInstance().getCounter());

            // 若广告位命中缓存，取对应 stgId
            if (AdConfigCache.containsFilteredKey(adId)) {
                // When the position is not in the filtered cache this field is left out of the
                // body entirely, and only a debug log records the miss.
                String stgId = AdConfigCache.getStgIdByPosition(adId);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stgId);
            } else {
                Logger5.debug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            // 版本支持判断
            AdVersionRegistry.VersionTarget t = AdVersionRegistry.loadTarget(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only for a non-null target whose code is at least 220; for
            // example, targetCode 220 adds it, 219 or a null target leaves the field absent.
            if (t != null && t.targetCode >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Every JSON sender in this class uses the same builder chain and the same
            // RequestRetryPolicy arguments, so a change here should usually be mirrored in the
            // others.
            JsonApiRequest req = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setPath(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setPriority(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                    .build();
            req.send();
        } catch (Exception e) {
            // The error callback is invoked synchronously from the catch, so errorListener must
            // not be null or the handler itself throws.
            errorListener.onError(new VolleyError(e));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告配置
     *
     * @param entity        包含广告位等请求信息的实体
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void requestAdConfig(Report entity,
                                Callbacks.SuccessListener<PositionConfigBean> listener,
                                Callbacks.ErrorListener errorListener) {
        // The position, session id and bid type all come from the entity: name is the position,
        // title the session id and status the bid type.
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getConfig().isTestServer()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Protobuf builders throw on null strings, hence nullToEmpty on each string field; the
        // long counter is cast to int, so a value above 2147483647 wraps.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.nullToEmpty(entity.getName()))
                .setSessionId(StringUtils.nullToEmpty(entity.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.nullToEmpty(NetworkNameHelper.getNetworkName(AppBootstrap.getApplication())))
                .setOperationCount((int) CounterCache.getInstance().getCounter())
                .setRealTimeBidType(entity.getStatus());

        // This is the same cache lookup as in reportEvent, but here the id goes into preStgId, and
        // a null id from the cache becomes an empty string.
        if (AdConfigCache.containsFilteredKey(entity.getName())) {
            String stgId = AdConfigCache.getStgIdByPosition(entity.getName());
            builder.setPreStgId(StringUtils.nullToEmpty(stgId));
        } else {
            Logger5.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.getName(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        AdVersionRegistry.VersionTarget target = AdVersionRegistry.loadTarget(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This uses the same threshold rule as reportEvent: setBidSupport is set only for a
        // non-null target whose code is 220 or more.
        if (target != null && target.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // Optional fields are set only when meaningful: count only if positive, so 0 or a negative
        // value leaves stgType unset, and score and scores only if non-null.
        if (entity.getCount() > 0) {
            builder.setStgType(entity.getCount());
        }
        if (entity.getScore() != null) {
            builder.setCachePrice(entity.getScore());
        }
        if (entity.getScores() != null) {
            builder.putAllMaxBidEcpmMap(entity.getScores());
        }

        // The retry policy stays null unless AdPolicyManager allows ads for this position. When
        // allowed, the first argument is the cached source config's sessionCount, or 5000 when
        // nothing is cached, giving ConfigRetryPolicy(5000, 0, 1f) in that case.
        ConfigRetryPolicy retryPolicy = null;
        if (AdPolicyManager.getInstance().isAdAllowed(entity.getName())) {
            AdStrategyConfig config = AdConfigCache.getCachedSourceConfig();
            int timeout = config != null ? config.sessionCount : 5000;
            retryPolicy = new ConfigRetryPolicy(timeout, 0, 1f);
        }

        // The default AdConfigResp instance gives the request builder the protobuf message type of
        // the response.
        ProtobufRequest req = (ProtobufRequest) ProtobufRequest.newBuilder(AppBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    long t0 = System.currentTimeMillis();
                    // Conversion to PositionConfigBean happens only when a listener exists; with a
                    // null listener the response is dropped unconverted.
                    if (listener != null) {
                        PositionConfigBean bean = GlobalConfigConverter.toPositionConfigBean(resp);
                        listener.onSuccess(bean);
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1713948058329L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();
        req.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送不带参数的 JSON 请求
     */
    public void sendPing(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getConfig().isTestServer()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The body is an empty JSON object. Unlike reportEvent there is no try/catch, so an
        // exception while building or sending propagates to the caller instead of reaching
        // errorListener.
        JSONObject params = new JSONObject();
        JsonApiRequest req = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .setPath(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        req.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送不带参数的 JSON 请求
     *
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void sendStatus(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getConfig().isTestServer()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This method matches sendPing except for the two paths given to getNewUrl, with the same
        // empty body, retry arguments and absence of exception handling.
        JSONObject params = new JSONObject();
        JsonApiRequest req = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .setPath(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setPriority(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build();
        req.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报操作次数
     *
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void reportOperationCount(Callbacks.SuccessListener<JSONObject> listener,
                                     Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppBootstrap.getConfig().isTestServer()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the counter is sent. As in reportEvent, a failure in put, build or send is routed
        // to errorListener, which therefore must be non-null.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CounterCache.getInstance().getCounter());
            JsonApiRequest req = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                    .setPath(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setPriority(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                    .build();
            req.send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058329L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
