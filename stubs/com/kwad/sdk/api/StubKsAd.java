// Stand-in for the Kuaishou ad SDK (not served): what the stand-in ads share: the eCPM they bid and their extra info.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

import adstub.StubAds;

abstract class StubKsAd {
    final int ecpm = StubAds.ecpm();
    boolean shown;

    public int getECPM() {
        return ecpm;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
