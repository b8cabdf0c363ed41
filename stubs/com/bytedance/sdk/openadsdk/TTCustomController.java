// Stand-in for the CSJ/Pangle ad SDK (not served): the privacy switches the app hands to the SDK.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean alist() {
        return true;
    }
}
