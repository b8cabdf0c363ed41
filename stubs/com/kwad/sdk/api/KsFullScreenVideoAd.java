// Stand-in for the Kuaishou ad SDK (not served): a full-screen video: show calls start, end and dismiss on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.StubAds;

public class KsFullScreenVideoAd extends StubKsAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l == null || shown) {
            return;
        }
        shown = true;
        // Fires the whole play at once without opening any screen, where the SDK plays the video
        // in its own full-screen activity.
        StubAds.post(() -> {
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }
}
