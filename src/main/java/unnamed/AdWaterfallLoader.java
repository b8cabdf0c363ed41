/*
 * Drives a waterfall of ad loaders for one ad unit: it decides whether the loader at the head of
 * the inherited chain is usable, and when showing, it either starts that loader or swaps in a
 * better one. canLoad and showAd both inspect the head through peekLoader and, when it is busy or
 * stale, replace it with findReplacementLoader or a queued backup and then call themselves again
 * on the new head. showAd picks the next loader one of two ways, depending on parallelEnabled, and
 * then either loads a duplicate of it or reports it as selected. linkLoaders moves a loader that
 * is not ready back to the head and parks both loaders it is given in the cache.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AbstractWaterfallLoader {

    /**
     * Set to true only when showAd had to take its loader from AdLoadSelector because the chain
     * was empty, and reset to false on the paths where the show fails.
     */
    private boolean fromCache;
    public AdWaterfallLoader(RequestConfig2 config) {
        super(config);
        // The log prefix puts adUnitId, the config URL and placementId between fixed text pieces,
        // so every log line from this chain can be traced to its unit.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (loader != null) {
            // Since && binds tighter than ||, this reads as (idle: not ready, not failed, not
            // bidding) OR (not loading and needs no refresh). A ready loader that is not loading
            // and is fresh passes through the second clause. A ready loader that still needs a
            // refresh fails both clauses.
            if (!loader.isReady() && !loader.isFailed() && !loader.isBidding() || !loader.isLoading() && !PrioritizedAdLoader.needsRefresh(loader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // Swap the head loader for a matching one and check again
            AdLoader replacement = findReplacementLoader(loader.isBidding());
            if (replacement != null) {
                Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getStatus(), ordered);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old head is detached before the replacement is pushed, so the recursive call
                // below sees the replacement as the head. Its answer is returned unchanged.
                detachLoader(loader);
                pushLoaderToHead(replacement);
                boolean result = canLoad();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int adIndex) {
        long startTime = System.currentTimeMillis();
        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        AdLoader loader = peekLoader();
        if (loader == null) {
            // When the chain is empty, the selector is asked for loaders for this ad unit and only
            // the first entry is used. An empty array leaves loader null and leads to the 509/500
            // error branch.
            AdLoader[] loaders = AdLoadSelector.loadAdLoaders(adUnitId, this.adapter, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                fromCache = true;
                pushLoaderToHead(loader);
            } else {
                Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This reads the inherited loaders collection, not the local array declared in the block
        // above, which is out of scope here.
        AdLoader backupLoader = loaders.size() > 0 ? loaders.get(0) : null;
        if (loader != null) {
            // The head is attached to this chain before any decision, so callbacks from it reach
            // this chain even when it is then swapped out.
            loader.attachChain(this);
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            boolean loading = loader.isLoading();
            boolean needsRefresh = PrioritizedAdLoader.needsRefresh(loader);
            if (loading || needsRefresh) {
                String reason = loading ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger5.logInfo(logTag, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus(), ordered);
                if (backupLoader != null) {
                    Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getStatus(), ordered);
                } else {
                    // With no queued backup, the head is detached and a replacement of the same
                    // bidding kind is searched for. If the search hands back the same loader, it
                    // counts as no backup.
                    detachLoader(loader);
                    backupLoader = findReplacementLoader(loader.isBidding());
                    if (backupLoader == loader) backupLoader = null;
                    if (backupLoader != null)
                        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupLoader.getStatus(), ordered);
                }
                if (backupLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The busy or stale head is removed and the backup pushed to the front, and
                    // showAd starts over with it as the head.
                    removeLoader(loader, false);
                    pushLoaderToHead(backupLoader);
                    showAd(activity, adIndex);
                } else {
                    Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                    // With nothing to fall back to, the head is discarded with the reason
                    // appended, and a 0x1F7 (decimal 503) result carrying that reason is sent
                    // through dispatchMessage.
                    loader.discard(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    dispatchMessage(new ResultInfo(0x1F7, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus());
            boolean hasConfig = AdCacheManager3.hasConfig(loader);
            AdLoader nextLoader;
            if (!parallelEnabled) {
                // Sequential mode: a negative comparison result means the backup should go first,
                // so it is moved to the head and used in place of the current loader.
                int order = compareLoaders(loader, backupLoader);
                if (order < 0) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(backupLoader);
                    pushLoaderToHead(backupLoader);
                    loader = backupLoader;
                }
                // getNextLoader decides whether something should take over from the current
                // loader. A null result means the current loader stays, unless it is still valid
                // (see below).
                nextLoader = getNextLoader(loader, hasConfig);
                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    pushLoaderToHead(nextLoader);
                    // A loader that is not ready is passed to the cache under channelName and the
                    // adapter gets a report for that channel. A ready loader is only detached.
                    if (!loader.isReady()) {
                        cacheLoader(channelName, loader);
                        getAdapter().reportResult(channelName);
                    }
                    Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no successor, a loader that is still valid ends the show with an
                    // onAdError(-500). It is cached if not ready and discarded if ready, and
                    // nothing is loaded.
                    if (AdCacheManager3.isStillValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromCache = false;
                        EventReporter2.reportActivity(loader.getReportData(), 0x1);
                        if (!loader.isReady()) {
                            cacheLoader(channelName, loader);
                            getAdapter().reportResult(channelName);
                        } else {
                            Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.discard();
                        }
                        if (listener != null) listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No successor and no longer valid: the current loader itself is reused for
                    // the load step below.
                    nextLoader = loader;
                }
            } else {
                // Parallel mode: the first entry is the loader to use, the second a fallback
                AdLoader[] candidates = collectLoaders(loader, hasConfig);
                // candidates must hold at least two entries. A null first entry falls through to
                // the same still-valid check that sequential mode uses.
                nextLoader = candidates[0];
                AdLoader fallbackLoader = candidates[1];
                if (nextLoader != null) {
                    // Unlike sequential mode, a ready head is discarded before it is swapped out.
                    if (loader.isReady()) loader.discard();
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    pushLoaderToHead(nextLoader);
                    if (!loader.isReady()) {
                        cacheLoader(channelName, loader);
                        getAdapter().reportResult(channelName);
                    }
                    if (AdCacheManager3.isStillValid(loader))
                        EventReporter2.reportActivity(loader.getReportData(), 0x1);
                    Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager3.isStillValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromCache = false;
                        EventReporter2.reportActivity(loader.getReportData(), 0x1);
                        if (!loader.isReady()) {
                            cacheLoader(channelName, loader);
                            getAdapter().reportResult(channelName);
                        } else {
                            Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.discard();
                        }
                        if (listener != null) listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader = loader;
                }
                // In parallel mode, once the adapter is not below its bid limit,
                // AdLoadHelper.loadAd runs with the chosen, previous and fallback loaders. The
                // same check below then also starts a duplicate, so both calls happen together.
                if (adapter != null && !adapter.isBelowBidLimit(null, nextLoader))
                    AdLoadHelper.loadAd(nextLoader, loader, fallbackLoader);
            }
            // When the adapter is present and not below its bid limit, a fresh duplicate built
            // with this chain's context, options and listener is attached and started. Otherwise
            // nextLoader is only reported as selected.
            if (adapter != null && !adapter.isBelowBidLimit(null, nextLoader)) {
                AdLoader newLoader = nextLoader.duplicate(context, getAdapter(), fetchOptions, placementId, listener);
                newLoader.attachChain(this);
                newLoader.startLoading(activity, adIndex);
            } else {
                notifyLoaderSelected(nextLoader);
            }
        } else {
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            fromCache = false;
            int code;
            String message;
            // With no loader at all, the error code tells an adapter limit for this placement
            // (509) apart from a plain lack of loaders (500).
            if (getAdapter().isLimitReached(placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchMessage(new ResultInfo(code, message));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void linkLoaders(AdLoader loader, AdLoader pairedLoader) {
        long startTime = System.currentTimeMillis();
        // The paired loader is taken off whatever chain it belongs to, which may not be this one,
        // and is cached if it is not ready.
        if (pairedLoader != null) {
            if (pairedLoader.getLoaderChain() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                pairedLoader.getLoaderChain().detachLoader(pairedLoader);
            }
            if (!pairedLoader.isReady()) cacheLoader(channelName, pairedLoader);
        }
        // A loader that is not ready is detached, cached under channelName and pushed back onto
        // this chain's head. A ready loader stays where it is.
        if (!loader.isReady()) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            cacheLoader(channelName, loader);
            pushLoaderToHead(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058443L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
