// Stand-in for the CSJ drama/content SDK (DP SDK, not served): the SDK configuration.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        /**
         * Ignored; the real flag turns on SDK logging.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
