/*
 * Keeps a fallback ad pool filled per ad position type by walking the configured pool items one at
 * a time and starting a load for each type whose registry count is below its configured minimum
 * cache count. Config arrives through setBottomConfig or onConfigUpdated, and both rebuild the set
 * of active position types. load() or reloadPool() then gathers success and error items into one
 * list and passes it to processItems, which starts loadFirstItem on the head of that list. Each
 * started load's success or failure callback releases that type's in-flight slot and resumes the
 * walk with the remaining list, so items run one after another. When the list is empty,
 * checkAllPositions decides whether to schedule a delayed reload on the main thread, limited by a
 * retry counter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 配置池管理器，管理多个 AbstractWaterfallLoader 请求
 * 使用内存跟踪每个位置的正在加载的底池广告数量，以避免过度加载
 * 使用读写锁保护加载计数。
 *
 */
public class ConfigPoolManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 单例实例
    private static final ConfigPoolManager INSTANCE = new ConfigPoolManager();

    /**
     * Current pool config, null until setBottomConfig or onConfigUpdated runs; reloadPool does
     * nothing while it is null, and both getMinCacheCount and collectItems read it.
     */
    private BottomAdPoolConfig bottomAdPoolConfig;

    // 是否有延迟重加载挂起
    private boolean reloadPending = false;

    // 延迟重试的时间间隔
    private static final int RETRY_DELAY_MS = 30000;

    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Counts consecutive rounds that ended with some type still short. It is reset to 0 when every
     * active type is satisfied or when the limit in maxCacheOffset is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    // 保护加载计数的读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Holds the position types from the success list of the current config. updatePositions clears
     * and refills it, and checkAllPositions and onConfigUpdated iterate it.
     */
    private final Set<Integer> activePositionTypes = new HashSet<>();

    /**
     * Starting value of maxCacheOffset, and the margin that onConfigUpdated adds to each type's
     * minimum cache count.
     */
    public static final int MIN_CACHE_OFFSET = 2;

    // 重试次数上限，至少为各位置最小缓存数量加 2
    private int maxCacheOffset = MIN_CACHE_OFFSET;

    // 存储每个位置的正在加载的底池广告数量
    // key: positionId, value: 加载数量
    private final Map<String, Integer> positionLoadCounts = new HashMap<>();

    /**
     * True while a walk over pool items is running. processItems sets it on a non-empty list and
     * clears it on an empty one, so reloadPool refuses to start a second walk.
     */
    private final AtomicBoolean hasPoolConfig = new AtomicBoolean(false);

    //region 初始化

    /**
     * 私有构造函数，防止外部实例化
     */
    private ConfigPoolManager() {
    }

    /**
     * 获取 ConfigPoolManager 的单例实例
     *
     * @return ConfigPoolManager 实例
     */
    public static ConfigPoolManager getInstance() {
        return INSTANCE;
    }

    //endregion

    //region 辅助方法

    /**
     * 获取当前展示数量
     */
    private int getShowCount(int positionType) {
        // Counts the loaders registered for this position type in the shared registry, passing the
        // type as a string; shouldLoad compares this count against the type's minimum.
        return AdLoaderPool.getSharedRegistryStore().countPositionLoaders(String.valueOf(positionType), false);
    }

    /**
     * 判断是否需要加载广告
     * 当展示数量小于底池数量时触发加载
     */
    private boolean shouldLoad(int positionType) {
        int remain = getShowCount(positionType);
        int size = getMinCacheCount(positionType);

        // The comparison is strict. A count of 1 with a minimum of 3 gives true, and a count of 3
        // gives false. A type whose minimum is 0, because it is unconfigured or only in the error
        // list, never loads.
        boolean shouldLoad = remain < size;

        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + remain
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldLoad);

        return shouldLoad;
    }

    /**
     * 判断是否达到配置数量
     * 当达到配置数量时，则认定此广告位暂时无法获取更多广告缓存
     */
    private boolean isCapped(String positionId, int positionType) {
        lock.readLock().lock();
        try {
            Integer count = positionLoadCounts.get(positionId);
            // A missing key counts as zero in-flight loads.
            int currentCount = (count != null) ? count : 0;
            int minCacheCount = getMinCacheCount(positionType);
            // The type is capped once in-flight loads reach the minimum. With a minimum of 2 and
            // two loads outstanding, no third load starts even while the registry is still short.
            return currentCount >= minCacheCount;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 增加指定位置的正在加载的广告数量
     *
     * @param positionId 位置 ID
     */
    private void increaseCount(String positionId) {
        lock.writeLock().lock();
        try {
            Integer count = positionLoadCounts.get(positionId);
            // The first increment for a key stores 1.
            int newCount = (count != null) ? count + 1 : 1;
            positionLoadCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 减少指定位置的正在加载的广告数量
     *
     * @param positionId 位置 ID
     */
    private void decreaseCount(String positionId) {
        lock.writeLock().lock();
        try {
            // Expects the key to be present. This holds when loadFirstItem increments before
            // starting the load whose callbacks call this method.
            int count = positionLoadCounts.get(positionId);
            // Clamped at zero, so extra callbacks cannot push the count negative.
            int newCount = Math.max(0, count - 1);
            positionLoadCounts.put(positionId, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    //endregion

    //region 处理池子数据

    /**
     * 加载指定类型的广告位置，略过无法加载的条目
     * 加载完成后，继续调用 processItems 处理剩余的条目
     *
     * @param pItems 要加载的广告位置列表
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> pItems) {
        // region 参数初始化

        BottomAdPoolConfig.BottomAdPoolConfigItem item = pItems.get(0);

        // The in-flight count and the minimum lookup are keyed by position type rather than pool
        // id, so several pool items of one type share a single count.
        int positionType = item.getAdPositionType();

        String poolId = item.getAdPoolId();

        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // endregion


        String positionKey = String.valueOf(positionType);
        boolean isAvailable = shouldLoad(positionType);
        // Short-circuits, so the cap is checked only when the registry is already short for this
        // type.
        boolean canHandle = isAvailable && !isCapped(positionKey, positionType);
        // region 不能继续处理

        if (!canHandle) {

            // The log message is chosen by which of the two checks failed.
            String message = !isAvailable ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            // A skipped item is removed and the walk continues synchronously with the new head. A
            // run of skipped items therefore recurses once per item until a load starts or the
            // list empties.
            Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // 移除待处理项目
            pItems.remove(item);
            // 继续处理剩余项目
            processItems(pItems);
            return;
        }
        // endregion


        // region 可处理池子
        increaseCount(positionKey);

        // The pool id is wrapped as the ad unit id for the controller.
        TextWrapper adUnitId = new TextWrapper(poolId);

        // Both listener callbacks release the in-flight slot and resume the walk through
        // dispatchItems with this same list. The walk advances only when this load finishes, not
        // when this method returns.
        AdLoadController3 aLC = new AdLoadController3(AppBootstrap.getApplication(), adUnitId, new PanelState(), new AdEventTimer() {
            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                // Decrements before dispatching, so the next item's isCapped check sees this slot
                // as free.
                decreaseCountOf(ConfigPoolManager.this, positionKey);

                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                // 继续处理剩余项目
                dispatchItems(ConfigPoolManager.this, pItems);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                decreaseCountOf(ConfigPoolManager.this, positionKey);

                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                // 继续处理剩余项目
                dispatchItems(ConfigPoolManager.this, pItems);
            }
        });

        // The item is attached to the controller and then removed from the shared list, so the
        // list the callbacks resume holds only unhandled items.
        aLC.setBottomAdItem(new BottomAdItemWrapper(item));

        // 移除待处理项目
        pItems.remove(item);

        Logger5.info(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // endregion
    }


    /**
     * 处理广告位置列表，依次加载每个条目的底池广告
     * 列表为空时，检查各位置是否仍缺少缓存
     *
     * @param adList 广告位置列表
     */
    private void processItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> adList) {

        // 条目已处理完毕，检查各位置是否仍需重试
        if (adList == null || adList.isEmpty()) {
            // An empty or null list ends the walk. Clearing the flag lets reloadPool start again,
            // and checkAllPositions then decides whether another round is needed.
            hasPoolConfig.set(false);
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAllPositions();
            return;
        }

        // Set before loading, so reloadPool calls made during the walk return early.
        hasPoolConfig.set(true);
        loadFirstItem(adList);
    }

    /**
     * 收集所有需要加载的广告位置条目
     * 从成功和错误配置中提取条目
     *
     * @param bottomAdPoolConfig 底池广告配置
     * @return 待加载的广告位置列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig bottomAdPoolConfig) {
        // The linked list is consumed from the head by removal as the walk proceeds.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItems = new LinkedList<>();

        // 收集成功的配置
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successfulConfigs = bottomAdPoolConfig.poolConfigs;
        if (successfulConfigs != null && !successfulConfigs.isEmpty()) {
            pendingItems.addAll(successfulConfigs);
        }

        // 收集错误的配置
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = bottomAdPoolConfig.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            // Error items follow the success items. getMinCacheCount returns 0 for a type found
            // only in the error list, so such items are skipped by shouldLoad.
            pendingItems.addAll(errorConfigs);
        }

        return pendingItems;
    }

    //endregion


    //region 重试策略

    /**
     * 延迟重新加载的回调
     */
    private void onDelayedReload() {
        // Cleared before calling load, so reloadPool's isPending guard does not reject this
        // reload.
        reloadPending = false;
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        load();
    }

    /**
     * 处理重试逻辑
     */
    private void onRetry() {
        // With the default limit of 2, the first short round gives 1 and schedules a reload in 30
        // seconds. The second gives 2 and stops, resetting to 0. A limit of 5 allows four delayed
        // reloads.
        int currentRetryCount = retryCount.incrementAndGet();

        if (currentRetryCount >= maxCacheOffset) {
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + maxCacheOffset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS); // 执行重试操作
            Logger5.debug(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCacheOffset);
        }
    }

    /**
     * 调度延迟重新加载
     *
     * @param delayMillis 延迟毫秒数
     */
    private void scheduleReload(long delayMillis) {
        // Set before posting, so reloadPool calls in the waiting window return early until
        // onDelayedReload clears it.
        reloadPending = true;
        ThreadDispatcher.postDelayedOnMain(() -> this.onDelayedReload(), delayMillis);

        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (delayMillis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查是否已经有一次重载动作被挂起
     *
     * @return 是否有延迟重加载挂起
     */
    private boolean isPending() {
        return reloadPending;
    }
    //endregion

    //region 配置调度

    /**
     * 检查各位置是否仍缺少缓存，缺少则进入重试
     */
    private void checkAllPositions() {
        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        boolean hasMissingPools = false;

        // Every active type is checked without breaking early. One short type is enough to trigger
        // a retry.
        for (Integer positionType : activePositionTypes) {
            if (shouldLoad(positionType)) {
                hasMissingPools = true;
            }
        }

        // 如果有缺失的底池数据，降级为默认的重试逻辑来处理
        if (hasMissingPools) {
            onRetry();
        } else {
            Logger5.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // All types are satisfied, so the retry sequence starts over from zero next time.
            retryCount.set(0);
        }
    }

    //endregion

    //region 封装配置池内容

    //region 辅助工具方法

    /**
     * 处理剩余的底池条目
     */
    public static void dispatchItems(ConfigPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> adPoolConfigItemList) {
        // Static entry point that the anonymous listener in loadFirstItem uses to resume the walk
        // on this manager.
        manager.processItems(adPoolConfigItemList);
    }


    /**
     * 减少指定位置的正在加载的广告数量
     *
     * @param positionId 位置 ID
     */
    public static void decreaseCountOf(ConfigPoolManager manager, String positionId) {
        // Static entry point that the listener uses to release an in-flight slot.
        manager.decreaseCount(positionId);
    }

    /**
     * 获取指定广告位置的最小缓存数量
     *
     * @param positionId 位置 ID
     * @return 最小缓存数量，如果未找到配置或配置出错则返回 0
     */
    private int getMinCacheCount(int positionId) {
        // A success item with a matching type wins and its minCacheAdCount is returned. Otherwise
        // a matching error item returns 0, and no match also returns 0.
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : bottomAdPoolConfig.poolConfigs) {
                if (positionId == item.getAdPositionType()) {
                    int minCount = item.minCacheAdCount;

                    Logger5.debug(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount);
                    return minCount;
                }
            }
        }

        if (bottomAdPoolConfig != null && bottomAdPoolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item :
                    bottomAdPoolConfig.errorPoolConfigs) {

                if (positionId == item.getAdPositionType()) {
                    Logger5.warn(LOG_TAG,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 0;
                }
            }
        }

        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 更新 activePositionTypes
     */
    private void updatePositions(BottomAdPoolConfig bottomAdPoolConfig) {
        // 添加成功的配置信息
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successfulConfigs = bottomAdPoolConfig.poolConfigs;
        // The set is replaced, not merged, and only success items are added, so checkAllPositions
        // never checks types that appear only in the error list. The caller must pass a non-null
        // config.
        activePositionTypes.clear();
        if (successfulConfigs != null) {
            for (PositionConfigBean item : successfulConfigs) {
                int adPositionType = item.getAdPositionType();
                activePositionTypes.add(adPositionType);
                Logger5.debug(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
    }

    //endregion

    /**
     * 刷新底池
     * 开启高 eCPM 配置时，先拉取配置，再刷新底池
     */
    public void load() {

        // 如果开启了高 eCPM 配置，则通过 AdPositionPreloader 更新配置
        if (isHighEcpmEnabled()) {
            // Runs when the preloader reports the cached config as expired. A fresh config is
            // fetched first, and reloadPool runs on both success and failure, so the pool is still
            // refreshed with the existing config if fetching fails.
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionPreloader.getInstance().fetchConfig(new ResultCallback6() {
                public void onItemsReceived(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigItems) {
                    reloadPool();
                }

                @Override
                public void onFailure(String errMsg) {
                    reloadPool();
                }

                @Override
                public void onSuccess(Object result) {
                    // Success is routed through onItemsReceived, which also ends in reloadPool.
                    onItemsReceived((List) result);
                }
            });

            // Returns so that reloadPool does not also run immediately before the fetch completes.
            return;
        }
        reloadPool();
    }

    /**
     * 根据高 eCPM 配置更新底池配置，并按各位置的最小缓存数量调整重试上限
     */
    public void onConfigUpdated(HighEcpmPositionConfigBean archetype) {

        if (archetype == null) {
            return;
        }

        // 创建成功的配置信息
        bottomAdPoolConfig = new BottomAdPoolConfig(
                archetype.bottomAdPoolConfigs, archetype.errorBottomAdPoolConfigs);

        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Runs before the loop so that the loop iterates the new types.
        updatePositions(bottomAdPoolConfig);

        // 计算缓存偏移量
        for (Integer positionId : activePositionTypes) {
            // 计算每个位置的缓存偏移量
            int offset = Math.max(maxCacheOffset, getMinCacheCount(positionId) + MIN_CACHE_OFFSET);
            // 更新最大缓存偏移量
            maxCacheOffset = offset;
        }
    }

    /**
     * 是否可以展示广告
     * 配置中该广告位类型列出的位置 ID 包含 tagId 时不展示，其余情况均展示
     *
     * @param tagId            底池广告位置ID
     * @param positionConfigItem 底池广告信息
     * @return 是否可以展示广告
     */
    public boolean canShowAd(String tagId, PositionConfigBean positionConfigItem) {
        // The default is to show. Missing input or an empty strategy list returns true early.
        boolean show = true;
        AdStrategyConfig strategyConfig = AdConfigCache.getCachedSourceConfig();

        boolean hasInvalidParam = (positionConfigItem == null || strategyConfig == null || strategyConfig.basePoolConfigList == null || strategyConfig.basePoolConfigList.size() == 0);

        if (hasInvalidParam) {
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // In debug mode, logs each strategy entry's ad type and position ids before deciding.
        if (AppBootstrap.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig.PoolConfig item : strategyConfig.basePoolConfigList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> positionIds = item.positionId;
                if (positionIds != null) {
                    for (String positionId : positionIds) {
                        builder.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger5.debug(LOG_TAG, builder.toString());
        }

        int positionType = positionConfigItem.getAdPositionType();

        // The first entry whose adType matches decides. A non-empty id list hides the ad when
        // tagId is in it, and a null or empty list shows it. For example, ids of two tags hide
        // only those two tags for that type.
        for (AdStrategyConfig.PoolConfig pConfig : strategyConfig.basePoolConfigList) {
            if (positionType == pConfig.adType) {
                List<String> positionIds = pConfig.positionId;
                if (positionIds != null && !positionIds.isEmpty()) {
                    show = !pConfig.positionId.contains(tagId);
                    Logger5.debug(LOG_TAG,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + show);
                } else {
                    Logger5.debug(LOG_TAG,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return show;
            }
        }

        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // No entry matched this position type, so the ad is shown.
        return show;
    }

    /**
     * 是否属于高eCPM配置返回，如果是的话，则需要以新请求返回的结果为准
     *
     * @return 是否是高eCPM配置
     */
    private boolean isHighEcpmEnabled() {
        // Returns the preloader's expiry verdict on the cached high-eCPM config; load() uses it to
        // decide whether to fetch before reloading.
        HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmConfig();
        // 如果开启了高 eCPM 配置，则通过 AdPositionPreloader 更新配置
        return AdPositionPreloader.getInstance()
                .isConfigExpired(bean);
    }

    /**
     * 收集底池配置中的条目并依次加载
     */
    public void reloadPool() {
        // region 参数合法校验
        if (bottomAdPoolConfig == null) {
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }

        // 当前正在处理底池的过程中，还未处理完毕的话，会直接返回
        if (isPoolConfigLoaded()) {
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isPending()) {
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }
        // endregion

        // region 获取广告池
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pendingItems = collectItems(bottomAdPoolConfig);

        // An empty collection returns without setting the walk flag or calling checkAllPositions,
        // so no retry is scheduled.
        if (pendingItems.isEmpty()) {
            Logger5.warn(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        processItems(pendingItems);
        // endregion
    }

    /**
     * 检查底池条目是否正在处理
     */
    private boolean isPoolConfigLoaded() {
        return hasPoolConfig.get();
    }

    /**
     * 更新底池广告配置
     */
    public void setBottomConfig(BottomAdPoolConfig archetype) {
        // Null is ignored. Unlike onConfigUpdated, this method leaves maxCacheOffset unchanged.
        if (archetype == null) {
            return;
        }

        this.bottomAdPoolConfig = archetype;

        Logger5.debug(LOG_TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        updatePositions(archetype);
    }

    //endregion
}
