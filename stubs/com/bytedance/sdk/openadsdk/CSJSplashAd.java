// Stand-in for the CSJ/Pangle ad SDK (not served): a splash ad: shown once its view is in the container, closed three seconds later as by its countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.StubAds;

public class CSJSplashAd extends StubTTAd {
    private final Context context;
    private FrameLayout view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean shown;
    private boolean closed;

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = new FrameLayout(context);
            // A tap only reports the click; the real SDK also opens the ad's landing page or
            // download.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
        }
        return view;
    }

    public void showSplashView(ViewGroup container) {
        View v = getSplashView();
        if (v.getParent() == null) {
            container.removeAllViews();
            container.addView(v);
        }
        StubAds.post(() -> {
            if (shown) {
                return;
            }
            shown = true;
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            StubAds.main().postDelayed(() -> {
                if (!closed) {
                    closed = true;
                    if (clickEyeListener != null) {
                        clickEyeListener.onSplashClickEyeReadyToShow(this);
                    }
                    if (listener != null) {
                        listener.onSplashAdClose(this, 3);
                    }
                }
            }, 3000);
        });
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * Closes at once and draws nothing, where the real SDK shows the small click-eye window in the
     * container.
     */
    public void showSplashClickEyeView(ViewGroup container) {
        if (clickEyeListener != null) {
            StubAds.post(() -> clickEyeListener.onSplashClickEyeClose());
        }
    }
}
