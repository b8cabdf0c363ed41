package unnamed;

import com.tencent.mmkv.MMKV;

public class UserSession {

    private static final String STORE_ID = "user_group_test";

    private static MMKV store() {
        return MmkvManager.getInstance().getMmkv(STORE_ID);
    }

    private static String read(String key) {
        return store().decodeString(key, null);
    }

    private static void write(String key, String value) {
        store().encode(key, value);
    }

    public static String fetchAuthTokenValue() { return read("token"); }

    public static void arrangeAuthMethods(String token) { write("token", token); }

    public static String loadUserGenderSafe() { return read("user_id"); }

    public static void invokeSlotZeroOne(String userId) { write("user_id", userId); }

    public static String retrieveUserPurchaseStatsDetailsSafe() { return read("channel"); }

    public static void iterateEntriesSlotOneTwo(String channel) { write("channel", channel); }

    public static String getBfScope() { return read("os_name"); }

    public static void saveOsName(String osName) { write("os_name", osName); }

    public static String iterateEntriesDeviceId() { return read("device_id"); }

    public static void iterateEntriesDeviceId(String deviceId) { write("device_id", deviceId); }

    public static String asVipProfiling() { return read("app_version"); }

    public static void keyProviderMillis(String appVersion) { write("app_version", appVersion); }

    public static String iterateEntriesIndexTwoOne() { return read("region_code"); }

    public static void saveRegionCode(String regionCode) { write("region_code", regionCode); }

    public static String couponsEntry() { return read("phone"); }

    public static void iterateEntriesSlotTwoOne(String phone) { write("phone", phone); }

    public static String emissionStamper() { return read("session_id"); }

    public static void flatFiltersGender2One(String sessionId) { write("session_id", sessionId); }

    public static String iterateEntriesTextDeviceLabelStart() { return read("nickname"); }

    public static void iterateEntriesTextDeviceLabelStart(String nickname) { write("nickname", nickname); }

    public static String iterateEntriesTitleResIdTwo() { return read("email"); }

    public static void iterateEntriesSlotZeroCodeUid(String email) { write("email", email); }
}
