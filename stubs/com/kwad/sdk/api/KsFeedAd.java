// Stand-in for the Kuaishou ad SDK (not served): a feed ad: its view reports shown once attached.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd extends StubKsAd {
    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Has no effect here, where the SDK turns the feed video's sound on or off.
     */
    public void setVideoSoundEnable(boolean enable) {
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
