// Stand-in for the CSJ/Pangle ad SDK (not served): a draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    /**
     * Empty here; the real ad uses this to let taps pause its video.
     */
    public void setCanInterruptVideoPlay(boolean can) {
    }
}
