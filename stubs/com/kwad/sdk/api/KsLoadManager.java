// Stand-in for the Kuaishou ad SDK (not served): every load answers on the main thread with loaded stand-in ads (or no fill when the ad.stub.fill property is false).
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adstub.StubAds;

public class KsLoadManager {

    KsLoadManager() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        default void onRequestResult(int adNumber) {
        }
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    private static <T> List<T> make(KsScene scene, Supplier<T> maker) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < (scene != null ? scene.adNum : 1); i++) {
            ads.add(maker.get());
        }
        return ads;
    }

    public String getBidRequestToken(KsScene scene) {
        // A made-up token built from the position id, where the SDK returns a token for server
        // bidding.
        return "stub-token-" + (scene != null ? scene.posId : 0);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        // Answers from local settings with no network request, where the SDK fetches ads from its
        // servers and can fail for many reasons.
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = make(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<KsFullScreenVideoAd> ads = make(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<KsInterstitialAd> ads = make(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            listener.onNativeAdLoad(make(scene, KsNativeAd::new));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            listener.onFeedAdLoad(make(scene, KsFeedAd::new));
        });
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        // Ignores the scene, where the SDK uses it to identify the ad position.
        return new KsTubePage(param);
    }
}
