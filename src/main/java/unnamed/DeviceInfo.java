/*
 * Gathers device, SIM, network, locale, time zone, screen and clipboard details through static
 * helpers, each of which looks up a system service, resource or reflected class from the given
 * context. Many helpers catch lookup failures and return a default string, the locale, zero, null
 * or false instead of throwing. Two static fields cache the device id and the status bar height
 * for the life of the process and are shared by all callers. Brand, model and manufacturer checks
 * come from RomUtils2, and the app channel comes from the component provider.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
    /**
     * getNetworkClass returns only LEVEL_1, LEVEL_2 or LEVEL_3 from this set.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    private static String cachedText = "";
    /**
     * Stays null until a lookup succeeds with the permission granted, so each call without the
     * permission tries the lookup again.
     */
    private static String cachedDeviceId;
    /**
     * -1 means not yet read; only a successful reflective lookup stores a value here, so a failed
     * one is retried on the next call.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Returns the TelephonyManager SIM operator code, or the decoded default when the context is
     * null or the lookup throws; a null service throws inside the try and also yields the default.
     */
    public static String getSimOperatorCode(Context context) {
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return operator;
    }

    /**
     * Returns an empty string on API 29 and above, and whenever AppSettings reports a setting;
     * both checks run before the cache, so they win even over a cached id. Otherwise the first
     * call with the permission granted stores the TelephonyManager id, and a call without it
     * returns null.
     */
    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (AppSettings.getInstance().hasSetting()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = tm.getDeviceId();
        }
        return cachedDeviceId;
    }

    /**
     * Sets the view's height to the status bar height on API 19 and later; a view without layout
     * params is left unchanged, and a failed lookup gives height 0, which collapses the view.
     */
    public static void applyStatusBarHeight(Context context, View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            if (lp != null) {
                lp.height = statusBarHeight;
                v.setLayoutParams(lp);
            }
        }
    }

    /**
     * True only when there is an active network and it reports connected. Only NoSuchFieldError is
     * caught, so any other exception reaches the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    result = info != null && info.isConnected();
                }
            } catch (NoSuchFieldError exception) {
                exception.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Formats the default locale's language with the lowercase SIM country using a decoded
     * pattern; for example, language "en" and SIM country "GB" go in as "en" and "gb". If the SIM
     * gives nothing or the lookup throws, the locale's own country is used instead.
     */
    public static String getRegionCode(Context context) {
        Locale locale = Locale.getDefault();
        String ret = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                ret = telManager.getSimCountryIso();
                if (ret != null && !ret.equals("")) {
                    ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), ret.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // At this point ret is null, empty, or already formatted from the SIM, and only the first
        // two cases fall back to the locale.
        if (ret == null || ret.equals("")) {
            ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (ret == null) {
            ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ret;
    }

    /**
     * True as soon as any of the seven RomUtils2 checks passes; evaluation stops at the first true
     * result.
     */
    public static boolean isSuspiciousDevice() {
        return (RomUtils2.brandContainsKey()
                || RomUtils2.isBrandAltMatch()
                || RomUtils2.isSupportedDevice()
                || RomUtils2.isBrandAltMatchTwo()
                || RomUtils2.isModelMatch()
                || RomUtils2.isModelKeyMatch()
                || RomUtils2.isManufacturerMatch());
    }

    /**
     * Short display name of the default time zone, without its daylight-saving form, rendered in
     * the default locale.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Creates an instance of a class named by a decoded string, reads one of its public fields as
     * a resource id and converts that id to pixels. Any exception is printed, and 0 is returned
     * without being cached.
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        int statusBarHeight = 0;
        try {
            // Read the resource id by reflection, then resolve it to a pixel size
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int height = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
            cachedStatusBarHeight = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * The manufacturer check runs first, so a device that matches both checks gets LEVEL_2.
     */
    public static int getNetworkClass() {
        if (RomUtils2.isManufacturerMatch()) {
            return LEVEL_2;
        }
        if (RomUtils2.isBrandAltMatchTwo()) {
            return LEVEL_3;
        }
        return LEVEL_1;
    }

    /**
     * The channel comes from the component provider singleton, whatever context is passed.
     */
    public static String getAppChannel(Context context) {
        return ComponentManager.Companion.getInstance().getProvider().getChannel();
    }

    /**
     * The ID of the default time zone, such as "Europe/Paris".
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * Maps the active network to a decoded label: one for Wi-Fi, three tiers for mobile chosen by
     * subtype, and one for any other type. With no active network the result is empty, and an
     * exception thrown before a label is assigned also leaves it empty.
     */
    public static String getNetworkType(Context context) {
        String str = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network == null) {
                return "";
            } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label, and UMTS, EVDO and the HSPA
                // family share another; every other subtype, including newer ones, falls to the
                // default label.
                switch (network.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Lowercase SIM country, or the default locale's lowercase country when the service is
     * missing, the lookup throws (a null ISO value throws on toLowerCase), or the result is empty.
     */
    public static String getSimCountry(Context context) {
        String ret = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                ret = telManager.getSimCountryIso();
                ret = ret.toLowerCase();
            }
        } catch (Throwable e) {
        }

        if (ret == null || ret.equals("")) {
            ret = Locale.getDefault().getCountry().toLowerCase();
        }
        return ret;
    }

    /**
     * Looks up a resource identifier from three decoded strings; a non-zero id leads to a second
     * lookup whose result is converted to pixels, while zero returns 0.
     */
    public static int getResourceDimension(Context context) {
        int statusBarHeightId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (statusBarHeightId != 0) {
            statusBarHeightId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            return 0;
        }
    }

    /**
     * Current clipboard text, or null when the clipboard holds none or the lookup throws.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence result = null;
        try {
            ClipboardManager cbm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = cbm.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only on API 23 and above: when the decoded permission is not granted, a request is made with
     * request code 0, and the result goes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{}, 0);
        }
    }

    /**
     * Width in pixels of the default display; a missing service throws to the caller.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Width and height in pixels joined by a decoded separator, width first.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }

    /**
     * Replaces the clipboard text; unlike getClipboardText, nothing is caught here.
     */
    public static void setClipboardText(Context context, String data) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cbm.setText(data);
    }

    /**
     * Calls a static two-argument String method on a reflected class, passing the property and the
     * default; the receiver is ignored for a static method, and any failure returns the default.
     */
    private static String getSystemProperty(String property, String defaultValue) {
        try {
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            return (String) method.invoke(cls, property, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * True only when the active network is connected and of Wi-Fi type; any exception is printed
     * and the result stays false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
