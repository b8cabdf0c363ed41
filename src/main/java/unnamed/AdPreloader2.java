/*
 * Drives ad preloading through a singleton: it fetches a preload configuration, starts loads for
 * the listed positions a few at a time, and once nothing queued is left it hands off to the
 * position preloader. Each load is keyed by a position id and recorded in a lock-guarded key set,
 * so a key already loading is skipped. Completion callbacks clear the key and pull the next entry
 * from the same list. requestLoad and loadBidding serve single loader chains, and atomic flags
 * make the startup, the handoff and release each run once.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys of loads in flight, taken from both loadItem and requestLoad in one shared namespace.
     * HashSet is not thread-safe, so every access goes through rwLock.
     */
    private final Set<String> loadingKeys = new HashSet<>();

    /**
     * Configs whose loads loadItem has started and whose callback has not yet run. When this is
     * empty and the cache flag is set, checkPendingAds triggers the handoff. A copy-on-write list
     * lets it be logged or sized while callbacks add and remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> queueControl = new CopyOnWriteArrayList<>();
    /**
     * Read lock for lookups and write lock for add, remove and clear on loadingKeys.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Set once by startPreload so the position preloader is started at most once per instance.
     */
    private final AtomicBoolean hasStarted = new AtomicBoolean(false);
    /**
     * Claimed by startLoading. In this class only the config failure callback sets it back to
     * false.
     */
    private final AtomicBoolean isPreloading = new AtomicBoolean(false);
    /**
     * Makes release run its pool reload only on the first call.
     */
    private final AtomicBoolean isReleased = new AtomicBoolean(false);
    /**
     * Defaults to 3 until handlePreLoad copies the configured value. It caps the first batch and
     * is passed on to the position preloader.
     */
    private int adLoadQueueSize = 3;

    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        /**
         * The holder class is initialised on first use of get(), and JVM class initialisation
         * creates exactly one instance without extra locking.
         */
        private static final AdPreloader2 INSTANCE = new AdPreloader2();

        private InstanceHolder() {
        }

        public static AdPreloader2 get() {
            return INSTANCE;
        }
    }

    public static AdPreloader2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Starts the first batch of loads from a fetched config. It needs AppBootstrap to be
     * initialised, and otherwise it logs and does nothing. positionList is changed in place,
     * because loadItem removes each entry it handles.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean isCacheValid) {
        if (!AppBootstrap.isInitialized()) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adLoadQueueSize = preLoadBean.adLoadQueueSize;
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadQueueSize);
        List<PreLoadBean.AdConfigBean> adConfigs = preLoadBean.positionList;
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigs.toString());
        // With no positions there is nothing to queue, so it goes straight to the handoff check.
        // That check starts the position preloader only if the cache flag is set.
        if (adConfigs.isEmpty()) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkPendingAds(isCacheValid);
            return;
        }
        // Batch size is the smaller of list size and queue size. For example, 5 positions with
        // size 3 give 3 loop passes, and 2 positions with size 3 give 2.
        int count = adConfigs.size() >= adLoadQueueSize ? adLoadQueueSize : adConfigs.size();
        for (int i = 0; i < count; i++) {
            // Skipped entries are removed recursively inside loadItem, so one pass can consume
            // several entries and empty the list before the count is reached.
            if (!adConfigs.isEmpty()) {
                // Always takes the head, since every loadItem path removes the entry it was given.
                loadItem(adConfigs, adConfigs.get(0), isCacheValid);
            } else {
                break;
            }
        }
    }

    /**
     * Starts at most one load per call. A duplicate entry is dropped and the call moves on to the
     * next head, until one load starts or the list is empty.
     */
    private void loadItem(final List<PreLoadBean.AdConfigBean> adConfigs, final PreLoadBean.AdConfigBean adConfig, final boolean isCacheValid) {
        String adPosId = adConfig.adPosId;
        String vAdPosId = adConfig.vAdPosId;
        // The virtual id wins when present. For adPosId "A" with vAdPosId "V", the key is "V";
        // with an empty vAdPosId, the key is "A".
        final String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A loader already held for this key needs no new request, so the entry is discarded.
        if (AdLoaderPool.getSharedCacheListener().hasLoader(key)) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            adConfigs.remove(adConfig);
            // 尝试逐个请求其他广告预加载
            loadFirstAd(adConfigs, isCacheValid);
            return;
        }
        if (isKeyLoading(key)) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            adConfigs.remove(adConfig);
            // 尝试逐个请求其他广告预加载
            loadFirstAd(adConfigs, isCacheValid);
            return;
        }
        // The key is marked before the controller exists and stays marked until one of the
        // callbacks below runs.
        markLoading(key);

        TextWrapper textWrapper = new TextWrapper(adPosId);
        AdLoadController3 controller = new AdLoadController3(AppBootstrap.getApplication(), textWrapper, new PanelState(), new AdEventTimer() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                // The key is unmarked and the entry dequeued before the next load, so that load
                // and the queue check see the current state.
                unmarkLoading(key);
                queueControl.remove(adConfig);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.toString());
                // 尝试逐个请求其他广告预加载
                loadFirstAd(adConfigs, isCacheValid);
                checkPendingAds(isCacheValid);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                unmarkLoading(key);
                queueControl.remove(adConfig);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.toString());
                // 尝试逐个请求其他广告预加载
                loadFirstAd(adConfigs, isCacheValid);
                checkPendingAds(isCacheValid);
            }
        });
        // The entry moves from the source list to queueControl before the request starts, so a
        // callback cannot find it still at the head of the source list.
        adConfigs.remove(adConfig);
        // 保存到待处理列表
        queueControl.add(adConfig);
        // The same non-empty test that chose the key also chooses which controller call starts the
        // request.
        if (!TextUtils.isEmpty(vAdPosId)) {
            controller.refreshState();
        } else {
            controller.markFlag256();
        }
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueControl.toString());
    }

    /**
     * Used after a skip or a completion to keep the batch going with the next remaining entry.
     */
    private void loadFirstAd(List<PreLoadBean.AdConfigBean> adConfigs, boolean isCacheValid) {
        if (!adConfigs.isEmpty()) {
            PreLoadBean.AdConfigBean adConfig = adConfigs.get(0);
            loadItem(adConfigs, adConfig, isCacheValid);
        }
    }

    /**
     * The handoff needs both the cache flag and an empty queue. The two other branches only log.
     */
    private void checkPendingAds(boolean isCacheValid) {
        if (isCacheValid && queueControl.isEmpty()) {
            startPreload();
        } else if (!isCacheValid) {
            Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreload() {
        // compareAndSet lets only the first caller through, even when several callbacks reach this
        // point at once.
        if (hasStarted.compareAndSet(false, true)) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionPreloader.getInstance().startPreload(adLoadQueueSize);
        }
    }

    private boolean isKeyLoading(String key) {
        rwLock.readLock().lock();
        try {
            return loadingKeys.contains(key);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    // 加入列表
    private void markLoading(String key) {
        rwLock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    // 从列表移除
    private void unmarkLoading(String key) {
        rwLock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * Reloads one chain, deduplicated by the chain's channelName. With the cache flag set, a known
     * position must allow auto push on an empty cache and the chain must pass isChainValid.
     * Without the flag, both checks are skipped.
     */
    public void requestLoad(AdLoaderChain chain, boolean isCacheValid) {
        if (chain == null) {
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String adPosId = chain.getAdUnitId();
        String key = chain.channelName;
        if (isCacheValid) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 获取广告位配置
            PositionConfigBean configBean = AdConfigCache.getPositionConfig(adPosId);
            // A position with no cached config is not filtered and goes on to load.
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 判断缓存要求，若不通过，不请求
                if (!chain.isChainValid()) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A channel already loading is left alone. The key is cleared only by the listener
        // attached below.
        if (isKeyLoading(key)) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        markLoading(key);

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController3 chainAdapter = chain.getAdapter();
        // A fresh controller is built from the chain's adapter, and its listener releases the key
        // on either outcome.
        AdLoadController3 controller = AdLoadController3.recreate(chainAdapter);
        controller.initListener(new AdEventTimer() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                unmarkLoading(key);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                unmarkLoading(key);
            }
        });
        // Four cases: the adapter's isStateFlag8 result crossed with the cache flag. Each case
        // picks exactly one marking call on the new controller.
        if (chainAdapter.isStateFlag8()) {
            if (isCacheValid) {
                controller.markClosed();
            } else {
                controller.markFlag32();
            }
        } else {
            if (isCacheValid) {
                controller.markFlag512();
            } else {
                controller.markLoadFinished();
            }
        }
    }

    // 预加载是否还在进行
    public boolean isLoading() {
        // Reports whether a preload config request has been claimed.
        return isPreloading.get();
    }

    public void loadCached(AdLoaderChain chain) {
        requestLoad(chain, true);
    }

    public void release() {
        // Runs the pool reload only on the first call. The flag is never reset here, so later
        // calls, including setAdEnabled(false), do nothing.
        if (isReleased.compareAndSet(false, true)) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigPoolManager.getInstance().reloadPool();
        }
    }

    /**
     * Applies only when the position config exists and enables auto bidding on a non-empty cache.
     * It takes the loader from the shared store first, and from the shared cache listener by slot
     * id only if the store has none.
     */
    public void loadBidding(AdLoadController3 chainAdapter) {
        if (chainAdapter == null) {
            return;
        }
        String adPosId = chainAdapter.getPositionId();
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(adPosId);
        if (configBean != null) {
            if (configBean.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                AdLoader vbLoader = AdLoaderPool.getSharedStore().getLoader(
                        chainAdapter.getPriorityText(),
                        chainAdapter.getPositionId(),
                        chainAdapter.getAdSlot(),
                        false);
                if (vbLoader != null) {
                    Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = vbLoader;
                } else {
                    Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader ybLoader = AdLoaderPool.getSharedCacheListener().loadAd(chainAdapter.getSlotId());
                    if (ybLoader != null) {
                        Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = ybLoader;
                    } else {
                        Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // With no loader from either source, no bidding controller is created.
                if (loader == null) {
                    return;
                }
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getScore());
                // The chosen loader's details are copied into a new record on a controller
                // recreated from the adapter. The source id goes to setDeviceId and the request id
                // to setToken.
                AdLoadController3 bidding = AdLoadController3.recreate(chainAdapter);
                AdReporter3 currentRecord = new AdReporter3();
                currentRecord.setName(loader.getName());
                currentRecord.setDeviceId(loader.getSourceId());
                currentRecord.setScore(loader.getScore());
                currentRecord.setToken(loader.getRequestId());
                currentRecord.setTimestamp(loader.getTimestamp());
                Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore());
                bidding.setLoaderRecord(currentRecord);
            } else {
                Logger5.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isStarted() {
        return hasStarted.get();
    }

    public void start() {
        startLoading(true);
    }

    public void startLoading(boolean isCacheValid) {
        // Only one config request can be in flight. A second call while the flag is held only logs
        // a warning.
        if (isPreloading.compareAndSet(false, true)) {
            // 记录开始加载
            AdStatLogger.logStartup();
            AdConfigManager2.getInstance(AppBootstrap.getApplication()).loadPreLoadConfig(new ResultCallback6() {
                public void onPreLoadConfig(PreLoadBean data) {
                    handlePreLoad(data, isCacheValid);
                }

                @Override
                public void onFailure(String error) {
                    // Clearing the flag on failure lets a later start or startLoading call try
                    // again.
                    isPreloading.set(false);
                }

                @Override
                public void onSuccess(Object data) {
                    // The generic success result is cast to PreLoadBean and handled with the cache
                    // flag captured from startLoading.
                    onPreLoadConfig((PreLoadBean) data);
                }
            });
        } else {
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enabling runs start, which is startLoading(true). Disabling runs release.
     */
    public void setAdEnabled(boolean enabled) {
        if (enabled) {
            start();
        } else {
            release();
        }
    }

    /**
     * Drops the queued configs and the in-flight keys, but leaves the started, preloading and
     * released flags as they are.
     */
    public void clearCache() {
        queueControl.clear();
        rwLock.writeLock().lock();
        try {
            loadingKeys.clear();
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * Starts the position preloader directly, skipping the empty-queue check, but still at most
     * once.
     */
    public void preloadAll() {
        startPreload();
    }
}
