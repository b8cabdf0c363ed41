// Stand-in for the Kuaishou ad SDK (not served): a rewarded video: show calls start, end, reward and dismiss on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KsExtraRewardType;

import adstub.StubAds;

public class KsRewardVideoAd extends StubKsAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        default void onVideoSkipToEnd(long played) {
        }

        default void onExtraRewardVerify(@KsExtraRewardType int type) {
        }

        default void onRewardStepVerify(int step, int total) {
        }
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here the whole run of start, end, reward and dismiss fires at once in one main-thread post,
     * with no video played and no click. The SDK calls these as its playback and the user's
     * actions happen.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        if (l == null || shown) {
            return;
        }
        shown = true;
        StubAds.post(() -> {
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onRewardVerify();
            l.onPageDismiss();
        });
    }
}
