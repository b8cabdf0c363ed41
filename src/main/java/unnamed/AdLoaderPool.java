/*
 * Pools loaded ad loaders by slot key, each slot being a sorted concurrent set of
 * PrioritizedAdLoader wrappers in the shared slots map. Loaders enter through addLoader3 or
 * refreshSlotWithExclusions, which wrap and store them and then trim the slot against a configured
 * limit. Readers call acquireLoader, acquireLoaderPair, findLoaderByType or the has and count
 * queries; acquireLoader, acquireLoaderPair, hasMatchingLoader and countLoaders first run
 * pruneSet, which reports expired and failed entries through EventReporter2, removes them and
 * passes expired loaders to handleEviction. Among candidates of equal level, pickBestLoader
 * prefers a name match, then a key match, then the earlier start time. Static helpers return
 * shared or newly built manager, store and cache objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Each instance owns its own slots map and logTag, while the Providers instances and the static
 * caches at the end of the class are shared by every instance. Subclasses can override onSlotEmpty
 * to react when pruning or acquiring leaves a slot with no entries.
 */
public abstract class AdLoaderPool {
    /**
     * 日志TAG。
     */
    public String logTag = StringCipher.decode(new byte[]{},
            new byte[]{});

    /**
     * 为 true 时不裁剪池。
     */
    public boolean disabled = false;

    /**
     * 可用的广告池（队列）。
     */
    public final Map<String, ConcurrentSkipListSet<PrioritizedAdLoader>> slots = new ConcurrentHashMap<>();

    /**
     * Keeps the default logTag unchanged.
     */
    public AdLoaderPool() {}

    /**
     * Extends the default tag with a decoded separator and the given tag, so log lines from
     * different pools can be told apart.
     */
    public AdLoaderPool(String tag) {
        logTag = logTag
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + tag;
    }

