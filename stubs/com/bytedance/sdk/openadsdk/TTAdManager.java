// Stand-in for the CSJ/Pangle ad SDK (not served): the manager that makes ad loaders and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Real tokens are opaque SDK data, not this readable string.
     */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "stub-token-" + adType + "-" + (slot != null ? slot.codeId : "");
    }
}
