/*
 * Keeps per-platform credential records (app key, secure key, partner, id) in memory and persists
 * them as JSON in an MMKV store. The lazily created singleton parses the saved map once, when it
 * is constructed. Each getter looks up a record by concatenating platform and type, and falls back
 * to the caller's default when the record or the requested field is missing or empty. update
 * replaces the map and writes it back, so later reads and later process starts see the same data.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class ContentPlatformKeyStore {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * store to other threads.
     */
    private static volatile ContentPlatformKeyStore instance;
    private final MMKV storage = MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Field initializers run inside the private constructor, so the saved JSON is read and parsed
     * only when the singleton is first built. If nothing was saved, getString returns its default
     * argument and that is parsed instead. Every getter tolerates the resulting map being null.
     */
    private Map<String, ContentPlatformKey> platformKeys = JSON.parseObject(storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
    }.getType());

    private ContentPlatformKeyStore() {
    }

    public static ContentPlatformKeyStore getInstance() {
        long t_start = System.currentTimeMillis();
        // The first check avoids locking once the instance exists. The second check, made under
        // the class lock, stops two threads that both saw null from each building a store.
        if (instance == null) {
            synchronized (ContentPlatformKeyStore.class) {
                if (instance == null) {
                    try {
                        ContentPlatformKeyStore return_value = instance = new ContentPlatformKeyStore();
                        return return_value;
                    } finally {
                        long elapsed = System.currentTimeMillis() - t_start;
                        if (elapsed > 1713948063677L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        // Reached when the instance already existed, or when another thread created it while this
        // one waited for the lock.
        ContentPlatformKeyStore return_value = instance;
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_value;
    }


    /**
     * Returns appKey from the record stored under platform + type, so platform "a" with type "b"
     * looks up "ab". A null record, a null map or an empty appKey all yield defaultValue.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long t_start = System.currentTimeMillis();
        // The key is a plain concatenation with no separator between platform and type.
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + type);
        if (key != null && !TextUtils.isEmpty(key.appKey)) {
            String return_value = key.appKey;
            long elapsed = System.currentTimeMillis() - t_start;
            if (elapsed > 1713948063677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return return_value;
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup as getAppKey, but it reads appSecureKey and falls back to defaultValue when that
     * field is null or empty.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long t_start = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + type);
        if (key != null && !TextUtils.isEmpty(key.appSecureKey)) {
            String return_value = key.appSecureKey;
            long elapsed = System.currentTimeMillis() - t_start;
            if (elapsed > 1713948063677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return return_value;
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup as getAppKey, but it returns appPartner, or defaultValue when that field is null
     * or empty.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long t_start = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + type);
        if (key != null && !TextUtils.isEmpty(key.appPartner)) {
            String return_value = key.appPartner;
            long elapsed = System.currentTimeMillis() - t_start;
            if (elapsed > 1713948063677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return return_value;
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Same lookup as getAppKey, but it returns appId, or defaultValue when that field is null or
     * empty.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long t_start = System.currentTimeMillis();
        ContentPlatformKey key = platformKeys == null ? null : platformKeys.get(platform + type);
        if (key != null && !TextUtils.isEmpty(key.appId)) {
            String return_value = key.appId;
            long elapsed = System.currentTimeMillis() - t_start;
            if (elapsed > 1713948063677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return return_value;
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map show up in the getters
     * without another write. Passing null makes every getter return its default.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long t_start = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        // Written under the same storage key that the field initializer reads, so the next process
        // start reloads this map.
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948063677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
