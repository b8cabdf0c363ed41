/*
 * Keyed store of ad loaders: fetch all or only cached loader sets per key, and add loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdCache {
    Set<PrioritizedAdLoader> getLoaders(String key);

    Set<PrioritizedAdLoader> getCachedLoaders(String key);

    void put(String key, AdLoader loader);
}
