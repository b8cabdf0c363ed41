/*
 * Receives the refreshed map from integer keys to PrioritizedAdLoader instances.
 */
package unnamed;

import java.util.HashMap;

public interface CacheListener {
    void onCacheRefreshed(HashMap<Integer, PrioritizedAdLoader> cache);
}
