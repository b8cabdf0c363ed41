/*
 * Gathers device, network, app and identity facts through static helpers that read Android system
 * services, Settings.Secure, PackageManager and display metrics. Several results are kept in
 * static fields after a usable first lookup (IMEI, MAC address, Android ID, location, screen size
 * class, first install time), so later calls in the same process return the stored value without
 * touching the system again. getUniqueId chains identity sources in a fixed order: configuration
 * from ServiceLocator2, then clipboard and provider stores, then the Android ID. initUserAgent
 * fills the two user-agent fields on a background thread, and their getters return null until that
 * task has run. Most methods measure their own wall-clock time and print it only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo3 {
    /**
     * Holds the last IMEI result; null means not yet stored, and an empty string is a stored "no
     * IMEI" answer that getImei returns without asking again.
     */
    private static String imei = null;
    /**
     * Holds {longitude, latitude} from the first location found; it stays null until a lookup
     * succeeds, so failed lookups are retried on each call.
     */
    private static double[] cachedLocation;
    /**
     * Set only when a lookup yields a non-null address, so a null result is retried on the next
     * getMacAddress call.
     */
    private static String macAddress = null;
    /**
     * Both user-agent fields are written by the background task started in initUserAgent, or
     * directly through their setters, and stay null until then.
     */
    private static String webUserAgent;
    private static String systemUserAgent;
    /**
     * Set on the calling thread once the background task is scheduled, so repeated initUserAgent
     * calls schedule at most one task.
     */
    private static boolean userAgentRequested;
    private static boolean largeScreenValue;
    /**
     * Pairs with largeScreenValue: once this flag is true, isLargeScreen returns the stored value
     * instead of reading the configuration.
     */
    private static boolean largeScreenChecked;
    /**
     * Filled by getAndroidId and getUniqueId and then returned directly by both.
     */
    private static String androidId;
    /**
     * Zero means not yet known; only a positive value short-circuits getFirstInstallTime.
     */
    private static long firstInstallTime;

    /**
     * Evaluated once at class load; API level 19 is KitKat.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;

    public static String getSubscriberId(Context context) {
        // Each timed method takes a start time, subtracts it before every return and prints the
        // cost only when it exceeds the fixed threshold, so ordinary calls print nothing.
        long beginMs =  System.currentTimeMillis();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // When the app targets Android 10 (Q) or later, the telephony read is skipped, a warning
        // is logged and control falls through to the decoded default.
        if (targetSdkVersion >= Build.VERSION_CODES.Q) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Below that target the subscriber ID is read only when the decoded permission is
            // granted; without it the method also returns the decoded default.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String subsId3 = telephonyManager.getSubscriberId();
                long cost =  System.currentTimeMillis() - beginMs;
                if(cost > 1713948058771L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return subsId3;
            }
        }
        // Shared default for both the Q-target path and the permission-denied path.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        long beginMs =  System.currentTimeMillis();
        boolean enabled;
        try {
            // Reads a decoded Secure setting with default 0, so an absent setting reads as
            // disabled; any Throwable also yields false.
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable th) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String getScreenResolution(Context context) {
        long beginMs =  System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Builds "width<separator>height" from the default display's current metrics, so the order
        // follows the present orientation rather than the natural one.
        String str = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isNetworkConnected(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Stays false when the context is null, no ConnectivityManager is returned, there is no
        // active network, or any exception occurs.
        boolean isNetworkConnect = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        isNetworkConnect = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetworkConnect;
    }

    public static boolean isManufacturerMatched() {
        long beginMs =  System.currentTimeMillis();
        String deviceManufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded default; otherwise surrounding whitespace
        // is trimmed before the case-insensitive comparison with a decoded name.
        if (deviceManufacturer == null) {
            deviceManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceManufacturer = deviceManufacturer.trim();
        }
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceManufacturer);
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getCpuCount() {
        long beginMs =  System.currentTimeMillis();
        // Returns the processor count the runtime reports, which may vary over the life of the
        // process.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return availableProcessors;
    }

    public static boolean isOtherSecureSettingEnabled(Context context) {
        long beginMs =  System.currentTimeMillis();
        boolean enabled;
        try {
            // Same pattern as isSecureSettingEnabled with a different decoded setting name:
            // missing setting or any Throwable gives false.
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable th) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static boolean isVendorMatched() {
        long beginMs =  System.currentTimeMillis();
        // Same steps as isManufacturerMatched, compared against its own decoded name.
        String deviceManufacturer = Build.MANUFACTURER;
        if (deviceManufacturer == null) {
            deviceManufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceManufacturer = deviceManufacturer.trim();
        }
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceManufacturer);
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getMacAddress(Context context) {
        long beginMs =  System.currentTimeMillis();
        // A stored address is returned at once; only a non-null lookup result is stored.
        if (macAddress != null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        String addr = null;
        // The source depends on API level: below 23 WifiManager, exactly 23 the first line of a
        // shell command, 24 and later the network interface list.
        if (Build.VERSION.SDK_INT < 23) {
            // 6.0
            addr = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) { // 7.0
            addr = getMacFromShell();
        } else {
            addr = getMacFromInterface();
        }
        if (addr != null) {
            macAddress = addr;
        }

        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fresh result even when it is null, in which case nothing is stored and the
        // next call looks it up again.
        return addr;
    }

    public static boolean applyAppIdParity(boolean expectedParity) {
        long beginMs =  System.currentTimeMillis();
        // Takes the Application from the DeviceInfo4 service and asks UrlBuilder for a device ID;
        // a null Application is treated as an empty ID.
        Application app = ServiceLocator2.get(DeviceInfo4.class).getApplication();
        String deviceId = app == null ? "" : UrlBuilder.getDeviceId(app);

        // An empty ID returns false whatever parity was expected.
        if (TextUtils.isEmpty(deviceId)) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Uses the numeric char code of the last character: '7' is 55, odd, so expectedParity is
        // returned unchanged; '8' is 56, even, so it is inverted.
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        boolean parity = (lastChar % 2) == 1;
        if (!parity) {
            expectedParity = !expectedParity;
        }

        // Logs the character that decided the result, between two decoded fragments.
        Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expectedParity;
    }

    public static String getCountryCode(Context context) {
        long beginMs =  System.currentTimeMillis();
        // The SIM country ISO is preferred; a missing TelephonyManager or any Throwable leaves it
        // null and falls back to the default locale's country.
        String country = null;
        try {
            TelephonyManager m = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (m != null) {
                country = m.getSimCountryIso();
            }
        } catch (Throwable th) {
        }

        if (country == null || country.equals("")) {
            // Lower-cased with the default locale, so the locale fallback has the same lower-case
            // form as the SIM value on most locales.
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    public static int getScreenHeight(Context context) {
        long beginMs =  System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the current default-display height in pixels, which swaps with width when the
        // device rotates.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        display.getMetrics(dm);
        int height = dm.heightPixels;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static int getVersionCode(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Stays 0 when the package lookup throws; the deprecated int versionCode is read, not the
        // long version code.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static String getLocaleString(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Language always comes from the default locale; only the country part prefers the SIM
        // country.
        Locale locale = Locale.getDefault();
        String language = null;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telMgr != null) {
                String countryCode = telMgr.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    // Formats language and SIM country, both lower-cased, with a decoded pattern;
                    // e.g. language "en" and SIM "US" are passed as "en" and "us".
                    language = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), countryCode.toLowerCase()});
                }
            }
        } catch (Throwable th) {
        }
        // With no usable SIM country, or after any Throwable, the locale's own country fills the
        // same pattern.
        if (language == null || language.equals("")) {
            language = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        if (language == null) {
            language = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }

    private static boolean checkLargeScreen(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Masks with 15 (Configuration.SCREENLAYOUT_SIZE_MASK) and treats 3 (LARGE) and 4 (XLARGE)
        // as large; SMALL (1), NORMAL (2) and UNDEFINED (0) are not.
        int screenLayout = context.getResources().getConfiguration().screenLayout & 15;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenLayout >= 3;
    }

    private static boolean isLocationEnabled(Context context) {
        long beginMs =  System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Location counts as enabled when either of the two decoded providers is enabled.
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLocationEnabled = firstProviderEnabled || secondProviderEnabled;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLocationEnabled;
    }

    public static void initUserAgent(final Context context) {
        long beginMs =  System.currentTimeMillis();
        // Once a task has been scheduled, later calls return at once even if it has not finished.
        if (userAgentRequested) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The task is scheduled only when both user agents are still unset; if either was set
        // through a setter the method returns without scheduling and without setting the flag.
        if (webUserAgent == null && systemUserAgent == null) {
            ThreadDispatcher.executeAsync(new Runnable() {
                @Override
                public void run() {
                    long beginMs1 =  System.currentTimeMillis();
                    try {
                        // Both reads share one try, so if the system property read throws, the
                        // WebView user agent is not read.
                        setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // WebSettings.getDefaultUserAgent runs here on the background thread
                        // rather than on the caller's thread.
                        setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long cost1 =  System.currentTimeMillis() - beginMs1;
                    if(cost1 > 1713948058771L){
                        System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Marked after scheduling, not after completion, so getters may still return null
            // right after this call.
            userAgentRequested = true;
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getWebUserAgent() {
        long beginMs =  System.currentTimeMillis();
        // Returns null until initUserAgent's task or setWebUserAgent has stored a value.
        String str = webUserAgent;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isLargeScreen(Context context) {
        long beginMs =  System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean value = largeScreenValue;
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        // The flag is set before the configuration read, and the result is stored and returned.
        largeScreenChecked = true;
        boolean checkLargeScreen = checkLargeScreen(context);
        largeScreenValue = checkLargeScreen;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkLargeScreen;
    }

    public static long getFirstInstallTime(Context ctx) {
        long beginMs =  System.currentTimeMillis();
        // Only a positive cached time is returned; a failed lookup stores 0 and is retried on the
        // next call.
        if (firstInstallTime > 0) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        long installTime = 0;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // firstInstallTime from PackageInfo is in milliseconds since the epoch.
            installTime = packageManager.getPackageInfo(ctx.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    public static String setWebUserAgent(String userAgent) {
        long beginMs =  System.currentTimeMillis();
        // Stores the value and returns it so the call can be used inline.
        webUserAgent = userAgent;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    public static String getUniqueId(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Lookup order: configured primary ID, then in debug mode a stored identifier and a
        // clipboard token, then the cached Android ID, then a fresh Android ID read.
        DeviceInfo4 config2 = ServiceLocator2.get(DeviceInfo4.class);
        if (config2 != null) {
            String primaryId = config2.getPrimaryId();
            if (!TextUtils.isEmpty(primaryId)) {
                long cost =  System.currentTimeMillis() - beginMs;
                if(cost > 1713948058771L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return primaryId;
            }
        }
        // config3 is the same instance as config2; the second name is used for the later checks.
        DeviceInfo4 config3 = config2;
        if (config3 != null) {
            // The stored-identifier and clipboard steps run only when the configuration reports
            // debug mode, both keyed by its store key.
            if (config3.isDebug()) {
                String storedId = getStoredIdentifier(context, config3.getStoreKey());
                if (!TextUtils.isEmpty(storedId)) {
                    long cost =  System.currentTimeMillis() - beginMs;
                    if(cost > 1713948058771L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return storedId;
                }
                // ClipboardTokenStore.loadOrCreateToken is tried only after getStoredIdentifier
                // returned empty.
                String clipId2 = ClipboardTokenStore.loadOrCreateToken(context, config3.getStoreKey());
                if (!TextUtils.isEmpty(clipId2)) {
                    long cost =  System.currentTimeMillis() - beginMs;
                    if(cost > 1713948058771L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return clipId2;
                }
            }
        }
        // A cached Android ID is returned before the identity-disabled check, so a value cached
        // earlier still comes back after identity is disabled.
        String str = androidId;
        if (str != null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // With identity disabled and nothing cached, the empty string is returned and no Settings
        // read happens.
        if (config3 != null && config3.isIdentityDisabled()) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId stores its own result, including null; this method additionally stores it
        // only when non-empty.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long beginMs =  System.currentTimeMillis();
        // A cached value is returned without a fresh read; the logging step runs only for a
        // non-empty cached IMEI.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String str = imei;
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String deviceId = null;
        DeviceInfo4 config = ServiceLocator2.get(DeviceInfo4.class);
        // On API 29 and later the method logs a warning and stores the empty string, so later
        // calls return "" from the cache.
        if (Build.VERSION.SDK_INT >= 29) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = "";
        } else if (!config.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 26 and later use getImei; older versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= 26) {
                deviceId = tm.getImei();
            } else {
                deviceId = tm.getDeviceId();
            }
            if (deviceId == null) {
                // This empty value is replaced by the null assignment below, so a null reading
                // leaves the cache null and the next call reads again.
                imei = "";
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }
        } else {
            // Permission denied or IMEI disabled: deviceId stays null, the cache stays null, and
            // the next call checks again.
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        imei = deviceId;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    public static String getVersionName(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Starts empty and becomes whatever PackageInfo.versionName holds, which can itself be
        // null, when the lookup succeeds.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static boolean isSimCardReady() {
        long beginMs =  System.currentTimeMillis();
        boolean simCardReady;
        try {
            // Delegates to the utilcode library; any Throwable is treated as a ready SIM, so
            // failures return true.
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable th) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCardReady;
    }

    public static boolean isAppOpAllowed(Context context) {
        long beginMs =  System.currentTimeMillis();
        // AppOps checks exist from API 19; older versions always return true.
        if (Build.VERSION.SDK_INT >= 19) {
            int check;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOp = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOp.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), info.uid, info.packageName);
                // The second decoded operation's mode decides the result; 0 is
                // AppOpsManager.MODE_ALLOWED, so ignored, errored or default modes all return
                // false.
                check = appOp.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), info.uid, info.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long cost =  System.currentTimeMillis() - beginMs;
                if(cost > 1713948058771L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return check == 0;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only below API 19.
        return true;
    }

    public static String getSystemUserAgent() {
        long beginMs =  System.currentTimeMillis();
        // Returns null until initUserAgent's task or setSystemUserAgent has stored a value.
        String str = systemUserAgent;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int getScreenWidth(Context context) {
        long beginMs =  System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        display.getMetrics(dm);
        // Current-orientation width of the default display, as with getScreenHeight.
        int width = dm.widthPixels;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    private static String getMacFromInterface() {
        long beginMs =  System.currentTimeMillis();
        // Returned when the interface list is exhausted or any exception occurs.
        String macAddress = "";
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            // Walks interfaces until one's name matches a decoded name; when none match, the
            // enumeration's nextElement throws at the end, the catch absorbs it and "" is
            // returned.
            while (true) {
                NetworkInterface ni = networks.nextElement();
                if (ni == null) {
                    break;
                } else if (ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A matching interface without a hardware address returns "" immediately.
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes == null) {
                        long cost =  System.currentTimeMillis() - beginMs;
                        if(cost > 1713948058771L){
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (Byte macByte : macBytes) {
                        // Each byte of the address is formatted with a decoded pattern and
                        // appended in order.
                        res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Byte.valueOf(macByte.byteValue())}));
                    }
                    if (!TextUtils.isEmpty(res1)) {
                        // Removes the last appended character; an empty hardware address leaves
                        // the builder empty and nothing is removed.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    String result = res1.toString();
                    long cost =  System.currentTimeMillis() - beginMs;
                    if(cost > 1713948058771L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    public static String getAndroidId(Context context) {
        long beginMs =  System.currentTimeMillis();
        // A cached ID, including an empty string, is returned without checking the
        // identity-disabled setting.
        if (androidId != null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
        DeviceInfo4 config = ServiceLocator2.get(DeviceInfo4.class);
        // Identity disabled returns "" without storing anything, so a later call checks the
        // setting again.
        if (config != null && config.isIdentityDisabled()) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String value = null;
        if (context != null) {
            // Reads a decoded Secure setting; the result is stored even when null, so a null
            // result is looked up again next time.
            value = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = value;
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static double[] getLocation(Context context) {
        long beginMs =  System.currentTimeMillis();
        // A stored array is returned as the same instance, so a caller writing into it changes
        // what later callers see.
        if (cachedLocation != null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }
        // From API 23, returns null when neither decoded location permission is granted; below 23
        // the permission check is skipped.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!isLocationEnabled(context)) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            LocationManager mLocationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getProviders(true) lists only enabled providers, and each one's last known fix is
            // compared.
            List<String> providers = mLocationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location loc = mLocationManager.getLastKnownLocation(provider);
                // Keeps the fix with the smallest accuracy radius; e.g. fixes at 30 m and 12 m
                // keep the 12 m one.
                if (loc != null && (bestLocation == null || loc.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = loc;
                }
            }
            if (bestLocation != null) {
                // Stored as {longitude, latitude}, longitude first.
                cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                long cost =  System.currentTimeMillis() - beginMs;
                if(cost > 1713948058771L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedLocation;
            }
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No enabled provider has a last known fix; nothing is stored, so the next call tries
            // again.
            return null;
        }
    }

    public static String getNetworkType(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Stays empty when any exception occurs before a type is chosen.
        String type = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (info == null) {
                long cost =  System.currentTimeMillis() - beginMs;
                if(cost > 1713948058771L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other type
            // gets the final decoded label.
            if (info.getType() == 1) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == 0) {
                // Mobile subtypes are TelephonyManager network types: 1 and 2 (GPRS, EDGE) share
                // one label, 13 (LTE) has its own, the listed group a third, and unlisted values
                // such as 16 or 20 the default.
                switch (info.getSubtype()) {
                    case 1:
                    case 2:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static boolean getAppIdParity() {
        long beginMs =  System.currentTimeMillis();
        // Passing true makes the result true exactly when the device ID's last char code is odd,
        // and false for an even code or an empty ID.
        boolean result = applyAppIdParity(true);
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSimOperator(Context context) {
        long beginMs =  System.currentTimeMillis();
        // Decoded default kept when the context is null or the telephony read throws; if
        // getSimOperator returns null, null is returned.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telephonyManager.getSimOperator();
            } catch (Throwable th) {
            }
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return operator;
    }

    public static String setSystemUserAgent(String userAgent) {
        long beginMs =  System.currentTimeMillis();
        // Stores the value and returns it so the call can be used inline.
        systemUserAgent = userAgent;
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    private static String getMacFromShell() {
        long beginMs =  System.currentTimeMillis();
        String macSerial = null;
        try {
            // Runs a decoded command and reads its standard output; an IOException leaves
            // macSerial null.
            InputStreamReader ir = new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{})).getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Takes the first line the command prints
            for (String str = ""; str != null; ) {
                str = input.readLine();
                if (str != null) {
                    // Only the first line is kept, trimmed; a command with no output returns null.
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macSerial;
    }

    public static boolean isWifiConnected(Context context) {
        long beginMs =  System.currentTimeMillis();
        boolean isWifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
                    // True only for a connected active network whose type is 1,
                    // ConnectivityManager.TYPE_WIFI.
                    if (networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == 1) {
                        isWifiConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isWifiConnected;
    }

    public static String getStoredIdentifier(Context context, String namespace) {
        long beginMs =  System.currentTimeMillis();
        String value;

        // The clipboard value for the namespace wins; the provider query runs only when the
        // clipboard value is empty.
        String clipboardValue = ClipboardTokenStore.getClipboardValue(context, namespace);
        if (!TextUtils.isEmpty(clipboardValue)) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clipboardValue;
        }
        value = ClipboardTokenStore.queryProviderValue(context, namespace);

        if (!TextUtils.isEmpty(value)) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both sources empty gives "", never null, so callers can test it with TextUtils.isEmpty.
        return "";
    }

    private static String getWifiMacAddress(Context context) {
        long beginMs =  System.currentTimeMillis();
        String macAddress = null;
        // A null context returns "" while a missing connection info returns null, so callers see
        // two different empty results.
        if (context == null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // The system service is taken from the application context rather than the passed context.
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo;
        try {
            wifiInfo = wifiMgr.getConnectionInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            long cost =  System.currentTimeMillis() - beginMs;
            if(cost > 1713948058771L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Locale.ENGLISH keeps the hex letters upper-cased the same way under every default
            // locale.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long cost =  System.currentTimeMillis() - beginMs;
        if(cost > 1713948058771L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    public static String getManufacturer() {
        // Raw Build.MANUFACTURER, without the trimming or null default used by the matching
        // methods.
        return Build.MANUFACTURER;
    }

    public static int getNaturalHeight(int rotation, int width, int height) {
        // Rotations 0 and 2 (Surface.ROTATION_0, ROTATION_180) keep the given height; 1 and 3
        // swap; e.g. rotation 1 with width 1080 and height 1920 returns 1080.
        return rotation == 0 || rotation == 2 ? height : width;
    }

    public static int getNaturalWidth(int rotation, int width, int height) {
        // Mirror of getNaturalHeight: rotation 1 with width 1080 and height 1920 returns 1920.
        return rotation == 0 || rotation == 2 ? width : height;
    }

    public static void copyJson(JSONObject from, JSONObject to) throws JSONException {
        // A null on either side makes this a no-op rather than an error.
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Copies each top-level value as is, so nested objects and arrays are shared and
            // same-named keys in the target are overwritten.
            to.put(key, from.get(key));
        }
    }

    public static void mergeJsonIgnoreCase(JSONObject from, JSONObject to) throws JSONException {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Before each put, target keys that match the incoming key only when case is ignored
            // are removed through the key iterator; e.g. target {"Name":1} merged with {"name":2}
            // ends as {"name":2}.
            Iterator<String> existing = to.keys();
            while (existing.hasNext()) {
                String old = existing.next();
                if (old.equalsIgnoreCase(key) && !old.equals(key)) {
                    existing.remove();
                }
            }
            // The exact-case key is then put, replacing any value already stored under the same
            // spelling.
            to.put(key, from.get(key));
        }
    }
}
