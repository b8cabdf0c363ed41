/*
 * Sets up the Baidu mobile ads SDK as one ad platform controller and limits which ad types it
 * serves. doLoad runs first: it stops when the app id is empty, gives each non-main process its
 * own WebView data directory, initializes Baidu only in processes named after the package, then
 * starts the MDID SDK, whose callback logs the OAID. onActivityResume later grants optional SDK
 * permissions once, using the inherited enabled flag as a one-shot switch. Most methods time
 * themselves and print the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdSdkInitializer2 extends BaseAdController {
    /**
     * Preference key recording that app-list access was already allowed; decoded once when the
     * class loads.
     */
    private static final String appListFlagKey;
    /**
     * Name returned by getPlatformName, decoded once in the static block.
     */
    private static final String sdkTag;
    static {
        appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @TargetApi(23)
    private void requestOptionalPermissions(Activity a) {
        long ts = System.currentTimeMillis();
        // Each setter below is called only when its permission check fails, so a granted
        // permission leaves that SDK setting untouched.
        if (a.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);      // 允许SDK读取设备标识
        }
        if (a.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);         // 允许SDK访问存储
        }
        // Location is allowed when either of the two permissions is missing.
        if (a.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED ||
                a.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);        // 允许SDK定位
        }
        PreferenceStore pref = new PreferenceStore(a, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String flagK = appListFlagKey;
        // 仅在首次时允许SDK获取app安装列表
        if (!pref.getBooleanWithDefault(flagK, false)) {
            // The first call reads the default false, stores true and allows the app list; later
            // calls read true and skip, so this happens once while the preference stays stored.
            pref.putBoolean(flagK, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long ts2 = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed threshold; the same check closes
        // the other methods.
        if (ts2 - ts > 1713948058134L) {
            System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the name of the running process whose pid equals this one, or null when the context
     * is null or no entry matches; the finally block still runs on these early returns.
     */
    private String getCurrentProcessName(Context a) {
        long ts = System.currentTimeMillis();
        try {
            if (a == null) return null;
            ActivityManager am = (ActivityManager) a.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
            int    pid = android.os.Process.myPid();
            int    l   = appProcessList.size();
            for (int i = 0; i < l; i++) {
                if (appProcessList.get(i).pid == pid) return appProcessList.get(i).processName;
            }
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

    /**
     * Builds the Baidu config from the app name and app id in cfg, initializes it, then allows
     * device-id reading without any permission check.
     */
    private void initBaiduAds(Context a, AdConfig2 cfg) {
        long ts = System.currentTimeMillis();
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName(cfg.getAppName())
                .setAppsid(cfg.getAppId())
                .build(a.getApplicationContext());
        config.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);  // 允许SDK读取设备标识
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1713948058134L) {
            System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for MdidSdkHelper.InitSdk; the supported flag is ignored, and the OAID is logged
     * only when a supplier is delivered.
     */
    private static void logOaid(boolean supported, IdSupplier idSupplier) {
        long ts = System.currentTimeMillis();
        try {
            if (idSupplier != null) {
                String oaid = idSupplier.getOAID();
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            }
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityResume(Activity a) {
        long ts = System.currentTimeMillis();
        try {
            super.onActivityResume(a);
            if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestOptionalPermissions(a);
            }

            // Cleared on every path, including below API 23, so the permission step runs at most
            // on the first resume after enabled was set.
            enabled = false;
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void doLoad(Context a, AdConfig2 cfg) {
        long ts = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(cfg.getAppId())) {                      // appid为空，什么也不做
                // Returns before any SDK is touched, MDID included.
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            String processName = AppUtils3.getProcessName(a);
            // From Android 9, processes cannot share one WebView data directory, so each non-main
            // process gets a suffix named after itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !a.getPackageName().equals(processName)) { // 检测是否在9.0或者更高版本
                WebView.setDataDirectorySuffix(processName);
            }
            // Matches the main process and any process whose name extends the package name; a null
            // name skips Baidu init.
            if ((processName != null && processName.startsWith(a.getPackageName()))) {
                initBaiduAds(a, cfg);
                activate();                         // 百度广告直接就是 active 模式
            }
            try {
                // MDID init runs whether or not the Baidu branch ran; any Throwable is caught and
                // printed so it does not abort doLoad.
                int ret = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true, AdSdkInitializer2::logOaid);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
            } catch (Throwable e4) {
                e4.printStackTrace();
            }
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canShow(int adType) {
        long ts = System.currentTimeMillis();
        try {
            // Only ad types 6 and 5 count as showable; every other value returns false.
            return adType == 6 || adType == 5;
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getPlatformName() {
        long ts = System.currentTimeMillis();
        try {
            return sdkTag;
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isAvailable(int adType) {
        long ts = System.currentTimeMillis();
        try {
            // Reports availability for every ad type without looking at adType.
            return true;
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948058134L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
