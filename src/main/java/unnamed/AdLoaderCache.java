package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderPool implements AdLoaderStoreExtended {

    public AdLoaderCache() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader acquireSimpleLoader(String adId, @Nullable String label, @Nullable String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = acquireLoader(AdSlotConfigBuilder.Companion.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .withEnabled(false)
                .withLabel(label)
                .withSlotId(slotId)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getLoaders(String superSlotId, @Nullable String superAdId, @Nullable String subSlotId, @Nullable AdLoader loader, boolean preload) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = acquireLoaderPair(AdSlotConfigBuilder.Companion.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId).withEnabled(true).withLabel(superAdId).withSlotId(subSlotId).withLoader(loader).withPreload(preload).withAutoShow(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getOrCreateLoader(String superSlotId, @Nullable String superAdId, @Nullable String subSlotId, @Nullable AdLoader loader, boolean idleFlag, boolean subFlag) {
        long startTime = System.currentTimeMillis();
        AdLoader result = acquireLoader(AdSlotConfigBuilder.Companion.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId)
                .withEnabled(true)
                .withLabel(superAdId)
                .withSlotId(subSlotId)
                .withLoader(loader)
                .withPreload(idleFlag)
                .withAutoShow(subFlag)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String superSlotId, String subSlotId, int typeCode) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId, subSlotId, typeCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean containsLoader(String candidateId, String slotId) {
        AbstractSet<PrioritizedAdLoader> candidates;
        long startTime = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        boolean found = false;
        if (this.slots.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> entries = this.slots.get(key);
            if (entries != null && !entries.isEmpty()) {
                pruneSet(entries);
            }
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            if (AdConfigManager.getInstance().shouldSkip()) {
                HashSet<PrioritizedAdLoader> filtered = new HashSet<>();
                Iterator<PrioritizedAdLoader> it = entries.iterator();
                while (it.hasNext()) {
                    PrioritizedAdLoader next = it.next();
                    if (!isReadyAndIdle(next.loader)) {
                        filtered.add(next);
                    }
                }
                candidates = filtered;
            } else {
                candidates = entries;
            }
            Iterator<PrioritizedAdLoader> candidateIterator = candidates.iterator();
            while (true) {
                if (!candidateIterator.hasNext()) {
                    break;
                }
                AbstractWaterfallLoader controller = candidateIterator.next().loader.getController();
                if (controller != null && controller.getSlotId().equals(candidateId)) {
                    found = true;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public Set<PrioritizedAdLoader> getFilteredEntries(String superSlotId, boolean filterFlag) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> slot = getSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId, filterFlag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void addLoader(String superSlotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        addLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putEntries(String slotId, AdSlotStats adSlotStats) {
        long startTime = System.currentTimeMillis();
        refreshSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, adSlotStats.getEntries(slotId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adId, @Nullable String label, @Nullable String candidate) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, label, candidate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adId, @Nullable String label, @Nullable String slotId, boolean inline) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = acquireLoader(AdSlotConfigBuilder.Companion.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId)
                .withEnabled(true)
                .withLabel(label)
                .withSlotId(slotId)
                .withAutoShow(inline)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void prepareAndAddLoader(String adId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.prepare();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<PrioritizedAdLoader>> allSlots = getAllSlots();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public void removeLoaders(String superSlotId) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + superSlotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String slotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The key prefix is applied inside prepareAndAddLoader
        prepareAndAddLoader(slotId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeSlot(String slotId) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        ConcurrentSkipListSet<PrioritizedAdLoader> entries = this.slots.get(slotKey);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(slotKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<PrioritizedAdLoader> it = entries.iterator();
            while (it.hasNext()) {
                PrioritizedAdLoader next = it.next();
                sb.append(next.loader.isLoaded());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> getEntries(String slotId) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> slotSet = getSlotSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotSet;
    }
}
