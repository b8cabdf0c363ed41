// Stand-in for the Kuaishou ad SDK (not served): the ad's info as the callers read it.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName = "";
        public String corporationName = "";
        public String appPackageName = "";
        public String productName = "";
        public String adDescription = "";
    }
}
