// Stand-in for the CSJ/Pangle ad SDK (not served): every load answers on the main thread with a loaded stand-in ad (or no fill when the ad.stub.fill property is false).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.StubAds;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        default void onRewardVideoCached() {
        }

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        default void onFullScreenVideoCached() {
        }

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess() {
        }

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    /**
     * No network request is made, and the slot's code id is never checked.
     */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            // Both cached callbacks follow the load at once, where the real SDK reports caching
            // only after the video is downloaded.
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored: the answer comes on the next post, with load and render success
     * reported together.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onSplashLoadFail(new CSJAdError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot));
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, final NativeExpressAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Always exactly adCount ads, while the real SDK may return fewer than asked for.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadNativeAd(AdSlot slot, final NativeAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeAd(context, slot));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTFeedAd(context, slot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, final DrawFeedAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTDrawFeedAd(context, slot));
            }
            listener.onDrawFeedAdLoad(ads);
        });
    }
}
