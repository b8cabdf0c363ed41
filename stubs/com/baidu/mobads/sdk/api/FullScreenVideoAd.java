// Stand-in for the Baidu Mobads SDK (not served): a full-screen video: load answers loaded and cached; show calls shown, complete and closed, on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.StubAds;

public class FullScreenVideoAd extends StubBaiduAd {
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public interface FullScreenVideoAdListener {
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
    }

    public void setRequestParameters(RequestParameters params) {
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
     * No video plays: shown, completion and close (play scale 1) follow at once; Baidu's ad plays
     * the video first.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StubAds.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
