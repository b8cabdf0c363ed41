/*
 * Replaces MMKV's native calls under Robolectric with in-memory maps. Each MMKV id gets a handle
 * on first use, and the handle is its 1-based index in STORES. Every encode or decode call finds
 * its map through that handle. All map access locks ShadowMMKV.class, since app code may write
 * from background threads while tests read. The resetter empties the maps but keeps the
 * id-to-handle table, so a handle given out earlier still finds its map.
 */
package com.syvetor.main;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Host stand-in for MMKV's native library (libmmkv.so), which the JVM under Robolectric can't load:
 * MMKV's own Java code runs, and its native store is a map per MMKV id, emptied after each test.
 * Registered for every run in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Maps an MMKV id to its handle; entries are never removed.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();
    /**
     * STORES.get(h - 1) is the map for handle h, so handle 0 is never issued.
     */
    private static final List<Map<String, Object>> STORES = new ArrayList<>();

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel, boolean wantLogRedirecting) {
        // Sets MMKV's static rootDir field by reflection and returns the same directory; nothing
        // is loaded.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance uses the id mmkv.default, so getMMKVWithID with that id returns the
        // same map.
        return handle("mmkv.default");
    }

    @Resetter
    public static synchronized void reset() {
        // Clears each map in place instead of dropping it, so the handles in HANDLES stay valid.
        for (Map<String, Object> store : STORES) {
            store.clear();
        }
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // The process-mode check always passes.
        return true;
    }

    private static synchronized long handle(String id) {
        Long handle = HANDLES.get(id);
        // A new id appends a map and takes the new size as its handle: the first id gets 1, the
        // second gets 2.
        if (handle == null) {
            STORES.add(new HashMap<>());
            handle = (long) STORES.size();
            HANDLES.put(id, handle);
        }
        return handle;
    }

    private static synchronized Map<String, Object> store(long handle) {
        // Converts the 1-based handle back to a list index.
        return STORES.get((int) handle - 1);
    }

    private static boolean put(long handle, String key, Object value) {
        // The static synchronized methods and these blocks all lock ShadowMMKV.class. Store lookup
        // and map update therefore happen under one lock, and the nested store call re-enters it.
        synchronized (ShadowMMKV.class) {
            store(handle).put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        synchronized (ShadowMMKV.class) {
            Object value = store(handle).get(key);
            // A missing key, or one mapped to null, yields defaultValue.
            return value == null ? defaultValue : (T) value;
        }
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null string removes the key rather than storing null.
        if (value == null) {
            removeValueForKey(handle, key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(handle, key, defaultValue);
        // A value of another type under the key yields defaultValue instead of a cast error.
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        // The array is cloned, so later changes by the caller do not alter the stored value. A
        // null array is put as a null entry.
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        // Returns null when the key is absent or maps to null.
        return get(handle, key, null);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return get(handle, key, null);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            return store(handle).containsKey(key);
        }
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        synchronized (ShadowMMKV.class) {
            // Copies the keys under the lock, so the returned array is not affected by later
            // writes. filterExpire is ignored, and the order is unspecified.
            return new HashSet<>(store(handle).keySet()).toArray(new String[0]);
        }
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        synchronized (ShadowMMKV.class) {
            // Counts every entry, including ones put with a null value; filterExpire is ignored.
            return store(handle).size();
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            store(handle).remove(key);
        }
    }
}
