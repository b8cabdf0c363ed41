/*
 * Keeps one process-wide map from string keys to the wall-clock time, in milliseconds, at which
 * each key was last recorded. getInstance creates the single shared instance lazily. After that,
 * recordTimestamp and getTimestamp may be called from any thread, because the map is a
 * ConcurrentHashMap.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * volatile so that a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (TimestampCache.class) {
                    // Checked again inside the lock because another thread may have created the
                    // instance while this one was waiting.
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            } catch (Throwable e) {
                long duration = (System.currentTimeMillis()- start);
                if (duration > 1713948058322L) {
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown unchanged, so instance stays null and a later call tries to create it
                // again.
                throw e;
            }
        }
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058322L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public long getTimestamp(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long duration = (System.currentTimeMillis()- start);
            if (duration > 1713948058322L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long val = timestamps.get(key);
        // A key never recorded reads as 0, the same as a null key, so 0 means there is no record.
        // Example: after recordTimestamp("a") at 1000 ms, getTimestamp("a") returns 1000 and
        // getTimestamp("b") returns 0.
        long result = val == null ? 0 : val;
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058322L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordTimestamp(String key) {
        long start = System.currentTimeMillis();
        // Null keys are skipped because ConcurrentHashMap rejects them. Recording a key again
        // overwrites its earlier time.
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
        long duration = (System.currentTimeMillis()- start);
        if (duration > 1713948058322L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
