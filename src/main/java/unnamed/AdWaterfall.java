/*
 * Runs one ad request as a chain of ad loaders, built on AdLoaderChain. create binds a first
 * loader. Loader callbacks (onLoaderStart, onLoaderPrepare) go to doLoad, which sets the loading
 * flag and notifies the listener on the main thread. canLoad and showAd read the head loader with
 * peekLoader and may swap it using detachLoader and pushLoaderToHead, calling themselves again
 * after a swap. findAvailableLoader hands out loaders only while loading is true. Most methods
 * time themselves in wall-clock milliseconds and print the figure only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfall extends AdLoaderChain {

    /**
     * Loader whose getNext answers findAvailableLoader and which onFinish prepares. attachLoader
     * is the only method here that sets it, so it stays null on an instance built with the
     * constructor alone.
     */
    private AdLoader currentLoader;
    /**
     * Set to the same loader as currentLoader whenever attachLoader runs.
     */
    private AdLoader primaryLoader;
    /**
     * True after doLoad sees a loaded instance. It is cleared by a failed doLoad and by the
     * still-valid error exits of showAd. While false, findAvailableLoader returns null and showAd
     * reports -500 at once.
     */
    private boolean loading;

    /**
     * adUnitId, mode and logPrefix are not declared in this class, so they come from the
     * superclass. adUnitId and mode are read after super(context) has run.
     */
    public AdWaterfall(RequestConfig2 context) {
        super(context);
        String threshold = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The threshold text is swapped when AdConfigManager reports bidding enabled, so every log
        // line carries which mode was active when the chain was built.
        if (AdConfigManager.getInstance().isBidEnabled()) {
            threshold = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // logPrefix is built once, here, and prepended to every log message in the class.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Binds the loader to this chain unless it already belongs to a waterfall
    private void attachLoader(AdLoader loader) {
        // This start time and the check below only feed the elapsed-time print. The same pattern
        // ends nearly every method.
        long timeStart = System.currentTimeMillis();
        this.currentLoader = loader;
        primaryLoader = loader;
        // A loader with no chain, or with a chain of another kind, is detached and rebound to this
        // waterfall. A loader already in some AdWaterfall keeps that chain but is still recorded
        // as current.
        if (loader.getChain() == null || !(loader.getChain() instanceof AdWaterfall)) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader);
            // Both fields are assigned again after detachLoader, so they point at the loader once
            // it is rebound here, whatever detachLoader did in between.
            this.currentLoader = loader;
            primaryLoader = loader;
            loader.attachChain(this);
        }
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        // The elapsed milliseconds are printed only when they exceed this constant. Otherwise
        // nothing is output.
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory that builds the waterfall and then binds firstLoader. firstLoader must be non-null,
     * because attachLoader calls getChain on it first. Use this rather than the bare constructor
     * if onFinish may run, since onFinish dereferences currentLoader.
     */
    public static AdWaterfall create(RequestConfig2 context, AdLoader firstLoader) {
        long timeStart = System.currentTimeMillis();
        AdWaterfall waterfall = new AdWaterfall(context);
        waterfall.attachLoader(firstLoader);
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfall;
    }

    /**
     * Resolves one loader's outcome into chain state and a listener callback. Both callbacks are
     * posted to the main thread, so they run after doLoad returns.
     */
    private void doLoad(final AdLoader instance) {
        long timeStart = System.currentTimeMillis();
        // When isChainValid is true, nothing changes: loading keeps its value and no callback is
        // posted.
        if (isChainValid()) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (instance.loaded) {
            loading = true;
            String string = "";
            // The head loader is read only to build a log line. When the chain is empty, string
            // stays empty and only the prefix is logged.
            AdLoader next = peekLoader();
            if (next != null) {
                string = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getTag(), ordered);
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + string, ordered);
            // listener is checked inside the posted task rather than here. A listener removed
            // before the task runs therefore gets no call.
            ThreadUtils2.runOnMainThread(() -> {
                long timeStart1 = System.currentTimeMillis();
                Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long timeEnd1 = System.currentTimeMillis();
                long timeConsuming1 = timeEnd1 - timeStart1;
                if (timeConsuming1 > 1713948058444L) {
                    System.out.println(timeConsuming1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // On failure, loading is cleared before onAdFailed is posted. A showAd issued in
            // between sees the chain as not loading and gets -500.
            loading = false;
            ThreadUtils2.runOnMainThread(() -> {
                long timeStart12 = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long timeEnd12 = System.currentTimeMillis();
                long timeConsuming12 = timeEnd12 - timeStart12;
                if (timeConsuming12 > 1713948058444L) {
                    System.out.println(timeConsuming12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findAvailableLoader(boolean isNewRequest) {
        long timeStart = System.currentTimeMillis();
        if (!loading) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (currentLoader != null) {
            AdLoader next = currentLoader.getNext();
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        } else if (!isNewRequest) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // The fresh loader is pushed to the head. The method then returns whatever peekLoader
            // reports as the head, not the local reference.
            AdLoader loader = loadNextLoader(false);
            if (loader != null) {
                Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag(), ordered);
                pushLoaderToHead(loader);
                AdLoader head = peekLoader();
                long timeEnd = System.currentTimeMillis();
                long timeConsuming = timeEnd - timeStart;
                if (timeConsuming > 1713948058444L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return head;
            }
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public void onFinish() {
        long timeStart = System.currentTimeMillis();
        if (isChainValid()) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // currentLoader must be non-null by this point. This log line dereferences it before the
        // posted task could reach the null guard in onLoaderPrepare.
        Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getTag());
        ThreadUtils2.post(() -> {
            long timeStart1 = System.currentTimeMillis();
            onLoaderPrepare(currentLoader);
            long timeEnd1 = System.currentTimeMillis();
            long timeConsuming1 = timeEnd1 - timeStart1;
            if (timeConsuming1 > 1713948058444L) {
                System.out.println(timeConsuming1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChainReady() {
        long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        boolean result = false;
        long timeStart = System.currentTimeMillis();
        AdLoader next = peekLoader();
        // An empty chain cannot load, so the answer is false.
        if (next == null) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // getIndex returns a boolean here. Any of pending, failed or that flag marks the head as
        // needing a closer look.
        boolean pending = (next.isPending() || next.isFailed() || next.getIndex());
        // Example: a head that is failed, not ready and not needing refresh passes through the
        // second clause and returns true. A failed head that is ready falls through to
        // replacement.
        if (!pending || (!next.isReady() && !PrioritizedAdLoader.needsRefresh(next))) {
            result = true;
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The replacement is requested with the head's getIndex flag. If one comes back, the old
        // head is detached, the replacement becomes head, and canLoad runs again on it. The
        // recursion goes as deep as loadNextLoader keeps yielding replacements.
        AdLoader next2 = loadNextLoader(next.getIndex());
        if (next2 != null) {
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next2.getTag(), ordered);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(next);
            pushLoaderToHead(next2);
            result = canLoad();
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int entranceType) {
        long timeStart = System.currentTimeMillis();
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);
        // Without a successful load there is nothing to show. The error goes through
        // dispatchMessage, not the listener.
        if (!loading) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            dispatchMessage(new ResultInfo(-500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader instance = peekLoader();
        // With an empty chain, code 506 goes straight to the listener, but only if the adapter
        // reports state flag 8 and a listener exists. Otherwise code 509 is dispatched.
        if (instance == null) {
            if (getAdapter() != null && getAdapter().isStateFlag8() && listener != null) {
                listener.onAdError(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long timeEnd = System.currentTimeMillis();
                long timeConsuming = timeEnd - timeStart;
                if (timeConsuming > 1713948058444L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            dispatchMessage(new ResultInfo(509,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The head is bound to this chain before any decision, so its later callbacks reach this
        // waterfall.
        instance.attachChain(this);
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);
        boolean ready = instance.isReady();
        boolean refresh = PrioritizedAdLoader.needsRefresh(instance);
        // Neither ready nor in need of refresh. A parent loader to display is chosen, either a
        // replacement or the head itself.
        if (!ready && !refresh) {
            Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getTag());
            AdLoader parent;
            // hasConfig is computed once and passed to getNextLoader or collectLoaders, depending
            // on configEnabled.
            boolean hasConfig = AdCacheManager3.hasConfig(instance);
            if (!configEnabled) {
                final AdLoader nextLoader = getNextLoader(instance, hasConfig);
                parent = nextLoader;
                // A replacement was found. The old head is detached and the replacement becomes
                // head. The old head is cached under channelName and reported only if it is not
                // pending.
                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(instance);
                    pushLoaderToHead(nextLoader);
                    if (!instance.isPending()) {
                        cacheLoader(channelName, instance);
                        getAdapter().reportResult(channelName);
                    }
                    Logger5.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + nextLoader.getLabel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + instance.getLabel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager3.isStillValid(instance)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger5.warn(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (instance.isPending()) {
                        Logger5.debug(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        instance.clearCache();
                    }
                    AdStatsReporter.reportActivity(instance.getReport(), 1);
                    this.loading = false;
                    if (this.listener != null) {
                        this.listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long timeEnd = System.currentTimeMillis();
                    long timeConsuming = timeEnd - timeStart;
                    if (timeConsuming > 1713948058444L) {
                        System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger5.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent = instance;
                }
            } else {
                // collectLoaders returns a pair. Index 0 is the parent to show, or null. Index 1
                // is the extra loader handed to AdLoadHelper.
                final AdLoader[] collect = collectLoaders(instance, hasConfig);
                parent = collect[0];
                final AdLoader loader = collect[1];
                if (parent != null) {
                    // Here a pending head has its cache cleared before it is detached, even though
                    // a replacement exists. The first branch clears it only when no replacement is
                    // found.
                    if (instance.isPending()) {
                        instance.clearCache();
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(instance);
                    pushLoaderToHead(parent);
                    if (!instance.isPending()) {
                        cacheLoader(channelName, instance);
                        getAdapter().reportResult(channelName);
                    }
                    // Activity is reported when the replaced head is still valid, on top of the
                    // cache and report calls above.
                    if (AdCacheManager3.isStillValid(instance)) {
                        AdStatsReporter.reportActivity(instance.getReport(), 1);
                    }
                    Logger5.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + parent.getLabel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + instance.getLabel()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager3.isStillValid(instance)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger5.warn(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (instance.isPending()) {
                        Logger5.debug(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        instance.clearCache();
                    }
                    AdStatsReporter.reportActivity(instance.getReport(), 1);
                    loading = false;
                    if (listener != null) {
                        listener.onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long timeEnd = System.currentTimeMillis();
                    long timeConsuming = timeEnd - timeStart;
                    if (timeConsuming > 1713948058444L) {
                        System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger5.debug(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent = instance;
                }
                // AdLoadHelper gets parent, the original head and the paired loader. This happens
                // only with an adapter present and parent not below the bid limit, the same test
                // that guards the display below.
                if (adapter != null && !adapter.isBelowBidLimit(null, parent)) {
                    AdLoadHelper.loadAd(parent, instance, loader);
                }
            }
            // parent is non-null on every path that reaches this point. A copy of it is made with
            // this chain's context, adapter, options and listener, and bound here so its callbacks
            // return to this waterfall. With no adapter, or below the bid limit, only a load event
            // is sent.
            if (adapter != null && !adapter.isBelowBidLimit(null, parent)) {
                AdLoader nextLoader2 = parent.duplicate(context, getAdapter(), fetchOptions, placementId, listener);
                nextLoader2.attachChain(this);
                //重点，显示广告
                nextLoader2.showOn(activity, entranceType);
            } else {
                sendLoadEvent(parent);
            }
        } else {
            // The head is ready or needs refresh, so it is not shown. label records which of the
            // two it was, and is reused in the failure message and the 503 result.
            final String label = ready ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.logInfo(logTag,
                    logPrefix + label + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + instance.getTag(),
                    ordered);
            // The head is detached before pickLoader runs, and pickLoader is given the head's
            // getIndex flag.
            detachLoader(instance);
            AdLoader nextLoader3 = pickLoader(instance.getIndex(), true);
            // Getting the same loader back counts as no alternative. Without this, the recursive
            // showAd would keep meeting the same head.
            if (nextLoader3 == instance) {
                nextLoader3 = null;
            }
            if (nextLoader3 != null) {
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader3.getTag(),
                        ordered);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old head is removed and the alternative becomes head. showAd then repeats
                // every check on it, including the loading test.
                removeLoader(instance, false);
                pushLoaderToHead(nextLoader3);
                showAd(activity, entranceType);
            } else {
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ordered);
                // No alternative remains, so the head is marked failed either way. With state flag
                // 8 and a listener, 506 goes to the listener. Otherwise 503 with label is
                // dispatched.
                boolean isStateFlag8 = getAdapter() != null && getAdapter().isStateFlag8();
                if (isStateFlag8 && listener != null) {
                    instance.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onAdError(new ResultInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long timeEnd = System.currentTimeMillis();
                    long timeConsuming = timeEnd - timeStart;
                    if (timeConsuming > 1713948058444L) {
                        System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                instance.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                dispatchMessage(new ResultInfo(503, label));
            }
        }
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderPrepare(AdLoader adLoader) {
        long timeStart = System.currentTimeMillis();
        if (adLoader == null) {
            long timeEnd = System.currentTimeMillis();
            long timeConsuming = timeEnd - timeStart;
            if (timeConsuming > 1713948058444L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        doLoad(adLoader);
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader instance) {
        long timeStart = System.currentTimeMillis();
        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        doLoad(instance);
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis();
        long timeConsuming = timeEnd - timeStart;
        if (timeConsuming > 1713948058444L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
