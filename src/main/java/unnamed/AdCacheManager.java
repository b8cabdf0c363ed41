/*
 * Picks one cached ad loader per position type from two shared loader pools, for lookups and for
 * cache refreshes. Each candidate passes a chain of three filters: age against a configured cache
 * time, eCPM against a per-position floor, and a validity check. The two pool sources each return
 * at most one candidate per position type, and a composite merges them by eCPM with tie-breaks
 * that depend on the refresh flag. `loadAd` does a non-refresh pass and answers one position type
 * on the main thread. `refresh` does a refresh pass, drops entries already marked loaded, and
 * hands the whole map to the listener.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 缓存内容管理类
 */
public class AdCacheManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 60 000 ms. Used with minute counts from config, so a cache time of 10 gives 600 000 ms.
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * A count of minutes, not milliseconds. `ExpiryFilter` uses it when no request-frequency
     * config is cached.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;

    /**
     * A predicate over pooled loaders. `PoolLoader` and `SecondaryPoolLoader` take the first entry
     * of each pool for which it returns true.
     */
    public interface AdFilter {
        boolean accept(PrioritizedAdLoader adLoader);
    }

    /**
     * Base for a chain of filters. Each subclass asks `next` first and applies its own test only
     * when `next` accepted, so the innermost filter's test runs first and the whole chain acts as
     * a logical AND.
     */
    public static abstract class BaseFilter implements AdFilter {
        /**
         * The downstream filter, or null at the end of the chain; a null `next` counts as
         * acceptance.
         */
        public AdFilter next;

        public BaseFilter(AdFilter f) {
            next = f;
        }

        /**
         * Reads the request-frequency section of the cached source config on every call and
         * returns null when no config is cached. Nothing is kept between calls, so config changes
         * take effect on the next filter pass.
         */
        public AdStrategyConfig.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();

            AdStrategyConfig.AdReqFreqConfig config = null;
            if (AdConfigCache.getCachedSourceConfig() != null) {
                config = AdConfigCache.getCachedSourceConfig().adReqFreqConfigDto;
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        }
    }

    /**
     * Outermost filter in the chain built by the constructor, so its validity test runs last,
     * after the price and expiry tests have passed.
     */
    public static final class ReadyFilter extends BaseFilter {

        public ReadyFilter(AdFilter f) {
            super(f);
        }

        @Override
        public boolean accept(PrioritizedAdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // Evaluating `next` first means `PriceFilter` and then `ExpiryFilter` decide before
            // this filter looks at the loader.
            boolean result = next == null || next.accept(adLoader);

            if (result) {
                // Rejects any loader whose wrapped `AdLoader` reports itself invalid.
                result = !adLoader.loader.isInvalid();
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

    }

    /**
     * Innermost filter, built with a null `next`, so its test is the first one applied to every
     * candidate.
     */
    public static final class ExpiryFilter extends BaseFilter {

        public ExpiryFilter(AdFilter f) {
            super(f);
        }

        @Override
        public boolean accept(PrioritizedAdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // With a null `next` this is always true here, so the expiry test below always runs.
            boolean result = next == null || next.accept(adLoader);

            if (result) {
                int cacheTime;
                // `highPriceCacheTime` is read as minutes. Without config the fallback is
                // `DEFAULT_TIMEOUT_MINUTES`.
                if (getConfig() != null) {
                    cacheTime = getConfig().highPriceCacheTime;
                } else {
                    // 默认为10分钟
                    cacheTime = DEFAULT_TIMEOUT_MINUTES;
                }
                // Age of the entry on the monotonic `elapsedRealtime` clock, so changes to
                // wall-clock time do not affect it. This assumes `getStartTime()` uses the same
                // clock.
                long elapsedTime = SystemClock.elapsedRealtime() - adLoader.getStartTime();

                int positionType = adLoader.loader.getPositionType();
                String adName = adLoader.loader.getAdName();
                // An entry flagged for refresh is rejected whatever its age.
                if (adLoader.shouldRefresh()) {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // Accepts only entries at least the cache time old. With cacheTime 10, an
                    // entry 650 000 ms old passes (≥ 600 000) and one 300 000 ms old is rejected.
                    // The cast to long keeps large minute values from overflowing int: 40 000 × 60
                    // 000 would exceed `Integer.MAX_VALUE`.
                    result = elapsedTime >= cacheTime * (long) MILLIS_PER_MINUTE;
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058319L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

    }

    /**price*/
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(AdFilter f) {
            super(f);
        }

        @Override
        public boolean accept(PrioritizedAdLoader adLoader) {
            long startTime = System.currentTimeMillis();

            // Runs the expiry test first. The price test below applies only to entries that are
            // old enough.
            boolean result = next == null || next.accept(adLoader);

            if (result) {
                boolean hasRule = false;
                int posType = adLoader.loader.getPositionType();
                double price = adLoader.loader.getEcpm();
                // A null config yields a null list, which leads to the no-rule rejection below.
                List<AdStrategyConfig.EcpmPosition> ecpmPositions = getConfig() == null ? null : getConfig().highPriceUnShowRecycleFields;
                if (ecpmPositions != null) {
                    // Only the first rule whose `positionType` matches is used. Later duplicates
                    // for the same position type are ignored because of the `break`.
                    for (AdStrategyConfig.EcpmPosition p : ecpmPositions) {
                        if (posType == p.positionType) {
                            // The floor is inclusive. With a floor of 10.0, an eCPM of 10.0 or
                            // 12.5 passes and 9.99 fails.
                            result = price >= p.ecpm;
                            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + p.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            hasRule = true;
                            break;
                        }
                    }
                }

                // A position type with no floor rule, or no config at all, is rejected rather than
                // allowed through.
                if (!hasRule) {
                    result = false;
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058317L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

    }
    /**
     * A source of candidates keyed by position type. `shouldRefresh` changes how loaded entries
     * are preferred and, in `CompositeLoader`, whether loaded entries are removed.
     */
    public interface CacheSource {

        HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean shouldRefresh);
    }

    /**
     * Reads the pools from `AdLoaderPool.getSharedStore()`. The private constructor limits
     * creation to `AdCacheManager`.
     */
    public final static class PoolLoader implements CacheSource {

        private PoolLoader() {
        }

        /**
         * Scans every pool and keeps at most one candidate per pool: the first entry, in the
         * sorted set's iteration order, that the filter accepts. Across pools, the first pool to
         * supply a position type wins. The exception is refresh mode, where an accepted entry with
         * `getLoaded()` true replaces whatever is stored for its position type.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean shouldRefresh) {

            long startTime = System.currentTimeMillis();

           Collection<? extends SortedSet<PrioritizedAdLoader>> khPools = AdLoaderPool.getSharedStore().getAllEntries();
            if (khPools.size() == 0) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedAdLoader> result = new HashMap<>();
            for (SortedSet<PrioritizedAdLoader> pool : khPools) {
                for (PrioritizedAdLoader adLoader : pool) {
                    // The filter runs for each entry until one is accepted, so later entries in a
                    // pool are never examined once a match is found.
                    if (filter.accept(adLoader)) {
                        AdLoader loader = adLoader.loader;
                        int posType = loader.getPositionType();
                        // In refresh mode an accepted but not-loaded entry falls through to the
                        // put-if-absent path below, just as in non-refresh mode.
                        if (shouldRefresh) {
                            if (adLoader.getLoaded()) {
                                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result.put(posType, adLoader);
                                // Skips the remaining entries of this pool once a loaded candidate
                                // has been stored.
                                break;
                            }
                        }
                        // Put-if-absent: an earlier pool's candidate for this position type is not
                        // replaced here, even if this one has a higher eCPM. `CompositeLoader`
                        // does eCPM comparison only between sources.
                        PrioritizedAdLoader curAdLoader = result.get(posType);
                        if (curAdLoader == null) {
                            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            result.put(posType, adLoader);
                        }
                        // Stops after the first accepted entry whether or not it was stored, so
                        // each pool contributes at most one candidate.
                        break;
                    }
                }
            }

            // Only logs the chosen candidates; it does not change the result.
            if (result.size() > 0) {
                for (Integer posType : result.keySet()) {
                    PrioritizedAdLoader adLoader = result.get(posType);
                    AdLoader loader = adLoader == null ? null : adLoader.loader;
                    if (loader != null) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058319L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }


     /**
      * Same selection as `PoolLoader`, but reads from `AdLoaderPool.getSharedManager()`. It is
      * listed first in the composite, so its entries are the ones already stored when ties are
      * broken.
      */
     public final static class SecondaryPoolLoader implements CacheSource {

        private SecondaryPoolLoader() {
        }

        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean shouldRefresh) {

            long startTime = System.currentTimeMillis();

           Collection<? extends SortedSet<PrioritizedAdLoader>> zbPools = AdLoaderPool.getSharedManager().getAllEntries();
            if (zbPools.size() == 0) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedAdLoader> result = new HashMap<>();
            for (SortedSet<PrioritizedAdLoader> pool : zbPools) {
                for (PrioritizedAdLoader adLoader : pool) {
                    if (filter.accept(adLoader)) {
                        AdLoader loader = adLoader.loader;
                        int posType = loader.getPositionType();
                        if (shouldRefresh) {
                            if (adLoader.getLoaded()) {
                                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result.put(posType, adLoader);
                                break;
                            }
                        }
                        PrioritizedAdLoader curAdLoader = result.get(posType);
                        if (curAdLoader == null) {
                            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            result.put(posType, adLoader);
                        }
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer posType : result.keySet()) {
                    PrioritizedAdLoader adLoader = result.get(posType);
                    AdLoader loader = adLoader == null ? null : adLoader.loader;
                    if (loader != null) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Asks each source in list order and merges their maps by position type with `putBest`. The
     * result's contents depend on that order only when eCPMs tie.
     */
    public final static class CompositeLoader implements CacheSource {
        private final List<CacheSource> loaders;

        private CompositeLoader(CacheSource... adLoaders) {
            // `Arrays.asList` wraps the varargs array in a fixed-size list, so the set of sources
            // is fixed at construction.
            loaders = Arrays.asList(adLoaders);
        }

        /**
         * Keeps the better of the stored and the incoming candidate for one key. A strictly higher
         * eCPM always wins. When eCPMs are equal, the outcome depends on the refresh flag.
         */
        private void putBest(HashMap<Integer, PrioritizedAdLoader> result, Integer key, PrioritizedAdLoader value, boolean shouldRefresh) {

            long startTime = System.currentTimeMillis();

           if (!result.containsKey(key)) {
                result.put(key, value);
            } else {
                PrioritizedAdLoader pre = result.get(key);
                // A null stored value, or one with no loader, scores 0, so any incoming eCPM above
                // 0 replaces it.
                double preScore = pre == null || pre.loader == null ? 0 : pre.loader.getEcpm();
                double newScore = value.loader.getEcpm();
                // `Double.compare` gives a total order. A NaN incoming eCPM compares above every
                // number, so it would replace the stored one.
                int comp = Double.compare(newScore, preScore);
                if (comp > 0) {
                    result.put(key, value);
                } else if (comp == 0) {
                    // In refresh mode a tie keeps the stored entry. If either side is loaded, the
                    // stored entry is marked loaded, which mutates a shared pooled object and also
                    // makes `removeInvalid` drop the key.
                    if (shouldRefresh) {
                        if (pre.getLoaded() || value.getLoaded()) {
                            pre.setLoaded(true);
                        }
                    } else if (pre.getStartTime() < value.getStartTime()) {
                        result.put(key, value);// use the newest
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Removes every entry whose `getLoaded()` is true, so a refresh result lists only
         * candidates not yet loaded.
         */
        private void removeInvalid(HashMap<Integer, PrioritizedAdLoader> result) {
            long startTime = System.currentTimeMillis();

           if (!(result == null || result.size() <= 0)) {
                // Keys are collected first and removed afterwards, because removing while
                // iterating `entrySet()` would throw `ConcurrentModificationException`.
                List<Integer> posTypes = new ArrayList<>();
                for (Map.Entry<Integer, PrioritizedAdLoader> entry : result.entrySet()) {
                    if (entry.getValue().getLoaded()) {
                        posTypes.add(entry.getKey());
                    }
                }
                if (posTypes.size() > 0) {
                    //删除加载中或加载成功的
                    for (Integer posType : posTypes) {
                        PrioritizedAdLoader adLoader = result.remove(posType);
                        if (adLoader != null) {
                            AdLoader loader = adLoader.loader;
                            String state = loader.isLoadSucceeded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Merges all sources with `putBest`, strips loaded entries only in refresh mode, logs the
         * outcome, and always returns a non-null map, which may be empty.
         */
        @Override
        public HashMap<Integer, PrioritizedAdLoader> load(AdFilter filter, boolean shouldRefresh) {

            long startTime = System.currentTimeMillis();

            HashMap<Integer, PrioritizedAdLoader> result = new HashMap<>();

            // Order matters for ties: with the constructor's order, secondary-pool entries are
            // merged first and become the stored side in `putBest`.
            for (CacheSource loader : loaders) {
                HashMap<Integer, PrioritizedAdLoader> current = loader.load(filter, shouldRefresh);
                // A source returning null is skipped rather than aborting the merge.
                if (current != null) {
                    for (Map.Entry<Integer, PrioritizedAdLoader> loadEntry : current.entrySet()) {
                        putBest(result, loadEntry.getKey(), loadEntry.getValue(), shouldRefresh);
                    }
                }
            }

            //删除无效的缓存广告
            if (shouldRefresh) {
                // Runs after merging so that loaded flags propagated by `putBest` ties are taken
                // into account.
                removeInvalid(result);
            }

            // Logging only; the map is returned unchanged.
            reportMap(result);

            long endTime = System.currentTimeMillis();
            long costTime= endTime - startTime;
            if (costTime > 1713948058318L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

    }

    /**
     * Logs one line per non-null entry, reporting whether the loader succeeded, is loading, or
     * neither, together with its ids and eCPM. An empty map gets a single line instead.
     */
    private static void logAll(HashMap<Integer, PrioritizedAdLoader> dataSource) {
        long startTime = System.currentTimeMillis();

       if (dataSource.size() > 0) {
            for (Integer posType : dataSource.keySet()) {
                PrioritizedAdLoader adLoader = dataSource.get(posType);
                AdLoader loader = adLoader == null ? null : adLoader.loader;
                if (loader != null) {
                    String state = loader.isLoadSucceeded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime= endTime - startTime;
        if (costTime > 1713948058319L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Accepts a raw `HashMap` and forwards it to `logAll`. An empty map is fine; the argument
     * itself must not be null, since `logAll` calls `size()` on it.
     */
    public static void reportMap(HashMap result) {
        long startTime = System.currentTimeMillis();

        logAll(result);

        long endTime = System.currentTimeMillis();
        long costTime= endTime - startTime;
        if (costTime > 1713948058319L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the filter chain from the inside out so that the checks run in the order expiry,
     * price, readiness. It then builds the composite with the secondary pool ahead of the primary
     * pool.
     */
    public AdCacheManager(CacheListener listener) {
        this.listener = listener;

        ExpiryFilter f4 = new ExpiryFilter(null);
        PriceFilter f3 = new PriceFilter(f4);
        filter = new ReadyFilter(f3);

        SecondaryPoolLoader secondaryPoolLoader = new SecondaryPoolLoader();
        PoolLoader poolLoader = new PoolLoader();
        loader = new CompositeLoader(secondaryPoolLoader, poolLoader);
    }

    /**
     * Receives full refresh results; may be null, in which case `refresh` still scans the pools
     * but reports nothing.
     */
    private final CacheListener listener;
    /**
     * Head of the chain: `ReadyFilter` → `PriceFilter` → `ExpiryFilter`.
     */
    private final AdFilter filter;
    /**
     * The `CompositeLoader` over both pools, shared by `loadAd` and `refresh`.
     */
    private final CacheSource loader;

    /**
     * Scans both pools on the calling thread, but always delivers the answer to `callback` through
     * `ThreadDispatcher.runOnMainThread`, so the callback may run after this method returns.
     */
    @WorkerThread
    public void loadAd(final int posType, final CacheResultCallback callback) {

        long startTime = System.currentTimeMillis();

        // Non-refresh pass: loaded entries are not removed, and ties go to the newest start time.
        HashMap<Integer, PrioritizedAdLoader> result = loader.load(filter, false);
        // Only the requested position type is used. Each call rescans the pools; nothing is kept
        // between calls.
        PrioritizedAdLoader adLoader = result.get(posType);
        if (adLoader == null) {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            //do on ui thread
            ThreadDispatcher.runOnMainThread(() -> {

                long startTime8 = System.currentTimeMillis();

                callback.onResult(null);

                long endTime8 = System.currentTimeMillis();
                long costTime8= endTime8 - startTime8;
                if (costTime8 > 1713948058319L){
                    System.out.println(costTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // The values are read inside the task, so eCPM and `getRemainingTime()` reflect the
            // loader at the time the main thread runs it, not at lookup time.
            ThreadDispatcher.runOnMainThread(() -> {

                long startTime7 = System.currentTimeMillis();

                // A `TimedValue` carries the position type, eCPM and remaining time. A miss is
                // reported as null instead.
                callback.onResult(new TimedValue(adLoader.loader.getPositionType(),
                        adLoader.loader.getEcpm(), adLoader.getRemainingTime()));

                long endTime7 = System.currentTimeMillis();
                long costTime7= endTime7 - startTime7;
                if (costTime7 > 1713948058319L){
                    System.out.println(costTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long endTime1 = System.currentTimeMillis();
        long costTime1= endTime1 - startTime;
        if (costTime1 > 1713948058319L){
            System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A refresh pass: `putBest` ties may mark pooled entries as loaded, and entries already loaded
     * are removed before the listener sees the map.
     */
    @WorkerThread
    public void refresh() {

        long startTime = System.currentTimeMillis();

        // Runs even when `listener` is null, so the side effects on pooled entries still happen.
        HashMap<Integer, PrioritizedAdLoader> result = loader.load(filter, true);
        if (listener != null) {
            // Guarantees the listener a non-null map, which is empty when nothing qualified.
            if (result == null) result = new HashMap<>();
            listener.onCacheRefreshed(result);
        }

        long endTime = System.currentTimeMillis();
        long costTime= endTime - startTime;
        if (costTime > 1713948058319L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
