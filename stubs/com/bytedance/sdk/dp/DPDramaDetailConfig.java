// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the drama detail widget's options.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPDramaDetailConfig {
    final String mode;
    int bottomOffset;
    boolean infiniteScroll = true;
    int scriptTipsTopMargin;
    boolean hideLeftTopTips;
    View.OnClickListener backListener;
    boolean hideMore;
    IDPDramaListener listener;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        bottomOffset = offset;
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        infiniteScroll = enabled;
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        scriptTipsTopMargin = margin;
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        hideLeftTopTips = hide;
        backListener = listener;
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        hideMore = hide;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
