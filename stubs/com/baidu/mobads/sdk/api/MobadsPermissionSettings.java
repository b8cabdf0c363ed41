// Stand-in for the Baidu Mobads SDK (not served): the permission switches.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    /**
     * These switches are ignored here; Baidu's SDK applies them.
     */
    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
