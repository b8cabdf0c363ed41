package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loads a feed ad through BaiduNativeManager, keeps the first NativeResponse and wraps it in a
 * BaiduNativeAd presenter. It reports the bidding result back on that response when the ad is
 * shown or loses.
 */
public class BaiduFeedAd2 extends BaseAdLoader {

    /**
     * Built once in the constructor from the context and the inherited placementId, then reused by
     * every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; each later load overwrites it, and
     * onResume and onBiddingLoss check it before use.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context,
                        BaseAdController controller,
                        PositionConfigBean.PositionConfigItem configItem,
                        AdListener adListener,
                        PanelState panelState,
                        String logTag) {
        super(context, controller, configItem, adListener, panelState, logTag);
        // placementId is read after super returns, so the base constructor must already have set
        // it.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is read from the global config on each load, so AppBootstrap must be
        // configured before loadAd runs.
        nativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String s) {
                // The failure text is the code, a decoded separator, then the SDK message; it is
                // logged, stored as the load fail message, and then loadNext is called.
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoadFailMessage(msg);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure and takes the same route as
                // onNativeFail, so list.get(0) below never sees an empty list.
                if (list == null || list.size() == 0) {
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further entries are dropped.
                NativeResponse response = list.get(0);
                nativeResponse = response;
                // The eCPM is set from the response's level only when isLoaded() holds at this
                // point.
                if (isLoaded()) {
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ratio);
                }
                NativeAdPresenter presenter = new BaiduNativeAd(
                        context,
                        nativeResponse,
                        adListener);
                // Qualified with BaiduFeedAd2.this because the local variable shadows the
                // inherited field.
                BaiduFeedAd2.this.presenter = presenter;
                // adListener may be null, in which case the presenter is stored but no one is
                // notified.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int status, String message) {
                // Handled exactly like onNativeFail.
                String errMsg = status + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                setLoadFailMessage(errMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    @Override
    public void onResume(Activity activity) {
        // A presenter exists only after a successful load; without one, no listener is set but
        // notifyShown still runs.
        if (presenter != null) {
            // The resumed activity replaces the load-time context, for BaiduNativeAd presenters
            // only.
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            // Wraps adListener so that show events still reach it through super.onAdShow before
            // the bidding report below.
            presenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // Reports the win, using the response's own eCPM level as the price, only when
                    // the loader is loaded and a response exists.
                    if (BaiduFeedAd2.this.isLoaded() && BaiduFeedAd2.this.nativeResponse != null) {
                        Logger5.debug(BaiduFeedAd2.this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSource().getPlatformName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd2.this.nativeResponse.biddingSuccess(BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        notifyShown();
    }

    // Reads an internal field of the native response by reflection.
    @Override
    public Object fetchSource() throws Throwable {
        // Any failure of the reflective field lookup propagates to the caller, as the throws
        // clause allows.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public void onBiddingLoss(AdLoader processor) {
        super.onBiddingLoss(processor);
        // The loss reaches the SDK only when a response was loaded; the base handling in super
        // runs either way.
        if (nativeResponse != null) {
            String ratio = describeRatio();
            HashMap<String, Object> stats = buildStatsMap(processor);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            // The price string and the stats map built from the winning processor are passed to
            // biddingFail after logging.
            nativeResponse.biddingFail(ratio, stats);
        }
    }
}
