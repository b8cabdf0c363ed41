package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdConfigStore {

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private AdConfigStore() {
    }

    private static void put(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static void putClassName(String value) {
        put("putClassName", value);
    }

    public static void putField1(String value) {
        put("putField1", value);
    }

    public static void putField2(String value) {
        put("putField2", value);
    }

    public static void putField3(String value) {
        put("putField3", value);
    }

    public static void putField4(String value) {
        put("putField4", value);
    }

    public static void putField5(String value) {
        put("putField5", value);
    }

    public static void putFirst(String value) {
        put("putFirst", value);
    }

    public static void putSecond(String value) {
        put("putSecond", value);
    }

    public static void saveReportMap(String value) {
        put("saveReportMap", value);
    }

    public static void setAdDescription(String value) {
        put("setAdDescription", value);
    }

    public static void setAppName(String value) {
        put("setAppName", value);
    }

    public static void setAppPackageName(String value) {
        put("setAppPackageName", value);
    }

    public static void setCorporationName(String value) {
        put("setCorporationName", value);
    }

    public static void setDrawRecordName(String value) {
        put("setDrawRecordName", value);
    }

    public static void setExtraValue(String value) {
        put("setExtraValue", value);
    }

    public static void setRewardAdGroupId(String value) {
        put("setRewardAdGroupId", value);
    }

    public static void setRewardAdMaterialId(String value) {
        put("setRewardAdMaterialId", value);
    }

    public static void setSplashAdGroupId(String value) {
        put("setSplashAdGroupId", value);
    }

    public static void setSplashAdMaterialId(String value) {
        put("setSplashAdMaterialId", value);
    }
}
