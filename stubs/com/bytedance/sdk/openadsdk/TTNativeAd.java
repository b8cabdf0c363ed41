// Stand-in for the CSJ/Pangle ad SDK (not served): a self-rendered native ad: its material, and shown once its views are registered.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import adstub.StubAds;

public class TTNativeAd extends StubTTAd {
    final Context context;
    private View adView;

    TTNativeAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescription() {
        return "An ad of the CSJ stand-in";
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "stub";
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(""));
    }

    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
        }
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        for (View v : creativeViews) {
            if (!clickViews.contains(v)) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        StubAds.post(() -> listener.onAdShow(this));
    }

    /**
     * Does nothing here, where the SDK keeps the activity to show its download confirmation
     * dialog.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }
}
