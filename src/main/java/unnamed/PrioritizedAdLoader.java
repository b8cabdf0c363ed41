/*
 * Wraps an AdLoader together with a start time so that loaders can be sorted and checked for
 * expiry. Callers build wrappers through create or createNow, and each build also writes the start
 * time back into the loader. needsRefresh later rebuilds a wrapper from the loader alone and calls
 * shouldRefresh. That method compares the time elapsed since the start time with a window in
 * minutes, and the window can change depending on the loader's controllers. compareTo passes to
 * compareWith, which orders loaders by kind, ecpm, load state, priority and start time.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Implements raw Comparable, so compareTo casts its argument, and passing any other type throws
 * ClassCastException.
 */
public class PrioritizedAdLoader implements Comparable {
    /**
     * Shared with the caller; the constructor changes it by setting its start time.
     */
    public final AdLoader loader;
    /**
     * Compared against SystemClock.elapsedRealtime in shouldRefresh and getRemainingTime, so it
     * must come from that same clock, as createNow ensures.
     */
    private final long startTime;
    /**
     * Only written by setLoaded and read by getLoaded; no ordering or expiry logic in this class
     * looks at it.
     */
    private boolean loaded;
    /**
     * Built once per wrapper from a fixed prefix plus the position id, and used as the tag for
     * every debug log in shouldRefresh.
     */
    private final String logTag;

