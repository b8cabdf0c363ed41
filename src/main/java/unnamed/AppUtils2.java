/*
 * Static helpers query the Android system about this app and other installed packages:
 * notifications, foreground checks, process names, package labels, icons, versions and activity
 * launches. The methods share no state. Many of them catch failures and return null, false, an
 * empty string or zero instead of throwing. getProcessName is the only method that calls another
 * one, using getCurrentProcessName as its last fallback.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取app信息的工具类
 *
 */
public class AppUtils2 {
    /**
     * 通知
     */
    public static void showNotification(@DrawableRes int smallIcon, final Context context, String title, String content) {
        // Any failure while building or posting the notification is swallowed, so callers get no
        // sign that nothing was shown.
        try {
            final NotificationManager m = (NotificationManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
            Notification n = new NotificationCompat.Builder(context)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true).build();

            // The app name string is the notification tag, and together with id 65670 it
            // identifies this notification. The delayed cancel must use the same pair. A second
            // call within two seconds reuses the pair and replaces the first notification, and the
            // first call's cancel then removes the newer one early.
            String toast = context.getString(R.string.app_name);
            int id = 65670;
            m.notify(toast, id, n);
            // Reports the just-posted notification to the Sensors push tracker, using the same
            // manager, tag, id and notification.
            PushAutoTrackHelper.onNotify(m, toast, id, n);
            // 2秒后取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the trace is printed and the cancel runs at
                        // once. The outer catch does not cover this thread.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    m.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception ignored) {

        }
    }

    /**
     * app是否前台
     */
    public static boolean isAppForeground(Context context) {
        // Returns true as soon as any of the up to 50 returned tasks has one of this package's
        // activities on top, whatever its position in the list.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> mTaskList = mActivityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo task : mTaskList) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    //获取当前进程前后台状态
    public static boolean isProcessForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process that is IMPORTANCE_FOREGROUND and named like the application's
            // default process matches, so a differently named process of the same app never
            // counts.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * get process name
     */
    public static String getProcessName(Context context) {
        // Tries three sources in order and returns the first non-empty name. The first is
        // Application.getProcessName on API 28 and above. The second is the first line of a file
        // whose path is built around the current pid. The third is the ActivityManager process
        // list.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // Any exception while opening or reading the file, including a null first line
            // reaching trim, is printed, and the method moves on to the process list.
            BufferedReader localBufferedReader = new BufferedReader(new FileReader(new File((AppConfigSource.decode(new byte[]{}, new byte[]{})) + android.os.Process.myPid() + (AppConfigSource.decode(new byte[]{}, new byte[]{})))));
            String processName = localBufferedReader.readLine().trim();
            localBufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        // If the list exists but has no entry with this pid, the result is null. Only a null list
        // falls through to getCurrentProcessName.
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                if (proInfo.pid == pid) {
                    return proInfo.processName;
                }
            }
            return null;
        }
        return getCurrentProcessName();
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, and the
     * flag is set on the caller's own Intent. Any exception, such as no matching activity, is
     * printed and turned into false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取软件的名字
     *
     * @param context     context
     * @param packageName packageName
     * @return 软件的名字
     */
    public static String getAppLabel(Context context, String packageName) {
        // Returns the label the package manager loads, or null when the package is unknown or
        // loading fails.
        String name;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            name = info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
        return name;
    }

    public static String getCurrentProcessName() {
        String packageName = null;
        try {
            // Loads a class named by AppConfigSource.decode through the Application class loader
            // without initializing it. It then forces access to a declared no-argument method and
            // invokes it with a null receiver. Only a String result is kept; any Throwable leaves
            // null.
            Class<?> clazz = Class.forName(AppConfigSource.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(AppConfigSource.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object ret = method.invoke(null);
            if (ret instanceof String) {
                packageName = (String) ret;
            }
        } catch (Throwable e) {
        }
        return packageName;
    }

    /**
     * app 到前台
     *
     */
    public static void bringAppToFront(Context context) {
        // Moves the first task whose top activity belongs to this package to the front, with no
        // flags. When none matches, nothing happens.
        ActivityManager manager = (ActivityManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                manager.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * get version name
     *
     * @param context     context
     * @param packageName packageName
     * @return version name
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo;
        // An empty string is returned when the lookup throws, for example for a package that is
        // not installed.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * 获取app version code
     *
     * @param context context
     * @return version code
     */
    public static int getVersionCode(Context context, String packageName) {
        // Reads the int versionCode field and returns 0 when the lookup throws.
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断apk文件能否解析出包名
     *
     * @param context context
     * @param apkPath apkPath
     * @return 是否能解析出包名
     */
    public static Boolean isApkPackageValid(Context context, String apkPath) {
        try {
            String packageName = "";
            PackageManager manager = context.getPackageManager();
            // The result is true only when the archive parses and its application package name is
            // non-empty. A null info or any exception gives false, boxed as a Boolean.
            PackageInfo info = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
            return !TextUtils.isEmpty(packageName);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 判断包名对应的是否为已安装的应用
     *
     * @param context     context
     * @param packageName to check package name
     * @return true if package is installed
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name is rejected up front. Otherwise the package counts as
        // installed exactly when getPackageInfo returns without throwing.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return packageInfo != null;
    }

    /**
     * launch app
     *
     * @param context     context
     * @param packageName to launch package name
     * @return result
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean result = true;
        try {
            // Unlike startActivitySafely, no FLAG_ACTIVITY_NEW_TASK is added for non-Activity
            // contexts. If starting throws, the error is printed and false is returned.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取app logo
     *
     * @param context     context
     * @param packageName to get package name
     * @return drawable
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Returns null for a null context, an empty name, or an application info that cannot be
        // loaded.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前顶部Activity的类名
     *
     * @param context -
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        // Looks at no more than 10 tasks. localClassName holds the package name, and a task
        // matches if its top or base activity belongs to that package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(10);
        String localClassName = context.getPackageName();
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            int size = runningTaskInfos.size();
            // targetPos defaults to 0, so when no task matches, the top activity class of the
            // first listed task is returned, even if it belongs to another package. For example,
            // with tasks [other, other], index 0 is used.
            int targetPos = 0;
            for (int i = 0; i < size; i++) {
                ActivityManager.RunningTaskInfo task = runningTaskInfos.get(i);
                if (task.topActivity.getPackageName().equals(localClassName) || task.baseActivity.getPackageName().equals(localClassName)) {
                    targetPos = i;
                    break;
                }
            }
            return runningTaskInfos.get(targetPos).topActivity.getClassName();
        }
        return null;
    }
}
