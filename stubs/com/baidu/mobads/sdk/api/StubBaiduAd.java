// Stand-in for the Baidu Mobads SDK (not served): what the stand-in ads share: the eCPM level they bid and the bidding notices.
package com.baidu.mobads.sdk.api;

import java.util.Map;

import adstub.StubAds;

abstract class StubBaiduAd {
    /**
     * The bid level is a local StubAds figure, not a price from Baidu's servers.
     */
    final int ecpm = StubAds.ecpm();

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, Map<String, ?> info) {
    }

    public void setAppSid(String appSid) {
    }
}
