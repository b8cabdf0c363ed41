// Stand-in for the CSJ/Pangle ad SDK (not served): a full-screen video; show calls shown, complete and closed on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.StubAds;

public class TTFullScreenVideoAd extends StubTTAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        default void onVideoComplete() {
        }

        default void onSkippedVideo() {
        }
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Runs the whole play at once without opening a screen, where the SDK shows the video in
        // its own full-screen activity.
        StubAds.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
