/*
 * Sends a bid request for one ad position and hands the parsed KuaiShouS2SBiddingBean.Resp back
 * through a ResultCallback6, always asynchronously except when setup fails. requestBid picks the
 * route from AdConfigManager: a JSON POST through a Volley queue, or a protobuf request built with
 * ProtobufRequest. The JSON route copies the fields of the reply into a KsOriginResponse and wraps
 * it in a Resp. The protobuf route passes the server's Resp through unchanged. Callers normally
 * reach the shared instance through getInstance, which is backed by a nested holder class.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 竞价
 */
public class BidManager extends BaseApiClient {

    /**
     * Passes the application context to BaseApiClient; sendBidOverNetwork uses the inherited
     * mContext when it builds its request.
     */
    public BidManager() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, so the first
     * getInstance call triggers creation. The JVM runs class initialization once, so callers that
     * arrive at the same time on different threads all get the same object.
     */
    public static class SingletonHolder {
        private SingletonHolder() {

        }

        private final static BidManager INSTANCE = new BidManager();

        public static BidManager getInstance() {
            long startTime = System.currentTimeMillis();
            BidManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057997L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the first call here is what constructs the shared BidManager.
     */
    public static BidManager getInstance() {
        // elapsed-time trace, printed only above the threshold
        long startTime = System.currentTimeMillis();
        BidManager instance = BidManager.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Protobuf route: one Req carrying the token and a single AdImpInfo. adPosId must be a decimal
     * long, for example "1234" becomes 1234L. A null or non-numeric id makes Long.parseLong throw
     * out of requestBid before anything is sent, because nothing here catches it.
     */
    private void sendBidOverNetwork(String sdkToken, String adPosId, ResultCallback6<KuaiShouS2SBiddingBean.Resp> callBack) {
        long startTime = System.currentTimeMillis();
        // The URL is built from UrlBuilder.getSecretKey(), the same value getHost returns.
        // setMethod(1) uses the numeric value of Volley's Request.Method.POST.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtils.nullToEmpty(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(adPosId))
                                .build())
                        .build())
                .setUrl(UrlBuilder.buildTimestampedString(UrlBuilder.getSecretKey(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // Checking isEnabled first skips the cost of printing the whole response
                    // through JsonFormat when logging is off.
                    if(Logger5.isEnabled()) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    // The server's Resp object is passed to the caller as received, with no field
                    // mapping.
                    callBack.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1713948057997L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // Only the exception's message is forwarded, and it can be null.
                    callBack.onFailure(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1713948057997L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();

        // Returns right after dispatch; either listener above fires later, when the request
        // completes.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name is a fixed decoded constant; sendBidRequest decodes its own constant
        // separately.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Returns the same value that sendBidOverNetwork passes to UrlBuilder as the base of its
        // URL.
        String host = UrlBuilder.getSecretKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 主要出价逻辑，组装报文，多时候请务必组装正确参数进行出价
     * @param sdkToken
     * @param adPosId
     * @param appKey
     * @param callBack
     */
    public final void requestBid(String sdkToken, String adPosId, String appKey, ResultCallback6<KuaiShouS2SBiddingBean.Resp> callBack) {
        long startTime = System.currentTimeMillis();
        // When bidding is enabled, the JSON route is used with the configured server host;
        // otherwise the protobuf route is used. Both report only through callBack.
        if(AdConfigManager.getInstance().isBidEnabled()) {
            sendBidRequest(sdkToken, adPosId, AdConfigManager.getInstance().getServerHost(), appKey, callBack);
        }else {
            sendBidOverNetwork(sdkToken, adPosId, callBack);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 出价
     * @param sdkToken
     * @param adPosId
     * @param host
     * @param appKey
     * @param callBack
     */
    private void sendBidRequest(String sdkToken, String adPosId, String host, String appKey, ResultCallback6<KuaiShouS2SBiddingBean.Resp> callBack) {
        long startTime = System.currentTimeMillis();
        // funcName is both the request target handed to BaseRequest4 and the text logged around
        // the request and its reply.
        String funcName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Unlike the protobuf route, failures while building the body or the request are caught
        // here and reported through onFailure.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
            // sdktoken
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            // posId列表
            JSONArray imp = new JSONArray();
            JSONObject obj = new JSONObject();
            // 准确posId
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosId);
            // Each impression entry carries the position id as a string plus a fixed integer 1.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Writing at index 0 of an empty array yields an array with exactly one element.
            imp.put(0, obj);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imp);
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + funcName);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is a POST whose body is the JSON above; the success listener receives
            // the reply as a JSONObject.
            BaseRequest4 volleyArrReq = new BaseRequest4(Request.Method.POST, funcName, json, response -> {
                long callbackStartTime = System.currentTimeMillis();
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + funcName);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // The opt getters never throw on a missing or mistyped field: numbers default
                    // to -1 here and strings to "", so a partial reply still builds a response.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksWrapBeanBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // A missing or empty bid array adds no AdBids. Entries that are not objects
                    // are skipped, so an array of three with one string yields two AdBids.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBids != null && adBids.length() > 0) {
                        for (int i = 0; i < adBids.length(); i++) {
                            JSONObject adBid = adBids.optJSONObject(i);
                            if (adBid != null) {
                                ksWrapBeanBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                        .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                        .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .build());
                            }
                        }
                    }
                    // requestId is llsid as text, so a reply without llsid gives "-1".
                    callBack.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(ksWrapBeanBuilder.build()).build());

                } catch (Exception e) {
                    // Catches any exception thrown while mapping the reply, so a malformed reply
                    // reaches the caller as onFailure instead of escaping the listener.
                    callBack.onFailure(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1713948057997L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackStartTime = System.currentTimeMillis();
                // Starts from a fixed decoded message in case Volley supplies no error object;
                // otherwise the error's own message, which may be null, replaces it.
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(error != null) {
                    err = error.getMessage();
                }
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + funcName);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callBack.onFailure(err);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1713948057997L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Dispatch is asynchronous; the queue is obtained with the application context rather
            // than any shorter-lived one.
            HttpClient.getCachedQueue(AppBootstrap.getApplication()).add(volleyArrReq);
        } catch (Exception e) {
            // Reports setup failures, such as a JSONException from put, synchronously before any
            // network traffic.
            callBack.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
