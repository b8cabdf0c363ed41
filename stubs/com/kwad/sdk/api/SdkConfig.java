// Stand-in for the Kuaishou ad SDK (not served): the SDK configuration the app builds at start.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appName;
    String appKey;
    String appWebKey;
    boolean debug;
    boolean showNotification;
    KsCustomController customController;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            config.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean show) {
            config.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
