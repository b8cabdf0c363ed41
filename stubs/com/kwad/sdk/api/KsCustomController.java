// Stand-in for the Kuaishou ad SDK (not served): the privacy switches the app hands to the SDK.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }
}
