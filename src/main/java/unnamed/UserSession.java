/*
 * Keeps per-user session values in one MMKV store, which MmkvManager opens under the id
 * "user_group_test". Each public getter reads one string under a fixed key, and the matching saver
 * writes under the same key. A saved value is therefore what that getter returns later, even after
 * a restart. Nothing is cached in this class, so every call goes to the store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class UserSession {

    private static final String STORE_ID = "user_group_test";

    /**
     * The store is fetched from MmkvManager on every read and write, with no reference kept here.
     */
    private static MMKV store() {
        return MmkvManager.getInstance().getMmkv(STORE_ID);
    }

    private static String read(String key) {
        // The null default means a key that was never saved comes back as null, never as an empty
        // string, so callers must null-check every getter.
        return store().decodeString(key, null);
    }

    private static void write(String key, String value) {
        // MMKV persists each encode without a separate commit step, so a value is stored once this
        // returns.
        store().encode(key, value);
    }

    public static String getToken() { return read("token"); }

    public static void saveToken(String token) { write("token", token); }

    public static String getUserId() { return read("user_id"); }

    public static void saveUserId(String userId) { write("user_id", userId); }

    public static String getChannel() { return read("channel"); }

    public static void saveChannel(String channel) { write("channel", channel); }

    public static String getOsName() { return read("os_name"); }

    public static void saveOsName(String osName) { write("os_name", osName); }

    public static String getDeviceId() { return read("device_id"); }

    public static void saveDeviceId(String deviceId) { write("device_id", deviceId); }

    public static String getAppVersion() { return read("app_version"); }

    public static void saveAppVersion(String appVersion) { write("app_version", appVersion); }

    public static String getRegionCode() { return read("region_code"); }

    public static void saveRegionCode(String regionCode) { write("region_code", regionCode); }

    public static String getPhone() { return read("phone"); }

    public static void savePhone(String phone) { write("phone", phone); }

    public static String getSessionId() { return read("session_id"); }

    public static void saveSessionId(String sessionId) { write("session_id", sessionId); }

    public static String getNickname() { return read("nickname"); }

    public static void saveNickname(String nickname) { write("nickname", nickname); }

    public static String getEmail() { return read("email"); }

    public static void saveEmail(String email) { write("email", email); }
}
