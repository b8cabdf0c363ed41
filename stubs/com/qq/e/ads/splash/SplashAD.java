// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a splash ad: fetch answers loaded; show presents it in the container, exposed, then dismissed after its countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import adstub.StubAds;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * The fetch delay is ignored here.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onNoAD(new AdError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG));
                return;
            }
            loaded = true;
            // The expiry passed is always a fixed 1,800,000 ms (30 minutes) after now, not the
            // served ad's own expiry.
            listener.onADLoaded(System.currentTimeMillis() + 1_800_000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view);
        StubAds.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            // A single 3000 ms tick is sent, then dismissal comes after 3 seconds. The SDK ticks
            // down as its countdown runs and can also dismiss on a skip.
            listener.onADTick(3000);
            StubAds.main().postDelayed(listener::onADDismissed, 3000);
        });
    }
}
