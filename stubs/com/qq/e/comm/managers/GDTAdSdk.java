// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): init, the buyer id for bidding, and the open-or-install dialog (no pending app: answers 0 and shows nothing).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static volatile String appId;

    public static void init(Context context, String id) {
        // Only records the id, which getBuyerId reads; the real init starts the SDK.
        appId = id;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> params) {
            return appId == null ? "" : "stub-buyer-" + appId;
        }

        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
