// Stand-in for the Baidu Mobads SDK (not served): an express interstitial: load answers loaded and cached; show calls exposed and closed, on the main thread.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstub.StubAds;

public class ExpressInterstitialAd extends StubBaiduAd {
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    /**
     * The placement and parameters are ignored; loaded and cache callbacks come with no network
     * request, unlike Baidu's.
     */
    public void load() {
        StubAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (!StubAds.fills()) {
                listener.onNoAd(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        StubAds.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
