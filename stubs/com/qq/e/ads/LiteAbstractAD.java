// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): the base of the full-screen ads: its eCPM and bidding notices.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import adstub.StubAds;

public abstract class LiteAbstractAD implements IBidding {
    protected final int ecpm = StubAds.ecpm();

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", "stub-" + Integer.toHexString(System.identityHashCode(this)));
        return info;
    }

    /**
     * Win and loss notices are dropped here, while the SDK reports them back for bidding.
     */
    @Override
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
