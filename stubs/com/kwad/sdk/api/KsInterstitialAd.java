// Stand-in for the Kuaishou ad SDK (not served): an interstitial: show calls shown, play and closed on the main thread.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.StubAds;

public class KsInterstitialAd extends StubKsAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener l = listener;
        if (l == null || shown) {
            return;
        }
        shown = true;
        // Fires the whole play at once without opening any screen, where the SDK shows the
        // interstitial on screen.
        StubAds.post(() -> {
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onAdClosed();
            l.onPageDismiss();
        });
    }
}
