/*
 * Reads the app's version name from PackageManager once and caches it, along with major, minor and
 * patch numbers parsed by splitting it on a decoded separator. A value of -1 means not yet parsed,
 * and getVersionKey joins major and minor with a decoded string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    /**
     * -1 marks not yet parsed. If the version name has too few parts, the field stays -1 and the
     * split runs again on every call.
     */
    private static int major = -1;
    private static int minor = -1;
    private static int patch = -1;
    private static String versionName = null;
    private static String versionKey = null;
    
    private static int majorVersion(Context context) {
        if (major == -1) {
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length != 0) {
                // A part that is not an integer makes parseInt throw NumberFormatException to the
                // caller; nothing in this class catches it.
                major = Integer.parseInt(parts[0]);
            }
        }
        return major;
    }
    
    private static int minorVersion(Context context) {
        if (minor == -1) {
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 2) {
                minor = Integer.parseInt(parts[1]);
            }
        }
        return minor;
    }
    
    public static int patchVersion(Context context) {
        if (patch == -1) {
            String[] parts = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 3) {
                patch = Integer.parseInt(parts[2]);
            }
        }
        return patch;
    }
    
    public static String getVersionKey(Context context) {
        // Rebuilt while the key is null or empty, so a cached key is only reused once it holds
        // text.
        if (versionKey == null || versionKey.equals("")) {
            versionKey = majorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    minorVersion(context);
        }
        return versionKey;
    }
    
    public static String getVersionName(Context context) {
        // When the lookup fails, versionName stays null and the lookup is retried on the next
        // call, with "" returned in the meantime.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
