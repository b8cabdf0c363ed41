/*
 * Declares per-slot storage of PrioritizedAdLoader sets. It covers reading all slots or one,
 * fetching with a create flag, caching or looking up a loader by key and type, copying from
 * another source, and reporting an empty slot by type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdSlotStats {
    String describeSlot(String slot);

    void onSlotEmpty(int slotType);

    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries();

    Set<PrioritizedAdLoader> getEntries(String slot);

    Set<PrioritizedAdLoader> fetchEntries(String slot, boolean create);

    void cacheLoader(String slot, AdLoader loader);

    AdLoader getLoader(String slot, String key, int type);

    void loadFromProvider(String slot, AdSlotStats source);
}
