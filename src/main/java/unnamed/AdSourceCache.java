/*
 * Keeps one lazily created instance holding a map from string keys to AdSourceIDConfig, filled by
 * AdConfigCache.loadAdSourceMap. init creates the instance if needed and replaces the map on every
 * call. reload calls init with a null context, and clear empties the current map before reloading.
 * getInstance throws until one of these has run, while the getters cope with a null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceCache {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdSourceCache instance;
    /**
     * Replaced as a whole on each init, so this empty map only exists until the first load.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceCache() {
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceCache();
        }
        instance.configs = AdConfigCache.loadAdSourceMap();
        Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the existing map object first, which also empties any reference a caller got from
     * getConfigs, then installs a new one. With no instance yet, reload still creates it.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        AdSourceCache adSourceCache = instance;
        if (adSourceCache != null) {
            adSourceCache.configs.clear();
        }
        reload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long startTime = System.currentTimeMillis();
        init(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalStateException until init, reload or clear has run at least once.
     */
    public static AdSourceCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceCache adSourceCache = instance;
        if (adSourceCache == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceCache;
    }

    /**
     * A null map yields a new empty HashMap on each call, so writes to it are lost. Otherwise the
     * live map is returned, and later changes to it are visible to the caller.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configs;
        if (map == null) {
            HashMap<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyMap;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns null both when the map is null and when the key is absent. For example,
     * getConfig("x") on a map without "x" returns null before any lookup. A key mapped to null
     * also gives null.
     */
    public AdSourceIDConfig getConfig(String key) {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configs;
        if (map == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!map.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = this.configs.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }
}
