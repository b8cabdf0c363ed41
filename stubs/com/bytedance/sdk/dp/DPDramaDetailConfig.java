// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the drama detail widget's options.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPDramaDetailConfig {
    IDPDramaListener listener;

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        return this;
    }

    /**
     * Both arguments are dropped here; the real config keeps them for the widget.
     */
    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
