/*
 * Detects traits of the running Android device and ROM. A static initializer fills romProperty and
 * romVersion once, at class load, through getSystemProperty. That helper tries a properties file
 * from the system root directory, loaded only below Android O, and then a String lookup method
 * found by reflection; each result is lower-cased or null. The public predicates compare those
 * cached values, or Build.BRAND, MODEL, BOARD and MANUFACTURER, against fixed keys, and the
 * version predicates parse romVersion into numeric parts. Separate helpers check an app-op
 * permission and whether the screen is large, caching the latter after its first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils2 {
    private static final String reservedFirstKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String reservedSecondKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String reservedThirdKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String versionKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String modelKeyAlt = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String brandKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String[] supportedBoards = {};
    /**
     * Lower-cased once at class load with the default locale, so every brand test below is a
     * substring test on this cached value.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    /**
     * Set by the first isTabletCached call; tabletCached then holds that call's answer.
     */
    private static boolean tabletChecked = false;
    private static boolean tabletCached = false;
    /**
     * Both stay null when the reflective lookup in the static block fails; the equals-based
     * predicates then return false, while isCompatibleVersion keeps its default of true.
     */
    private static String romProperty;
    private static String romVersion;

    static {
        Properties properties = new Properties();
        // Below Android O the properties file is read first; from O on the Properties object stays
        // empty, so getSystemProperty always falls through to reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(
                        Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(fileInputStream);
            } catch (final Exception e) {
                // A missing or unreadable file is only logged, and the reflective path below still
                // runs.
                Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs even when the stream was never opened, so it is handed null in that case.
                CommonUtils.closeQuietly(fileInputStream);
            }
        }

        try {
            // Looks up a method taking one String; both property reads below share this Method
            // object.
            Method systemPropertiesGet = Class.forName(StringDecoder.decode(new byte[]{80, 93, 86, 75, 89, 90, 82, 29, 87, 66, 29, 97, 64, 69, 71, 83, 94, 104, 67, 92, 66, 92, 68, 71, 95, 86, 75}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.class);
            romProperty = getSystemProperty(properties, systemPropertiesGet, StringDecoder.decode(new byte[]{67, 92, 28, 84, 95, 70, 95, 29, 77, 88, 29, 68, 92, 68, 64, 95, 92, 86, 31, 93, 83, 84, 83},
                    new byte[]{}));
            romVersion = getSystemProperty(properties, systemPropertiesGet, StringDecoder.decode(new byte[]{67, 92, 28, 91, 67, 90, 90, 87, 22, 85, 90, 65, 73, 90, 82, 79, 29, 81, 85}, new byte[]{}));
        } catch (final Exception e) {
            // Any failure here, including the class or method not being found, leaves both fields
            // null.
            Logger2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isRomPropertyFirst() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romProperty);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean brandContainsKey() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isRomPropertySecond() {
        return StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(romProperty);
    }

    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < 19) {
            try {
                // Before API 19 the answer rests on the application's flags: the mask is ANDed and
                // must come back whole.
                return (context.getApplicationInfo().flags & 134217728) == 134217728;
            } catch (final Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // From API 19 on the check goes through checkAppOp with a fixed op code.
            return checkAppOp(context, 24);
        }
    }

    public static boolean isModelMatch() {
        String model = Build.MODEL;
        if (model != null) {
            // The model is lower-cased before the substring test, and a null model yields false.
            return model.toLowerCase().contains(modelKeyAlt);
        }
        return false;
    }

    public static boolean isRomPropertyMatch() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(romProperty);
    }

    /**
     * Returns true only when the reflective call yields 0, which is AppOpsManager.MODE_ALLOWED. It
     * returns false below API 19, when the method is missing, or on any invocation error. The
     * calling uid and this package name identify the app being checked.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));

            try {
                // Hidden AppOpsManager check invoked reflectively with (op, uid, package)
                return ((Integer) appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), int.class, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(i), Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue() == 0;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isVersionMatch() {
        // A null or empty romVersion gives false before contains is reached.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(versionKey);
    }

    public static boolean isRomPropertyFourth() {
        return StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(romProperty);
    }

    public static boolean isBrandMatch() {
        return brand.contains(brandKey);
    }

    public static boolean isModelKeyMatch() {
        String model = Build.MODEL;
        if (model != null) {
            return model.toLowerCase().contains(modelKey);
        }
        return false;
    }

    public static boolean isRomPropertyFifth() {
        return StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(romProperty);
    }

    public static boolean isBrandAltMatch() {
        String str = brand;
        return str.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || str.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isBrandAltMatchTwo() {
        String str = brand;
        return str.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || str.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean isSupportedDevice() {
        // True if Build.BOARD exactly equals one listed board, or if romVersion contains the
        // version key.
        return boardMatches(supportedBoards) || isVersionMatch();
    }

    /**
     * Reads a property from the loaded properties, falling back to the reflective lookup.
     * The result is lower-cased.
     */
    @Nullable
    private static String getSystemProperty(Properties properties, Method method, String str) {
        String property = properties.getProperty(str);
        if (property == null) {
            try {
                // The null receiver means a static method is expected; any exception is swallowed,
                // and property then stays null.
                property = (String) method.invoke(null, str);
            } catch (final Exception ignored) {
            }
        }

        // Returns null when neither source has the key.
        return property != null ? property.toLowerCase() : property;
    }

    public static boolean isCompatibleVersion() {
        boolean compatible = true;
        // A null or empty version, no regex match, or a part count other than three keeps
        // compatible true, so the result then rests on isSupportedDevice alone. With three parts:
        // (4,9,9) returns false; (5,1,9) returns false; (5,2,3) gives false and (5,2,4) true;
        // (5,3,0) and (6,0,0) stay true. Early returns skip isSupportedDevice.
        if (romVersion != null && !romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(romVersion);
            if (matcher.find()) {
                String group = matcher.group();
                if (group != null && !group.equals("")) {
                    String[] split = group.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (split.length == 3) {
                        // A non-numeric part makes parseInt throw NumberFormatException, which
                        // reaches the caller.
                        int compare = Integer.parseInt(split[0]);
                        if (compare < 5) {
                            return false;
                        }
                        if (compare == 5) {
                            int compare2 = Integer.parseInt(split[1]);
                            if (compare2 < 2) {
                                return false;
                            }
                            if (compare2 == 2) {
                                compatible = Integer.parseInt(split[2]) >= 4;
                            }
                        }
                    }
                }
            }
        }

        return isSupportedDevice() && compatible;
    }

    private static boolean isTablet(Context context) {
        // Large and xlarge size classes both count, since the masked size bits are compared with
        // >= SCREENLAYOUT_SIZE_LARGE.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }
        return false;
    }

    private static boolean boardMatches(String[] strArr) {
        String str = Build.BOARD;
        if (str == null) {
            return false;
        }

        // Uses exact, case-sensitive equality, so an empty array yields false.
        for (String str2 : strArr) {
            if (str.equals(str2)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isVersionBelowEight() {
        Matcher matcher;
        String group;
        boolean compatible = false;
        // Only the first part matters here: 7 gives true, while 8 or more gives false. A null,
        // empty or unmatched version leaves compatible false, so the method returns false.
        if (romVersion != null && !romVersion.equals("") && (matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(romVersion)).find() && (group = matcher.group()) != null && !group.equals("")) {
            String[] split = group.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (split.length >= 1) {
                compatible = Integer.parseInt(split[0]) < 8;
            }
        }

        return isSupportedDevice() && compatible;
    }

    public static boolean isTabletCached(Context context) {
        // The first call's context decides the answer for the rest of the process, and later
        // contexts are ignored.
        if (tabletChecked) {
            return tabletCached;
        }

        boolean isTablet = isTablet(context);
        tabletCached = isTablet;
        tabletChecked = true;
        return isTablet;
    }

    /**
     * Compares Build.MANUFACTURER case-insensitively with a fixed name, and equalsIgnoreCase
     * returns false for a null manufacturer. The three methods below follow the same pattern with
     * other names.
     */
    public static boolean usesResourceBarHeight() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean hasSecureNavSetting() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean needsInsetFix() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean hasNotchSetting() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
