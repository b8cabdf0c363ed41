/*
 * Eager singleton over a private SharedPreferences file named media_store_settings that stores
 * string pairs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class MediaStoreSettings {

    private static final MediaStoreSettings INSTANCE = new MediaStoreSettings();

    private SharedPreferences prefs;

    public static MediaStoreSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Opened on first use under the lock, so the application context only has to be ready by then.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = AppContextHolder.get().getContext()
                    .getSharedPreferences("media_store_settings", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }
}
