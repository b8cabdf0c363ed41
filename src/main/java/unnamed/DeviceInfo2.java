/*
 * Static helpers that read device, telephony, network, screen and app-package facts from an
 * Android Context and return them as strings, ints or booleans. Most readers get a system service
 * through Context.getSystemService with a decoded service name, catch failures, and fall back to
 * an empty string, null, zero or false. Two kinds of static state are shared. A custom device ID
 * is written by setCustomDeviceId only while it is empty and is read by getCustomDeviceId and
 * getDeviceId. A large-screen flag is computed on the first isLargeScreenCached call and reused
 * after that. getMacAddress relies on getLocalIpAddress to choose the interface whose hardware
 * address it formats.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import android.os.Build;

import java.lang.reflect.Method;

public class DeviceInfo2 {
    /**
     * Returns true only when the API level is at least 21 and a reflected class has a static
     * no-argument method that yields an instance, plus an instance method that returns Boolean
     * true. A missing class or method, a null instance, a non-Boolean result or any Throwable ends
     * in false, and the stack trace is printed only in debug builds.
     */
    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < 21) return false;
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) return false;
            // 通过静态方法取得实例
            Object instance = instanceMethod.invoke(null);
            if (instance == null) return false;
            Method flagMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (flagMethod == null) return false;
            Object result = flagMethod.invoke(instance);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable e) {
            if (DebugFlags.isDebug()) e.printStackTrace();
        }
        return false;
    }


    // Build.VERSION 常量，用于判断系统版本是否 >= KitKat
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Empty until setCustomDeviceId receives a non-empty value; the getters return "" until then.
     */
    private static String customDeviceId;
    /**
     * Guards cachedLargeScreen, so the Context given on the first isLargeScreenCached call decides
     * the value for the rest of the process.
     */
    private static boolean largeScreenChecked;
    private static boolean cachedLargeScreen;

    private static boolean isLargeScreen(Context ctx) {
        // Masking with SCREENLAYOUT_SIZE_MASK removes the other screenLayout bits before the
        // compare, so LARGE and XLARGE pass while SMALL and NORMAL fail.
        Configuration cfg = ctx.getResources().getConfiguration();
        int layout = cfg.screenLayout;
        return ((layout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Returns "" for a null context; otherwise it returns whatever getLine1Number gives. Nothing
     * is caught here, so exceptions from the lookup reach the caller.
     */
    public static String getPhoneNumber(Context context) {
        String number = "";
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            number = tm.getLine1Number();
        }
        return number;
    }

    // 获取语言与国家码的组合
    public static String getCountryCode(Context context) {
        // The SIM country is preferred and combined with the default locale's language through a
        // decoded format pattern, with both parts lowercased. If the SIM lookup throws or yields
        // null or "", the locale's own country is used instead.
        Locale locale = Locale.getDefault();
        String code = null;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telMgr != null) {
                code = telMgr.getSimCountryIso();
                if (code != null && !code.equals("")) {
                    // 将语言与国家码拼接
                    code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable ignored) {}
        if (code == null || code.equals("")) {
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        return (code == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : code;
    }

    public static int getScreenWidth(Context context) {
        // Needs a non-null context; nothing is caught.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 获取 SIM 卡运营商信息，如果失败则返回初始值
    public static String getSimOperator(Context context) {
        // This decoded default is returned when the context is null or the telephony lookup
        // throws.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telMgr.getSimOperator();
            } catch (Throwable e) {
                // 捕获异常后返回初始值
            }
        }
        return operator;
    }

    public static boolean isLargeScreenCached(Context ctx) {
        // After the first call the ctx argument is ignored.
        if (largeScreenChecked) {
            return cachedLargeScreen;
        }
        // The flag is set before isLargeScreen runs, so if that call throws, later calls return
        // the default false and do not retry.
        largeScreenChecked = true;
        cachedLargeScreen = isLargeScreen(ctx);
        return cachedLargeScreen;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Returns "" when the package lookup throws.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return versionName;
    }

    // 获取屏幕尺寸字符串（宽与高之间以分隔符连接）
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Width and height come from the default display and are joined by a decoded separator, so
        // 1080 and 2340 give "1080", then the separator, then "2340".
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    // 判断当前是否有网络连接
    public static boolean isNetworkConnected(Context context) {
        // True only when an active network exists and reports isConnected. Only NoSuchFieldError
        // is caught, so other exceptions reach the caller.
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        connected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return connected;
    }

    // 从 Settings.Secure 读取设置值
    public static String getAndroidId(Context context) {
        // Null for a null context; otherwise the Settings.Secure value stored under the decoded
        // key.
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getDeviceId() {
        // The argument is irrelevant because getCustomDeviceId never reads its context.
        return getCustomDeviceId(null);
    }

    // 获取自定义设备 ID
    public static String getCustomDeviceId(Context context) {
        // Returns "" rather than null while no ID has been set.
        return TextUtils.isEmpty(customDeviceId) ? "" : customDeviceId;
    }

    // 获取设备的 MAC 地址（通过 InetAddress 间接查找）
    public static String getMacAddress() {
        // Finds the interface that holds the address from getLocalIpAddress and formats its
        // hardware address. When no address is found or the interface has no hardware address, the
        // resulting exception is caught and null is returned.
        String macStr = null;
        try {
            byte[] macBytes = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < macBytes.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // The & 0xFF mask maps a negative byte into 0..255, so 0xF3 (-13 as a byte) prints
                // as "f3" and not "fffffff3".
                String hex = Integer.toHexString(macBytes[i] & 0xFF);
                // Pads to two digits, so 0x0A becomes "0a" and, after upper-casing, "0A". Bytes
                // 0x0A and 0xF3 therefore produce "0A:F3".
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                sb.append(hex);
            }
            macStr = sb.toString().toUpperCase();
        } catch (Exception e) {
            // 出现异常时保持 null
        }
        return macStr;
    }

    // 判断当前是否连接到 WiFi
    public static boolean isWifiConnected(Context context) {
        // Same test as isNetworkConnected, plus a TYPE_WIFI check; here any Exception is caught.
        boolean wifiOn = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiOn = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return wifiOn;
    }

    // 获取应用版本号 code（整数）
    public static int getAppVersionCode(Context context) {
        // Returns 0 when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return versionCode;
    }

    // 获取设备本地的非回环地址
    public static InetAddress getLocalIpAddress() {
        // Walks every interface and every address on it, and stops at the first non-loopback
        // address whose text does not contain a decoded substring. Returns null when no address
        // qualifies or when a SocketException occurs.
        InetAddress ipAddress = null;
        try {
            Enumeration<NetworkInterface> networkIFs = NetworkInterface.getNetworkInterfaces();
            while (networkIFs.hasMoreElements()) {
                NetworkInterface nif = networkIFs.nextElement();
                Enumeration<InetAddress> inetAddrs = nif.getInetAddresses();
                while (inetAddrs.hasMoreElements()) {
                    ipAddress = inetAddrs.nextElement();
                    if (!ipAddress.isLoopbackAddress()) {
                        // 排除主机地址中包含指定字符串的地址
                        if (ipAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                            break;
                        }
                    }
                    // Clearing each rejected address lets the outer check break only when the
                    // inner loop stopped on an accepted one. Without it, the last rejected address
                    // of an interface would be returned.
                    ipAddress = null;
                }
                if (ipAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    // 获取当前网络类型
    public static String getNetworkType(Context context) {
        // Returns "" when there is no active network, and also on any Exception, including a null
        // context.
        String typeStr = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                return "";
            }
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes fall into three groups: GPRS, CDMA, EDGE, iDEN and 1xRTT; then UMTS,
                // the EVDO revisions, the HSPA family and eHRPD; then LTE alone. Any unlisted
                // subtype, such as a newer radio type, gets the default label.
                switch (ni.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile get this separate label.
                typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeStr;
    }

    // 获取 SIM 卡国家 ISO 码，如果为空则返回默认国家
    public static String getSimCountryCode(Context context) {
        // Returns only the lowercase country, with no language, and falls back to the default
        // locale's country when the SIM gives nothing.
        String countryIso = null;
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telMgr != null) {
                countryIso = telMgr.getSimCountryIso();
            }
        } catch (Throwable ignored) {}
        if (countryIso == null || countryIso.equals("")) {
            countryIso = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryIso;
    }

    // 获取设备 IMEI（需要读取电话状态权限）
    public static String getDeviceId2(Context context) {
        // Only SecurityException is turned into ""; a null context or service throws to the
        // caller, and the value returned by getDeviceId is passed through as is.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    // 设置自定义设备 ID（只能设置一次）
    public static void setCustomDeviceId(String id) {
        // The first non-empty value wins and later calls are ignored. Passing null or "" leaves
        // the ID empty, so a later call can still set it.
        if (TextUtils.isEmpty(customDeviceId)) {
            customDeviceId = id;
        }
    }
}
