// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a banner view: load answers received, and exposed once the view is attached.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstub.StubAds;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;
    private final int ecpm = StubAds.ecpm();
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
        // Any tap on the view calls onADClicked. onADClosed and onADLeftApplication are never
        // called in this stub, unlike the SDK, which raises them when the banner closes or leaves
        // the app.
        setOnClickListener(v -> listener.onADClicked());
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded && !exposed) {
                    exposed = true;
                    listener.onADExposure();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The refresh interval is ignored here, so the banner never reloads by itself as the SDK's
     * does.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onNoAD(new AdError(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG));
                return;
            }
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow() && !exposed) {
                exposed = true;
                listener.onADExposure();
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
        loaded = false;
    }
}