    private PrioritizedAdLoader(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        // Storing the time on the loader lets needsRefresh rebuild an equivalent wrapper later
        // from the loader alone.
        loader.setStartTime(startTime);
        this.loaded = false;
        this.logTag = StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Ready means a non-null loader whose load state is exactly 0; every other state counts as not
     * ready.
     */
    private boolean isReady(AdLoader loader) {
        long begin = System.currentTimeMillis();
        boolean ret = loader != null && loader.getLoadState() == 0;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The only way to construct a wrapper; any start time the caller passes is also pushed into
     * the loader.
     */
    public static PrioritizedAdLoader create(AdLoader loader, long startTime) {
        long begin = System.currentTimeMillis();
        PrioritizedAdLoader ret = new PrioritizedAdLoader(loader, startTime);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Stamps the loader with the current elapsedRealtime, so its expiry window starts now.
     */
    public static PrioritizedAdLoader createNow(AdLoader loader) {
        long begin = System.currentTimeMillis();
        PrioritizedAdLoader ret = create(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Works without a wrapper in hand by reusing the start time stored on the loader.
     */
    public static boolean needsRefresh(AdLoader loader) {
        long begin = System.currentTimeMillis();
        // A start time of 0 means the loader never went through create, so it is reported as not
        // needing a refresh without checking any window.
        if (loader == null || loader.getStartTime() == 0L) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // Rebuilding writes the same start time back into the loader, so its stored value does
            // not change.
            boolean ret = create(loader, loader.getStartTime()).shouldRefresh();
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
    }

    public void setLoaded(boolean loaded) {
        long begin = System.currentTimeMillis();
        this.loaded = loaded;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int compareTo(Object another) {
        long begin = System.currentTimeMillis();
        int ret = compareWith((PrioritizedAdLoader) another);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns a negative value when this loader should come first. The argument must be non-null,
     * because its loader is read at once.
     */
    public int compareWith(PrioritizedAdLoader another) {
        long begin = System.currentTimeMillis();
        AdLoader l1 = this.loader;
        AdLoader l2 = another.loader;
        // Only the very same loader instance compares as equal here.
        if (l1 == l2) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Loaders of the same kind: higher ecpm first, then the earlier start time first
        if ((l1.isBiddingAd() && l2.isBiddingAd()) || (l1.isPriceSortAd() && l2.isPriceSortAd()) || (l1.isFixedPriceAd() && l2.isFixedPriceAd())) {
            // Higher ecpm sorts first: for example, 12.0 against 8.0 returns -1, so this loader
            // goes ahead.
            if (l1.getEcpm() > l2.getEcpm()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else if (l1.getEcpm() < l2.getEcpm()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            } else {
                // With equal ecpm, the earlier start goes first: start 100 against 200 returns -1.
                int ret = this.startTime > another.getStartTime() ? 1 : -1;
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return ret;
            }
        }
        // Reached when the two loaders are not of the same kind, for example one bidding and one
        // fixed-price.
        if (!isReady(l1) && !isReady(l2)) {
            // When neither is ready, the lower load state goes first, then the lower priority, and
            // finally the hash codes decide.
            if (l1.getLoadState() < l2.getLoadState()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else if (l1.getLoadState() > l2.getLoadState()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            } else if (l1.getPriority() < l2.getPriority()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else if (l1.getPriority() > l2.getPriority()) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return 1;
            } else {
                int hash = Integer.compare(l1.hashCode(), l2.hashCode());
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
                return hash;
            }
        } else {
            // When at least one is ready, only ecpm counts and the higher one goes first; equal
            // ecpm returns -1.
            int ret = l1.getEcpm() >= l2.getEcpm() ? -1 : 1;
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
    }

    /**
     * Returns true when the time elapsed since the start has reached the current window. Not-ready
     * loaders return right after the first check; ready ones may have the window recomputed from
     * their controllers.
     */
    public boolean shouldRefresh() {
        long begin = System.currentTimeMillis();
        boolean isReady = isReady(this.loader);
        int loadingWaitMinutes;
        // A ready loader under the skip setting uses bidCacheTime from the cached source config
        // when there is one, and otherwise the loader's expire minutes.
        if (isReady && AdConfigManager.getInstance().shouldSkip()) {
            loadingWaitMinutes = AdConfigCache.getCachedSourceConfig() != null ? AdConfigCache.getCachedSourceConfig().bidCacheTime : this.loader.getExpireMinutes();
        } else {
            loadingWaitMinutes = this.loader.getExpireMinutes();
        }

        // Example: a start 1,800,000 ms ago with a 30-minute window gives 1,800,000 >= 1,800,000,
        // so the result is true.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        boolean noLoadingNeeded = elapsed >= TimeUnit.MINUTES.toMillis(loadingWaitMinutes);
        Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                Integer.toHexString(hashCode()) + StringCipher.decode(new byte[]{}, new byte[]{}) +
                isReady + StringCipher.decode(new byte[]{}, new byte[]{}) +
                elapsed / 1000 + StringCipher.decode(new byte[]{}, new byte[]{}) +
                loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}));

        AdLoadController3 controller = this.loader.getController();
        // Returns early when the window has not passed or the loader is not ready. Only a ready
        // loader whose window has passed goes on to the controller checks.
        if (!noLoadingNeeded || !isReady) {
            if (noLoadingNeeded) {
                Logger5.debug(logTag,
                        StringCipher.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                                loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            return noLoadingNeeded;
        }

        // With no controller, or one that is loaded, failed, showing, shown, closed or destroyed,
        // only the owner controller can claim the loader.
        if (controller == null || controller.isLoaded() || controller.isLoadFailed() || controller.isShowing() || controller.isShown() || controller.isClosed() || controller.isDestroyed()) {
            boolean handled = this.loader.getOwnerController() != null &&
                    this.loader.getOwnerController().containsLoader(this.loader);
            Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{})
                    + handled);
            // A claimed loader falls back to its expire minutes. Example: bidCacheTime 5, expire
            // 30 and 10 minutes elapsed first gives true, then false here.
            if (handled) {
                loadingWaitMinutes = this.loader.getExpireMinutes();
                noLoadingNeeded = elapsed >= TimeUnit.MINUTES.toMillis(loadingWaitMinutes);
                Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        noLoadingNeeded);
            } else {
                // An unclaimed loader keeps the earlier result, which at this point is always
                // true.
                Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Uses the owner controller when there is one, and the loader's own controller
            // otherwise.
            AdLoadController3 target = this.loader.getOwnerController() != null ?
                    this.loader.getOwnerController() : this.loader.getController();
            boolean handled = target != null && target.containsLoader(this.loader);
            Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + handled);
            // Same recheck against expire minutes as the branch above; without a claim the result
            // stays true.
            if (handled) {
                loadingWaitMinutes = this.loader.getExpireMinutes();
                noLoadingNeeded = elapsed >= TimeUnit.MINUTES.toMillis(loadingWaitMinutes);
                Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        noLoadingNeeded);
            } else {
                Logger5.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) +
                        loadingWaitMinutes + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return noLoadingNeeded;
    }

    /**
     * Milliseconds left in the expire-minutes window, never below 0. Example: 30 minutes with 20
     * elapsed gives 600,000. bidCacheTime is not considered here.
     */
    public long getRemainingTime() {
        long begin = System.currentTimeMillis();
        long res = Math.max(0L, loader.getExpireMinutes() * 60L * 1000L - (SystemClock.elapsedRealtime() - startTime));
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public long getStartTime() {
        long begin = System.currentTimeMillis();
        long ret = startTime;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean getLoaded() {
        long begin = System.currentTimeMillis();
        boolean ret = loaded;
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String toString() {
        long begin = System.currentTimeMillis();
        // Adds the controller's log text when there is one, and an empty string when the loader
        // has no controller.
        String ret = StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getAdId() + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getLoadState() + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm() + '}' + StringCipher.decode(new byte[]{}, new byte[]{})
                + (loader.getController() == null ? "" : loader.getController().getLogText())
                + StringCipher.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1713948058470L) System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
