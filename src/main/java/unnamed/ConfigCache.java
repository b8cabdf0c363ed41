/*
 * Stores one JSON config string in an MMKV instance from MmkvManager and reads it back, either raw
 * or parsed into RewardStats. Saving and loading use the same cache name and key, so
 * loadConfigJson returns what saveConfig last wrote.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigCache {
    private static final String cacheName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String dataKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

    public static RewardStats getConfig() {
        String json = loadConfigJson();
        RewardStats data = null;
        try {
            data = JSON.parseObject(json, RewardStats.class);
        } catch (Exception e) {
        }
        // Null when parsing throws, because the exception is swallowed; callers must handle a null
        // result.
        return data;
    }

    public static void saveConfig(String data) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);
        if (mmkv != null) {
            mmkv.encode(dataKey, data);
        }
    }

    public static String loadConfigJson() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);
        if (mmkv != null) {
            // Falls back to an empty string both when nothing was saved and when no MMKV instance
            // is available.
            return mmkv.decodeString(dataKey, "");
        }
        return "";
    }
}
