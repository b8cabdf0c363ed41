/*
 * Runs one level of an ad-loading waterfall: it starts every loader in its linked chain, takes
 * their callbacks, picks a winning loader and hands the result either upward to subscribed chains
 * or to the local listener and adapter. onFinish starts the loaders; their onLoaderStart and
 * onLoaderPrepare callbacks go through handleLoaded, which caches successes, selects at once when
 * isPrefixReady allows, or otherwise keeps the highest-priority loader in currentLoader. Failures
 * go to retryPrevious. When observers are registered, results travel as AdRequest3 notifications
 * whose receivers run startLoading in update. Shared state (filled, chainDone, currentLoader,
 * reporting and delayed tasks on mainHandler) ties these calls together, and several paths cancel
 * the delayed load by clearing mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * Loader 容器（链）。
 */
public abstract class AbstractWaterfallLoader extends AdLoaderChain implements Observer {
    /**
     * 选择结果
     */
    public final LoaderPair selection = new LoaderPair();
    /**
     * 当前加载完毕选中的 Loader
     */
    public AdLoader currentLoader;

    /**
     * 任务编排是否完毕
     */
    public boolean chainDone;
    /**
     * 观察者
     */
    public ObserverRegistry observable;
    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 最后一个 Loader 的底价，未记录时为 -1
     */
    public double floorPrice = -1.0;

    /**
     * 是否取消
     */
    public volatile boolean cancelled = false;

    /**
     * When set, onFinish returns before starting any loader if shouldLoad() is false, and
     * scheduleLoad posts this policy's runnable instead of runLoadAttempt.
     */
    public AdLoadCallback adPolicy;

    public AdLoaderChain nextSequencer;

    public boolean biddingEnabled;

    public boolean fallbackAllowed;

    public boolean adEnabled;

    public boolean loaderFinished;

    /**
     * Call before onFinish, because onFinish and scheduleLoad read the policy each time they run.
     */
    public void setAdPolicy(AdLoadCallback adPolicy) {
        this.adPolicy = adPolicy;
    }

    /**
     *
     * @param config 配置
     */
    public AbstractWaterfallLoader(RequestConfig2 config) {
        // The config goes to AdLoaderChain; no selection or loading state is set up here.
        super(config);
    }

    /**
     * 加载完毕
     */
    private void reportLoaded() {
        // Posted to the main thread by notifyLoaderSelected, so the head loader is read when the
        // runnable executes, not when it was posted. The adapter gets the head loader's name, the
        // current mode, its priority, the adapter's started flag and its position id before the
        // listener is told.
        long startTime = System.currentTimeMillis();
        if (adapter != null) {
            AdLoader loader = peekLoader();
            if (loader != null) {
                adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
                adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
                adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
                adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.isStarted());
                adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }

        // The head is read again outside the adapter check so the log still has a cause when
        // adapter is null; with no head loader the cause is an empty string.
        AdLoader loader = peekLoader();
        String cause = loader != null ? loader.getPositionId() : "";
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cause
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);

