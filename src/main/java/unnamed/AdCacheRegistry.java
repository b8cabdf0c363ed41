/*
 * Keeps one process-wide registry that hands out AlarmScheduler objects by string key, creating
 * each on its first request and reusing it afterwards. getInstance builds the singleton lazily
 * from the caller's context. getOrCreate then looks up or creates the scheduler under a lock on
 * the shared map, naming it from the package name, a fixed prefix and the key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class AdCacheRegistry {
    /**
     * Prefers the application context so the long-lived singleton keeps that one rather than the
     * context it was first handed; it falls back to the given context only when
     * getApplicationContext returns null.
     */
    private Context appContext;
    private static AdCacheRegistry instance;
    /**
     * Maps the caller's key to its scheduler; entries are only added, never removed, so each key
     * keeps one scheduler for the life of the process.
     */
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    /**
     * Placed between the package name and the key when naming each new scheduler.
     */
    private final static String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdCacheRegistry getInstance(Context context) {
        long ll = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdCacheRegistry(context);
        }
        AdCacheRegistry adCacheRegistry = instance;
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheRegistry;
    }

    private AdCacheRegistry(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    /**
     * 根据key返回对应的实例，不存在时创建并缓存；key为空时返回null
     */
    public AlarmScheduler getOrCreate(String key) {
        long ll = System.currentTimeMillis();
        // A null or empty key returns null before the map is touched, so callers must check the
        // result.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1713948058552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler scheduler;
        try {
            // Holding the map's lock across get and put makes the check-then-create step atomic,
            // so two threads asking for the same key receive one shared instance.
            synchronized (cache) {
                scheduler = cache.get(key);
                if (scheduler == null) {
                    // For key "banner" the scheduler is named getPackageName() + keyPrefix +
                    // "banner"; a later call with "banner" returns this same object.
                    scheduler = new AlarmScheduler(appContext, appContext.getPackageName() + keyPrefix + key);
                    this.cache.put(key, scheduler);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - ll;
            if (elapsed > 1713948058552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return scheduler;
    }
}
