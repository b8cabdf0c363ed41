// Stand-in for the CSJ/Pangle ad SDK (not served): what every stand-in ad shares: its extra info with the eCPM it bids, its expiry, download listener and destroy (no downloads; nothing to free).
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

import adstub.StubAds;

abstract class StubTTAd {
    final AdSlot slot;
    final int ecpm = StubAds.ecpm();
    /**
     * A fixed hour after creation; the real SDK takes the expiry from the ad it was served.
     */
    final long expiration = System.currentTimeMillis() + 3_600_000L;

    StubTTAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("price", ecpm);
        extra.put("request_id", "stub-" + Integer.toHexString(System.identityHashCode(this)));
        return extra;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public long getExpirationTimestamp() {
        return expiration;
    }

    public int getInteractionType() {
        return 3;
    }

    public void destroy() {
    }
}
