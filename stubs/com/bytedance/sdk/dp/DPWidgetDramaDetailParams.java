// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the drama detail widget's parameters.
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {
    long id;
    int index = 1;
    DPDramaDetailConfig detailConfig;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams id(long id) {
        this.id = id;
        return this;
    }

    public DPWidgetDramaDetailParams index(int index) {
        this.index = index;
        return this;
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        this.detailConfig = config;
        return this;
    }
}
