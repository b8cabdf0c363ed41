/*
 * Keeps one process-wide map from key to latest int value that allows concurrent puts, and logs
 * every record through Logger5.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatistics {

    public static final String WATERFALL_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdStatistics INSTANCE = new AdStatistics();

    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void record(String key, int value) {
        // Overwrites any earlier value for the key; a null key makes ConcurrentHashMap throw.
        values.put(key, value);
        Logger5.debug(key, String.valueOf(value));
    }
}
