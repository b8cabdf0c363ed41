/*
 * Lazy process-wide singleton that creates its CacheStorage on the first init call. Double-checked
 * locking on the volatile field builds the instance at most once.
 */
package unnamed;

import android.content.Context;

public class CacheManager {

    private static volatile CacheManager instance;
    private CacheStorage storage;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (storage == null) {
            // Uses the application context; later init calls keep the first storage.
            storage = CacheStorageFactory.create(context.getApplicationContext());
        }
    }
}
