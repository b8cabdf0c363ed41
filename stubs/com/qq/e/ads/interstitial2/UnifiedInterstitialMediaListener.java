// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the interstitial video's callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    default void onVideoInit() {
    }

    default void onVideoLoading() {
    }

    default void onVideoReady(long videoDuration) {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError(AdError error) {
    }

    default void onVideoPageOpen() {
    }

    default void onVideoPageClose() {
    }
}
