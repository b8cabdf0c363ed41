package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPositionPreloader {

    private static final String logTag = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});

    public static class InstanceHolder {
        private static final AdPositionPreloader INSTANCE = new AdPositionPreloader();
        /**
         * 获取单例
         */
        public static AdPositionPreloader get() {
            final long startTime = System.currentTimeMillis();
            final AdPositionPreloader instance = InstanceHolder.INSTANCE;
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();


    private long localLoadTime;
    /**
     * 客户端加载时间
     */
    private long lastLoadTime;

    private final Set<String> loadedPositions = new HashSet<>();

    private final Map<String, Integer> retryCounts = new HashMap<>();

    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final List<Listener2<AdTypeInfo>> listeners = new ArrayList<>();

    private final AtomicBoolean running = new AtomicBoolean(false);
    private long requestStartTime;

    private void setRetryCount(String positionType, int retryCount) {
        final long startTime = System.currentTimeMillis();
        retryCounts.put(positionType, retryCount);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isPositionLoaded(String positionType) {
        final long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPositions.contains(positionType);
        } finally {
            lock.readLock().unlock();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeLoaded(String positionType) {
        final long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.remove(positionType);
        } finally {
            lock.writeLock().unlock();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }


    private int getRetryCount(String positionType) {
        final long startTime = System.currentTimeMillis();
        initRetryCount(positionType);
        final int intValue = retryCounts.get(positionType);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    private void addLoaded(String positionType) {
        final long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.add(positionType);
        } finally {
            lock.writeLock().unlock();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void runPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionType, int retryCount) {
        final long startTime = System.currentTimeMillis();
        Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            resetRetryCount(positionType);
            loadingPositions.remove(positionType);
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        setRetryCount(positionType, retryCount);
        loadingPositions.remove(positionType);
        refreshPosition(positionType);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        final String string = String.valueOf(item.getAdPositionType());
        final LoaderRegistry registry = AdLoaderPool.getSharedLoaderRegistry();
        final int i = registry.countLoaders(string, true);
        final boolean enough = i >= item.minCacheCount;
        Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + string + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + i + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.minCacheCount);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    private void processNextItem() {
        final long startTime = System.currentTimeMillis();
        if (!positionItems.isEmpty()) {
            loadPosition(positionItems.get(0));
        } else if (!hasLoadedPositions()) {
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader2.getInstance().release();
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void loadConfig(final ResultCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        final long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.getHighEcpmConfig();
        if (isConfigExpired(cachedConfig)) {
            final AdConfigManager2 manager = AdConfigManager2.getInstance(AppBootstrap.getApplication());
            manager.loadHighEcpmConfig(new ResultCallback6<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    final long startTime = System.currentTimeMillis();
                    handleResult(bean);
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058434L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResult(HighEcpmPositionConfigBean bean) {
                    final long startTime = System.currentTimeMillis();
                    lastLoadTime = System.currentTimeMillis();
                    localLoadTime = System.currentTimeMillis();
                    ConfigPoolManager.getInstance().onConfigUpdated(bean);
                    callback.onSuccess(collectItems(bean));
                    AdConfigCache.saveHighEcpmConfig(bean);
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058434L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    final long startTime = System.currentTimeMillis();
                    localLoadTime = System.currentTimeMillis();
                    final ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.category = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                    errorInfo.message = errorMsg;
                    EventReporter2.reportBean(errorInfo);
                    if (cachedConfig != null) {
                        ConfigPoolManager.getInstance().onConfigUpdated(cachedConfig);
                        callback.onSuccess(collectItems(cachedConfig));
                    } else {
                        callback.onFailure(errorMsg);
                    }
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058434L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            localLoadTime = System.currentTimeMillis();
            ConfigPoolManager.getInstance().onConfigUpdated(cachedConfig);
            callback.onSuccess(collectItems(cachedConfig));
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void loadBatch(int batchSize) {
        final long startTime = System.currentTimeMillis();
        if (positionItems == null || positionItems.isEmpty()) {
            Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloader2.getInstance().release();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> indicesToRemove = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
            if (hasEnoughCache(item)) {
                indicesToRemove.add(item);
            }
        }
        positionItems.removeAll(indicesToRemove);


        if (positionItems.isEmpty()) {
            Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            AdPreloader2.getInstance().release();
            running.compareAndSet(true, false);
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (positionItems.size() < batchSize) {
            batchSize = positionItems.size();
        }
        for (int i = 0; i < batchSize; i++) {
            if (positionItems.isEmpty()) {
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058435L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadPosition(positionItems.get(0));
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void initRetryCount(String positionType) {
        final long startTime = System.currentTimeMillis();
        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) {
                retryCounts.put(positionType, 0);
            }
        } else {
            retryCounts.put(positionType, 0);
        }

        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean response) {
        final long startTime = System.currentTimeMillis();
        final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = response;
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = highEcpmPositionConfigBean.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            result.addAll(poolConfigs);
        }
        final List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = response.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            result.addAll(errorPoolConfigs);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int calculateDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        final int interval = Math.max(1, item.stepCount - 1);
        final int maxDuration = item.maxDuration;
        final int minDuration = item.minDuration;
        final int step = (maxDuration - minDuration) / (interval);
        int delay = item.minDuration + (retryCount - 1) * step;
        delay = Math.min(delay, item.maxDuration);
        Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.minDuration + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.maxDuration + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.stepCount + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + step
                + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + delay + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        final int result = delay * 1000;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static List setItems(AdPositionPreloader instance, List Items) {
        final long startTime = System.currentTimeMillis();
        instance.positionItems = Items;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return Items;
    }

    public static AtomicBoolean getRunningFlag(AdPositionPreloader instance) {
        final long startTime = System.currentTimeMillis();
        final AtomicBoolean flag = instance.running;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static List collectItemsFor(AdPositionPreloader instance, HighEcpmPositionConfigBean response) {
        final long startTime = System.currentTimeMillis();
        final List items = instance.collectItems(response);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    private void loadPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        final String typeKey = String.valueOf(item.getAdPositionType());
        final String posId = item.getAdPoolId();
        if (isPositionLoaded(typeKey)) {
            Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + typeKey + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
            positionItems.remove(item);
            processNextItem();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final TextWrapper wrapper = new TextWrapper(posId);
        final PanelState config = new PanelState();
        final AdLoadController3 loadTask = new AdLoadController3(AppBootstrap.getApplication(), wrapper, config);
        loadTask.initListener(new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + typeKey + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
                removeLoadedFor(AdPositionPreloader.this, typeKey);
                processNextFor(AdPositionPreloader.this);
                notifyListeners(AdPositionPreloader.this, loadTask.getLoaderMeta(), item.getAdPositionType());
                callPreloadPosition(AdPositionPreloader.this, true, typeKey, item);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                final long startTime = System.currentTimeMillis();
                Logger5.warn(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + typeKey + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
                removeLoadedFor(AdPositionPreloader.this, typeKey);
                processNextFor(AdPositionPreloader.this);
                final ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems = item.getAdConfig();
                final ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItem = item.getBidConfigs();
                final boolean reload = !((positionConfigItems == null || positionConfigItems.isEmpty()) && (positionConfigItem == null || positionConfigItem.isEmpty()));
                if (reload) {
                    callPreloadPosition(AdPositionPreloader.this, false, typeKey, item);
                }
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + typeKey + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
        loadTask.setTag(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
        loadTask.setConfig(item, requestStartTime, localLoadTime);
        positionItems.remove(item);
        addLoaded(typeKey);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void requestPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        final String typeKey = String.valueOf(item.getAdPositionType());
        final String posId = item.getAdPoolId();
        final TextWrapper wrapper = new TextWrapper(posId);
        if (isPositionLoaded(typeKey)) {
            Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + typeKey + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdLoadController3 loadTask = new AdLoadController3(AppBootstrap.getApplication(), wrapper, null);
        loadTask.initListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
                removeLoadedFor(AdPositionPreloader.this, typeKey);
                notifyListeners(AdPositionPreloader.this, loadTask.getLoaderMeta(), item.getAdPositionType());
                callPreloadPosition(AdPositionPreloader.this, true, typeKey, item);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
                removeLoadedFor(AdPositionPreloader.this, typeKey);
                callPreloadPosition(AdPositionPreloader.this, false, typeKey, item);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId);
        loadTask.setConfig(item, requestStartTime, localLoadTime);
        addLoaded(typeKey);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasLoadedPositions() {
        final long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void requestPositionFor(AdPositionPreloader instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        instance.requestPosition(item);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionPreloader getInstance() {
        final long startTime = System.currentTimeMillis();
        final AdPositionPreloader instance = InstanceHolder.get();
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void notifyListeners(AdPositionPreloader instance, AdResponse bean, int gryType) {
        final long startTime = System.currentTimeMillis();
        instance.dispatchEvent(bean, gryType);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchEvent(AdResponse loaderMeta, int awsomeInt) {
        final long startTime = System.currentTimeMillis();
        for (Listener2<AdTypeInfo> listener : listeners) {
            listener.onEvent(new AdTypeInfo(loaderMeta, 2, awsomeInt));
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLocalLoadTime(AdPositionPreloader instance, long time) {
        final long startTime = System.currentTimeMillis();
        instance.localLoadTime = time;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static void processNextFor(AdPositionPreloader instance) {
        final long startTime = System.currentTimeMillis();
        instance.processNextItem();
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLastLoadTime(AdPositionPreloader instance, long valueLong) {
        final long startTime = System.currentTimeMillis();
        instance.lastLoadTime = valueLong;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return valueLong;
    }

    private void preloadPosition(boolean resetRetry, String posType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        if (resetRetry) {
            resetRetryCount(posType);
        }
        if (hasEnoughCache(item)) {
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadingPositions.contains(posType)) {
            Logger5.warn(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int retryCount = getRetryCount(posType) + 1;
        final int delay = calculateDelay(retryCount, item);
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + delay + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
        ThreadDispatcher.postDelayedOnMain(() -> {
            runPreload(item, posType, retryCount);
        }, delay);
        loadingPositions.add(posType);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeLoadedFor(AdPositionPreloader instance, String positionType) {
        final long startTime = System.currentTimeMillis();
        instance.removeLoaded(positionType);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAllowedForPosition(String posId, PositionConfigBean positionConfigBean) {
        final long startTime = System.currentTimeMillis();
        final AdStrategyConfig adSource = AdConfigCache.getCachedSourceConfig();
        if (positionConfigBean == null || adSource == null || adSource.highPoolConfigList == null || adSource.highPoolConfigList.size() == 0) {
            Logger5.warn(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            if (AppBootstrap.isDebugMode()) {
                final StringBuilder poolIdsBuilder = new StringBuilder();
                poolIdsBuilder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                for (AdStrategyConfig.PoolConfig strategy : adSource.highPoolConfigList) {
                    poolIdsBuilder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                            .append(strategy.adType).append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (strategy.positionId != null) {
                        for (String poolId : strategy.positionId) {
                            poolIdsBuilder.append(poolId).append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                    poolIdsBuilder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                Logger5.debug(logTag, poolIdsBuilder.toString());
            }
            final int adPositionType = positionConfigBean.getAdPositionType();
            for (AdStrategyConfig.PoolConfig strategy : adSource.highPoolConfigList) {
                if (adPositionType == strategy.adType) {
                    if (strategy.positionId == null || strategy.positionId.isEmpty()) {
                        Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        final long endTime = System.currentTimeMillis();
                        final long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1713948058435L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    final boolean allowed = !strategy.positionId.contains(posId);
                    Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posId + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + allowed);
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058435L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                }
            }
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adPositionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    private void resetRetryCount(String posType) {
        final long startTime = System.currentTimeMillis();
        retryCounts.put(posType, 0);
        Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + posType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void startPreload(final int batchSize) {
        final long startTime = System.currentTimeMillis();
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        loadConfig(new ResultCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                handleResult(result);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResult(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                setItems(AdPositionPreloader.this, result);
                loadBatchFor(AdPositionPreloader.this, batchSize);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                getRunningFlag(AdPositionPreloader.this).compareAndSet(true, false);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadBatchFor(AdPositionPreloader instance, int batchSize) {
        final long startTime = System.currentTimeMillis();
        instance.loadBatch(batchSize);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        final long startTime = System.currentTimeMillis();
        final boolean result = System.currentTimeMillis() - lastLoadTime > 43200000 || config == null;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void callPreloadPosition(AdPositionPreloader instance, boolean resetRetry, String posType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem posId) {
        final long startTime = System.currentTimeMillis();
        instance.preloadPosition(resetRetry, posType, posId);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean checkEnoughCache(AdPositionPreloader instance, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final long startTime = System.currentTimeMillis();
        final boolean enough = instance.hasEnoughCache(item);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    public void preloadByType(String positionType) {
        final long startTime = System.currentTimeMillis();
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType);
        fetchConfig(new ResultCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                handleResult(result);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResult(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                if (result != null && !result.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!checkEnoughCache(AdPositionPreloader.this, item)) {
                                requestPositionFor(AdPositionPreloader.this, item);
                            } else {
                                Logger5.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            final long endTime = System.currentTimeMillis();
                            final long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1713948058434L) {
                                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058434L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public void refreshPosition(final String positionType) {
        final long startTime = System.currentTimeMillis();
        if (!AdPreloader2.getInstance().isStarted()) {
            Logger5.warn(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType);
        loadConfig(new ResultCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                handleResult(result);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResult(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                final long startTime = System.currentTimeMillis();
                if (result != null && !result.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!checkEnoughCache(AdPositionPreloader.this, item)) {
                                requestPositionFor(AdPositionPreloader.this, item);
                            } else {
                                Logger5.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPositionType() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            final long endTime = System.currentTimeMillis();
                            final long elapsedTime = endTime - startTime;
                            if (elapsedTime > 1713948058433L) {
                                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    final long endTime = System.currentTimeMillis();
                    final long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1713948058433L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                final long startTime = System.currentTimeMillis();
                Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058433L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public void addListener(Listener2<AdTypeInfo> listener) {
        final long startTime = System.currentTimeMillis();
        listeners.add(listener);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(final ResultCallback6<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        final long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.getHighEcpmConfig();
        final AdConfigManager2 manager = AdConfigManager2.getInstance(AppBootstrap.getApplication());
        manager.loadHighEcpmConfig(new ResultCallback6<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {
                final long startTime = System.currentTimeMillis();
                handleResult(bean);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResult(HighEcpmPositionConfigBean bean) {
                final long startTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                localLoadTime = System.currentTimeMillis();
                ConfigPoolManager.getInstance().onConfigUpdated(bean);
                callback.onSuccess(collectItems(bean));
                AdConfigCache.saveHighEcpmConfig(bean);
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                final long startTime = System.currentTimeMillis();
                localLoadTime = System.currentTimeMillis();
                final ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.category = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                errorInfo.message = errorMsg;
                EventReporter2.reportBean(errorInfo);
                if (cachedConfig != null) {
                    Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    ConfigPoolManager.getInstance().onConfigUpdated(cachedConfig);
                    callback.onSuccess(collectItems(cachedConfig));
                } else {
                    Logger5.info(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    callback.onFailure(errorMsg);
                }
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058434L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(final String positionType, String fromWhere) {
        final long startTime = System.currentTimeMillis();
        if (running.get()) {
            Logger5.warn(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadingPositions.contains(positionType)) {
            Logger5.warn(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(positionType);
        if (item == null || !hasEnoughCache(item)) {
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + fromWhere + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionType + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            getInstance().preloadByType(positionType);
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String posType) {
        final long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigCache.getHighEcpmConfig();
        if (isConfigExpired(cached)) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713948058435L) {
                System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(cached)) {
            if (String.valueOf(item.getAdPositionType()).equals(posType)) {
                final long endTime = System.currentTimeMillis();
                final long elapsedTime = endTime - startTime;
                if (elapsedTime > 1713948058435L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return item;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean removeListener(Listener2<AdTypeInfo> listener) {
        final long startTime = System.currentTimeMillis();
        final boolean result = listeners.remove(listener);
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1713948058435L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
