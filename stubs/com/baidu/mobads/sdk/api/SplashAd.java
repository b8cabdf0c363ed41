// Stand-in for the Baidu Mobads SDK (not served): a splash ad: load answers loaded and cached; show presents it in the container, dismissed after its countdown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.StubAds;

public class SplashAd extends StubBaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onAdFailed(StubAds.NO_FILL_MSG);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClick());
        container.removeAllViews();
        container.addView(view);
        StubAds.post(() -> {
            listener.onAdPresent();
            // Dismissal comes after a fixed 3000 ms with no countdown or skip button drawn, unlike
            // Baidu's splash.
            StubAds.main().postDelayed(listener::onAdDismissed, 3000);
        });
    }

    public void destroy() {
        loaded = false;
    }
}
