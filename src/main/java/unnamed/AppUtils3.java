/*
 * Static helpers that wrap PackageManager, Context.startActivity and a few platform queries. They
 * look up installed apps with their labels, icons and versions, start activities from intents,
 * find the current process name and build file-sharing intents. Every method records
 * System.currentTimeMillis() on entry and, on its normal exit paths, compares the elapsed
 * milliseconds with a fixed constant, printing only when it is exceeded. Most failures become
 * neutral results (null, false, 0 or an empty string) instead of being thrown. Several launchers
 * delegate to startActivitySafely, getProcessName falls back to reflectStringValue, and the cached
 * installTime is the only shared state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序工具
 */
public class AppUtils3 {
    /**
     * Cache for getInstallTime, where 0 means not yet loaded; a failed lookup leaves it at 0, so
     * the next call queries PackageManager again.
     */
    private static long installTime;


    /**
     * 获得应用程序外部存储路径
     */
    public static String getExternalStorageDirectory() {
        // Start timestamp for the elapsed-time check that is repeated before each return below;
        // every method in this class uses the same dup/dur pattern.
        final long dup = System.currentTimeMillis();

        String path = null;
        String state = Environment.getExternalStorageState();
        // The current storage state is matched case-insensitively against a decoded constant; only
        // a matching state yields a path, and any other state returns null.
        if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path = Environment.getExternalStorageDirectory().toString();
            final long dur = System.currentTimeMillis() - dup;
            // The message is printed only when the elapsed milliseconds exceed this fixed
            // threshold; the check never changes the returned value.
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取应用程序界面图标
     *
     * @param componentName - 应用程序界面组件名称
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        final long dup = System.currentTimeMillis();

        // Null arguments return null before PackageManager is touched.
        if ((context == null) || (componentName == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            // getActivityIcon throws NameNotFoundException for an unknown component; that
            // exception lands in the Exception handler below, and the method then falls through to
            // return null.
            Drawable drawable = context.getPackageManager().getActivityIcon(componentName);
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // 内存不足时返回 null
        }

        // Reached after either handler, so a failed lookup and an OutOfMemoryError while loading
        // the icon both end in null.
        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 启动 Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        final long dup = System.currentTimeMillis();

        try {
            // Any exception from startActivity, such as ActivityNotFoundException when no activity
            // matches, is caught and reported as false; true means only that the call returned
            // without throwing.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 用新的任务启动 Activity
     */
    public static void startActivityInNewTask(Context context) {
        final long dup = System.currentTimeMillis();

        // Nothing here catches a failed start, unlike startActivitySafely, so an exception from
        // startActivity propagates to the caller and the timing print is skipped.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有对应的 Activity
     */
    public static boolean hasActivityForUri(Context context) {
        final long dup = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no installed activity handles this action and Uri, so
        // the result is true only if at least one handler exists; nothing is started.
        boolean hasActivity = intent.resolveActivity(context.getPackageManager()) != null;
        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasActivity;
    }


    /**
     * 请求权限或启动
     */
    public static void requestPermissionOrLaunch(Context context) {
        final long dup = System.currentTimeMillis();

        // The check uses a decoded permission name; a granted result takes the launch branch, and
        // any other result takes the request branch.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions needs an Activity, so with any other context a missing permission
            // leads to no action at all.
            if (context instanceof Activity) {
                // Request code 1001 is the value the Activity's permission-result callback
                // receives to match this request.
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        } else {
            Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // NEW_TASK is added so the launch also works from a non-Activity context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 得到当前的进程名
     */
    public static String getProcessName(Context context) {
        final long dup = System.currentTimeMillis();

        // Android 9.0 及以上方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Sources are tried in order: Application.getProcessName on API 28 and above, then a
            // per-process file, then ActivityManager's running-process list, with reflection as a
            // last resort when that list is null. An empty name falls through to the next source.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                final long dur = System.currentTimeMillis() - dup;
                if (dur > 1713948058770L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            // 从以进程号命名的文件中读取进程名
            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            // The path joins a decoded prefix, this process's pid and a decoded suffix; for
            // example, pid 4321 gives prefix + "4321" + suffix.
            BufferedReader reader = new BufferedReader(new FileReader(new File(fileName + pid + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // readLine returns null for an empty file, and the resulting NullPointerException is
            // caught below like any I/O error; trim strips leading and trailing characters up to
            // U+0020, which includes NUL padding.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                final long dur = System.currentTimeMillis() - dup;
                if (dur > 1713948058770L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback that scans the running processes for the entry whose pid equals this process's
        // pid.
        int pid = android.os.Process.myPid();
        // The service name is decoded, and the result is cast to ActivityManager, so that name
        // must refer to the activity service.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();

        // A non-null list that lacks this pid gives null; only a null list reaches the reflection
        // fallback.
        if (pids != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : pids) {
                if (procInfo.pid == pid) {
                    final long dur = System.currentTimeMillis() - dup;
                    if (dur > 1713948058770L) {
                        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return procInfo.processName;
                }
            }
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // reflectStringValue returns null on any failure, so this branch can also return null.
            String processName = reflectStringValue();
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return processName;
        }
    }

    /**
     * 获取应用程序图标资源 Id
     *
     * @param packageName - 应用程序包名称
     */
    public static int getAppIconResId(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        // Null arguments return 0, the same value as a failed lookup.
        if ((context == null) || (packageName == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        try {
            // ApplicationInfo.icon is 0 when the app declares no icon, so 0 is returned both for a
            // missing icon and for any failure, and callers cannot tell the two apart.
            int resId = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // 内存不足时返回 0
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 启动某一个包下的Application
     *
     * @param packageName 包名
     * @return true 启动成功，false 启动失败
     */
    public static boolean launchApp(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        // success is set only after startActivity returns, so any exception thrown while getting
        // the launch intent or starting it leaves the result false.
        boolean success = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            context.startActivity(packageManager.getLaunchIntentForPackage(packageName));
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * 应用程序是否安装
     *
     * @param context     - 上下文
     * @param packageName - 应用程序包名称
     * @return true 包名对应的应用程序存在, false 包名对应的应用程序不存在
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        if ((context == null) || (packageName == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; the empty catch
            // turns that, and any other exception, into a null packageInfo and therefore false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean installed = (packageInfo != null);


        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * 判断给的组件是否可以解析
     *
     * @param componentName - 应用程序界面组件名称
     * @return true 组件可以解析, false 组件不能解析
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        final long dup = System.currentTimeMillis();

        if ((context == null) || (componentName == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            // An Intent that carries only a component is explicit, so queryIntentActivities
            // returns that activity when it exists and an empty list otherwise.
            intent.setComponent(componentName);

            // 查询项目组件是否可以解析
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            // A null list and an empty list both count as not resolvable.
            if ((list != null) && !list.isEmpty()) {
                final long dur = System.currentTimeMillis() - dup;
                if (dur > 1713948058770L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取应用程序安装时间
     *
     * @param context - 上下文
     */
    public static long getInstallTime(Context context) {
        final long dup = System.currentTimeMillis();

        // A non-zero cached value is returned without touching context, so context is only
        // dereferenced on the first successful load or on retries.
        if (installTime != 0) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // This looks up the app's own package; any failure is printed and leaves installTime
            // unchanged, which is still 0 if nothing was cached.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            // Both timestamps go to Logger4.debug, but only firstInstallTime is cached and
            // returned.
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
            installTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * 获取用户安装的应用包名称
     *
     * @param context - 上下文
     */
    public static List<String> getUserPackageNames(Context context) {
        final long dup = System.currentTimeMillis();

        // A null context returns null rather than an empty list, so callers must handle both.
        if (context == null) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> userPackageNames = new ArrayList<>();

        for (PackageInfo packageInfo : installedPackages) {
            // A package is kept only when the FLAG_SYSTEM bit is clear: flags 0x1 are dropped and
            // 0x0 are kept. Preinstalled apps that have been updated still carry FLAG_SYSTEM, so
            // they are dropped too.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackageNames.add(packageInfo.packageName);
            }
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userPackageNames;
    }

    /**
     * 获取应用程序名称
     *
     * @param context     - 上下文
     * @param applicationInfo - 应用程序信息
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        final long dup = System.currentTimeMillis();

        // Starts as "" so that null arguments and a null label both yield an empty string instead
        // of null; loadLabel itself falls back to the package name when no label is set.
        String appLabel = "";
        if ((context == null) || (applicationInfo == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appLabel;
        }

        PackageManager packageManager = context.getPackageManager();
        CharSequence label = applicationInfo.loadLabel(packageManager);
        if (label != null) {
            appLabel = label.toString();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appLabel;
    }

    /**
     * 根据包名称获取启动意图
     *
     * @param packageName - 包名称
     * @param context         - 上下文
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        final long dup = System.currentTimeMillis();

        if ((packageName == null) || (context == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not installed.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntent;
    }

    /**
     * 获取应用程序图标
     *
     * @param context     - 上下文
     * @param packageName - 应用程序包名称
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        if ((context == null) || (packageName == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // loadIcon returns the system default icon when the app declares none, so a null
            // result from this method comes only from the null guard or the handlers below.
            Drawable appIcon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);

            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // 内存不足时返回 null
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 以新任务安全启动指定动作的 Activity
     *
     * @param context - 上下文
     */
    public static void startDefaultActivity(Context context) {
        final long dup = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces all existing flags, leaving only NEW_TASK; the boolean from
        // startActivitySafely is ignored, so a failed start goes unreported.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反射字符串值
     */
    public static String reflectStringValue() {
        final long dup = System.currentTimeMillis();

        String name = null;
        try {
            // The class is loaded by decoded name through Application's classloader without
            // running its static initializer, because the second argument is false.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            // getDeclaredMethod finds a no-argument method declared directly on that class,
            // including a non-public one, which setAccessible then makes callable.
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // A null receiver is passed, so the method must be static.
            Object obj = method.invoke(null);
            if ((obj != null)) {
                // Non-String results are discarded, and any Throwable, including a missing class
                // or method, leaves name null.
                if (obj instanceof String)
                    name = (String) obj;
            }
        } catch (Throwable e) {
        }
        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }


    /**
     * 以本应用包名构造 Uri 并尝试打开，失败时换用另一个 Uri
     */
    public static void openOwnPackageUri(Context context) {
        final long dup = System.currentTimeMillis();

        Intent intent;
        // The Uri is a decoded prefix followed by this app's package name.
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The first Uri is started only if some activity resolves it; otherwise the same intent
        // gets a Uri with a second decoded prefix, and if that also fails to resolve, nothing is
        // started.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            intent.setData(packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取版本名称
     *
     * @param packageName - 包名称
     * @param context     - 上下文
     */
    public static String getVersionName(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // The manifest's versionName can be null, so despite the "" default this method can
            // return null; "" means the lookup threw.
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }


    /**
     * 打开Uri
     */
    public static boolean openUri(Context context, String url) {
        final long dup = System.currentTimeMillis();

        // A null url returns false; Uri.parse does no validation, so a malformed string still
        // produces a Uri, and the failure shows up only as an exception from startActivity.
        if (url == null) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean success = false;
        final Uri uri = Uri.parse(url);
        if (uri != null) {
            final Intent openUrlIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets a non-Activity context open the Uri.
            openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(openUrlIntent);
                success = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }


    /**
     * 应用图标
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        final long dup = System.currentTimeMillis();

        if ((context == null) || (applicationInfo == null)) {
            final long dur = System.currentTimeMillis() - dup;
            if (dur > 1713948058770L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // loadIcon falls back to the system default icon, so a null result comes only from the
        // null guard above.
        Drawable drawable = applicationInfo.loadIcon(packageManager);

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }


    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // versionCode is the legacy int field; it stays 0 when the lookup throws, for example
            // for a package that is not installed.
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 创建以文件为数据的 Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        final long dup = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK lets non-Activity callers start the intent, such as launchFileIntent, which
        // uses the application context. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
        // a FileProvider content Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a null context, a missing file or a directory, the intent is returned with its
        // action and flags but with no data or type.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            // 解决方案：targetSdkVersion >=24时，作更改
            // 判断版本是否是7.0以上 Android 7.0兼容适配
            if ((context.getApplicationInfo().targetSdkVersion >= 24) && (Build.VERSION.SDK_INT >= 24)) {
                //参数3：共享的文件
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }

            // The same decoded MIME type is set whichever kind of Uri was chosen.
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }


    /**
     * 以包名构造 Uri 并尝试打开，失败时换用另一个 Uri
     */
    public static void openUriOrPackage(Context activity, String packageName) {
        final long dup = System.currentTimeMillis();

        Uri packageURI;
        Intent intent;
        // Same two-step fallback as openOwnPackageUri, but built from the given packageName; the
        // parameter named activity can be any Context because NEW_TASK is set.
        packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivitySafely(activity, intent);
        } else {
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
            intent.setData(packageURI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivitySafely(activity, intent);
            }
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取程序名称
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        final long dup = System.currentTimeMillis();

        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // An unknown package throws NameNotFoundException, which leaves the empty default.
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * 用文件 Intent 启动 Activity
     */
    public static boolean launchFileIntent(Context activity, File file) {
        final long dup = System.currentTimeMillis();

        // createFileIntent gets the caller's context for the FileProvider lookup, while the start
        // uses the application context, which works because the intent already carries NEW_TASK.
        // activity is dereferenced on the next line, so it must be non-null here even though
        // createFileIntent accepts null.
        Intent intent = createFileIntent(activity, file);
        boolean success = startActivitySafely(activity.getApplicationContext(), intent);

        final long dur = System.currentTimeMillis() - dup;
        if (dur > 1713948058770L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }
}