    /**
     * 是否保留未展示广告。
     */
    public boolean shouldSkipUnshown() {
        // Reads the skip setting from AdConfigManager on every call rather than caching it, so a
        // config change takes effect on the next query. hasLoaderFor and hasLoader2 pass the
        // inverse of this value as checkLoading, and acquireLoader and pickBestLoader use it to
        // pass over loaders that are still unshown and unexposed.
        long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager.getInstance().shouldSkip();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告池共享实例提供器。
     */
    public static class Providers {
        /**
         * The four instances are created once, when Providers is first initialised, and are held
         * for the life of the class; the getters below only hand them out.
         */
        private static final AdLoaderManager3 manager = new AdLoaderCache2();
        private static final AdCacheListener cacheListener = new AdLoaderManager2();
        private static final AdLoaderStoreExtended store = new AdLoaderCache();
        private static final AdLoaderStore2 registryStore = new LoaderRegistry();

        /**
         * The private constructor keeps Providers a pure holder of static instances.
         */
        private Providers() {}

        /**
         * Every call returns the one instance built at class initialisation, so all callers share
         * its state.
         */
        public static AdLoaderManager3 getManager() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager3 result = manager;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058465L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderStore2 getRegistryStore() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore2 result = registryStore;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058465L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderStoreExtended getStore() {
            long startTime = System.currentTimeMillis();
            AdLoaderStoreExtended result = store;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058465L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdCacheListener getCacheListener() {
            long startTime = System.currentTimeMillis();
            AdCacheListener result = cacheListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058465L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Forwards to Providers, so the result is the same object on each call; the three methods
     * after it follow the same pattern for the registry store, the store and the cache listener.
     */
    public static AdLoaderManager3 getSharedManager() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager3 result = Providers.getManager();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoaderStore2 getSharedRegistryStore() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore2 result = Providers.getRegistryStore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoaderStoreExtended getSharedStore() {
        long startTime = System.currentTimeMillis();
        AdLoaderStoreExtended result = Providers.getStore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCacheListener getSharedCacheListener() {
        long startTime = System.currentTimeMillis();
        AdCacheListener result = Providers.getCacheListener();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike getSharedManager, this builds a fresh AdLoaderCache2 on each call, named by a decoded
     * prefix followed by postfix, so callers that pass the same postfix still get separate
     * objects.
     */
    public static AdLoaderManager3 createManager(String postfix) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 result = new AdLoaderCache2(StringCipher.decode(new byte[]{}, new byte[]{}) + postfix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new AdLoaderManager2 from postfix and true on each call; it is a different object
     * from the no-argument instance that Providers shares.
     */
    public static AdCacheListener createCacheListener(String postfix) {
        long startTime = System.currentTimeMillis();
        AdLoaderManager2 result = new AdLoaderManager2(postfix, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new LoaderRegistry on each call, named by a decoded prefix followed by postfix.
     */
    public static AdLoaderStore2 createRegistryStore(String postfix) {
        long startTime = System.currentTimeMillis();
        LoaderRegistry result = new LoaderRegistry(StringCipher.decode(new byte[]{}, new byte[]{}) + postfix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fallback used by removeLoader when removal by equality fails: it matches the entry by loader
     * reference instead. A null remove ends the call before anything is logged or changed.
     */
    private void removeFromSlot(String key, ConcurrentSkipListSet<PrioritizedAdLoader> scores, PrioritizedAdLoader remove) {
        long startTime = System.currentTimeMillis();
        if (remove == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.warn(logTag,
                StringCipher.decode(new byte[]{}, new byte[]{})
                + remove.loader.getUnitId());
        // 复制集合后移除同一加载器的条目
        List<PrioritizedAdLoader> list = new ArrayList<>(scores);
        PrioritizedAdLoader finding = null;
        // Matching uses ==, so only an entry that wraps the very same AdLoader object is dropped,
        // and only the first such entry in set order.
        for (PrioritizedAdLoader item : list) {
            if (item.loader == remove.loader) {
                finding = item;
                break;
            }
        }
        if (finding != null) {
            list.remove(finding);
        }
        // The slot is replaced by a new set built from the copy, even when nothing matched. Any
        // caller still holding the old set, for example from getSlot, keeps seeing the old
        // contents.
        slots.put(key, new ConcurrentSkipListSet<>(list));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the slot exists and, after pruning, at least one entry's loader has a
     * show count above zero. A null code or an unknown slot gives false.
     */
    private boolean hasShownLoader(String code) {
        long startTime = System.currentTimeMillis();
        if (code == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(code)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(code);
            if (scores != null && !scores.isEmpty()) {
                // Pruning here is a side effect: expired and failed entries are reported and
                // removed from the live set before the count is taken.
                pruneSet(scores);
            }
            List<PrioritizedAdLoader> list = new ArrayList<>();
            if (scores != null) {
                for (PrioritizedAdLoader score : scores) {
                    AdLoader target = score.loader;
                    if (target != null && target.getShowCount() > 0) {
                        list.add(score);
                    }
                }
            }
            boolean result = !list.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Sends a failure report for one loader. pruneSet and acquireLoader pass eventId 1 for expired
     * entries and 2 for failed ones. A null loader is ignored.
     */
    private void reportLoaderEvent(AdLoader loader, int eventId) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig info = loader.getStatistics();
        // The slot key comes from the loader's controller; without a controller it stays null and
        // no pool description is attached.
        String finalCode = loader.getController() != null ? AdLoadController3.getSlotKey(loader.getController()) : null;
        if (!TextUtils.isEmpty(finalCode)) {
            info.setPoolDescription(describeSlot(finalCode));
        }
        // The report is sent even when the slot key is null or empty, in which case only the
        // statistics, event id and unit id carry information.
        EventReporter2.sendFailureReport(info, finalCode, eventId, loader.getUnitId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 池中数量超过配置上限时，移除过期及超出上限的未展示广告加载器。
     * @param filter 共享集合
     */
    private void trimToLimit(ConcurrentSkipListSet<PrioritizedAdLoader> filter, AdLoader ref) {
        // The loader used to check locks is ref when it is given, otherwise the head entry's
        // loader. Nothing changes when disabled is set, when the set is null or empty, or when the
        // set holds no more entries than the limit.
        long startTime = System.currentTimeMillis();
        if (disabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (filter == null || filter.size() < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = ref != null ? ref : filter.first().loader;
        // The limit comes from AdConfigManager's retry count and is read on each call.
        int full = AdConfigManager.getInstance().getRetryCount();
        if (filter.size() > full) {
            ConcurrentSkipListSet<PrioritizedAdLoader> live = new ConcurrentSkipListSet<>();
            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + full
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + filter.size());
            // The head entry is captured before any removal, so every eviction in this pass uses
            // the same reference loader.
            PrioritizedAdLoader primary = filter.first();
            List<PrioritizedAdLoader> candy = new ArrayList<>();
            // Removing from filter while iterating is allowed because ConcurrentSkipListSet
            // iterators are weakly consistent and do not throw ConcurrentModificationException.
            for (PrioritizedAdLoader score : filter) {
                AdLoader target = score.loader;
                // Entries whose loader is not pooled are always kept and never counted against the
                // limit.
                if (!target.isPooled()) {
                    live.add(score);
                } else if (score.shouldRefresh()) {
                    // Expired pooled entries are removed at once, whatever the limit, and handed
                    // to handleEviction with the head entry's loader as the reference.
                    boolean check = filter.remove(score);
                    Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + target.getName()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getLevel()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + check
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(score.hashCode()));
                    handleEviction(target, primary.loader);
                } else {
                    // Only unshown, non-failed pooled loaders compete for the limited places;
                    // shown or failed ones are kept.
                    if (target.getShowCount() == 0 && !target.isFailed()) {
                        candy.add(score);
                    } else {
                        live.add(score);
                    }
                }
            }
            // ecpm 高者在前；相同时开始时间晚者在前
            Collections.sort(candy, (o1, o2) -> {
                long localStart = System.currentTimeMillis();
                int result = -1;
                if (o1.loader.getEcpm() > o2.loader.getEcpm()) {
                    result = -1;
                } else if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                    result = 1;
                } else {
                    result = (o1.getStartTime() <= o2.getStartTime()) ? 1 : -1;
                }
                long localElapsed = System.currentTimeMillis() - localStart;
                if (localElapsed > 1713948058466L) {
                    System.out.println(localElapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            });
            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + candy.size());
            // Worked example with a limit of 3 and candidate ecpm values 50, 40, 40 and 10:
            // sorting gives 50, then the two 40s with the later start first, then 10. The first
            // three are kept, and the loader with ecpm 10 is removed unless it is locked or has a
            // load count above zero.
            if (candy.size() > full) {
                int count = 0;
                for (PrioritizedAdLoader score : candy) {
                    ++count;
                    if (count <= full) {
                        live.add(score);
                        continue;
                    }
                    AdLoader target = score.loader;
                    // A loader is locked if the reference loader's controller contains it, or if
                    // its own secondary controller contains it; locked loaders stay even past the
                    // limit.
                    boolean locked = loader.getController() != null && loader.getController().containsLoader(target);
                    boolean lockedBySecondary = target.getSecondaryController() != null && target.getSecondaryController().containsLoader(target);
                    if (!locked && !lockedBySecondary && target.getLoadCount() <= 0) {
                        boolean ok = filter.remove(score);
                        Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + target.getName()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getLevel()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + ok
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(score.hashCode()));
                        handleEviction(target, primary.loader);
                    } else {
                        live.add(score);
                        Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + target.getName()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getLevel()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(score.hashCode()));
                    }
                }
            } else {
                live.addAll(candy);
            }
            // The shared set is refilled from live in place, so the object stored in slots stays
            // the same. This happens only when live is non-empty and its size differs from the
            // set's size.
            if (live.size() > 0 && live.size() != filter.size()) {
                filter.clear();
                filter.addAll(live);
            }
            // The debug dump computes each entry's age in seconds from
            // SystemClock.elapsedRealtime, so start times are read on that clock.
            if (AppBootstrap.isDebugMode()) {
                for (PrioritizedAdLoader score : filter) {
                    AdLoader target = score.loader;
                    Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + target.getName()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(score.hashCode())
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + (target.getShowCount() == 0)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - score.getStartTime()) / 1000L)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getEcpm());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取可用广告列表
     */
    public Set<PrioritizedAdLoader> getSlot(String code, boolean check) {
        // Returns null for a null code or an unknown slot. Otherwise it returns the stored set
        // itself rather than a copy, so callers see later changes and any change they make alters
        // the pool. Pruning runs only when check is true and the set is non-empty.
        long startTime = System.currentTimeMillis();
        if (code == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> result = slots.get(code);
        if (check && result != null && result.size() > 0) {
            pruneSet(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void handleEviction(AdLoader loader, AdLoader ref) {
        long startTime = System.currentTimeMillis();
        // Does more than log only when the config skip flag is on and the loader has never been
        // shown. In that case a loader with a controller is passed to AdLoadHelper.showAd together
        // with ref, and one without a controller only produces a warning.
        if (AdConfigManager.getInstance().shouldSkip()) {
            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            if (loader != null && loader.getShowCount() == 0) {
                Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getPlatformName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + " " + loader.getUnitId()
                        + " " + loader.getLevel() + StringCipher.decode(new byte[]{}, new byte[]{}));
                if (loader.getController() != null) {
                    AdLoadHelper.showAd(loader, ref);
                } else {
                    Logger5.warn(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getPlatformName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + " " + loader.getUnitId()
                        + " " + loader.getLevel() + StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getPlatformName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + " " + loader.getUnitId()
                        + " " + loader.getLevel() + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getPlatformName()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getName() + " " + loader.getUnitId() + " " + loader.getLevel()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName() + " " + loader.getUnitId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook, called by pruneSet and acquireLoader when their removals leave a slot empty.
     * adType is the ad type of the last entry they visited, or -1 when none was visited.
     */
    public void onSlotEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the slot without a name or key, counting unshown loaders as usable only when
     * shouldSkipUnshown is false.
     */
    public boolean hasLoaderFor(String type) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(type, null, null, !shouldSkipUnshown());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 查找是否存在可用广告加载器对象
     * @param type 类型。
     * @param name 名称。
     * @param checkLoading 为 true 时未展示的加载器也算可用。
     * @return true 则广告加载器存在；false 则不存在。
     */
    public boolean hasMatchingLoader(String type, String name, String key, boolean checkLoading) {
        // A null type or an unknown or empty slot gives false. Existing slots are pruned first, so
        // this query can remove and report entries.
        long startTime = System.currentTimeMillis();
        if (type == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (slots.containsKey(type)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(type);
            if (scores != null && !scores.isEmpty()) {
                pruneSet(scores);
            }
            if (scores != null && !scores.isEmpty()) {
                // A slot whose key starts with the decoded prefix and whose name is whitelisted is
                // matched per loader; in every other case the answer depends only on checkLoading
                // and show counts.
                if (type.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isInWhitelist(name)) {
                    for (PrioritizedAdLoader score : scores) {
                        AdLoader target = score.loader;
                        // Because && binds tighter than ||, a loader is skipped when it is idle
                        // while checkLoading is false, or when neither its non-empty name equals
                        // name nor its non-empty key equals key. For example, with checkLoading
                        // false, an unshown and unexposed loader named name is skipped, while a
                        // shown one returns true.
                        if (!checkLoading && isReadyAndIdle(target)
                                || !((!TextUtils.isEmpty(target.getName()) && target.getName().equals(name))
                                || (!TextUtils.isEmpty(target.getKey()) && target.getKey().equals(key)))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058466L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With checkLoading true, any remaining entry is enough; otherwise at least
                    // one loader must have been shown, so a slot holding only unshown loaders
                    // gives false.
                    if (checkLoading) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058466L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    for (PrioritizedAdLoader score : scores) {
                        if (score.loader.getShowCount() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713948058466L) {
                                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdLoader findLoaderByType(String type, String name, int keyIndex) {
        // Does not prune, so it only skips expired entries and does not remove them. type must be
        // non-null, because ConcurrentHashMap.containsKey throws NullPointerException for a null
        // key.
        long startTime = System.currentTimeMillis();
        if (name == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!slots.containsKey(type)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> entries = slots.get(type);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns the first entry in set order whose loader is not failed, whose request id equals
        // name and whose cached or preloaded state fits keyIndex.
        for (PrioritizedAdLoader slot : entries) {
            if (!slot.shouldRefresh()) {
                AdLoader target = slot.loader;
                if (target != null && !target.isFailed() && name.equals(target.getRequestId()) && matchesState(target, keyIndex)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058466L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return target;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 从资源位轮询队列中返回可用的广告加载器。
     * @param schema 请求位
     * @return null 则资源位不存在或者没有可用广告加载器；否则，返回广告加载器。
     */
    public AdLoader acquireLoader(AdSlotConfig schema) {
        // Walks the slot in set order and returns the first usable loader, possibly swapped for a
        // better peer by pickBestLoader. Expired and failed entries met on the way are reported
        // and removed. Returns null when the slot is missing, empties during pruning, or has no
        // usable loader.
        long startTime = System.currentTimeMillis();
        final String code = schema.getTag();
        // disabled holds the value of schema.isEnabled(), and the loader is marked used further
        // down only when that value is false.
        final boolean disabled = schema.isEnabled();
        final String name = schema.getLabel();
        final String key = schema.getSlotId();
        final AdLoader slot = schema.getLoader();
        final boolean bold = schema.isPreload();
        final boolean subsequent = schema.isAutoShow();
        if (!slots.containsKey(code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(code);
        if (scores != null && !scores.isEmpty()) {
            // The set is pruned before the walk, so an early return with null also means pruning
            // removed every entry.
            pruneSet(scores);
            if (scores.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058466L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // When the tag starts with the decoded prefix and the label is whitelisted, only
            // loaders whose name matches the label or whose key matches the slot id are
            // considered; other entries are passed over untouched.
            boolean mapped = code.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(name);
            Iterator<PrioritizedAdLoader> section = scores.iterator();
            int adType = -1;
            boolean dismissed = false;
            boolean before = false;
            while (section.hasNext()) {
                PrioritizedAdLoader item = section.next();
                AdLoader target = item.loader;
                // adType keeps the last visited loader's ad type for the onSlotEmpty call after
                // the loop.
                adType = target.getAdType();
                if (!mapped || (!TextUtils.isEmpty(target.getName()) && target.getName().equals(name)
                        || !TextUtils.isEmpty(target.getKey()) && target.getKey().equals(key))) {
                    if (item.shouldRefresh()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (disabled) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (target.getController() != null ? target.getController().getPositionId() : "")
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (target.getController() != null ? target.getController().getPositionId() : "")
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // Expired entries are reported with event 1 and removed through the
                        // iterator, then evicted without a reference loader.
                        reportLoaderEvent(target, 1);
                        section.remove();
                        handleEviction(target, null);
                    } else {
                        if (!target.isFailed()) {
                            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + name
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + key);
                            // When the request is not auto-show and the skip setting is on, a
                            // loader that is still unshown and unexposed is left in place and the
                            // walk moves on; dismissed is not set for it.
                            if (!subsequent && shouldSkipUnshown() && isReadyAndIdle(target)) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getLevel()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (target.getController() != null ? target.getController().getPositionId() : "")
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                                continue;
                            }
                            // The current entry is only the starting point: pickBestLoader may
                            // return an equal-level peer that better matches the label or slot id.
                            AdLoader advance = pickBestLoader(schema, item, scores).loader;
                            // A preload request passes over loaders that AdCacheManager3 still
                            // considers valid. If the skipped loader is the schema's own loader,
                            // before is set; otherwise its activity is reported at once. For
                            // example, when the schema loader L is best and still valid, the walk
                            // continues, and the next pick M is returned after L's activity is
                            // reported.
                            if (bold && AdCacheManager3.isStillValid(advance)) {
                                Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + advance.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + advance.getAdType()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + advance.getRequestId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                                if (slot != null && advance == slot) {
                                    before = true;
                                    continue;
                                }
                                EventReporter2.reportActivity(advance.getStatistics(), 1);
                                continue;
                            }
                            // Reports the schema's own loader once a different loader is finally
                            // handed out, completing the before case above.
                            if (before && advance != slot) {
                                EventReporter2.reportActivity(slot.getStatistics(), 1);
                            }
                            if (AppBootstrap.isDebugMode()) {
                                if (disabled) {
                                    Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                            + StringCipher.decode(new byte[]{}, new byte[]{}) + advance.getUnitId()
                                            + StringCipher.decode(new byte[]{}, new byte[]{})
                                            + (advance.getController() != null ? advance.getController().getPositionId() : "")
                                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                            + StringCipher.decode(new byte[]{}, new byte[]{}) + advance.getUnitId()
                                            + StringCipher.decode(new byte[]{}, new byte[]{})
                                            + (advance.getController() != null ? advance.getController().getPositionId() : "")
                                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (AppBootstrap.isDebugMode()) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.toString());
                            }
                            // markUsed runs only when disabled is false, so the same loader can be
                            // handed out again when schema.isEnabled() is true.
                            if (!disabled) {
                                advance.markUsed();
                            }
                            // The threshold of the returned loader's statistics is reset to -1.0
                            // before it leaves the pool.
                            advance.getStatistics().setThreshold(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1713948058466L) {
                                System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return advance;
                        }
                        if (AppBootstrap.isDebugMode()) {
                            if (disabled) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (target.getController() != null ? target.getController().getPositionId() : "")
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (target.getController() != null ? target.getController().getPositionId() : "")
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // A non-expired but failed entry is reported with event 2 and removed
                        // without being evicted.
                        reportLoaderEvent(target, 2);
                        section.remove();
                    }
                    // Reached only after an entry was removed, because the continue paths skip it;
                    // onSlotEmpty therefore fires only when this call itself removed something and
                    // the slot ended up empty.
                    dismissed = true;
                }
            }
            if (dismissed && scores.size() == 0) {
                onSlotEmpty(adType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 在与 basis 同级的加载器中，按名称匹配、key 匹配、开始时间先后选出最优者；
     * 遇到第一个不同级的加载器即停止查找。
     */
    private PrioritizedAdLoader pickBestLoader(AdSlotConfig schema, PrioritizedAdLoader basis, ConcurrentSkipListSet<PrioritizedAdLoader> con) {
        // Returns basis unchanged when both label and slot id are empty, or when no peer
        // qualifies. Otherwise basis and its equal-level peers are sorted and the first is
        // returned.
        long startTime = System.currentTimeMillis();
        PrioritizedAdLoader result = basis;
        String code = schema.getTag();
        String name = schema.getLabel();
        String key = schema.getSlotId();
        boolean subsequent = schema.isAutoShow();
        boolean preload = schema.isPreload();
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(key)) {
            List<PrioritizedAdLoader> kinds = new ArrayList<>();
            double factor = basis.loader.getLevel();
            // The scan starts at the head of the set, not at basis. It skips entries that
            // acquireLoader would also skip, so a non-skipped entry of a different level stops the
            // search even when it comes before basis.
            for (PrioritizedAdLoader item : con) {
                AdLoader loader = item.loader;
                if (loader == null || item.shouldRefresh() || loader.isFailed() || item == basis) {
                    continue;
                }
                if (!subsequent && shouldSkipUnshown() && isReadyAndIdle(loader)) {
                    Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (loader.getController() == null ? "" : loader.getController().getPositionId())
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (preload && AdCacheManager3.isStillValid(loader)) {
                    continue;
                }
                if (factor != loader.getLevel()) {
                    break;
                }
                // basis is added only together with its first peer, so an empty list means basis
                // had no qualifying peer.
                if (kinds.size() == 0) {
                    kinds.add(basis);
                }
                kinds.add(item);
            }
            if (kinds.size() > 0) {
                // Worked example with name "x": A named "x" started at 100, B with a matching key
                // started at 50, and C named "x" started at 80 sort as C, A, B, because a name
                // match ranks above a key match and, within a match, the earlier start ranks
                // first.
                Collections.sort(kinds, (o1, o2) -> {
                    long loopStart = System.currentTimeMillis();
                    int state = 0;
                    // The comparator calls getName().equals directly, so every candidate's name
                    // must be non-null here, unlike the key, which is null-checked.
                    boolean f = o1.loader.getName().equals(name);
                    boolean p = o2.loader.getName().equals(name);
                    boolean k = o1.loader.getKey() != null && o1.loader.getKey().equals(key);
                    boolean n = o2.loader.getKey() != null && o2.loader.getKey().equals(key);
                    if (f && p) {
                        state = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    } else if (f) {
                        state = -1;
                    } else if (p) {
                        state = 1;
                    } else if (k && n) {
                        state = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    } else if (k) {
                        state = -1;
                    } else if (n) {
                        state = 1;
                    } else {
                        state = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    }
                    long loopElapsed = System.currentTimeMillis() - loopStart;
                    if (loopElapsed > 1713948058466L) {
                        System.out.println(loopElapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return state;
                });
                logCandidates(kinds, code, name, key);
                result = kinds.get(0);
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + result.loader.getName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + result.loader.getUnitId());
            } else {
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + basis.loader.getUnitId());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948058466L) {
            System.out.println(elapsedTime
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param con 格式化输出集合
     * @param code 资源位code
     * @param name 资源位名称
     * @param key ab实验key
     */
    private void logCandidates(List<PrioritizedAdLoader> con, String code, String name, String key) {
        // Builds one log line from the slot code, label and key, followed by each candidate's
        // name, key, unit id, platform name, ecpm and start time in sorted order, and writes it
        // through Logger5.info.
        long startTime = System.currentTimeMillis();
        StringBuilder log = new StringBuilder();
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        log.append(code);
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        log.append(name);
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        log.append(key);
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (PrioritizedAdLoader prioritizedAdLoader : con) {
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.loader.getName());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.loader.getKey());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.loader.getUnitId());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.loader.getSourceInfo().getPlatformName());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.loader.getEcpm());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(prioritizedAdLoader.getStartTime());
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        Logger5.info(logTag, log.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948058466L) {
            System.out.println(elapsedTime
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param keyIndex 为 1 时要求加载器处于两种状态之一；否则要求两者皆否。
     */
    private boolean matchesState(AdLoader target, int keyIndex) {
        // Used by findLoaderByType to choose between loaders that are cached or preloaded and
        // loaders that are neither.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (keyIndex == 1) {
            result = target.isCached() || target.isPreloaded();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = !target.isCached() && !target.isPreloaded();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSlots() {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap.values() is a live view, so slots added or removed later show up in
        // the returned collection.
        Collection<ConcurrentSkipListSet<PrioritizedAdLoader>> result = slots.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Set<PrioritizedAdLoader> getLoaders(String key) {
        // Like getCachedLoaders, this goes through getSlotSet and returns the stored set without
        // pruning.
        return getSlotSet(key);
    }

    public Set<PrioritizedAdLoader> getCachedLoaders(String key) {
        return getSlotSet(key);
    }

    public void put(String key, AdLoader loader) {
        // Same as addLoader3, including its checks and trimming.
        addLoader3(key, loader);
    }

    public Set<PrioritizedAdLoader> getSlotSet(String key) {
        long startTime = System.currentTimeMillis();
        // Passes check as false, so expired or failed entries can still be present in the result.
        Set<PrioritizedAdLoader> result = getSlot(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 插入新的广告装载器。
     * @param key 资源位 key。
     * @param loader 新的广告装载器。
     */
    public void addLoader3(final String key, AdLoader loader) {
        // Stores a detached copy of a successfully loaded, non-failed loader in the key's slot and
        // then renumbers the slot. A null loader, a loader that did not load successfully and a
        // failed loader are all ignored.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!loader.isLoadSuccess()) {
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + (loader.getController() != null ? loader.getController().getPositionId() : "")
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isFailed()) {
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + (loader.getController() != null ? loader.getController().getPositionId() : "")
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Splash and full-video loaders only have their failed state reset and may trigger
        // trimming. Banner and interstitial loaders have their load state reset and set receive to
        // false, so adding them never trims the slot.
        AdLoadController3 io = loader.getController();
        boolean receive = true;
        if (io != null) {
            if (loader.getSourceType() == AdSourceType.SPLASH || loader.getSourceType() == AdSourceType.FULL_VIDEO) {
                loader.resetFailed();
            } else if (io.isBanner()) {
                loader.resetLoadState();
                receive = false;
            } else if (io.isInterstitial()) {
                loader.resetLoadState();
                receive = false;
            }
        }
        // The pool stores whatever detach returns, while the locks and position indexes below are
        // still decided from the caller's loader and its controller.
        AdLoader clone = loader.detach();
        ConcurrentSkipListSet<PrioritizedAdLoader> filter;
        if (slots.containsKey(key)) {
            filter = slots.get(key);
            // ConcurrentHashMap does not hold null values, so a null here means the slot was
            // removed between containsKey and get; the fresh set is stored again by the put below.
            if (filter == null) {
                filter = new ConcurrentSkipListSet<>();
            }
        } else {
            filter = new ConcurrentSkipListSet<>();
            slots.put(key, filter);
        }
        // createNow wraps the copy; its place in the set follows PrioritizedAdLoader's ordering,
        // not insertion order.
        filter.add(PrioritizedAdLoader.createNow(clone));
        if (AppBootstrap.isDebugMode()) {
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + clone.getUnitId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + clone.getLevel()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + (clone.getController() != null ? clone.getController().getPositionId() : "")
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        if (receive) {
            // The caller's original loader is passed as the reference, so its controller decides
            // which over-limit entries are locked.
            trimToLimit(filter, loader);
        }
        // Numbering starts at 1 when the controller is a fill request and the loader has a parent,
        // otherwise at 0.
        assignPositions(filter, io != null && io.isFillRequest() && loader.getParent() != null ? 1 : 0);
        slots.put(key, filter);
        if (AppBootstrap.isDebugMode()) {
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + filter.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按集合顺序从 first 起依次为加载器编号。
     */
    private void assignPositions(ConcurrentSkipListSet<PrioritizedAdLoader> filter, int first) {
        // Worked example: a three-entry set numbered from 1 gets pool indexes 1, 2 and 3 in set
        // order. A null set is ignored.
        long startTime = System.currentTimeMillis();
        if (filter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int count = first;
        for (PrioritizedAdLoader entry : filter) {
            entry.loader.setPoolIndex(count);
            ++count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除过期及加载失败的广告加载器。
     */
    public void pruneSet(ConcurrentSkipListSet<PrioritizedAdLoader> filter) {
        // Removes, in place, expired and failed entries and reports them with events 1 and 2; only
        // expired loaders are also evicted. A null set is ignored, and an empty one changes
        // nothing.
        long startTime = System.currentTimeMillis();
        if (filter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean dismiss = false;
        int key = -1;
        // Removing while iterating is allowed because the skip-list iterator is weakly consistent.
        for (PrioritizedAdLoader score : filter) {
            AdLoader target = score.loader;
            key = target.getAdType();
            if (score.shouldRefresh()) {
                reportLoaderEvent(target, 1);
                // The fallback entry is found before the expired entry is removed, so the expired
                // entry's own head can still be chosen as the fallback.
                PrioritizedAdLoader remove = findFallbackEntry(score);
                boolean removed = filter.remove(score);
                Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + target.getName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getUnitId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + target.getLevel()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + removed);
                handleEviction(score.loader, remove != null ? remove.loader : null);
            } else if (target.isFailed()) {
                reportLoaderEvent(target, 2);
                filter.remove(score);
            } else {
                continue;
            }
            dismiss = true;
        }
        // key holds the ad type of the last visited entry, passed to onSlotEmpty only when this
        // pass removed something and left the set empty.
        if (dismiss && filter.size() == 0) {
            onSlotEmpty(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在与该加载器控制器相关的资源位中，查找队首 ecpm 最高的条目。
     */
    private PrioritizedAdLoader findFallbackEntry(PrioritizedAdLoader slot) {
        // Builds three candidate slot keys from the loader's controller: a decoded prefix plus its
        // count text, a decoded prefix plus its priority text, and its position id. Without a
        // controller all three stay empty strings. Among matching non-empty slots, the head entry
        // with the highest ecpm is returned, or null when none matches.
        long startTime = System.currentTimeMillis();
        AdLoadController3 controller = slot.loader.getController();
        String key = "";
        String type = controller != null
                ? StringCipher.decode(new byte[]{}, new byte[]{}) + slot.loader.getController().getCountText()
                : "";
        String name = slot.loader.getController() != null
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                + slot.loader.getController().getPriorityText() : "";
        if (slot.loader.getController() != null) {
            key = slot.loader.getController().getPositionId();
        }
        PrioritizedAdLoader result = null;
        // ConcurrentSkipListSet.first() throws NoSuchElementException when a set empties between
        // the size check and the call. Catching it ends the scan and returns the best entry found
        // so far.
        try {
            for (String item : slots.keySet()) {
                if (!item.equals(type) && !item.equals(name) && !item.equals(key)) {
                    continue;
                }
                ConcurrentSkipListSet<PrioritizedAdLoader> entries = slots.get(item);
                if (entries != null && entries.size() != 0) {
                    if (result == null) {
                        result = entries.first();
                        continue;
                    }
                    // The comparison is strict, so on equal ecpm the slot visited first keeps its
                    // head. For example, heads with ecpm 30 and 45 give the 45 entry.
                    if (result.loader.getEcpm() < entries.first().loader.getEcpm()) {
                        result = entries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdLoader pickHigherScore(AdLoader first, AdLoader second) {
        // Returns the non-null argument when one is null, otherwise the one with the higher ecpm;
        // equal ecpm favours first.
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        AdLoader result = first.getEcpm() >= second.getEcpm() ? first : second;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String describeSlot(String slotKey) {
        // Starts from a decoded prefix and, if the slot exists, appends the key and each unit id
        // in set order, each followed by a separator. An unknown key yields only the prefix.
        long startTime = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<PrioritizedAdLoader> set = slots.get(slotKey);
        if (set != null) {
            buffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            buffer.append(slotKey);
            buffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            for (PrioritizedAdLoader item : set) {
                buffer.append(item.loader.getUnitId());
                buffer.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasLoader2(String slotKey, String slotName, String slotIndex) {
        // Same as hasLoaderFor but with a label and index, so whitelisted prefixed slots are
        // matched by name or key.
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(slotKey, slotName, slotIndex, !shouldSkipUnshown());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader[] acquireLoaderPair(AdSlotConfig schema) {
        // Collects up to two usable loaders in set order and may then reorder or replace them
        // using pickBestLoader. Unlike acquireLoader, it removes expired and failed entries
        // without reporting them and does not pass over idle loaders.
        long startTime = System.currentTimeMillis();
        final String code = schema.getTag();
        final boolean disabled = schema.isEnabled();
        final String name = schema.getLabel();
        final String key = schema.getSlotId();
        final AdLoader slot = schema.getLoader();
        final boolean bold = schema.isPreload();
        // Both places start as null, so the caller always receives a two-element array whose
        // unfilled places are null.
        AdLoader[] platform = new AdLoader[2];
        if (!slots.containsKey(code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return platform;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(code);
        PrioritizedAdLoader advance;
        int found;
        if (scores != null && !scores.isEmpty()) {
            pruneSet(scores);
            if (scores.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058466L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return platform;
            }
            Iterator<PrioritizedAdLoader> section = scores.iterator();
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            boolean mapped = code.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(name);
            int count = 0;
            found = 0;
            advance = null;
            // The walk stops once two loaders are taken; entries after that are not checked or
            // removed in this call.
            while (section.hasNext() && count < 2) {
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + count);
                PrioritizedAdLoader item = section.next();
                AdLoader loader = item.loader;
                if (!mapped || (!TextUtils.isEmpty(loader.getName()) && loader.getName().equals(name)
                        || !TextUtils.isEmpty(loader.getKey()) && loader.getKey().equals(key))) {
                    if (item.shouldRefresh()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (disabled) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // An expired entry is removed and evicted without a reference loader, with
                        // no failure report.
                        section.remove();
                        handleEviction(loader, null);
                    } else if (loader.isFailed()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (disabled) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        section.remove();
                    } else if (bold && AdCacheManager3.isStillValid(loader)) {
                        // A still-valid cached loader is passed over on preload requests; its
                        // activity is reported unless it is the schema's own loader.
                        Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (slot != null && loader == slot) {
                            Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getName()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter2.reportActivity(loader.getStatistics(), 1);
                        }
                    } else {
                        if (AppBootstrap.isDebugMode()) {
                            if (disabled) {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            } else {
                                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + (loader.getController() == null ? "" : loader.getController().getPositionId())
                                        + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppBootstrap.isDebugMode()) {
                            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + code
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.toString());
                        }
                        // A taken loader has its threshold reset to -1.0 and fills the next free
                        // place; advance remembers the last one taken as the basis for
                        // pickBestLoader.
                        loader.getStatistics().setThreshold(-1.0);
                        found = count + 1;
                        platform[count] = loader;
                        count = found;
                        advance = item;
                    }
                }
            }
        } else {
            found = 0;
            advance = null;
        }
        // Reordering needs at least one taken loader and a non-empty label or slot id; otherwise
        // the array keeps set order.
        if (found > 0 && (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(key))) {
            AdLoader best = pickBestLoader(schema, advance, scores).loader;
            if (found == 2) {
                AdLoader first = platform[0];
                AdLoader second = platform[1];
                // Worked example: with A and B taken and C best, equal levels give [C, A], so B is
                // dropped, and different levels give [A, C]. When B itself is best and the levels
                // match, the two places are swapped instead.
                if (best != first && best != second) {
                    if (first.getLevel() == second.getLevel()) {
                        platform[0] = best;
                        platform[1] = first;
                    } else {
                        platform[1] = best;
                    }
                } else if (first.getLevel() == second.getLevel() && second == best) {
                    AdLoader hot = platform[0];
                    platform[0] = platform[1];
                    platform[1] = hot;
                }
            } else {
                // With one taken loader, the best peer simply replaces it.
                platform[0] = best;
            }
        }
        // Only loaders left in the final array are marked used, and only when disabled, which
        // holds schema.isEnabled(), is false.
        if (!disabled) {
            for (int index = 0; index < 2; index++) {
                AdLoader loader = platform[index];
                if (loader != null) {
                    loader.markUsed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    public void refreshSlotWithExclusions(String key, Set<PrioritizedAdLoader> adLoaders, Set<PrioritizedAdLoader> showed) {
        // Merges a batch into the key's slot, trims it, and then empties the caller's batch, so
        // adLoaders must be a mutable set. An empty or null batch is only logged.
        long startTime = System.currentTimeMillis();
        Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (adLoaders != null && !adLoaders.isEmpty()) {
            // 加载失败的加载器计入排除集合
            for (PrioritizedAdLoader loader : adLoaders) {
                // Failed entries are added to showed so the merge below leaves them out; when
                // showed is null they are not tracked and are merged like the rest.
                if (loader != null && loader.loader.isFailed() && showed != null) {
                    showed.add(loader);
                }
            }
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoaders.toString());
            // A missing slot is created and stored before the merge, so the entries land in a set
            // the map already holds.
            ConcurrentSkipListSet<PrioritizedAdLoader> cached = slots.get(key);
            if (cached == null) {
                cached = new ConcurrentSkipListSet<>();
                slots.put(key, cached);
            }
            // Entries contained in showed are logged and left out; when showed is null or empty,
            // the whole batch is added.
            if (showed != null && showed.size() != 0) {
                for (PrioritizedAdLoader scores : adLoaders) {
                    if (!showed.contains(scores)) {
                        cached.add(scores);
                        continue;
                    }
                    Logger5.warn(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.loader.getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                cached.addAll(adLoaders);
            }
            // The batch's first entry in its own iteration order provides the reference loader for
            // the locks, which is why trimming must run before the batch is cleared.
            trimToLimit(cached, adLoaders.iterator().next().loader);
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + cached.toString());
            adLoaders.clear();
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoaders.toString());
        } else {
            Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + key
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否处于可用且未展示状态。
     * @param loader 广告加载对象。
     */
    public boolean isReadyAndIdle(AdLoader loader) {
        // A null loader counts as not idle. A loader is idle only when it has never been shown and
        // is not exposed.
        long startTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getShowCount() == 0 && !loader.isExposed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void refreshSlot(String key, Set<PrioritizedAdLoader> adLoaders) {
        // Same as refreshSlotWithExclusions with no exclusion set, so failed entries in the batch
        // are merged too.
        long startTime = System.currentTimeMillis();
        refreshSlotWithExclusions(key, adLoaders, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeLoader(final String type, AdLoader loader) {
        // Removes one loader from a slot, first by set equality and, if that fails, by loader
        // reference through removeFromSlot. A null type returns at once, and an unknown slot or an
        // empty set changes nothing.
        long startTime = System.currentTimeMillis();
        Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type);
        if (type == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (slots.containsKey(type)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(type);
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.toString());
            }
            if (!scores.isEmpty()) {
                // ConcurrentSkipListSet.remove finds elements by comparison, so the fresh wrapper
                // removes a stored entry only if it compares equal to it.
                PrioritizedAdLoader remover = PrioritizedAdLoader.createNow(loader);
                boolean reset = scores.remove(remover);
                Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + reset);
                if (reset) {
                    Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + (loader.getController() == null ? "" : loader.getController().getPositionId())
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (AppBootstrap.isDebugMode()) {
                        Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.toString());
                    }
                } else {
                    // After this fallback the slot holds a new set object, which is why the debug
                    // log reads the set again from slots.
                    removeFromSlot(type, scores, remover);
                    if (AppBootstrap.isDebugMode()) {
                        Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + slots.get(type).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countLoaders(String type, boolean includeAll) {
        // Counts entries with a non-null loader after pruning. With includeAll false, idle loaders
        // are left out. For example, a shown loader, an unshown unexposed one and an unshown
        // exposed one count as 3 with includeAll and 2 without. A null type or unknown slot gives
        // 0.
        long startTime = System.currentTimeMillis();
        if (type == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (slots.containsKey(type)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(type);
            if (scores != null && !scores.isEmpty()) {
                pruneSet(scores);
            }
            List<PrioritizedAdLoader> list = new ArrayList<>();
            if (scores != null) {
                for (PrioritizedAdLoader score : scores) {
                    AdLoader target = score.loader;
                    if (target != null) {
                        if (includeAll) {
                            list.add(score);
                            continue;
                        }
                        if (isReadyAndIdle(target)) {
                            continue;
                        }
                        list.add(score);
                    }
                }
            }
            int size = list.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public String dumpAll() {
        // Lists every slot whose key does not start with the decoded prefix, each as key,
        // separator and the set's toString, followed by a blank line; dumpPrefixed lists the rest.
        long startTime = System.currentTimeMillis();
        StringBuffer logs = new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{}));
        for (String key : slots.keySet()) {
            if (key.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(key);
            if (scores != null) {
                logs.append(key);
                logs.append(StringCipher.decode(new byte[]{},
                        new byte[]{}));
                logs.append(scores.toString());
                logs.append("\n");
                logs.append("\n");
            }
        }
        String result = logs.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String dumpPrefixed() {
        // Lists only the slots whose key starts with the decoded prefix, in the same layout as
        // dumpAll.
        long startTime = System.currentTimeMillis();
        StringBuffer logs = new StringBuffer(StringCipher.decode(new byte[]{},
                new byte[]{}));
        for (String key : slots.keySet()) {
            if (key.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(key);
                if (scores != null) {
                    logs.append(key);
                    logs.append(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    logs.append(scores.toString());
                    logs.append("\n");
                    logs.append("\n");
                }
            }
        }
        String result = logs.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void clearSlot(String type) {
        // Empties the slot in place and leaves its key in the map, so containsKey stays true and
        // holders of the set see it empty. A null type is ignored.
        long startTime = System.currentTimeMillis();
        if (type == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058466L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{})
                + type + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (slots.containsKey(type)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> scores = slots.get(type);
            if (scores != null) {
                scores.clear();
                if (AppBootstrap.isDebugMode()) {
                    Logger5.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + type
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + scores.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasLoaders(String type, boolean state) {
        // Unlike hasLoaderFor, state is passed straight through as checkLoading instead of being
        // derived from the skip setting.
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(type, null, null, state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058466L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A single static cache object, separate from the AdLoaderManager2 that Providers builds.
     */
    private static final AdLoaderManager2 globalCache = new AdLoaderManager2();
    /**
     * Holds one AdLoaderManager2 per key, shared by all pool instances.
     */
    private static final Map<String, AdLoaderManager2> sharedCaches = new ConcurrentHashMap<>();

    public static AdLoaderManager2 getSharedCache(String key) {
        // computeIfAbsent builds the cache from the key at most once per key, and later calls
        // return that same object; a null key throws NullPointerException.
        return sharedCaches.computeIfAbsent(key, AdLoaderManager2::new);
    }

    public static AdLoaderManager2 getGlobalCache(String key) {
        // key is ignored, so every caller gets the one global cache.
        return globalCache;
    }

    public static AdLoaderManager2 getPositionCache(String key) {
        // Builds a new cache on each call, so nothing is shared between callers even for the same
        // key.
        return new AdLoaderManager2(key);
    }
}
