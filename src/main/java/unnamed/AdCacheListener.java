/*
 * Extends AdCache with per-tag loader management. Loaders are grouped per ad tag into sorted sets
 * of PrioritizedAdLoader. The contract covers filtering against another AdCache, evicting,
 * checking, creating and storing loaders, pruning a concurrent skip-list set, and describing a
 * slot. AdBudget reaches implementations only through filterLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public interface AdCacheListener extends AdCache {
    void filterLoaders(String adTag, AdCache cache);

    void evictLoaders(String adTag);

    boolean hasLoader(String adTag);

    void putLoader(String adTag, AdLoader loader);

    /**
     * Returns every per-tag set at once, each kept in sorted order.
     */
    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets();

    Set<PrioritizedAdLoader> getLoaderSet(String adTag, boolean loaderId);

    AdLoader createLoader(String adTag, boolean shouldNotify);

    void pruneSet(ConcurrentSkipListSet<PrioritizedAdLoader> loaders);

    void addLoader2(String adTag, AdLoader loader);

    AdLoader createLoaderWithKey(String adTag, String key, int index);

    AdLoader[] createLoaders(String adTag, @Nullable AdLoader loader, boolean preload);

    void storeLoader(String adTag, AdLoader loader);

    AdLoader loadAd(String adTag);

    AdLoader createAdLoader(String adTag, @Nullable AdLoader loader, boolean preload, boolean autoShow);

    String describeSlot(String slotKey);
}
