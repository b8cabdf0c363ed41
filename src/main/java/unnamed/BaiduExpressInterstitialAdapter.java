/*
 * Wraps the Baidu express interstitial SDK as a BaseAdLoader so the ad controller can load, show
 * and price this source like any other. loadAd builds a fresh SDK ad object, attaches one listener
 * that turns SDK callbacks into failure handling (loadNext), error reports or adListener events,
 * then starts the request. showAd, fetchSource and onBiddingLoss all work on the object that the
 * most recent loadAd stored. Load success reaches adListener only through the video download
 * callback, not the SDK's loaded callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduExpressInterstitialAdapter extends BaseAdLoader {

    /**
     * Stays null until the first loadAd and is replaced on each later call, which is why showAd
     * and onBiddingLoss check it for null.
     */
    private ExpressInterstitialAd expressAd;

    public BaiduExpressInterstitialAdapter(
            Context context,
            BaseAdController controller,
            final PositionConfigBean.PositionConfigItem item,
            AdListener adListener,
            PanelState outerPanelState,
            String placementId) {
        super(context, controller, item, adListener, outerPanelState, placementId);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        // A new SDK instance is built on every load, so any earlier instance and its listener are
        // simply dropped.
        expressAd = new ExpressInterstitialAd(context, placementId);
        expressAd.setAppSid(AppBootstrap.getConfig().getAppId());
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Joins code and message with a space, so code 3001 with message "no fill" is
                // stored as "3001 no fill" before loadNext passes the request on to the next
                // source.
                setLoadFailMessage(errorCode + " " + message);
                loadNext();
            }

            @Override
            public void onADLoaded() {
                // Only logs here; adListener hears about the load from onVideoDownloadSuccess
                // instead.
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposed() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            /**
             * 落地页被关闭
             */
            @Override
            public void onLpClosed() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告失败回调
             *
             * @param code 错误码
             * @param s    错误信息
             */
            @Override
            public void onAdFailed(int code, String s) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Handled the same way as onNoAd: the failure text is recorded and loading moves
                // on to the next source.
                setLoadFailMessage(code + " " + s);
                loadNext();
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClick() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 广告曝光失败
             */
            @Override
            public void onADExposureFailed() {
                // An exposure failure is reported with code -100 rather than moving on to another
                // source, because the ad had already loaded.
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onAdClose() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 广告本地缓存成功
             */
            @Override
            public void onAdCacheSuccess() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告本地缓存失败
             */
            @Override
            public void onAdCacheFailed() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            /**
             * 视频资源下载成功
             */
            @Deprecated
            @Override
            public void onVideoDownloadSuccess() {
                // The price is parsed from the SDK's ECPM level only when isLoaded() is true, but
                // adListener.onAdLoaded below is called either way.
                if (isLoaded()) {
                    // 上报ecpm
                    setEcpm(parseRatio(expressAd.getECPMLevel()));
                }

                if (adListener != null) {
                    Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }
            }

            /**
             * 视频资源下载失败
             */
            @Deprecated
            @Override
            public void onVideoDownloadFailed() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Parameters from the base builder must be set before load(), since load() sends the
        // request and every result comes back through the listener set above.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // If loadAd was never called or the SDK is not ready yet, nothing is shown and error -100
        // is reported instead.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchSource() throws Throwable {
        // Reads one field of the SDK object and then one field of the object it holds, both by
        // reflection; any reflection failure is thrown to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).
                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingLoss(AdLoader loser) {
        // The base class handles the loss first; the SDK is told only if an ad object exists.
        super.onBiddingLoss(loser);
        if (expressAd != null) {
            String ecpm = describeRatio();
            HashMap stats = buildStatsMap(loser);
            Logger5.debug(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlatformName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            // Sends the SDK the same price text and stats map that were just logged.
            expressAd.biddingFail(ecpm, stats);
        }
    }
}
