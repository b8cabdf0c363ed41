// Stand-in for the Baidu Mobads SDK (not served): an express (template) ad: exposed and rendered once bound to its activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.StubAds;

public class ExpressResponse extends StubBaiduAd {
    private final Context context;
    private View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /**
     * Reports success with width and height 0 and draws nothing; Baidu's render lays out the ad's
     * template first.
     */
    public void render() {
        StubAds.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(getExpressAdView(), 0, 0);
                listener.onAdExposed();
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public boolean isAdAvailable() {
        return true;
    }
}
