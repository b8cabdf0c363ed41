// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): an express ad view: render answers render success, exposed once attached.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import adstub.StubAds;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int ecpm = StubAds.ecpm();
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    exposed = true;
                    listener.onADExposure(NativeExpressADView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return ecpm;
            }

            @Override
            public String getECPMLevel() {
                return String.valueOf(ecpm);
            }
        };
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return new java.util.HashMap<>();
    }

    /**
     * Rendering always succeeds in this stub, so onRenderFail is never called, unlike the SDK.
     */
    public void render() {
        StubAds.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
