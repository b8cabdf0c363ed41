// Stand-in for the Baidu Mobads SDK (not served): the SDK configuration; init does nothing more.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public void init() {
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String name) {
            return this;
        }

        /**
         * The appsid is dropped here; Baidu's builder keeps it for init.
         */
        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
