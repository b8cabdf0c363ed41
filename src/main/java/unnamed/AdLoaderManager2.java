/*
 * Keeps ad loaders grouped per ad tag on top of AdLoaderPool and answers the AdCacheListener
 * callbacks. Only filterLoaders holds real logic: it takes a tag's loaders from the given cache,
 * drops invalid ones, moves ready ones priced at or above the configured bid floor into the shared
 * manager, and then refreshes the slot. Each other override forwards to one pool method, some
 * after building an AdSlotConfig first. Every override times its own work and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Calls into this class may nest: addLoader2 goes through storeLoader and loadAd through
 * createAdLoader, so those paths run two timing checks.
 */
public final class AdLoaderManager2 extends AdLoaderPool implements AdCacheListener {

    public AdLoaderManager2() {
        // Appends a decoded suffix to the inherited logTag before any logging runs.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderManager2(String s) {
        super(s);
    }

    public AdLoaderManager2(String s, boolean disabled) {
        super(s);
        // Sets the inherited disabled flag after the superclass constructor has run.
        this.disabled = disabled;
    }

    @Override
    public void filterLoaders(String adTag, AdCache cache) {
        long timeStart = System.currentTimeMillis();
        Set<PrioritizedAdLoader> loaders = cache.getLoaders(adTag);
        // With no loaders for the tag, only an info line is logged and refreshSlotWithExclusions
        // is not called.
        if (loaders == null || loaders.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Stays empty when caching is disabled or no bid floor is configured, so the refresh
            // below then excludes nothing.
            Set<PrioritizedAdLoader> toRemovePrioritizedLoaders = new HashSet<>();
            if (AdConfigManager.isCacheEnabled()) {
                Double bidFloorValue = AdConfigManager.getBidFloor();
                if (bidFloorValue != null) {
                    double bidFloor = bidFloorValue;
                    Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloor);
                    // Ready loaders at or above the bid floor move to the shared cache
                    for (PrioritizedAdLoader prioritizedAdLoader : loaders) {
                        AdLoader loader = prioritizedAdLoader.loader;
                        // Invalid loaders are dropped from the tag's set and are not cached.
                        if (loader.isInvalid()) {
                            toRemovePrioritizedLoaders.add(prioritizedAdLoader);
                            continue;
                        }
                        int loaderId = loader.getId();
                        // For example, with a floor of 1.5, a ready loader at eCPM 2.0 moves to
                        // the shared manager, while a ready loader at 1.0 is kept here.
                        if (loader.isReady() && loader.getEcpm() >= bidFloor) {
                            Logger5.debug(logTag, loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloor);
                            // The shared cache is keyed by the loader id as a string, so id 42 is
                            // stored under "42".
                            AdLoaderPool.getSharedManager().cacheLoader(String.valueOf(loaderId), prioritizedAdLoader.loader);
                            toRemovePrioritizedLoaders.add(prioritizedAdLoader);
                            continue;
                        }
                        // Ready loaders below the floor stay in the tag's set unchanged.
                        if (loader.isReady()) {
                            continue;
                        }
                        // Only loaders that are neither invalid nor ready reach this log line, and
                        // they also stay in the set.
                        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (!toRemovePrioritizedLoaders.isEmpty()) {
                        // If removeAll reports that the set did not change, each collected entry
                        // is removed one at a time instead.
                        if (!loaders.removeAll(toRemovePrioritizedLoaders)) {
                            for (PrioritizedAdLoader toRemovePrioritizedLoader : toRemovePrioritizedLoaders) {
                                loaders.remove(toRemovePrioritizedLoader);
                            }
                        }
                    }
                    Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Receives the tag, the loaders still left for it, and the set of loaders that were
            // just cached or dropped.
            refreshSlotWithExclusions(adTag, loaders, toRemovePrioritizedLoaders);
        }
        long time = System.currentTimeMillis() - timeStart;
        // The print runs only when the elapsed milliseconds exceed this constant; the same check
        // follows every override below.
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void evictLoaders(String adTag) {
        long timeStart = System.currentTimeMillis();
        // Empties the pool's slot for this tag.
        clearSlot(adTag);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adTag) {
        long timeStart = System.currentTimeMillis();
        // Answers from the pool's own slots, not from any AdCache.
        boolean result = hasLoaderFor(adTag);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaders(String adTag) {
        long timeStart = System.currentTimeMillis();
        // Returns whatever set the pool holds for the tag.
        Set<PrioritizedAdLoader> result = getSlotSet(adTag);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String adTag, AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        // Takes the same path as storeLoader, since both forward to addLoader3.
        addLoader3(adTag, loader);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets() {
        long timeStart = System.currentTimeMillis();
        // Returns every per-tag sorted set that the pool currently holds.
        Collection<? extends SortedSet<PrioritizedAdLoader>> result = getAllSlots();
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String adTag, boolean loaderId) {
        long timeStart = System.currentTimeMillis();
        // The boolean is passed through to getSlot unchanged.
        Set<PrioritizedAdLoader> result = getSlot(adTag, loaderId);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String adTag, boolean shouldNotify) {
        long timeStart = System.currentTimeMillis();
        // Builds an enabled config with no loader and no preload; shouldNotify becomes the
        // auto-show flag.
        AdSlotConfig config = AdSlotConfig.AdSlotConfigBuilder.forTag(adTag)
                .withEnabled(true)
                .withLoader(null)
                .withPreload(false)
                .withAutoShow(shouldNotify)
                .build();
        AdLoader result = acquireLoader(config);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneSet(ConcurrentSkipListSet<PrioritizedAdLoader> loaders) {
        long timeStart = System.currentTimeMillis();
        // Keeps the superclass pruning as it is and only adds the timing.
        super.pruneSet(loaders);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader2(String adTag, AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        // Dispatches through this class's storeLoader, so the store is timed twice.
        storeLoader(adTag, loader);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoaderWithKey(String adTag, String key, int index) {
        long timeStart = System.currentTimeMillis();
        // Forwards the key and index unchanged to findLoaderByType.
        AdLoader result = findLoaderByType(adTag, key, index);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] createLoaders(String adTag, @Nullable AdLoader loader, boolean preload) {
        long timeStart = System.currentTimeMillis();
        // Unlike createAdLoader, this also clears the slot id and label and always sets auto-show;
        // the caller's loader, which may be null, and the preload flag are passed through.
        AdSlotConfig config = AdSlotConfig.AdSlotConfigBuilder.forTag(adTag)
                .withEnabled(true)
                .withSlotId(null)
                .withLabel(null)
                .withLoader(loader)
                .withPreload(preload)
                .withAutoShow(true)
                .build();
        // Returns the array produced by acquireLoaderPair for this config.
        AdLoader[] result = acquireLoaderPair(config);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeLoader(String adTag, AdLoader loader) {
        long timeStart = System.currentTimeMillis();
        // Adds the loader to the tag's slot through addLoader3.
        addLoader3(adTag, loader);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader loadAd(String adTag) {
        long timeStart = System.currentTimeMillis();
        // Calls createAdLoader with no loader, no preload and no auto-show.
        AdLoader result = createAdLoader(adTag, null, false, false);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader createAdLoader(String adTag, @Nullable AdLoader loader, boolean preload, boolean autoShow) {
        long timeStart = System.currentTimeMillis();
        // The caller's loader, preload and autoShow go straight into an enabled config for this
        // tag.
        AdSlotConfig config = AdSlotConfig.AdSlotConfigBuilder.forTag(adTag)
                .withEnabled(true)
                .withLoader(loader)
                .withPreload(preload)
                .withAutoShow(autoShow)
                .build();
        // acquireLoader decides what is returned for the built config.
        AdLoader result = acquireLoader(config);
        long time = System.currentTimeMillis() - timeStart;
        if (time > 1713948058463L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
