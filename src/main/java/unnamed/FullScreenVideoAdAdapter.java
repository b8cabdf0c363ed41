/*
 * Wraps a Kuaishou SDK full-screen video ad in the bidding-ad base class. onPrepare hands
 * requestFullScreenAd to runWhenReady, and the SDK's asynchronous callback stores the first
 * returned ad in fullScreenVideoAd. That callback then passes the ad's extra info and price to the
 * base and reports load success or failure to adListener. showAd later plays the stored ad,
 * forwarding click, start, end, skip and dismiss events to adListener. getAdInfo and showAd both
 * depend on a successful load having set fullScreenVideoAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 全屏视频广告
 */
public class FullScreenVideoAdAdapter extends KsBiddingAd {

    /**
     * Set only in onFullScreenVideoAdLoad from the first list element, and stays null until a load
     * succeeds; showAd checks for null before using it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only passes everything to the base class; no request is made here, loading starts in
     * onPrepare.
     */
    public FullScreenVideoAdAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, positionConfig, listener, panelState, positionId);
    }

    private void requestFullScreenAd() {
        long startTime = System.currentTimeMillis();
        // The request is built from buildScene() and the SDK answers later through the anonymous
        // callback, so this method returns before any result is known.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The load state is reset before failure is reported, so listeners reacting to the
                // failure see the adapter as no longer loading; the failure text joins the SDK
                // error code and message.
                resetLoadState();
                notifyLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {long startTime = System.currentTimeMillis();
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all count as a failure and take the else branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // Extra info is applied before the price is set and before adListener hears of
                    // the load.
                    FullScreenVideoAdAdapter.this.applyExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                    // The SDK ECPM is divided by 100.0, so 1500 becomes 15.0; a zero or negative
                    // ECPM leaves the base price untouched.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        /**
                         * 获取 cpm价格
                         */
                        FullScreenVideoAdAdapter.this.setEcpm(fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // With no adListener a successful load is silent, though the ad is still
                    // stored for showAd.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same reset-then-notify order as onError, so both failure paths leave the
                    // adapter in the same state.
                    resetLoadState();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {long startTime = System.currentTimeMillis();long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdInfo() throws Throwable {long startTime = System.currentTimeMillis();
        // Reads a field of the SDK ad object by reflection, using the name StringDecoder returns;
        // if no load has set fullScreenVideoAd this throws NullPointerException, and a missing
        // field throws NoSuchFieldException, both allowed by the throws clause.
        Field adInfo = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the read below succeed even when the field is not public.
        adInfo.setAccessible(true);
        // A value of another type would fail this cast with ClassCastException.
        AdInfo adBase = (AdInfo) adInfo.get(fullScreenVideoAd);long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adBase;
    }

    @Override
    public void onPrepare() {long startTime = System.currentTimeMillis();

        // The request is passed to the base's runWhenReady instead of being called directly, so
        // when it runs is decided by the base class; onPrepare returns without waiting for the ad.
        runWhenReady(() -> {
            requestFullScreenAd(); });long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {long startTime = System.currentTimeMillis();long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Returns true whether or not an ad has loaded; showAd does its own null and isAdEnable checks
    // before playing.
    return true;
    }

    @Override
    public AdSourceType getAdSourceType() {long startTime = System.currentTimeMillis();long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {long startTime = System.currentTimeMillis();
        // Showing is skipped without any callback when no ad has loaded, the SDK reports the ad
        // not enabled, or activity is null.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached on each show, just before playback, and reads
            // adListener at event time, so a listener swapped after loading still gets the events.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {long startTime = System.currentTimeMillis();
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPageDismiss() {long startTime = System.currentTimeMillis();
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Each dismiss reports a reward first and then the close, whether the
                        // video finished or was skipped.
                        adListener.onAdReward();
                        adListener.onAdClosed();
                    }long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {long startTime = System.currentTimeMillis();
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Skips reach adListener separately from dismissal, so a skipped video
                        // typically produces onSkippedVideo and later onAdReward and onAdClosed.
                        adListener.onSkippedVideo();
                    }long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayEnd() {long startTime = System.currentTimeMillis();
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdVideoComplete();
                    }long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayError(int i, int i1) {long startTime = System.currentTimeMillis();
                    // Play errors are only logged with the two SDK codes; adListener is not told,
                    // so no failure or close event is sent from here.
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayStart() {long startTime = System.currentTimeMillis();
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The show event is raised when video playback starts, not when
                        // showFullScreenVideoAd is called.
                        adListener.onAdShow();
                    }long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1713948057988l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // showLandscape(false) asks the SDK for portrait playback.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            //设置声音开关状态：0 为未设置，1 为静音
            if (configItem.getMuted() != 0) {
                    // A muted value of 1 turns sound off, any other non-zero value such as 2 turns
                    // it on, and 0 skips the setter so the SDK default applies.
                    playConfig.setVideoSoundEnable(configItem.getMuted() != 1);
                }

            // Playback starts in the given activity with the config built above; all later events
            // arrive through the listener set earlier in this method.
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1713948057989l)System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
