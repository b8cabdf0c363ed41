/*
 * Process-wide, lazily created store mapping string keys to AdPositionConfig entries, reached
 * through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdCacheManager2 {
    private static volatile AdCacheManager2 instance;
    private LinkedTreeMap<String, AdPositionConfig> cache = new LinkedTreeMap<>();

    public static AdCacheManager2 getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                // Rechecked under the lock so racing threads create just one instance.
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        return instance;
    }

    public AdPositionConfig get(String key) {
        // Null or empty keys return null without a map lookup.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return cache.get(key);
    }

    public void put(String key, AdPositionConfig info) {
        cache.put(key, info);
    }
}
