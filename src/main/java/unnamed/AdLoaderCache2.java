/*
 * Keeps ad loaders grouped by slot by forwarding each call to the AdLoaderPool base class, after
 * prepending a fixed decoded prefix to the slot name. Every key this class stores in the pool is
 * therefore built from that prefix plus the caller's slot name. Calls that must pick or create a
 * loader go through acquireLoader or acquireLoaderPair, with an AdSlotConfig built from the call's
 * flags. Add, clear, count and lookup calls pass straight through to the pool. Each method times
 * its delegate call with the wall clock and prints the elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderPool implements AdLoaderManager3 {
    public AdLoaderCache2() {
        // Extends the inherited tag with a decoded suffix, so log lines from this subclass carry a
        // tag built on the base class's own.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadFromProvider(String key, AdSlotStats slotConfigs) {
        // The provider is asked for entries with the caller's key as given, while the pool slot
        // that gets refreshed is the prefixed one.
        long startTime = System.currentTimeMillis();
        refreshSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, slotConfigs.getEntries(key));
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only above this threshold; every timed method below ends with
        // the same check.
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Describes the loaders held for a slot.
     *
     * @param slot slot key
     * @return description
     */
    @Override
    public String describeSlot(String slot) {
        long startTime = System.currentTimeMillis();
        // Prefixing here matches the key form the other methods store under, so the lookup in
        // slots finds their entries.
        slot = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The set is null when the pool holds no set for this key; the result is then only the
        // builder's opening text.
        ConcurrentSkipListSet<PrioritizedAdLoader> slotLoaders = slots.get(slot);
        if (slotLoaders != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(slot);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates in the skip-list set's sort order, appending each loader's debug info
            // followed by a decoded separator.
            for (PrioritizedAdLoader entry : slotLoaders) {
                builder.append(entry.loader.getDebugInfo());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The parameter variable is reused to hold the finished text returned below.
        slot = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public AdLoader getAdLoader(String slot, boolean loader) {
        long startTime = System.currentTimeMillis();
        // The boolean parameter named loader becomes the autoShow flag; the config is enabled,
        // supplies no loader and turns preload off.
        AdLoader result = acquireLoader(AdSlotConfig.AdSlotConfigBuilder.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                .withEnabled(true).withLoader(null).withPreload(false).withAutoShow(loader).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> getEntries(String slot) {
        long startTime = System.currentTimeMillis();
        // Only the key is translated here; the set comes back exactly as getSlotSet returns it.
        Set<PrioritizedAdLoader> result = getSlotSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onSlotEmpty(int slot) {
        long startTime = System.currentTimeMillis();
        // Zero and negative slot numbers do nothing. A positive one is logged and sent to the
        // preloader singleton as its decimal string, with an empty second argument, so slot 5
        // requests "5" with no prefix added.
        if (slot > 0) {
            Logger4.debug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionPreloader.getInstance().requestAd(String.valueOf(slot), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        // Unlike the per-slot methods, this one prefixes no key and returns whatever getAllSlots
        // gives for the whole pool.
        Collection<? extends SortedSet<PrioritizedAdLoader>> result = getAllSlots();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedAdLoader> fetchEntries(String slot, boolean isForceLoad) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedAdLoader> result = getSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, isForceLoad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader obtainLoader(String slot, @Nullable AdLoader loader, boolean acceptable, boolean payable) {
        long startTime = System.currentTimeMillis();
        // acceptable becomes the preload flag and payable the autoShow flag; the optional loader
        // goes into the config and may be null.
        AdLoader result = acquireLoader(AdSlotConfig.AdSlotConfigBuilder.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                .withEnabled(true).withLoader(loader).withPreload(acceptable).withAutoShow(payable).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(String slot) {
        long startTime = System.currentTimeMillis();
        // Clears the pool slot under the prefixed key, so callers pass the plain slot name.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String slot, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw slot on because replaceLoader adds the prefix itself; prefixing here as
        // well would store the loader under a doubled prefix.
        replaceLoader(slot, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String slot, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Unlike replaceLoader, this adds the loader without calling prepareCache on it first.
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String slot, String type, int priority) {
        long startTime = System.currentTimeMillis();
        // Type and priority are forwarded unchanged, together with the prefixed slot.
        AdLoader result = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, type, priority);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void replaceLoader(String slot, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // prepareCache runs before the loader enters the pool, so it is prepared by the time other
        // methods can reach it. A null adLoader throws NullPointerException here, before anything
        // is added.
        adLoader.prepareCache();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String slot) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader peekLoader(String slot) {
        long startTime = System.currentTimeMillis();
        // Builds a disabled config with no loader and no preload, and leaves autoShow at the
        // builder's default; the other acquire calls set enabled to true.
        AdLoader result = acquireLoader(AdSlotConfig.AdSlotConfigBuilder.forTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot)
                .withEnabled(false).withLoader(null).withPreload(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int countLoaders(String slot, boolean stateOnly) {
        long startTime = System.currentTimeMillis();
        // Calls the base version explicitly, because this class overrides countLoaders and an
        // unqualified call would recurse into itself.
        int result = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, stateOnly);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaders(String slot, @Nullable AdLoader loader, boolean preload) {
        long startTime = System.currentTimeMillis();
        // Label and slot id are set to null and autoShow is forced on; acquireLoaderPair returns
        // an array of loaders rather than a single one.
        AdLoader[] result = acquireLoaderPair(AdSlotConfig.AdSlotConfigBuilder.forTag(StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot).withEnabled(true).withLabel(null).withSlotId(null)
                .withLoader(loader).withPreload(preload).withAutoShow(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoaderCache2(String logTag) {
        // Uses the given tag as is, without the suffix that the no-argument constructor appends.
        super(logTag);
    }
}
