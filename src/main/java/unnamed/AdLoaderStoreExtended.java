package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderStoreExtended extends AdLoaderStore {
    AdLoader acquireSimpleLoader(String adId, @Nullable String label, @Nullable String slotId);

    AdLoader getOrCreateLoader(String slotId, String subSlotId, int typeCode);

    Set<PrioritizedAdLoader> getFilteredEntries(String slotId, boolean filter);

    void putEntries(String slotId, AdSlotStats source);

    void prepareAndAddLoader(String adId, AdLoader adLoader);

    Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries();

    String describeSlot(String slotId);

    Set<PrioritizedAdLoader> getEntries(String slotId);
}
