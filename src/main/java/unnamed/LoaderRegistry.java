/*
 * Maps position-keyed AdLoaderStore2 calls onto the slot-keyed methods inherited from
 * AdLoaderPool. Every method that takes adPosId turns it into a slot key by prefixing it with a
 * CTConstans7.decode result, either directly or through another method here, and then delegates.
 * Loader lookups build an AdSlotConfig whose flags decide enabling, forced loader, preloading and
 * auto-show. Stored loaders go through addLoader3 after being prepared with either markCached or
 * prepareCache. onSlotEmpty answers an empty slot by asking ConfigPoolManager to load.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderRegistry extends AdLoaderPool implements AdLoaderStore2 {

    /**
     * The no-argument form appends a decoded suffix to the inherited logTag. The tag constructor
     * at the end passes its tag to the superclass and appends nothing.
     */
    public LoaderRegistry() {
        this.logTag = logTag + CTConstans7.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public AdLoader[] getLoaders(String adPosId, @Nullable AdLoader forceLoader, boolean shouldCacheLoader) {
        long callStartTime = System.currentTimeMillis();
        // Requests an array from acquireLoaderPair. The config is enabled, has label and slot id
        // set to null, carries the caller's forced loader and preload flag, and has auto-show on.
        AdLoader[] result = acquireLoaderPair(AdSlotConfig.AdSlotConfigBuilder.forTag(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId).withEnabled(true).withLabel(null).withSlotId(null).withLoader(forceLoader).withPreload(shouldCacheLoader).withAutoShow(true).build());
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void loadFromProvider(String adPosId, AdSlotStats cache) {
        long callStartTime = System.currentTimeMillis();
        // cache.getEntries receives the bare adPosId while refreshSlot receives the prefixed slot
        // key.
        refreshSlot(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, cache.getEntries(adPosId));
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void putLoader(String adPosId, AdLoader value) {
        long callStartTime = System.currentTimeMillis();
        // markCached runs on the calling thread here, unlike AbstractLoaderCache.addLoader, which
        // posts it to the main thread. setLoader takes the same path but calls prepareCache
        // instead.
        value.markCached();
        addLoader3(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, value);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean shouldSkipUnshown() {
        long callStartTime = System.currentTimeMillis();
        // Constant false, whatever the state of the pool.
        boolean result = false;
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String describeSlot(String adPosId) {
        long callStartTime = System.currentTimeMillis();
        String adSlot = CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId;
        StringBuilder result = new StringBuilder(CTConstans7.decode(new byte[] {}, new byte[] {}));
        // Reads the inherited slots map directly and does not create a slot. A missing slot leaves
        // only the initial decoded text in the result.
        ConcurrentSkipListSet<PrioritizedAdLoader> set = this.slots.get(adSlot);
        if (set != null) {
            result.append(CTConstans7.decode(new byte[] {}, new byte[] {}));
            result.append(adSlot);
            result.append(CTConstans7.decode(new byte[] {}, new byte[] {}));
            // Code ids are appended in the skip-list set's sort order, and each one is followed by
            // another decoded string.
            for (PrioritizedAdLoader loader : set) {
                result.append(loader.loader.getCodeId());
                result.append(CTConstans7.decode(new byte[] {}, new byte[] {}));
            }
        }
        String finalResult = result.toString();
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return finalResult;
    }

    @Override
    public Set<PrioritizedAdLoader> getEntries(String adPosId) {
        long callStartTime = System.currentTimeMillis();
        // Uses getSlotSet with the prefixed key. Compare fetchEntries, which passes its canCreate
        // flag to getSlot.
        Set<PrioritizedAdLoader> result = getSlotSet(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void removeLoader(String adPosId) {
        long callStartTime = System.currentTimeMillis();
        // Clears the whole slot for the position through clearSlot, not a single loader.
        clearSlot(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasPositionLoaders(String adPosId, boolean required) {
        long callStartTime = System.currentTimeMillis();
        boolean result = hasLoaders(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, required);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onSlotEmpty(int slotType) {
        long callStartTime = System.currentTimeMillis();
        // Logs under logTag, then asks the ConfigPoolManager singleton to load.
        Logger5.debug(this.logTag, CTConstans7.decode(new byte[] {}, new byte[] {}));
        ConfigPoolManager.getInstance().load();
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries() {
        long callStartTime = System.currentTimeMillis();
        // getAllSlots returns a raw Collection here, which reaches the wildcard return type
        // through an unchecked conversion.
        Collection result = getAllSlots();
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> fetchEntries(String adPosId, boolean canCreate) {
        long callStartTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> result = getSlot(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, canCreate);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adPosId) {
        long callStartTime = System.currentTimeMillis();
        // The lookup config has enabled set to false and sets no forced loader or preload flag,
        // whereas getOrCreateLoader enables its config.
        AdLoader result = acquireLoader(AdSlotConfig.AdSlotConfigBuilder.forTag(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId).withEnabled(false).build());
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String adPosId, AdLoader value) {
        long callStartTime = System.currentTimeMillis();
        // Same path as putLoader, so the loader is marked cached before addLoader3 stores it.
        putLoader(adPosId, value);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdLoader getLoader(String adPosId, String key, int poolType) {
        long callStartTime = System.currentTimeMillis();
        // key and poolType go to findLoaderByType unchanged; only adPosId gets the prefix.
        AdLoader result = findLoaderByType(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, key, poolType);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String adPosId) {
        long callStartTime = System.currentTimeMillis();
        // Shorthand for getOrCreateLoader with no forced loader and preloading off, which builds
        // an enabled config for acquireLoader.
        AdLoader result = getOrCreateLoader(adPosId, null, false);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void setLoader(String adPosId, AdLoader value) {
        long callStartTime = System.currentTimeMillis();
        value.prepareCache();
        // prepareCache runs on the calling thread before the loader is stored under the prefixed
        // slot key.
        addLoader3(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, value);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int countPositionLoaders(String adPosId, boolean isReverse) {
        long callStartTime = System.currentTimeMillis();
        // isReverse goes straight to countLoaders together with the prefixed key.
        int result = countLoaders(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId, isReverse);
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String adPosId, @Nullable AdLoader forceLoader, boolean shouldCacheLoader) {
        long callStartTime = System.currentTimeMillis();
        // Sets the enabled, forced-loader and preload flags for acquireLoader, but leaves label,
        // slot id and auto-show unset, unlike getLoaders.
        AdLoader result = acquireLoader(AdSlotConfig.AdSlotConfigBuilder.forTag(CTConstans7.decode(new byte[] {}, new byte[] {}) + adPosId).withEnabled(true).withLoader(forceLoader).withPreload(shouldCacheLoader).build());
        long callElapsed = System.currentTimeMillis() - callStartTime;
        if (callElapsed > 1713948058467L) {
            System.out.println(callElapsed + CTConstans7.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public LoaderRegistry(String tag) {
        super(tag);
    }
}
