// Stand-in for the Kuaishou ad SDK (not served): init and the load manager of stand-in ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null;
    }

    public static KsLoadManager getLoadManager() {
        return config == null ? null : LOAD_MANAGER;
    }

    /**
     * Ignores the switch, where the SDK turns personalised ads on or off.
     */
    public static void setPersonalRecommend(boolean on) {
    }

    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
