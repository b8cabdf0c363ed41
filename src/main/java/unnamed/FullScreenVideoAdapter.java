/*
 * Wraps the ad SDK's full-screen video ad as one loader in the BaseAdLoader chain. loadAd creates
 * the ad object with a listener, applies request parameters and the app id, then starts the
 * request. The listener passes SDK events on to adListener; on failure it records a message and
 * calls loadNext so the next source can try. The eCPM is stored only after the video downloads, a
 * show reports a bidding win at the ad's own level, and onBiddingLoss reports a loss. showAd and
 * fetchSource use the object loadAd creates, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 全屏视频广告加载器
 */
public class FullScreenVideoAdapter extends BaseAdLoader {

    /**
     * 全屏广告对象
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader; no ad object exists until loadAd is called.
     */
    public FullScreenVideoAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String positionId) {
        super(context, controller, positionConfigItem, adListener, panelState, positionId);
    }

    /**
     * Readiness comes wholly from BaseAdLoader; the ad object is not consulted here.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReady = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * Marks this loader as a full-screen video source for code that branches on AdSourceType.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call replaces the stored ad object, so a second call drops the first ad, and listener
     * code, which reads the field, then sees only the newest object.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reads the outer loader's tag, placementId and adListener, so
        // these must be set before the SDK calls back.
        fullScreenVideoAd = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Tells adListener of the show, then reports a bidding win at the ad's own eCPM level,
            // so a shown ad counts as the winner at its own price.
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                if (fullScreenVideoAd != null) {
                    Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; adListener is not told the ad loaded until onVideoDownloadSuccess, when
            // the video itself is available.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // playScale is not used; the close is just passed on to adListener.
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed load is not passed to adListener; the loader chain takes over instead.
            @Override
            public void onAdFailed(String error) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The message is stored before loadNext so it is already recorded when the chain
                // moves on.
                setLoadFailMessage(error);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download success, not onAdLoaded, is the point at which listeners learn the ad
            // is loaded.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when the base loader reports loaded; adListener still gets
                // onAdLoaded either way, so with isLoaded false no eCPM is stored.
                if (isLoaded()) {
                    // parseRatio turns the eCPM level the SDK reports into the number setEcpm
                    // keeps for bidding.
                    double ratio = parseRatio(fullScreenVideoAd.getECPMLevel());
                    setEcpm(ratio);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure; the SDK gives no error text here, so a fixed message is
            // recorded.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Full playback is passed on as onAdVideoComplete.
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // playScale is not used; the skip is passed on as onSkippedVideo.
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks are only passed on; no bidding or price step runs here.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters come from the base builder and must be applied before load.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app id comes from the global bootstrap config, not from the position config item.
        fullScreenVideoAd.setAppSid(AppBootstrap.getConfig().getAppId());
        // Starts the request; results arrive only through the listener methods above.
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; if loadAd has not run, the field is null and this call
     * throws a NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one named field of the ad object by reflection, then a named field of that value; if
     * either name does not match, the error is thrown to the caller as the throws clause allows.
     */
    @Override
    public Object fetchSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Runs the base loss handling first, then reports the loss to the SDK with this loader's ratio
     * and stats built from the winning loader.
     */
    @Override
    public void onBiddingLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onBiddingLoss(adLoader);
        // With no ad object created yet there is nothing to report, so only the base handling
        // runs.
        if (fullScreenVideoAd != null) {
            // The same ratio string is both logged and sent, so the log matches what the SDK
            // receives.
            String describeRatio = describeRatio();
            HashMap buildStatsMap = buildStatsMap(adLoader);
            Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            fullScreenVideoAd.biddingFail(describeRatio, buildStatsMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
