/*
 * Drives one reload of a waterfall session from a strategy that is delivered later. load() takes
 * the best price per source type from the session's loader chain, then waits until strategy
 * records exist before calling onResult. onResult hands those prices to a background task
 * (doLoad), which reports the cache check, reweights the loaders, clears stats and posts onRetry
 * to the main thread. All state that matters lives in the shared session object, which this
 * controller reads and changes. The started flag lets only the first load() on an instance go past
 * the price snapshot; shouldLoad, onPreload and the restart runnable all lead into load().
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下发策略的配置加载
 */
public class AdLoadController2 implements AdLoadCallback {
    /**
     * Copied from the session once at construction, so later changes to session.logTag or
     * logPrefix are not seen here.
     */
    private final String tag;
    private final String prefix;
    /**
     * The shared loader that every callback reads and mutates: chain head, sequencer, adapter and
     * the enable/filled flags.
     */
    private final AbstractWaterfallLoader session;
    /**
     * Set by the first load() call and never reset, so each instance starts the strategy wait at
     * most once.
     */
    private final AtomicBoolean started;

    public AdLoadController2(AbstractWaterfallLoader controller) {
        session = controller;
        started = new AtomicBoolean(false);
        tag = session.logTag;
        prefix = session.logPrefix;
    }

    /**
     * 执行加载
     *
     * @param prices 当前代码位的广告源出价
     */
    private void doLoad(Map<String, Double> prices) {
        long startTime = System.currentTimeMillis();
        // The cache lookup is keyed by network id, source id and current priority, and its result
        // goes to the adapter before the weights change.
        notifyListener(RecordLookup.exists(session.networkId, session.sourceId, session.getPriority()));
        // 更新优先级
        session.updateLoaderWeights(prices, session.nextSequencer);
        // 清理数据
        new AdLoadController3.StatsRecorder(session.adapter).clear();
        // doLoad runs on the async executor (see onResult), so onRetry is posted back to the main
        // thread rather than called here.
        ThreadDispatcher.runOnMainThread(this::onRetry);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调执行状态
     *
     * @param isExisted 是否缓存命中
     */
    private void notifyListener(boolean isExisted) {
        long startTime = System.currentTimeMillis();
        // With no adapter the cache result is dropped; getAdapter() is called twice, so both calls
        // must return the same object.
        if (session.getAdapter() != null) {
            session.getAdapter().onCacheChecked(session.placementId, isExisted);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行发起广告请求并更新调度序列
     *
     * @param prices    当前代码位的广告源出价
     */
    private void onResult(Map<String, Double> prices, Boolean isOverdue) {
        // isOverdue is not used; the loading path depends only on the prices snapshot taken when
        // load() ran.
        long startTime = System.currentTimeMillis();
        Logger5.info(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadDispatcher.executeAsync(() -> doLoad(prices));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新开始策略调度
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        // biddingEnabled is set before load(); if started is already true, load() only collects
        // prices and returns, so this call starts nothing new on the same instance.
        session.biddingEnabled = true;
        Logger5.info(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前代码位的广告源出价
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        // Walks the singly linked chain from headLoader through getNextLoader(); an empty chain
        // gives an empty map.
        AdLoader cursor = session.headLoader;
        while (cursor != null) {
            // Only loaders that have finished (succeeded or failed) are counted; loaders still
            // loading are left out.
            if (cursor.isLoadSucceed() || cursor.isLoadFailed()) {
                String slot = cursor.getSource().getSourceType();
                // -1 marks a finished loader with no usable price, so it loses to any real eCPM of
                // the same source type.
                double price = -1;
                if (cursor.hasEcpm() || cursor.priceReady) {
                    price = cursor.getEcpm();
                }
                // Keeps the highest price per source type, e.g. two "A" loaders at 3.0 and -1
                // leave A=3.0 whatever their order.
                if (!prices.containsKey(slot)) {
                    prices.put(slot, price);
                } else {
                    Double current = prices.get(slot);
                    if (current == null) {
                        current = -1D;
                    }
                    if (price > current) {
                        prices.put(slot, price);
                    }
                }
            }
            cursor = cursor.getNextLoader();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    @Override
    public boolean shouldLoad() {
        long startTime = System.currentTimeMillis();
        // Without a next sequencer, fallback and ads are both switched on; with one, the flags are
        // left as they are.
        if (session.nextSequencer == null) {
            session.fallbackAllowed = true;
            session.adEnabled = true;
        } else {
            Logger5.debug(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Once the session is done, this controller starts load() itself and returns false, so the
        // caller must not load on its own.
        if (session.isSessionDone()) {
            Logger5.info(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713948058453L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPreload() {
        long startTime = System.currentTimeMillis();
        // loaderFinished limits this path to one load() per session; the check-then-set is not
        // atomic, unlike started.
        if (!session.loaderFinished) {
            session.loaderFinished = true;
            Logger5.debug(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable asRunnable() {
        long startTime = System.currentTimeMillis();
        // Nothing runs here; each call returns a new reference to restart(), which runs only when
        // the caller invokes it.
        Runnable runnable = this::restart;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();
        AdLoader best = session.findBestLoader();
        // filled is true exactly when findBestLoader() returns a loader; with none, the chain is
        // cleared (flag true) before the background run that happens in both cases.
        session.filled = best != null;
        if (!session.filled) {
            session.clearChain(true);
        }
        session.runInBackground();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRetry() {
        long startTime = System.currentTimeMillis();
        // Read once into a local so the null check and onFinish() use the same sequencer even if
        // the field changes meanwhile.
        AdLoaderChain sequencer = session.nextSequencer;
        if (sequencer != null) {
            sequencer.onFinish();
        } else {
            Logger5.info(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no sequencer, the session is marked unfilled; configEnabled picks between
            // runInBackground and runLoadTask.
            session.filled = false;
            if (session.configEnabled) {
                session.runInBackground();
            } else {
                session.runLoadTask();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // Prices are collected before the started check, so every call walks the chain even when
        // it returns at once.
        Map<String, Double> prices = collectPrices();
        // Only the first call on an instance gets past here; later calls from restart, shouldLoad
        // or onPreload return after the snapshot.
        if (!started.compareAndSet(false, true)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713948058453L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 执行加载
        ResultCallback3<Boolean> callback = result -> onResult(prices, result);
        OnceResultCallback<Boolean> onceCallback = new OnceResultCallback<>(callback);
        final PostedResultCallback<Boolean> resultCallback = new PostedResultCallback<>(
            onceCallback, 60, false
        );
        // If records are already stored, the result is delivered at once with true and no listener
        // is registered.
        if (AdConfigCache.hasStoredRecords()) {
            resultCallback.onResult(true);
        } else {
            // The completion hook that removes the listener is set before addListener, so it is in
            // place before the manager can fire.
            resultCallback.setOnComplete(() -> {
                long startTime2 = System.currentTimeMillis();
                AdAutoStrategyManager.getInstance().removeListener(resultCallback);
                long costTime2 = System.currentTimeMillis() - startTime2;
                if (costTime2 > 1713948058453L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdAutoStrategyManager.getInstance().addListener(resultCallback);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058453L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
