// Stand-in for the CSJ/Pangle ad SDK (not served): an express (template) ad: render answers render success, its view reports shown once attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.StubAds;

public class TTNativeExpressAd extends StubTTAd {
    private final Context context;
    private FrameLayout view;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
        }
        return view;
    }

    private void reportShown() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(view, getInteractionType());
        }
    }

    public void render() {
        // Always reports success with the slot's requested size and an empty view, where the SDK
        // renders the template and may report onRenderFail.
        StubAds.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        StubAds.post(() -> {
            getExpressAdView();
            reportShown();
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    /**
     * Ignores the callback, so no dislike choice is ever reported, unlike the SDK.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }
}
