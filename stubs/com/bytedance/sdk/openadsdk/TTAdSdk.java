// Stand-in for the CSJ/Pangle ad SDK (not served): init and start answer success on the main thread; the manager makes stand-in ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.StubAds;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        StubAds.post(new Runnable() {
            @Override
            public void run() {
                // The only failure here is a missing init.
                if (config == null) {
                    callback.fail(4000, "init first");
                } else {
                    callback.success();
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    /**
     * Ignored here; the real SDK applies the new config.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
