// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the news widgets' parameters.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    IDPNewsListener listener;
    IDPAdListener adListener;
    String channelCategory;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        this.adListener = listener;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        return this;
    }
}
