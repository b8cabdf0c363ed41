/*
 * Sends server-to-server bidding requests as protobuf messages and reports each result through a
 * ResultCallback6 typed on CSJS2SBiddingBean.Resp. requestBidding posts a Req with the token and
 * one ad-lots entry, then hands the Resp straight back. requestCustomBidding posts a BidRequest
 * with the session id, IP and one ad slot, then maps the BidResponse into the same Resp shape, so
 * callers handle both paths alike. Neither method calls the callback itself; only the success or
 * error listener does. InstanceHolder exposes one shared instance.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBiddingClient extends BaseApiClient {

    /**
     * The client is bound to the application context from AppBootstrap.
     */
    public CsjBiddingClient() {
        super(AppBootstrap.getApplication());
    }

    /**
     * A null sdkToken is sent as an empty string. The single ad-lots entry joins the app version
     * name, adLotsId and outBiddingPrice with constant pieces between them, so the price travels
     * as text and is never parsed here. The URL is built from UrlBuilder's secret key plus a
     * timestamp.
     */
    public final void requestBidding(String sdkToken, String adLotsId, String outBiddingPrice, ResultCallback6<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())//设置接口，和期望的响应数据
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringUtils.nullToEmpty(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppVersionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLotsId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outBiddingPrice).build())//为一个广告位。
                .setUrl(UrlBuilder.buildTimestampedString(UrlBuilder.getSecretKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1).setSuccessListener(resp -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The JSON dump of the whole response is built only when logging is enabled.
                    if (Logger5.isEnabled()) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713948057957L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(e -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Only the exception message reaches the callback, and that message can be
                    // null.
                    callback.onFailure(e.getMessage());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713948057957L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis2 > 1713948057957L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestBidding, this method enables caching, uses a constant URL instead of a
     * timestamped one, and takes the request id from the current session id. Null session id, IP
     * and token values are all replaced by empty strings.
     */
    public final void requestCustomBidding(String sdkToken, String adLotsId, String outBiddingPrice, String ip, ResultCallback6<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableCache()//设置接口，和期望的响应数据
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(StringUtils.nullToEmpty(EventReporter2.getSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(StringUtils.nullToEmpty(ip)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppVersionName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLotsId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outBiddingPrice).build()).setSdkToken(StringUtils.nullToEmpty(sdkToken)).build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(1).setSuccessListener(response -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    // Status code, reason and description are always copied. Price and creative
                    // data are added only when at least one ad came back, so an empty ad list
                    // yields a Resp with only the status fields.
                    CSJS2SBiddingBean.Resp.Builder builder2 = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(response.getStatusCode()).setReason(response.getReason()).setDesc(response.getDesc());
                    if (response.getAdsCount() > 0) {
                        // Only the first ad is read. Its price is divided by 100.0, so a returned
                        // price of 250 becomes 2.5 in the Resp.
                        builder2.setPrice(response.getAds(0).getPrice() / 100.0);//返回的价格除以100后使用
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // The adm and both notice URL lists are copied together, and only when the
                        // creative has at least one win or loss notice URL. A creative with
                        // neither contributes only its price.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder2.setAdm(creative.getAdm());
                            Iterator<String> it = creative.getWinNoticeUrlList().iterator();
                            while (it.hasNext()) {
                                builder2.addWinNoticeUrl(it.next());
                            }
                            Iterator<String> it2 = creative.getLossNoticeUrlList().iterator();
                            while (it2.hasNext()) {
                                builder2.addLossNoticeUrl(it2.next());
                            }
                        }
                    }
                    callback.onSuccess(builder2.build());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713948057957L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(e -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    callback.onFailure(e.getMessage());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1713948057957L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis2 > 1713948057957L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;//花费的时间＝获取结束-执行开始
        if (currentTimeMillis2 > 1713948057957L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * INSTANCE is created the first time InstanceHolder is accessed, so the JVM's class
     * initialisation makes the creation lazy and thread-safe.
     */
    public static class InstanceHolder {//静态内部类持有单例
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }
}
