/*
 * Saves, loads and removes string entries in one named MMKV instance obtained from MmkvManager.
 * Each method reads its key, and its value or default, from a JSONObject of parameters and adds a
 * fixed prefix to the key. loadEntry falls back to the app's settings SharedPreferences when MMKV
 * gives back the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonMmkvStore {
    /**
     * All three methods open the same MMKV instance name, so entries written by saveEntry are the
     * ones loadEntry and removeEntry see.
     */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 删除存储中的键值对
     */
    public static void removeEntry(JSONObject params) {
        // 获取参数
        String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取 MMKV 实例
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        // Does nothing when MmkvManager has no instance for the name.
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    /**
     * 存储键值对到本地存储中
     */
    public static boolean saveEntry(JSONObject params) {
        // 获取参数
        String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取 MMKV 实例并存储键值对
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            // Returns MMKV's own success flag. It returns false when the instance is unavailable.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }

        return false;
    }

    /**
     * 加载本地存储中的键值对
     */
    public static String loadEntry(JSONObject params) {
        // 获取参数
        String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String defaultValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        String storageValue = "";

        // 获取 MMKV 实例并读取键值对
        MMKV mmkv = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (mmkv != null) {
            storageValue = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }

        // Equality with the default covers three cases: no MMKV entry, no MMKV instance, and a
        // stored value equal to the default. In each case the settings preferences are tried with
        // a prefixed key, and the default is returned when they also have nothing.
        if (defaultValue.equals(storageValue)) {
            return PrefsHelper.getSettingsPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }

        return storageValue;
    }
}
