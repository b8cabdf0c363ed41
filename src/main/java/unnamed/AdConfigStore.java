/*
 * Process-wide string store for ad-related values. Each public method writes its argument under
 * one fixed key in a static concurrent map and replaces any earlier value. A null argument removes
 * that key instead. Nothing is persisted, so values last only while the class stays loaded.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdConfigStore {

    /**
     * One map shared by every method; ConcurrentHashMap lets writers on different threads proceed
     * without external locking.
     */
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private AdConfigStore() {
    }

    /**
     * ConcurrentHashMap throws NullPointerException on a null value, so null becomes a removal.
     * For example, putField1("a") followed by putField1(null) leaves no field1 entry.
     */
    private static void store(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    /**
     * Each method below differs only in its key literal; calling one twice keeps the last value.
     */
    public static void putClassName(String value) {
        store("className", value);
    }

    public static void putField1(String value) {
        store("field1", value);
    }

    public static void putField2(String value) {
        store("field2", value);
    }

    public static void putField3(String value) {
        store("field3", value);
    }

    public static void putField4(String value) {
        store("field4", value);
    }

    public static void putField5(String value) {
        store("field5", value);
    }

    public static void putFirst(String value) {
        store("first", value);
    }

    public static void putSecond(String value) {
        store("second", value);
    }

    public static void saveReportMap(String value) {
        store("reportMap", value);
    }

    public static void setAdDescription(String value) {
        store("adDescription", value);
    }

    public static void setAppName(String value) {
        store("appName", value);
    }

    public static void setAppPackageName(String value) {
        store("appPackageName", value);
    }

    public static void setCorporationName(String value) {
        store("corporationName", value);
    }

    public static void setDrawRecordName(String value) {
        store("drawRecordName", value);
    }

    public static void setExtraValue(String value) {
        store("extraValue", value);
    }

    public static void setRewardAdGroupId(String value) {
        store("rewardAdGroupId", value);
    }

    public static void setRewardAdMaterialId(String value) {
        store("rewardAdMaterialId", value);
    }

    public static void setSplashAdGroupId(String value) {
        store("splashAdGroupId", value);
    }

    public static void setSplashAdMaterialId(String value) {
        store("splashAdMaterialId", value);
    }
}
