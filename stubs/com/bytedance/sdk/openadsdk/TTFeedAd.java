// Stand-in for the CSJ/Pangle ad SDK (not served): a feed ad (a native ad with video).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
