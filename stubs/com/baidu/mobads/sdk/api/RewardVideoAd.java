// Stand-in for the Baidu Mobads SDK (not served): a rewarded video: load answers loaded and cached; show calls shown, complete, reward and closed, on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.StubAds;

public class RewardVideoAd extends StubBaiduAd {
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        default void onAdSkip(float playScale) {
        }

        default void onAdLoaded() {
        }

        default void onRewardVerify(boolean rewardVerify) {
        }
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extra) {
    }

    public void load() {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onAdFailed(StubAds.NO_FILL_MSG);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /**
     * No video plays: shown, completion, a verified reward and close (play scale 1) follow at
     * once; Baidu's ad plays the video first.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StubAds.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
