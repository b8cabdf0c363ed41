/*
 * Checks whether the app may post notifications and opens a system settings screen for it.
 * isNotificationEnabled picks one of three strategies by SDK level. Below 19 it assumes true, from
 * 19 to 23 it calls an AppOpsManager check method by reflection, and from 24 it asks
 * NotificationManagerCompat. openNotificationSettings builds one Intent whose action and data or
 * extras depend first on isSpecificModel, then on SDK level, and starts it from the given context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {

    /**
     * Name of the AppOpsManager method looked up by reflection with parameters (int, int, String).
     */
    private static final String OP_CHECK_METHOD = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the declared AppOpsManager field whose int value is the operation code passed to
     * that method.
     */
    private static final String OP_POST_NOTIFICATION_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 通知权限检查
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long time_getDecodedString = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 19) {
            long time_getDecodedString2 = System.currentTimeMillis();
            long time0 = time_getDecodedString2 - time_getDecodedString;
            if (time0 > 1713948058529L) {
                System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            // The result is cast to AppOpsManager outside the try block, so a ClassCastException
            // here is not caught below.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            // The uid and the package name together identify this app to the op check.
            int uid = appInfo.uid;
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(OP_CHECK_METHOD, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);
                // The field is read as static, so the argument to get is ignored; the boxed value
                // is unboxed into the op code.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode the check returns yields
                // false.
                boolean result = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
                long time_getDecodedString4 = System.currentTimeMillis();
                long time1 = time_getDecodedString4 - time_getDecodedString;
                if (time1 > 1713948058529L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
                long time_getDecodedString6 = System.currentTimeMillis();
                long time2 = time_getDecodedString6 - time_getDecodedString;
                if (time2 > 1713948058529L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // From API 24 no reflection is used; NotificationManagerCompat gives the answer
            // directly.
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long time_getDecodedString7 = System.currentTimeMillis();
            long time3 = time_getDecodedString7 - time_getDecodedString;
            if (time3 > 1713948058529L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return areNotificationsEnabled;
        }
    }

    // 打开通知权限设置页
    public static void openNotificationSettings(Context context) {
        long time_getDecodedString = System.currentTimeMillis();
        Intent intent = new Intent();
        // Added before any branch, so the flag applies to every intent variant built below.
        intent.addFlags(268435456);
        // The model check comes first, so a matching device gets this data-URI form even on API 26
        // or later.
        if (isSpecificModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            // API 26 及以上
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On API 26 and above, both the package name and the uid are attached as extras
            // instead of a data URI.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            // API 22——25
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For API 22 to 25, the same two values are set under their own decoded extra keys.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // API 21 及以下
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 21 and below fall back to a data URI built from the package name.
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // If no activity handles the built intent, startActivity throws, and nothing here catches
        // it.
        context.startActivity(intent);
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948058529L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSpecificModel() {
        long time_getDecodedString = System.currentTimeMillis();
        // equals is called on the decoded string, so a null Build.MODEL gives false rather than an
        // exception; the match is exact and case-sensitive.
        boolean value = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948058529L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
