// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): global switches.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    /**
     * Empty here, unlike the real method, which records the user's consent.
     */
    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
