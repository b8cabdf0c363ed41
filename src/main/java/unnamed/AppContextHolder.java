/*
 * Holds one process-wide Context and answers app, device and locale queries through it. init must
 * run first: it stores the application context, or the given context when that is null, and every
 * Settings getter reads it back through INSTANCE. Getters that need the context fall back to an
 * empty string, 0 or null before init, while the static getResources has no such guard. Many
 * values come from the manifest meta-data Bundle, fetched afresh on each call; the rest come
 * straight from Build, Locale, TimeZone, SystemClock, Runtime and Environment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

public class AppContextHolder {

    /**
     * Created eagerly when the class loads, so get and getInstance never return null, though the
     * context inside can still be null.
     */
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /**
     * volatile so a context stored by init on one thread is seen by getters on other threads; null
     * until init runs.
     */
    private volatile Context context;
    /**
     * Keeps no state of its own: every getter reaches the context through INSTANCE on each call.
     */
    private final Settings settings = new Settings();

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Prefers the application context so the holder does not pin a shorter-lived context; a later
     * call replaces the earlier value.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        INSTANCE.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Static twin of getContext; null before init.
     */
    public static Context getApplicationContext() {
        return INSTANCE.context;
    }

    /**
     * Goes through Settings.getDebugText, so it yields an empty string when the key is absent or
     * init has not run.
     */
    public static String getDebugText() {
        return getInstance().getSettings().getDebugText();
    }

    /**
     * Dereferences the context directly, so calling this before init throws NullPointerException.
     */
    public static Resources getResources() {
        return INSTANCE.context.getResources();
    }

    public static class Settings {

        private Context context() {
            return INSTANCE.context;
        }

        /**
         * Looks up this package with no flags; null before init or on NameNotFoundException.
         * Getters call it twice, once to test and once to read, so each does two lookups.
         */
        private PackageInfo packageInfo() {
            Context context = context();
            if (context == null) {
                return null;
            }
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        private DisplayMetrics metrics() {
            return context() != null ? context().getResources().getDisplayMetrics() : null;
        }

        /**
         * GET_META_DATA is needed for ApplicationInfo.metaData to be filled; the result is null
         * before init, on a failed lookup, or when the manifest declares no meta-data.
         */
        private Bundle metaData() {
            Context context = context();
            if (context == null) {
                return null;
            }
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        /**
         * Bundle.get accepts any stored type and String.valueOf turns it into text, so an int
         * entry 5 comes back as "5"; a missing key, bundle or context gives an empty string, never
         * null.
         */
        private String meta(String key) {
            Bundle bundle = metaData();
            Object value = bundle != null ? bundle.get(key) : null;
            return value != null ? String.valueOf(value) : "";
        }

        /**
         * getInt falls back to 0 for a missing key and for a value stored under another type, so 0
         * also stands for absent.
         */
        private int metaInt(String key) {
            Bundle bundle = metaData();
            return bundle != null ? bundle.getInt(key, 0) : 0;
        }

        /**
         * 0 stands for no package info, for example before init.
         */
        public int getVersionCode() {
            return packageInfo() != null ? packageInfo().versionCode : 0;
        }

        public String getBaseUrl() {
            return meta("baseUrl");
        }

        public String getApiKey() {
            return meta("apiKey");
        }

        public String getAppId() {
            return meta("appId");
        }

        public String getChannelId() {
            return meta("channelId");
        }

        public String getDeviceId() {
            return meta("deviceId");
        }

        public String getPlatformName() {
            return meta("platformName");
        }

        public String getPrdId() {
            return meta("prdId");
        }

        public String getPackageLabel() {
            // The loaded label is turned into a String; empty before init.
            return context() != null ? String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager())) : "";
        }

        /**
         * Same value as getCountryCode; empty when the default locale has no country part.
         */
        public String getRegionCode() {
            return Locale.getDefault().getCountry();
        }

        public String getLanguageTag() {
            return Locale.getDefault().toLanguageTag();
        }

        public String getTimeZoneId() {
            return TimeZone.getDefault().getID();
        }

        public String getBuildType() {
            return meta("buildType");
        }

        public String getBuildFlavor() {
            return meta("buildFlavor");
        }

        public String getOsName() {
            return "Android " + Build.VERSION.RELEASE;
        }

        public String getDeviceName() {
            return Build.DEVICE;
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        public String getManufacturerName() {
            return Build.MANUFACTURER;
        }

        public String getBrandName() {
            return Build.BRAND;
        }

        public String getStorageRoot() {
            // String.valueOf turns the File into its path, or into "null" if the directory is
            // null.
            return String.valueOf(Environment.getExternalStorageDirectory());
        }

        public String getNetworkType() {
            return meta("networkType");
        }

        public String getCarrierName() {
            return meta("carrierName");
        }

        public String getAdIdSuffix() {
            return meta("adIdSuffix");
        }

        public String getSessionSalt() {
            return meta("sessionSalt");
        }

        public String getTokenHeader() {
            return meta("tokenHeader");
        }

        public String getTokenSecret() {
            return meta("tokenSecret");
        }

        public String getCountryCode() {
            return Locale.getDefault().getCountry();
        }

        public String getLocaleCode() {
            return Locale.getDefault().getLanguage();
        }

        public long getFirstInstallTime() {
            return packageInfo() != null ? packageInfo().firstInstallTime : 0L;
        }

        public String getHardwareModel() {
            return Build.HARDWARE;
        }

        public String getDpiValue() {
            return metrics() != null ? String.valueOf(metrics().densityDpi) : "";
        }

        public String getSdkBuildNumber() {
            return String.valueOf(Build.VERSION.SDK_INT);
        }

        public String getPackageVersion() {
            return packageInfo() != null ? packageInfo().versionName : "";
        }

        /**
         * Same value as getBrandName.
         */
        public String getDeviceBrand() {
            return Build.BRAND;
        }

        public String getDeviceSerial() {
            return Build.SERIAL;
        }

        public String getKernelVersion() {
            // Read through metaInt, so a missing or non-int entry gives "0", never an empty
            // string.
            return String.valueOf(metaInt("kernelVersion"));
        }

        /**
         * Returns an int, 0 before init, while getScreenHeight returns a String, empty before
         * init; callers handle the two differently.
         */
        public int getScreenWidth() {
            return metrics() != null ? metrics().widthPixels : 0;
        }

        public String getScreenHeight() {
            return metrics() != null ? String.valueOf(metrics().heightPixels) : "";
        }

        public String getBootTime() {
            // Wall-clock now minus time since boot gives the boot instant in epoch milliseconds:
            // now 1,000,000 and elapsed 400,000 give "600000". The result moves if the wall clock
            // is changed.
            return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        }

        public String getUptimeSeconds() {
            // Integer division drops the fraction: 125,999 ms since boot gives "125".
            return String.valueOf(SystemClock.elapsedRealtime() / 1000);
        }

        public String getSensorMask() {
            return meta("sensorMask");
        }

        public String getPixelDensity() {
            return metrics() != null ? String.valueOf(metrics().density) : "";
        }

        public String getFontScale() {
            return context() != null ? String.valueOf(context().getResources().getConfiguration().fontScale) : "";
        }

        public String getCpuAbi() {
            // First entry is the most preferred ABI; an empty array gives an empty string.
            return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        }

        public String getMemorySize() {
            // Heap currently held by this process in bytes, so the value changes as the heap grows
            // or shrinks.
            return String.valueOf(Runtime.getRuntime().totalMemory());
        }

        public String getDiskSize() {
            // Total bytes of the partition that holds the data directory.
            return String.valueOf(Environment.getDataDirectory().getTotalSpace());
        }

        public String getBatteryLevel() {
            return meta("batteryLevel");
        }

        public String getChargingState() {
            return meta("chargingState");
        }

        public String getRamTotal() {
            // Heap limit the runtime allows this process, in bytes.
            return String.valueOf(Runtime.getRuntime().maxMemory());
        }

        public String getOrientation() {
            // The Configuration orientation constant as decimal text; empty before init.
            return context() != null ? String.valueOf(context().getResources().getConfiguration().orientation) : "";
        }

        public String getLocale() {
            return Locale.getDefault().toString();
        }

        public String getTimezoneOffset() {
            // Raw offset in minutes, ignoring daylight saving: 19,800,000 ms gives "330", and
            // -18,000,000 ms gives "-300".
            return String.valueOf(TimeZone.getDefault().getRawOffset() / 60000);
        }

        public String getIpAddress() {
            return meta("ipAddress");
        }

        public String getMacAddress() {
            return meta("macAddress");
        }

        public String getWifiSsid() {
            return meta("wifiSsid");
        }

        public String getBluetoothName() {
            return meta("bluetoothName");
        }

        public String getGpuRenderer() {
            return meta("gpuRenderer");
        }

        public String getGlVersion() {
            return meta("glVersion");
        }

        public String getHostName() {
            return String.valueOf(Build.HOST);
        }

        public String getUiMode() {
            return context() != null ? String.valueOf(context().getResources().getConfiguration().uiMode) : "";
        }

        public int getDpiClass() {
            // Same number as getDpiValue but as an int, with 0 before init.
            return metrics() != null ? metrics().densityDpi : 0;
        }

        public String getInstallSource() {
            // A null installer becomes the text "null", which differs from the empty string
            // returned before init.
            return context() != null ? String.valueOf(context().getPackageManager().getInstallerPackageName(context().getPackageName())) : "";
        }

        public String getSignatureHash() {
            return meta("signatureHash");
        }

        public String getCacheTag() {
            return meta("cacheTag");
        }

        public String getDebugText() {
            return meta("debugText");
        }

        public String getInnerTag() {
            return meta("innerTag");
        }

        public int getInnerLimit() {
            // 0 when the key is missing or not stored as an int.
            return metaInt("innerLimit");
        }
    }
}
