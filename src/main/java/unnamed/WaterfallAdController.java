/*
 * Decides which ad loader of a waterfall gets shown, and reports whether any loader is ready to
 * show. showAd and the static dispatchShow find a loaded loader, or ask AdLoadSelector for a new
 * one, and place it at the head of the waterfall's loaders. When the head has already been shown
 * or needs a refresh, it is swapped for a replacement and the show starts over; when it is still
 * usable, a preferred next loader may take its place. Work falls back to the parent waterfall when
 * this one has nothing loaded. canLoad checks readiness the same way, replacing stale head loaders
 * before it answers.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告瀑布流逻辑。
 */
public class WaterfallAdController extends AbstractWaterfallLoader {

    /**
     * The log prefix is built from adUnitId, mode and the context URL, so it reflects the values
     * these fields hold once super(context) has returned.
     */
    public WaterfallAdController(RequestConfig2 context) {
        super(context);
        // Sets logPrefix once, and every log line in dispatchShow and canLoad starts with it.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getUrl() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mode +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the loader ranked highest by priority, then weight, then rank, or null for an empty
     * list.
     */
    private static AdLoader pickBestLoader2(List<AdLoader> loaderList) {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader it : loaderList) {
            // A loader replaces the current best only when it is strictly greater on the first key
            // where the two differ. Among fully equal loaders the earliest one is kept. For
            // example, with A(priority 2, weight 5, rank 1) and B(2, 5, 3), B wins because 3 > 1,
            // and C(3, 0, 0) beats both on priority alone.
            if (bestLoader == null ||
                    (bestLoader.getPriority() == it.getPriority() ?
                            (bestLoader.getWeight() == it.getWeight() ?
                                    bestLoader.getRank() < it.getRank() :
                                    bestLoader.getWeight() < it.getWeight()) :
                            bestLoader.getPriority() < it.getPriority()
                    )
            ) {
                bestLoader = it;
            }
        }
        long cost = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes every timed method below.
        if (cost > 1713948058447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Works only through the waterfall's fields and methods. It is static so that showAd on any
     * waterfall, including a parent, can route through it, and it recurses through showAd when a
     * stale head loader is replaced.
     */
    public static void dispatchShow(final AbstractWaterfallLoader waterfall, final Activity activity, final int requestCode) {

        long start = System.currentTimeMillis();
        Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that has already loaded is preferred, and a fresh one is requested only when
        // none exists.
        AdLoader loaderAvailable = waterfall.findLoaded(true);
        // The best candidate is chosen before the list is changed below, so it may later be
        // removed and pushed back to the head.
        AdLoader loaderLast = pickBestLoader2(waterfall.loaders);
        // Reports for the channel whenever the waterfall holds any loader, even if none has
        // loaded.
        if (waterfall.loaders.size() > 0) {
            waterfall.getAdapter().reportResult(waterfall.channelName);
        }
        if (loaderAvailable == null) {
            // 尝试加载一个新的广告位
            AdLoader[] its = AdLoadSelector.loadAdLoaders(waterfall.adUnitId, waterfall.adapter, null, true, false);
            // Only the first selected loader is used; an empty array leaves loaderAvailable null,
            // which leads to the parent or error path below.
            if (its.length > 0) {
                loaderAvailable = its[0];
            }
            // A newly selected loader counts as filling the waterfall and goes to the head so
            // later lookups find it first.
            if (loaderAvailable != null) {
                waterfall.filled = true;
                waterfall.pushLoaderToHead(loaderAvailable);
            } else {
                Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (loaderAvailable != null) {
            // Binds the chosen loader to this waterfall before its state is read or it is shown.
            loaderAvailable.bindWaterfall(waterfall);
            Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean shown = loaderAvailable.isShown();
            boolean cacheInvalid = PrioritizedAdLoader.needsRefresh(loaderAvailable);
            // An ad that was already shown, or whose cache needs a refresh, is not shown again; a
            // replacement is sought instead.
            if (shown || cacheInvalid) {
                final String reason = shown ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // 重新选择最优广告位
                Logger5.info(waterfall.logTag, waterfall.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAvailable.getSourceInfo());
                if (loaderLast != null) {
                    // Takes the best-ranked loader out of the list; it is pushed back at the head
                    // below, so it moves to the front rather than being lost.
                    waterfall.loaders.remove(loaderLast);
                    Logger5.logInfo(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLast.getSourceInfo(), waterfall.ordered);
                } else {
                    // With no ranked candidate, the stale loader is detached first so that it
                    // cannot be picked as its own replacement, and a replacement of the same
                    // bidding kind is looked up.
                    waterfall.detachLoader(loaderAvailable);
                    loaderLast = waterfall.findReplacementLoader(loaderAvailable.isBidding());
                    // A replacement identical to the stale loader counts as none, which avoids
                    // showing the same ad again.
                    if (loaderLast == loaderAvailable) {
                        loaderLast = null;
                    }
                    if (loaderLast != null) {
                        Logger5.logInfo(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLast.getSourceInfo(), waterfall.ordered);
                    }
                }

                if (loaderLast != null) {
                    Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLast.getSourceInfo());
                    waterfall.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removes the stale loader before the replacement takes the head, then showAd
                    // runs the whole dispatch again with the new head.
                    waterfall.removeLoader(loaderAvailable, false);
                    // 把新广告位放到最前面
                    waterfall.pushLoaderToHead(loaderLast);
                    // 重新显示广告
                    waterfall.showAd(activity, requestCode);
                } else {
                    // With no replacement, both the loader and the listener are told of the
                    // failure, the listener with code 503 and the stale reason.
                    Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderAvailable.onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    if (waterfall.listener != null) {
                        waterfall.listener.onAdError(new ResultInfo(503, reason));
                    }
                }
            } else {
                Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAvailable.getSourceInfo());
                // Whether the cache manager holds a config for this loader is computed once and
                // passed to whichever next-loader lookup runs.
                boolean configValid = AdCacheManager3.hasConfig(loaderAvailable);
                AdLoader nextLoader;
                // When configEnabled is false, getNextLoader picks the successor; when it is true,
                // collectLoaders also returns an old loader for AdLoadHelper.
                if (!waterfall.configEnabled) {
                    nextLoader = waterfall.getNextLoader(loaderAvailable, configValid);
                    if (nextLoader != null) {
                        waterfall.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        waterfall.detachLoader(loaderAvailable);
                        waterfall.pushLoaderToHead(nextLoader);
                        // The displaced loader is cached and reported only if it has not expired;
                        // an expired one is just detached.
                        if (!loaderAvailable.isExpired()) {
                            waterfall.cacheLoader(waterfall.channelName, loaderAvailable);
                            waterfall.getAdapter().reportResult(waterfall.channelName);
                        }
                        Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAvailable.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No successor but a loader still valid in the cache: the show is refused
                        // with code -500 and filled cleared, and the loader is cached again, or
                        // destroyed if expired.
                        if (AdCacheManager3.isStillValid(loaderAvailable)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger5.warn(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter2.reportActivity(loaderAvailable.getPositionId(), 1);
                            if (!loaderAvailable.isExpired()) {
                                waterfall.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.detachLoader(loaderAvailable);
                                waterfall.cacheLoader(waterfall.channelName, loaderAvailable);
                                waterfall.getAdapter().reportResult(waterfall.channelName);
                            } else {
                                Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaderAvailable.destroy();
                            }
                            waterfall.filled = false;
                            if (waterfall.listener != null) {
                                waterfall.listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1713948058447L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returns early, so nothing below shows or sends a load event for this
                            // loader.
                            return;
                        }
                        Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Otherwise the current loader itself is used as the next loader.
                        nextLoader = loaderAvailable;
                    }
                } else {
                    // collectLoaders must return at least two slots: index 0 holds the next loader
                    // (may be null) and index 1 the old loader passed to AdLoadHelper.
                    AdLoader[] loaders = waterfall.collectLoaders(loaderAvailable, configValid);
                    nextLoader = loaders[0];
                    final AdLoader oldLoader = loaders[1];
                    if (nextLoader != null) {
                        // In this branch an expired displaced loader is destroyed before it is
                        // detached, and the expiry check below then skips caching it.
                        if (loaderAvailable.isExpired()) {
                            loaderAvailable.destroy();
                        }
                        waterfall.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        waterfall.detachLoader(loaderAvailable);
                        waterfall.pushLoaderToHead(nextLoader);
                        if (!loaderAvailable.isExpired()) {
                            waterfall.cacheLoader(waterfall.channelName, loaderAvailable);
                            waterfall.getAdapter().reportResult(waterfall.channelName);
                        }
                        // The activity report here is sent even though a successor was found,
                        // unlike the getNextLoader branch.
                        if (AdCacheManager3.isStillValid(loaderAvailable)) {
                            EventReporter2.reportActivity(loaderAvailable.getPositionId(), 1);
                        }
                        Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAvailable.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (AdCacheManager3.isStillValid(loaderAvailable)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger5.warn(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            EventReporter2.reportActivity(loaderAvailable.getPositionId(), 1);
                            if (!loaderAvailable.isExpired()) {
                                waterfall.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.detachLoader(loaderAvailable);
                                waterfall.cacheLoader(waterfall.channelName, loaderAvailable);
                                waterfall.getAdapter().reportResult(waterfall.channelName);
                            } else {
                                Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaderAvailable.destroy();
                            }
                            waterfall.filled = false;
                            if (waterfall.listener != null) {
                                waterfall.listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1713948058447L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger5.debug(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextLoader = loaderAvailable;
                    }
                    // The load helper runs only with an adapter present and the next loader not
                    // below the bid limit, the same test that chooses showing over a load event
                    // below.
                    if (waterfall.getAdapter() != null && !waterfall.getAdapter().isBelowBidLimit(null, nextLoader)) {
                        AdLoadHelper.loadAd(nextLoader, loaderAvailable, oldLoader);
                    }
                }

                // Below the bid limit, or with no adapter, only a load event is sent for the next
                // loader. Otherwise a duplicate built from the waterfall's context, adapter,
                // options, placement and listener is bound and shown, so the cached loader itself
                // is never shown here.
                if (waterfall.getAdapter() == null || waterfall.getAdapter().isBelowBidLimit(null, nextLoader)) {
                    waterfall.sendLoadEvent(nextLoader);
                } else {
                    AdLoader loader = nextLoader.duplicate(waterfall.context, waterfall.getAdapter(), waterfall.fetchOptions, waterfall.placementId, waterfall.listener);
                    loader.bindWaterfall(waterfall);
                    loader.show(activity, requestCode);
                }
            }
        } else {
            // With nothing loaded or selectable, a parent waterfall gets the whole show request.
            if (waterfall.parent != null) {
                Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterfall.parent.showAd(activity, requestCode);
            } else {
                Logger5.info(waterfall.logTag, waterfall.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final int code;
                final String reason;
                waterfall.filled = false;
                // Without a parent the error code is 509 when the adapter says the placement hit
                // its limit, otherwise 500; filled is cleared in both cases.
                if (waterfall.getAdapter().isLimitReached(waterfall.placementId)) {
                    code = 509;
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    code = 500;
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (waterfall.listener != null) {
                    waterfall.listener.onAdError(new ResultInfo(code, reason));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether a show could proceed now, replacing stale head loaders along the way, so
     * calling it can reorder the loader list.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();

        AdLoader loaderAvailable = findLoaded(true);
        if (loaderAvailable != null) {
            // A loaded ad is replaced only when it is expired, failed or bidding and is also shown
            // or needs a refresh. For example, an expired loader that was never shown and needs no
            // refresh still counts as ready.
            if ((loaderAvailable.isExpired() || loaderAvailable.isFailed() || loaderAvailable.isBidding()) && (loaderAvailable.isShown() || PrioritizedAdLoader.needsRefresh(loaderAvailable))) {
                final AdLoader finalLoaderAvailable = loaderAvailable;
                // 重新选择最优广告位
                loaderAvailable = this.findReplacementLoader(loaderAvailable.isBidding());
                if (loaderAvailable != null) {
                    Logger5.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAvailable.getSourceInfo(), this.ordered);
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 把新广告位放到最前面
                    this.detachLoader(finalLoaderAvailable);
                    // The stale loader is detached and the replacement placed at the head, then
                    // canLoad runs again on the new state. Each pass detaches one stale loader
                    // before re-checking.
                    this.pushLoaderToHead(loaderAvailable);
                    // 递归检查
                    boolean result = this.canLoad();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713948058447L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713948058447L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // No replacement exists for a stale loader, so nothing can be shown.
                    return false;
                }
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713948058447L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The loaded ad is not stale, so it can be shown as is.
                return true;
            }
        }

        // Without a loaded ad, the parent's answer is used; a waterfall with no parent reports
        // false.
        if (this.parent != null) {
            boolean result = this.parent.canLoad();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058447L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Every show on this waterfall goes through dispatchShow, which may call showAd again after a
     * replacement.
     */
    @Override
    public void showAd(final Activity activity, final int requestCode) {
        long start = System.currentTimeMillis();
        dispatchShow(this, activity, requestCode);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058447L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
