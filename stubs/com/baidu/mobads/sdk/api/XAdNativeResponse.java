// Stand-in for the Baidu Mobads SDK (not served): the SDK's native ad: exposed once its views are registered.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

import adstub.StubAds;

public class XAdNativeResponse extends StubBaiduAd implements NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;

    XAdNativeResponse() {
    }

    @Override
    public String getTitle() {
        return "Stand-in ad";
    }

    @Override
    public String getDesc() {
        return "An ad of the Baidu stand-in";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "stub";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void recordImpression(View view) {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClick());
        }
        // Exposure is reported once, right after registration, whether or not the view is on
        // screen; Baidu's SDK waits until the ad is shown.
        StubAds.post(() -> recordImpression(container));
    }

    public void preloadVideoMaterial() {
    }
}