        // A null listener only skips the callback; logging above has already happened.
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportLoadedWith(AdLoader loader) {
        // Posted by startLoading with the loader it peeked before posting, so the logged position
        // id is that captured loader even if the head changes before the main thread runs this.
        long startTime = System.currentTimeMillis();
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 花费较多的累计时间（还没有加载到有效广告时）较多，则不再请求广告
     *
     * @return bool
     */
    private boolean isWithinBudget() {
        long startTime = System.currentTimeMillis();
        // True only for a positive budget that does not exceed mode, e.g. budget 3 and mode 5
        // gives true, budget 0 gives false for any mode. When this is false, onFinish schedules a
        // delayed load.
        boolean result = fallbackConfig.getBudget() > 0 && fallbackConfig.getBudget() <= mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Loader 加载失败
     */
    private void reportFailed() {
        // Posted to the main thread by startLoading when no head loader exists; the listener
        // receives a fixed cause string and no loader.
        long startTime = System.currentTimeMillis();
        if (adapter != null) {
            adapter.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);

        if (listener != null) {
            String cause = StringDecoder.decode(new byte[]{}, new byte[]{});
            listener.onAdFailed(cause);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void runLoadAttempt() {
        // Runs from the delayed task that scheduleLoad posts when adPolicy is null, and directly
        // from runLoadTask. Setting reporting first makes handleLoaded pass later successes to
        // addLoaded and makes failures only log.
        long startTime = System.currentTimeMillis();
        // 开启加载上报
        reporting = true;
        filled = false;
        // The channel's own loader is looked up first; a prefetched loader below replaces it only
        // when its placement id equals this chain's placementId.
        AdLoader loader = findLoader(channelName, 0);
        // 预加载命中
        AdLoader prefetched = adapter.getCurrentLoader2();
        if (prefetched != null && prefetched.getPlacementId().equals(placementId)) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            loader = prefetched;
        }
        // A hit is moved to the head and marked filled before notifyLoaderSelected, because the
        // no-observer path there reads the head with peekLoader.
        if (loader != null) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                    ordered);
            pushLoaderToHead(loader);
            // 命中成功
            filled = true;
            notifyLoaderSelected(loader);
            Logger5.debug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainReady();
        } else {
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            // 找不到当前渠道的 Loader，只在顶级容器进行补充查询
            if (parent == null) {
                // Walks from the adapter's chain up through getParent and takes the best loader of
                // the first chain with a non-empty list that yields one. This chain's own loaders
                // list is cleared on a hit. With no hit, onChainReady still runs with filled
                // false.
                for (AdLoaderChain ctx = AdLoadController3.getChain(getAdapter()); ctx != null; ctx = ctx.getParent()) {
                    if (ctx.loaders.size() > 0) {
                        AdLoader anyLoader = pickBestLoader(ctx.loaders);
                        if (anyLoader != null) {
                            Logger5.logInfo(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + anyLoader.getPositionId(),
                                    ordered);
                            pushLoaderToHead(anyLoader);
                            // 命中成功
                            filled = true;
                            // 清除加载记录
                            loaders.clear();
                            notifyLoaderSelected(anyLoader);
                            break;
                        }
                    }
                }
                Logger5.debug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onChainReady();
            }
        }

        // onReset runs when nothing was filled, or when the fallback spend is still under
        // loaderLimit. Example: filled with spent 1 and loaderLimit 3 still resets, while filled
        // with spent 3 and loaderLimit 3 skips it.
        if (!filled || fallbackConfig.getSpent() < loaderLimit) {
            onReset();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 价格未匹配
     */
    public boolean hasUnmatchedPrice() {
        long startTime = System.currentTimeMillis();
        // True for a positive budget that differs from mode: budget 2 with mode 2 gives false,
        // budget 2 with mode 4 gives true. handleLoaded takes a success at once when this holds.
        boolean result = fallbackConfig.getBudget() > 0 && fallbackConfig.getBudget() != mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 处理 Loader 加载结果
     *
     * @param loader 广告加载器封装
     */
    public void handleLoaded(AdLoader loader) {
        // 记录耗时
        long startTime = System.currentTimeMillis();
        // While the chain is running, results are only cached and reported. Failed or cancelled
        // loaders are dropped here, and selection, spend and retry logic are not touched.
        if (isRunning()) {
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            if (loader.success && !loader.isCancelled()) {
                // 新的广告
                loader.attachChain(this);
                cacheLoader(channelName, loader);
                if (hasCachedResult()) {
                    // 按照结果上报
                    adapter.reportResult(channelName);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Selection is refreshed before the success check, so failed loaders also move
        // selection.pending and selection.selected.
        selectBestLoader();

        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace.append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On success the fallback spend is reset before any branch, so the budget checks later in
        // this call see the reset value.
        if (loader.success) {
            if (adapter != null) adapter.recordLoaderStats(channelName, loader);

            // 消耗清零
            fallbackConfig.reset();
            // During a runLoadAttempt round the loader is only added to the chain; greedy
            // selection and budget checks are skipped.
            if (reporting) {
                // 在广告收集的过程执行此分支
                addLoaded(loader);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 价格未匹配
            if (hasUnmatchedPrice()) {
                Logger5.info(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackConfig.getSpent());
                mainHandler.removeCallbacksAndMessages(null); // 取消超时任务
                filled = true;
                loader.attachChain(this);
                cacheLoader(channelName, loader);
                pushLoaderToHead(loader);
                this.currentLoader = loader;

                if (hasCachedResult()) {
                    adapter.reportResult(channelName);
                }
            } else if (!chainDone && isPrefixReady(loader)) { // 贪婪策略
                mainHandler.removeCallbacksAndMessages(null); // 取消超时任务
                filled = true;
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.attachChain(this);
                cacheLoader(channelName, loader);
                pushLoaderToHead(loader);

                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                        ordered);
                this.currentLoader = loader;
                notifyLoaderSelected(loader);
                chainDone = true;
                fallbackConfig.setLimit(mode);
            } else {
                // Otherwise the loader with the higher priority is kept. The comparison is strict,
                // so a tie keeps the earlier one: current 5 and new 7 switches, current 5 and new
                // 5 does not.
                if (this.currentLoader == null || isHigherPriced(this.currentLoader, loader)) {
                    this.currentLoader = loader;
                }
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                        ordered);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.attachChain(this);
                cacheLoader(channelName, loader);
            }
            // This may call onReset when all loaders are ready and the spend is under loaderLimit.
            logBudgetStatus(loader);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 记录失败消息
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                ordered);
        // 跟进错误信息
        Logger5.info(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackConfig.getSpent());
        // During a runLoadAttempt round failures are only logged; retryPrevious is not called, so
        // no retained loader is promoted.
        if (reporting) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A failure may promote a successful loader kept earlier in currentLoader, or clear the
        // chain when nothing was kept.
        retryPrevious(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报当前加载结果
     */
    public void startLoading() {
        // Reached from onReset at the root, from update when a subscribed chain notifies, and from
        // runInBackground.
        long startTime = System.currentTimeMillis();
        // With subscribers, this chain reports nothing itself; it only notifies them, and each one
        // runs its own startLoading in update.
        if (hasObservers()) {
            AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(req);
        } else {
            // filled may be set either by tryFill or by a head loader existing, so a head loader
            // counts as filled even if tryFill returns false.
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader loader = peekLoader();
            if (loader != null) {
                running = true;
                filled = true;
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                // Listener callbacks are posted to the main thread because runInBackground runs
                // this method on another thread.
                ThreadDispatcher.runOnMainThread(() -> { reportLoadedWith(loader); });
            } else {
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ordered);
                ThreadDispatcher.runOnMainThread(() -> { reportFailed(); });
            }
            // The adapter is told the result for both the loaded and the failed branches.
            if (adapter != null) {
                adapter.reportResult(channelName);
            }
        }
        // onChainEnd does nothing in this class; it runs on both paths, after the notify or
        // report.
        onChainEnd();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        // Handles a loader's start callback the same way as onLoaderPrepare, differing only in
        // what is logged.
        long startTime = System.currentTimeMillis();
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                ordered);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // handleLoaded runs first so the head and filled state it may change are in place for the
        // checks below.
        handleLoaded(loader);

        // 主流程
        if (!reporting) {
            // With no head loader, subscribers are still told; without subscribers nothing further
            // happens. With a head, onChainReady decides whether to dispatch.
            if (headLoader == null) {
                if (hasObservers()) { // 有人订阅，则作为树的子树
                    AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(req);
                }
            } else {
                onChainReady();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader findAvailableLoader(boolean loadIfEmpty) {
        // Looks in this chain first, then asks the parent, so the search climbs to the top chain
        // and returns null there if nothing is found.
        long startTime = System.currentTimeMillis();
        AdLoader loaded = findLoaded(loadIfEmpty);
        if (loaded != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loaded;
        }
        if (parent != null) {
            AdLoader parentLoader = parent.findAvailableLoader(loadIfEmpty);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return parentLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void onReset() {
        // Ends one round: subscribers get the recorded floor price first, then the round is handed
        // to the parent or, at the top, reported.
        long startTime = System.currentTimeMillis();
        // floorPrice stays at -1 until onFinish records the last loader's floor price, so
        // subscribers are only told once loaders have started.
        if (hasObservers() && floorPrice >= 0.0) {
            // 返回加载信息
            AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            req.weight = floorPrice;
            observable.notifyObservers(req);
        }
        if (parent != null) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            // The trace is cleared before the parent restarts, so the text from getLogBuffer only
            // covers the current round.
            trace.setLength(0);
            // The parent's onFinish either restarts its loaders or, when the parent is running,
            // calls its own onReset, so resets can cascade upward.
            parent.onFinish();
        } else {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            // chainDone is set after startLoading returns, so startLoading still sees the value
            // from before the reset.
            startLoading();
            chainDone = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public LoaderPair findSelection() {
        // Recursion makes the top-most waterfall ancestor whose selection has a pending loader
        // win. For root R, child C and grandchild G, G returns R's selection if R.pending is set,
        // else C's if C.pending is set, else its own.
        long startTime = System.currentTimeMillis();
        final AdLoaderChain ctx = parent;
        if (ctx != null && ctx instanceof AbstractWaterfallLoader) {
            LoaderPair selection = ((AbstractWaterfallLoader) ctx).findSelection();
            if (selection.pending != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return selection;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return selection;
    }

    /**
     * 订阅者存在
     *
     * @return bool
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void selectBestLoader() {
        // Only the leading run of completed loaders is scanned; the loop stops at the first loader
        // not yet completed.
        long startTime = System.currentTimeMillis();
        // 选取最优 Loader
        for (AdLoader l = headLoader; l != null && l.completed; l = l.getNext()) {
            // The first completed loader becomes pending. A later one replaces it only if the
            // pending loader failed and the new one is not prefix-loaded. Example: A completed and
            // failed, B completed and successful but not prefix-loaded, C incomplete gives pending
            // B.
            if (selection.pending != null) {
                if (!selection.pending.success && !l.isPrefixLoaded()) {
                    selection.pending = l;
                }
            } else {
                selection.pending = l;
            }
        }

        // selection.pending is not cleared in this method, so a pending loader from an earlier
        // call carries over.
        if (selection.pending != null) {
            // The chosen loader is currentLoader if any, else the loader after pending, else the
            // parent's head; if all are missing, selected keeps its old value.
            if (currentLoader != null) {
                selection.selected = currentLoader;
            } else {
                final AdLoader next = selection.pending.getNext();
                if (next != null) {
                    selection.selected = next;
                } else {
                    if (parent != null) {
                        final AdLoader head = parent.headLoader;
                        if (head != null) {
                            selection.selected = head;
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFinish() {
        // The loader list is cleared first, so each round starts with no collected loaders.
        long startTime = System.currentTimeMillis();
        loaders.clear();
        // A running chain does not restart its loaders; it passes the round on through onReset.
        if (isRunning()) {
            // 继续触发 onReset 事件
            onReset();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A policy that refuses stops the round before any loader starts, and the show count is
        // not incremented.
        if (adPolicy != null && !adPolicy.shouldLoad()) {
            return;
        }
        AdLoader next;
        // Each loader in the chain is started in order and counts one show for this placement;
        // next is read after startLoad, so it reflects the chain as it is then.
        for (AdLoader loader = headLoader; loader != null; loader = next) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ordered);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.startLoad();

            getAdapter().incrementShowCount(placementId);

            next = loader.getNext();
            // Only the tail loader's floor price is kept; onReset later sends it to subscribers.
            if (next == null) {
                // 记录末位 Loader 的底价
                floorPrice = loader.getFloorPrice();
            }
        }
        // 预算判断
        if (!isWithinBudget()) {
            // 延迟加载
            scheduleLoad();
        } else {
            Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Before any result, the head loader is the default selection.
        selection.selected = headLoader;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onIdle() {
        // Empty hook; retryPrevious calls it just before clearChain(true), so an override runs
        // while the chain still holds its loaders.
        long startTime = System.currentTimeMillis();
        // 无需操作
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onChainEnd() {
        // Empty hook called at the end of startLoading and notifyLoaderSelected.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onChainReady() {
        // Decides whether this chain dispatches its placement result to the adapter now or leaves
        // it to a later callback or a parent.
        long startTime = System.currentTimeMillis();
        // With subscribers, dispatching is left to them and nothing is sent to the adapter here.
        if (hasObservers()) { // 有人订阅，则作为树的子树
            AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(req);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A valid chain dispatches only at the top; child chains leave it to their parent.
        if (isChainValid()) {
            if (parent == null) {
                getAdapter().dispatchResult(placementId); // 顶层上报结果
            }
        } else {
            // When every loader has answered and nothing filled, the top chain dispatches the
            // empty result; a child chain returns without dispatching.
            if (isAllLoadersReady() && !filled) {
                if (parent == null) {
                    getAdapter().dispatchResult(placementId); // 顶层上报结果
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // During a runLoadAttempt round, a head loader lets a child dispatch too. With no
            // head, only the top dispatches; a child falls through to the all-ready check.
            if (reporting) {
                if (peekLoader() != null) {
                    getAdapter().dispatchResult(placementId); // 命中则上报结果

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (parent == null) {
                    getAdapter().dispatchResult(placementId); // 顶层未命中

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // Outside those cases, any chain dispatches once all loaders are ready.
            if (isAllLoadersReady()) {
                getAdapter().dispatchResult(placementId);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 延迟加载
     */
    public void scheduleLoad() {
        // The delay is expireTime; the task is bound to mainHandler, so clearing that handler
        // cancels it whichever runnable was chosen.
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(adPolicy != null ? adPolicy.asRunnable() : () -> { runLoadAttempt(); }, expireTime);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public StringBuffer getLogBuffer() {
        // Returns the live trace buffer itself, so later appends and the setLength(0) in onReset
        // are visible to the caller.
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = trace;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buffer;
    }

    /**
     * 检查消耗与上限，未达上限时重试
     *
     * @param loader 广告加载器
     */
    public void logBudgetStatus(AdLoader loader) {
        // 预算判断
        long startTime = System.currentTimeMillis();
        // Nothing happens until all loaders are ready. Example with loaderLimit 3: spent 1 retries
        // through onReset, spent 3 only logs. With loaderLimit 1: spent 0 retries and spent 1
        // takes the no-retry branch.
        if (fallbackConfig.getSpent() < loaderLimit && isAllLoadersReady()) {
            Logger5.verbose(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackConfig.getSpent()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 未达上限，重试
            onReset();
        } else if (isAllLoadersReady() && loaderLimit > 1 && fallbackConfig.getSpent() >= loaderLimit) {
            Logger5.verbose(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackConfig.getSpent()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isAllLoadersReady() && loaderLimit <= 1) {
            // 不重试
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 添加已加载的 Loader
     *
     * @param loader 广告加载器
     */
    public void addLoaded(AdLoader loader) {
        // Used while reporting is on; the loader is cached, added to the chain and the loader
        // list, and preloading is enabled.
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(),
                    ordered);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.attachChain(this);
            // 缓存
            cacheLoader(channelName, loader);

            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            preloadEnabled = true;
            loaders.add(loader);

            // The adapter is told only when a cached result exists after caching.
            if (hasCachedResult()) {
                // 按照结果上报
                adapter.reportResult(channelName);
            }
        } else {
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
        }

        // finishIfIdle runs for both a real and a null loader.
        finishIfIdle();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addObserver(Observer observer) {
        // The registry is created on first subscription, so hasObservers stays false until this is
        // called.
        long startTime = System.currentTimeMillis();
        if (observable == null) {
            observable = new ObserverRegistry();
        }
        observable.addObserver(observer);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 已填充时取出结果；链头为空时按需加载下一个 Loader 后再取
     *
     * @param loadIfEmpty 链头为空时是否加载下一个 Loader
     * @return 加载一个 Ad
     */
    public AdLoader findLoaded(boolean loadIfEmpty) {
        long startTime = System.currentTimeMillis();
        // Nothing is returned unless the chain is filled, even if a head loader exists.
        if (filled) {
            if (headLoader != null) {
                AdLoader loaded = headLoader.takeResult();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return loaded;
            }
            if (!loadIfEmpty) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // With an empty head and loadIfEmpty set, the next loader is loaded, pushed to the
            // head and the lookup repeats; a null from loadNextLoader ends with null.
            AdLoader l = loadNextLoader(false);
            if (l != null) {
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId(), ordered);
                filled = true;
                pushLoaderToHead(l);
                AdLoader e = findLoaded(loadIfEmpty);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return e;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 直接重试
     */
    public void retryPrevious(AdLoader loader) {
        // Runs on a failed load. A successful loader kept earlier in currentLoader is promoted
        // with the same steps as the greedy branch of handleLoaded, if greedy selection has not
        // happened yet.
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !chainDone && isPrefixReady(currentLoader)) {
            // 停止计时
            mainHandler.removeCallbacksAndMessages(null);
            // 贪婪执行
            filled = true;
            Logger5.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(),
                    ordered);
            pushLoaderToHead(currentLoader);
            notifyLoaderSelected(currentLoader);
            chainDone = true;
            fallbackConfig.setLimit(mode);
            // The budget check uses the failed loader passed in, not the promoted one; the early
            // return skips finishIfIdle.
            logBudgetStatus(loader);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With a valid chain and nothing kept, the delayed load is cancelled, the chain is emptied
        // and, outside a runLoadAttempt round, the round ends through onReset.
        if (isChainValid() && currentLoader == null) {
            // 停止计时
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            onIdle();
            clearChain(true);
            if (!reporting) {
                Logger5.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
                onReset();
            }
        }
        // Reached when the promotion branch did not apply, whether or not the chain was cleared.
        finishIfIdle();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderPrepare(AdLoader loader) {
        // Same flow as onLoaderStart; the log also records the loader's floor price.
        long startTime = System.currentTimeMillis();
        Logger5.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getFloorPrice(),
                ordered);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 与 #onLoaderStart 逻辑相同
        handleLoaded(loader);

        // 主流程
        if (!reporting) {
            if (headLoader == null) {
                if (hasObservers()) { // 有人订阅，则作为树的子树
                    AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(req);
                }
            } else {
                onChainReady();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 比较两个广告的价格
     *
     * @param l1 广告加载器封装
     * @param l2 广告加载器封装
     * @return l2 是否高于 l1
     */
    public boolean isHigherPriced(AdLoader l1, AdLoader l2) {
        // Compares getPriority, not a price field, and strictly: equal priorities return false, so
        // callers keep the loader they already have.
        long startTime = System.currentTimeMillis();
        boolean result = l2.getPriority() > l1.getPriority();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void destroy() {
        // Pending delayed loads are cancelled so the posted runnable does not run after
        // destruction; subscribers are detached before the parent class tears down.
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null); // 释放资源，避免内存泄漏
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 选择一个加载器
     *
     * @param loaded 已加载完毕的广告
     */
    public void notifyLoaderSelected(AdLoader loaded) {
        // With subscribers, this chain is attached to the request as config and sent upward; the
        // local listener is not called.
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (loaderLimit > 1) {
                Logger5.debug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderLimit
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackConfig.getSpent());
            }
            AdRequest3 req = new AdRequest3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            req.config = this;
            observable.notifyObservers(req);
        } else {
            // Without subscribers the head loader is prepared and filled, then reportLoaded is
            // posted; reportLoaded reads the head again when it runs.
            AdLoader headLoader = peekLoader();
            if (headLoader != null) {
                headLoader.prepare();
            }
            tryFill(headLoader);

            // 当前容器加载到广告
            Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ordered);
            ThreadDispatcher.runOnMainThread(() -> { reportLoaded(); });
            if (adapter != null) {
                adapter.reportResult(channelName);
            }
        }
        onChainEnd();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isSessionDone() {
        // Delegates to isAllLoadersReady, the same check onChainReady and logBudgetStatus use.
        return isAllLoadersReady();
    }

    public boolean isLoadComplete() {
        // chainDone is set by greedy selection in handleLoaded and retryPrevious, and by onReset
        // at the top chain.
        return chainDone;
    }

    public boolean hasAvailableLoader() {
        // Looks over the whole linked chain, not the loaders list, and changes nothing.
        return pickBestLoader(collectChain()) != null;
    }

    public AdLoader findBestLoader() {
        // Unlike hasAvailableLoader, a hit is moved to the head and becomes currentLoader, so
        // later checks in handleLoaded and retryPrevious compare against it.
        AdLoader best = pickBestLoader(collectChain());
        if (best != null) {
            pushLoaderToHead(best);
            currentLoader = best;
        }
        return best;
    }

    private java.util.List<AdLoader> collectChain() {
        // Copies the chain from head to tail into a new list so pickBestLoader sees it in chain
        // order.
        java.util.List<AdLoader> chain = new java.util.ArrayList<>();
        for (AdLoader l = headLoader; l != null; l = l.getNext()) {
            chain.add(l);
        }
        return chain;
    }

    public void runInBackground() {
        // The delayed load is cancelled before startLoading runs on another thread; startLoading
        // posts its listener calls back to the main thread.
        mainHandler.removeCallbacksAndMessages(null);
        ThreadDispatcher.executeAsync(this::startLoading);
    }

    public void runLoadTask() {
        // Cancels the delayed load and runs the attempt at once on the calling thread.
        mainHandler.removeCallbacksAndMessages(null);
        runLoadAttempt();
    }

    @Override
    public LoaderPair getReporter() {
        // Returns the same pair as findSelection, so an ancestor's selection can be returned.
        long startTime = System.currentTimeMillis();
        LoaderPair pair = findSelection();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058429L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Destroyed chains and payloads other than AdRequest3 are ignored.
        if (destroyed || !(data instanceof AdRequest3)) {
            return;
        }
        AdRequest3 request = (AdRequest3) data;
        // Only a positive weight replaces floorPrice; a subscribed chain may send 0, which is
        // ignored here, and a chain that has not recorded its floor price sends nothing.
        if (request.weight > 0.0) {
            floorPrice = request.weight;
        }
        // Every accepted notification runs startLoading, which either forwards to this chain's own
        // subscribers or reports locally.
        startLoading();
    }

    public AdLoader findReplacementLoader(boolean bidding) {
        // Scans the loaders list, not the linked chain, for a ready, unshown loader with the
        // requested bidding flag and the highest priority. Ties keep the earlier entry, and an
        // empty list or no match returns null.
        AdLoader best = null;
        for (AdLoader candidate : loaders) {
            if (candidate.isBidding() == bidding && candidate.isReady() && !candidate.isShown()
                    && (best == null || isHigherPriced(best, candidate))) {
                best = candidate;
            }
        }
        return best;
    }
}
