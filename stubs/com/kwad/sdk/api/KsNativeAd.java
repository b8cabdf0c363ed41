// Stand-in for the Kuaishou ad SDK (not served): a self-rendered native ad: its material, and shown once its views are registered.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import adstub.StubAds;

public class KsNativeAd extends StubKsAd {

    KsNativeAd() {
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public String getAdDescription() {
        return "An ad of the Kuaishou stand-in";
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdSource() {
        return "stub";
    }

    public String getAppName() {
        return "Stand-in ad";
    }

    public String getAppIconUrl() {
        return "";
    }

    public int getInteractionType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage(""));
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        // An empty frame, where the SDK returns a view that plays the ad's video.
        return new FrameLayout(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        StubAds.post(() -> listener.onAdShow(this));
    }
}
