// Stand-in for the Umeng share SDK (share-core, not served): the device identifiers (the Android id; the MAC address Android hands to apps).
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        // A fixed value, while the real method reads it from the device.
        return "02:00:00:00:00:00";
    }
}
