// Stand-in for the Baidu Mobads SDK (not served): the splash ad's callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
