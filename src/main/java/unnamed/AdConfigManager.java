/*
 * Holds the process-wide ad configuration in one lazily created instance. Remote strategy config
 * is fetched or read from AdConfigCache, applied to in-memory fields, and then queried by
 * ad-loading code. There are two refresh paths with separate clocks. fetchConfig and refresh are
 * tracked by lastRefreshTime, while loadConfig, refreshIfDue and requestFor are tracked by
 * lastSyncTime and guarded by the loading flag. Position id lookups combine positionMap (filled
 * from the local cache or assets) and overrideMap (filled by the product load after init), both
 * under one read-write lock. Several getters read AdConfigCache directly rather than the fields
 * that applyConfig sets.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private, so the only instance is the one created by SingletonHolder; every
 * other piece of state hangs off that object, except requestedKeys, which is static.
 */
public class AdConfigManager {

    /**
     * Reads shareStatus from the cached source config on every call rather than from a field, so
     * it reflects the last saved config even before applyConfig has run; with no cached config or
     * no frequency block it returns false.
     */
    public static boolean isCacheEnabled(){
        long startTime = System.currentTimeMillis();

        boolean enabled = false;
        AdStrategyConfig config = AdConfigCache.getCachedSourceConfig();
        if(config != null && config.getAdReqFreqConfigDto() != null){
            enabled = config.getAdReqFreqConfigDto().getShareStatus();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialized, and the JVM runs
     * class initialization once, so concurrent first callers all receive the same object without
     * explicit locking.
     */
    public static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        public static AdConfigManager get() {
            long startTime = System.currentTimeMillis();

            AdConfigManager adConfigManager = INSTANCE;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058473L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigManager;
        }

        private SingletonHolder() {
        }
    }
    /**
     * Returns the same object as SingletonHolder.get(), so either entry point can be used
     * interchangeably.
     */
    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();


        AdConfigManager adConfigManager = SingletonHolder.get();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058473L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigManager;
    }

    // ==================== 白名单和流量比率（无需锁） ====================
    private List<String> whitelist;
    /**
     * Assigned only in applyConfig; it stays null until then, and getFloorRate substitutes ONE in
     * that case.
     */
    private BigDecimal floorRate;
    /**
     * Assigned only in applyConfig together with floorRate; getCeilRate substitutes ONE while it
     * is null.
     */
    private BigDecimal ceilRate;
    /**
     * Copied from clientBid of the frequency block in applyConfig; it stays false until a config
     * carrying that block is applied.
     */
    private boolean bidEnabled;
    /**
     * Taken from getProjectId in applyConfig whether or not an ad source config is present; it is
     * null before the first apply.
     */
    private String configVersion;

    // ==================== 读写锁（写入低频，读取高频） ====================
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // ==================== Override 覆盖映射 ====================
    // key=代码内自定义ID，value=实际ID；为空时使用原 positionMap
    private final Map<String, String> overrideMap = new HashMap<>();

    // ==================== positionMap（受读写锁保护） ====================
    // key=自定义 id，value=实际 id
    // 从本地缓存或本地配置文件更新，不使用默认值
    private final Map<String, String> positionMap = new HashMap<>();

    // 缓存有效期
    private static final long EXPIRY_MS = 12 * 60 * 60 * 1000; // 12 hours
    /**
     * -1 means loadConfig has neither completed nor been deliberately skipped, so refreshIfExpired
     * does nothing. 0 is set after a load error and forces a reload on the next check. A positive
     * value is the elapsedRealtime of the last success or skip.
     */
    private long lastSyncTime = -1;

    // ==================== 广告类型配置 ====================
    private final Map<Integer, AdStrategyConfig.PositionAdType> sourceConfigs = new HashMap<>();

    // ==================== 远程配置刷新跟踪 ====================
    private long lastRefreshTime = -1;

    // 流量命中概率（范围 0-100，默认 100 表示完全命中，0 表示完全未命中）
    public int probability = 100;

    // 广告源配置中的 bidType
    private Integer bidType;
    // 远程配置中始终加载的位置列表
    public List<String> missPositions;

    /**
     * Overwritten by getBidCacheLimit in applyConfig and may become zero or negative;
     * getRetryCount maps such values back to 3.
     */
    public int retryCount = 3 ;

    /**
     * Set only by markForceUpdate and cleared nowhere in this class, so once it is set, shouldSkip
     * returns true for the rest of the process.
     */
    private boolean forceUpdate;

    private static final long LINGER_SPAN = 300 * 1000L;
    /**
     * Static and only ever added to, inside the synchronized requestFor, so each position id can
     * start at most one loadConfig through that method per process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Set by init when product mapping is enabled but the delayed main-thread load is not chosen;
     * flushPending consumes it.
     */
    private boolean pendingInit = false;

    // 控制 loadConfig() 并发，防止 N 个广告位同时触发多次网络请求
    private final AtomicBoolean loading = new AtomicBoolean(false);
    // 标记 refresh() 是否正在执行
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Falls back to 3 for non-positive counts. Example: a config with bidCacheLimit 0 gives 3, and
     * bidCacheLimit 5 gives 5.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        if (retryCount <= 0) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    private AdConfigManager() {
    }

    /**
     * Entries come only from positionAdTypeConfigs in applyConfig, keyed by adType. An adType
     * never stored there makes the method return whatever createDefault() yields, called through a
     * PositionAdType-typed local.
     */
    public AdStrategyConfig.PositionAdType getSourceConfig(int adType) {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig.PositionAdType config;
        if (sourceConfigs.containsKey(adType)) {
            config =  sourceConfigs.get(adType);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } else {
            AdStrategyConfig.PositionAdType defaultConfig = null;
            config =  defaultConfig.createDefault();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /** 检查是否在白名单中（无需加锁） */
    public boolean isInWhitelist(String mainDomain) {
        long startTime = System.currentTimeMillis();

        // A null or empty domain is rejected before the list is consulted.
        if (TextUtils.isEmpty(mainDomain)) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null or empty whitelist yields false, so an unset list admits no domain; matching is
        // exact string equality through List.contains.
        if (whitelist != null && whitelist.size() > 0) {
            boolean result = whitelist.contains(mainDomain);
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mainDomain + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 获取最小流量比率（无需加锁），默认 1 */
    public BigDecimal getFloorRate() {
        long startTime = System.currentTimeMillis();
        // Writes ONE back into the field, so later calls skip the null check; a later applyConfig
        // may still replace the value.
        if (floorRate == null) floorRate = BigDecimal.ONE;
        BigDecimal floorRate1 = floorRate;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return floorRate1;
    }

    /** 获取最大流量比率（无需加锁），默认 1 */
    public BigDecimal getCeilRate() {
        long startTime = System.currentTimeMillis();
        // Same lazy default as getFloorRate, applied independently, so one rate can be defaulted
        // while the other holds a parsed value.
        if (ceilRate == null) ceilRate = BigDecimal.ONE;
        BigDecimal ceilRate1 = ceilRate;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ceilRate1;
    }

    /** 返回当前配置版本号 */
    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();

        // Null until applyConfig has run once with a non-null config.
        String configVersion1 = configVersion;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configVersion1;
    }

    public boolean isBidEnabled() {
        long startTime = System.currentTimeMillis();

        boolean bidEnabled1 = bidEnabled;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidEnabled1;
    }

    /**
     * Returns the ksMediaId of the cached source config, or an empty string when nothing is
     * cached; it does not consult any field of this instance.
     */
    public String getServerHost() {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig cached;
        String ksMediaId;
        cached = AdConfigCache.getCachedSourceConfig();
        ksMediaId =cached != null ? cached.getKsMediaId() : "";

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksMediaId;
    }

    /**
     * 获取 Override 映射
     */
    public static Map getOverrideMap(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();

        // Returns the field itself, not a copy; callers that change it must hold the write lock
        // from getLock, as the callback in loadProducts does.
        Map<String, String> overrideMap1 = adConfigManager.overrideMap;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return overrideMap1;
    }


    // ==================== 配置加载入口 ====================

    /**
     * 拉取远端配置并同步到缓存和内存
     */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();

        // The outcome arrives through the callback. Success and failure both end by applying some
        // config and updating lastRefreshTime, which drives the 12-hour check in shouldLoad.
        DataLoader.getInstance(AppBootstrap.getApplication())
                .loadRaw(new ResultCallback6<AdStrategyConfig>() {
                    @Override
                    public void onSuccess(AdStrategyConfig response) {
                        long startTime = System.currentTimeMillis();

                        // applyConfig runs before saveSourceConfig, so getters that read
                        // AdConfigCache still return the previous config until the save below
                        // completes.
                        applyConfig(response);
                        // 保存到缓存
                        AdConfigCache.saveSourceConfig(response);
                        //  记录更新时间
                        setLastRefreshTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                        // EventFacade is reconfigured only when the response has a frequency
                        // block; otherwise its earlier settings remain.
                        if (response.getAdReqFreqConfigDto() != null) {
                            EventFacade.configure(
                                    response.getAdReqFreqConfigDto().getFreqTime(),
                                    response.getAdReqFreqConfigDto().getFreqAdIdCeil(),
                                    response.getAdReqFreqConfigDto().getFillSkipRate(),
                                    response.getAdReqFreqConfigDto().getFillAudience()
                            );
                        }

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if(elapsed > 1713948058473L){
                            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        long startTime = System.currentTimeMillis();

                        // 请求失败，从缓存加载
                        AdStrategyConfig cached = AdConfigCache.getCachedSourceConfig();
                        // cached may be null here, in which case applyConfig resets only
                        // missPositions and probability to their defaults.
                        applyConfig(cached);
                        // Setting 0 rather than -1 keeps the expiry check in shouldLoad armed.
                        // elapsedRealtime counts from boot, so once the device has been up longer
                        // than 12 hours, each shouldLoad call starts fetchConfig again until a
                        // fetch succeeds.
                        setLastRefreshTime(AdConfigManager.this, 0L);

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if(elapsed > 1713948058473L){
                            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将配置应用到内存
     */
    private void applyConfig(AdStrategyConfig config) {
        long startTime = System.currentTimeMillis();

        if (config != null) {
            this.missPositions =config.getUploadMissPositions();
            // A null uploadRate becomes 100, which lets every position pass the random check in
            // shouldLoad.
            this.probability =config.getUploadRate() != null ?config.getUploadRate() : 100;
            // whitelist and bidEnabled change only when the frequency block is present; otherwise
            // they keep the values from an earlier config.
            if (config.getAdReqFreqConfigDto() != null) {
                this.whitelist = config.getAdReqFreqConfigDto().getUnusedSharePoolPositionList();
                this.bidEnabled = config.getAdReqFreqConfigDto().clientBid;
            }
            // The rates are assigned in order, so if the ceiling conversion throws after the floor
            // succeeded, floorRate holds the new value while ceilRate keeps the old one.
            try {
                this.floorRate = new BigDecimal(config.getWiPrice());
                this.ceilRate = new BigDecimal(config.getFaPrice());
            } catch (Exception e) {
                // 解析失败，保持现有值
            }

            // 应用广告源配置
            String adSourceConfig = config.getAppSourceConfig();
            this.configVersion = config.getProjectId();
            // Re-registration happens only for a non-empty ad source string. The list is saved and
            // AdSourceCache cleared before registerFromConfigs and loadBidType read it. If
            // registration throws, loadBidType is skipped and bidType keeps its previous value.
            if (!TextUtils.isEmpty(adSourceConfig)) {
                AdConfigCache.saveAdSourceList(adSourceConfig);
                AdSourceCache.clear();
                try {
                    AdPlatformManager.getExistingInstance().registerFromConfigs();
                    // 重新加载 bidType
                    loadBidType();
                } catch (Exception e) {
                    // 注册失败不影响主流程
                }
            }
            // Merged by adType: a later item with the same adType overwrites an earlier one, and
            // types missing from this config keep their entries from earlier configs.
            if (config.getPositionAdTypeConfigs() != null && !config.getPositionAdTypeConfigs().isEmpty()) {
                for (AdStrategyConfig.PositionAdType item : config.getPositionAdTypeConfigs()) {
                    sourceConfigs.put(item.adType, item);
                }
            }
            // 通知缓存配置已更新
           AdCacheManager3.loadConfig(config);
           // Stored as received; getRetryCount guards against zero or negative values.
           this.retryCount= config.getBidCacheLimit();
            // Listeners receive the whole config; the null branch still posts a wrapper, so
            // subscribers learn that an apply happened even without data.
            EventBus.getDefault().post(new ItemWrapper(config));
        } else {
            // 无配置，使用安全的默认值
            this.missPositions = new ArrayList<>();
            // Only missPositions and probability are reset; whitelist, rates, bid fields,
            // sourceConfigs and retryCount keep whatever an earlier config set.
            this.probability=100;
            EventBus.getDefault().post(new ItemWrapper(null));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地 assets 加载位置映射
     */
    private void loadAssetPositions() {
        long startTime = System.currentTimeMillis();

        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A parse error is printed and leaves list null, so positionMap is left untouched.
        if (json != null) {
            java.util.List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                // The write lock is held across all inserts, so readers holding the read lock wait
                // until every entry is in; entries are added on top of existing ones, and a
                // repeated productID overwrites.
                lock.writeLock().lock();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        positionMap.put(item.productID, item.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();

                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if(elapsed > 1713948058474L){
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载本地缓存的位置映射
     */
    private void loadLocalPositions() {
        long startTime = System.currentTimeMillis();

        // A non-empty cache wins and the assets are not read. The cache is the map saved by
        // loadProducts through saveStringMap, so after one successful product load, later starts
        // use that mapping.
        java.util.Map<String, String> cached = AdConfigCache.loadStringMap();
        if (cached != null && !cached.isEmpty()) {
            positionMap.putAll(cached);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存为空时，异步从 assets 本地配置加载
        AsyncExecutor.executeAsync(new Runnable() {
            @Override
            public void run() {
                // Runs on AsyncExecutor, so init returns before asset entries exist; lookups in
                // that window return the input id unchanged.
                loadAssetPositions();
            }
        });

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getShareEcpm returns a boxed Double that may itself be null, and null is also returned when
     * nothing is cached, so callers must check before unboxing.
     */
    public static Double getBidFloor() {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig adConfig = AdConfigCache.getCachedSourceConfig();
        if (adConfig != null && adConfig.getAdReqFreqConfigDto() != null) {
            java.lang.Double bidFloor = adConfig.getAdReqFreqConfigDto().getShareEcpm();

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidFloor;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 加载 bidType，从广告源缓存获取指定渠道的配置
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();

        AdSourceIDConfig config =
                AdSourceCache.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{})
                );
        // With no entry in AdSourceCache, bidType keeps its previous value (null at first), and
        // getBidType then falls back to 1.
        if (config != null) {
            this.bidType = config.bidType;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化入口：加载本地位置映射，并按条件加载产品映射
     */
    public void init() {
        long startTime = System.currentTimeMillis();

        // AdSourceCache is reloaded before anything else, since loadBidType and platform
        // registration later read from it.
        AdSourceCache.reload();

        // When the local cache holds a mapping it is loaded synchronously, so getPositionId can
        // translate ids as soon as init returns.
        loadLocalPositions();

        // With mapping disabled, neither the delayed load nor the pending flag is set, overrideMap
        // stays empty, and lookups use positionMap alone.
        if (AppBootstrap.getConfig().isMappingEnabled()) {
            // The delayed load on main, 3000 ms later, happens only while startup is initializing
            // and mapping is not deferred; every other case sets pendingInit and waits for
            // flushPending.
            if (AppBootstrap.isInitializing() && !AppBootstrap.getConfig().isMappingDeferred()) {
                // 初始化进行中，延迟 3 秒后加载
                ThreadDispatcher.postDelayedOnMain(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        loadProducts();
                    }
                }, 3000);
            } else {
                // 否则标记待初始化
                pendingInit = true;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPending() {
        long startTime = System.currentTimeMillis();

        // Without a pending flag from init this does nothing. The flag is cleared before posting,
        // so repeated calls after one init schedule a single product load.
        if (pendingInit) {
            pendingInit = false;
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();

                    triggerLoadProducts(AdConfigManager.this);

                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if(elapsed > 1713948058472L){
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigKey() {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig cached;
        String key;
        cached = AdConfigCache.getCachedSourceConfig();
        // Returns getIp() of the cached config, or an empty string when nothing is cached;
        // isExtraKeyEnabled depends on this value.
        key = cached != null ? cached.getIp(): "";

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public AdStrategyConfig.ExtraConfig getExtraConfig() {
        long startTime = System.currentTimeMillis();

        AdStrategyConfig cached = AdConfigCache.getCachedSourceConfig();
        // Null both when nothing is cached and when the cached config has no extra block.
        AdStrategyConfig.ExtraConfig extraConfig = cached != null ? cached.getExtraConfig() : null;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraConfig;
    }

    /**
     * 获取 positionId，优先使用 override 映射，回退到原 positionMap，都不存在则返回原始 id
     */
    public String getPositionId(String id) {
        long startTime = System.currentTimeMillis();

        // The read lock lets lookups run concurrently while excluding the write-locked updates in
        // loadAssetPositions and loadProducts.
        lock.readLock().lock();
        try {
            // 优先查 overrideMap，为空时回退到 positionMap
            java.util.Map<String, String> map = positionMap;
            java.util.Map<String, String> curMap = map;
            // The choice is all or nothing: when overrideMap has any entry, positionMap is not
            // consulted. Example: with overrideMap {a→x} and positionMap {b→y}, getPositionId("a")
            // returns "x" and getPositionId("b") returns "b".
            boolean flag = overrideMap != null && !overrideMap.isEmpty();
            if (flag) {
                curMap = overrideMap;
            }
            //noinspection ConstantConditions
            if (curMap != null && curMap.containsKey(id)) {
                String positionId = curMap.get(id);
                // A key mapped to a null or empty value counts as missing and falls through to
                // returning the input id.
                if (!TextUtils.isEmpty(positionId)) {

                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if(elapsed > 1713948058474L){
                        System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return positionId;
                }
            }
        } finally {
            lock.readLock().unlock();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unknown ids pass through unchanged, so callers can translate every id without checking
        // hasPosition first.
        return id;
    }


    /**
     * 获取位置映射
     */
    public static Map getPositionMap(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();

        // Returns the live map; changes made through it must hold the write lock from getLock.
        Map<String, String> positionMap1 = adConfigManager.positionMap;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionMap1;
    }

    public static void applyConfigTo(AdConfigManager adConfigManager, AdStrategyConfig config) {
        long startTime = System.currentTimeMillis();

        // Lets other code push a config through the private applyConfig, with the same field
        // updates and EventBus post as a fetch, but without saving to the cache or touching
        // lastRefreshTime.
        adConfigManager.applyConfig(config);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLastRefreshTime(AdConfigManager adConfigManager, long time) {
        long startTime = System.currentTimeMillis();

        // Returns the time it was given, so a caller can store and use the value in one
        // expression.
        adConfigManager.lastRefreshTime = time;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static void triggerLoadProducts(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();

        // Static bridge that lets the flushPending runnable reach the private loadProducts.
        adConfigManager.loadProducts();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReadWriteLock getLock(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();

        // This is the same lock that guards getPositionId and hasPosition, so external writers to
        // either map must take its write side.
        ReadWriteLock lock1 = adConfigManager.lock;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lock1;
    }


    public void refresh() {
        long startTime = System.currentTimeMillis();

        // The flag is true only around the cache-age check and is cleared before applyConfig or
        // fetchConfig, so it never covers the network request itself.
        refreshing.set(true);
        AdStrategyConfig cached = AdConfigCache.getCachedSourceConfig();
        // In debug mode the cache is bypassed and fetchConfig always runs.
        if (cached != null && !AppBootstrap.isDebugMode()) {
            long lastUpdate = AdConfigCache.getLastUpdateTime();
            // The window is 1,800,000 ms, which is 30 minutes. Example: a cache written 10 minutes
            // ago is applied with no network call; one written 40 minutes ago, or a lastUpdate of
            // 0, leads to fetchConfig.
            if (lastUpdate > 0 && System.currentTimeMillis() - lastUpdate < 1800000L) {
                // 缓存配置不足 30 分钟 → 直接应用缓存
                refreshing.set(false);
                applyConfig(cached);
                // Set even though nothing was fetched, so the 12-hour check in shouldLoad counts
                // from this point.
                lastRefreshTime = SystemClock.elapsedRealtime();
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if(elapsed > 1713948058474L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);

        // 无缓存或缓存过旧 → 拉取远端配置
        fetchConfig();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshIfDue() {
        long startTime = System.currentTimeMillis();

        // Gating applies only when stored records exist and not in debug mode; otherwise the
        // method goes straight to loadConfig.
        if (AdConfigCache.hasStoredRecords() && !AppBootstrap.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            // 指定机型在 0 点至 0 点 10 分之间不请求
            if (DeviceInfo3.isManufacturerMatched() && currentHour == 0 && currentMinute >= 0 && currentMinute <= 10) {
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if(elapsed > 1713948058474L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long firstTime = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})
            ).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 无记录时放行，否则 2 小时内不重复请求
            if (firstTime > 0 && System.currentTimeMillis() - firstTime < 2 * 60 * 60 * 1000) {
                // The window is 2*60*60*1000 = 7,200,000 ms. Example: a stored stamp from one hour
                // ago skips the load and restarts the sync clock; one from three hours ago, or a
                // stamp ≤ 0, falls through to loadConfig.
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if(elapsed > 1713948058474L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // loadConfig drops the call itself if another load is already in flight.
        loadConfig();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTiming() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * synchronized on the instance, so the contains check and the later add on requestedKeys
     * cannot interleave between callers of this method; the compare-and-set in loadConfig still
     * guards against the other paths.
     */
    public synchronized void requestFor(String positionId) {
        long startTime = System.currentTimeMillis();

        // A position id equal to this decoded constant is ignored and never recorded.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 已处理 → 跳过
        if (requestedKeys.contains(positionId)) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 正在加载中，不重复触发
        if (loading.get()) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 无网络 → 跳过发送，但不加入 requestedKeys
        if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication())) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id is recorded before loadConfig runs, so even if that load fails, the id will not
        // trigger another one; recovery then depends on lastSyncTime being reset to 0 in
        // onLoadError.
        requestedKeys.add(positionId);
        loadConfig();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markForceUpdate() {
        long startTime = System.currentTimeMillis();

        // One-way switch: nothing in this class resets it.
        this.forceUpdate = true;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean shouldSkip() {
        long startTime = System.currentTimeMillis();

        boolean skip;
        // forceUpdate takes precedence over the cached config. Otherwise the result is true only
        // when a cached config with a frequency block reports bidCacheStatus true.
        if (forceUpdate) {
            skip =true;
            Logger5.info(EventReporter2.logTag ,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            AdStrategyConfig cached = AdConfigCache.getCachedSourceConfig();
            skip = cached != null && cached.getAdReqFreqConfigDto() != null &&cached.getAdReqFreqConfigDto().getBidCacheStatus();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skip;
    }

    public boolean isFreqControlEnabled() {
        long startTime = System.currentTimeMillis();

        // Reads the cached config on each call; false when nothing is cached or the frequency
        // block is absent.
        AdStrategyConfig config = AdConfigCache.getCachedSourceConfig();
        if (config != null && config.getAdReqFreqConfigDto() != null) {
            boolean enabled = config.getAdReqFreqConfigDto().getFreqControlStatus();

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    public boolean shouldLoad(String positionId) {
        long startTime = System.currentTimeMillis();

        // 距上次刷新超过有效期则重新拉取配置
        if (lastRefreshTime >= 0 && SystemClock
                .elapsedRealtime() - lastRefreshTime > EXPIRY_MS) {
            // Skipped while lastRefreshTime is -1, meaning fetchConfig has never finished. After a
            // fetch succeeds, this runs once elapsedRealtime has advanced more than 43,200,000 ms
            // past the stamp.
            fetchConfig();
        }

        // 超出有效期时触发刷新
        refreshIfExpired();

        // Positions listed in missPositions bypass the random check; before any applyConfig the
        // list is null and this step is skipped.
        if (missPositions != null ) {
            if (missPositions.contains(positionId)) {
                Logger5.debug(EventReporter2.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if(elapsed > 1713948058474L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // 按概率决定是否请求
        Random random = new Random();
        // nextInt(99) yields 0 through 98. Example: probability 100 passes every call and
        // probability 0 passes none; probability 50 passes draws 0–49, that is 50 of 99 values.
        int randInt = random.nextInt(99);
        System.out.println(randInt);
        Logger5.debug(EventReporter2.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + probability);
        if (randInt < probability) {
            // 概率通过 → 请求
            Logger5.debug(EventReporter2.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 概率未命中 → 不请求
        Logger5.debug(EventReporter2.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();

        // Example: lastSyncTime -1 does nothing, and 0 (set after an error) reloads at once. A
        // positive stamp reloads only once it is older than EXPIRY_MS, 43,200,000 ms.
        if (lastSyncTime == 0 || (lastSyncTime > 0 && SystemClock.elapsedRealtime() - lastSyncTime > EXPIRY_MS)
        ) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadConfig();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getBidType() {
        long startTime = System.currentTimeMillis();

        // Lazy: AdSourceCache is consulted only while no bidType has been found; if it still has
        // none, the method returns 1.
        if (bidType == null) {
            loadBidType();
        }

        int bidType1;
        if (bidType == null) {
            bidType1 =1;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidType1;
        }
        bidType1 = bidType;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidType1;
    }


    /** 检查指定 positionId 是否在本地配置映射中注册（不发起网络请求） */
    public boolean hasPosition(String positionId) {
        long startTime = System.currentTimeMillis();

        lock.readLock().lock();
        try {
            // 有 overrideMap 时优先查找，为空时回退到 positionMap
            java.util.Map<String, String> map = positionMap;
            java.util.Map<String, String> curMap = map;
            // Same override-first rule as getPositionId, but it checks only containsKey, so a key
            // mapped to an empty value counts as present here even though getPositionId returns
            // the input id for it.
            boolean flag = overrideMap != null && !overrideMap.isEmpty();
            if (flag) {
                curMap = overrideMap;
            }
            //noinspection ConstantConditions
            boolean result = curMap != null && curMap.containsKey(positionId);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if(elapsed > 1713948058474L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } finally {
            lock.readLock().unlock();
        }
    }




    // ==================== 内部异步加载 ====================

    /**
     * 异步拉取策略，成功后保存到缓存
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();

        // AtomicBoolean 保证并发调用时只发一次网络请求
        if (loading.compareAndSet(false, true)) {
            // Only the caller that flips loading from false to true starts fetchStrategies; both
            // callbacks set it back to false, which keeps one strategy request in flight at a
            // time.
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The success path saves the Catalog to the cache but does not call applyConfig, so
            // this path leaves the in-memory fields unchanged.
            AdAutoStrategyManager.getInstance()
                    .fetchStrategies(
                            strategies -> onConfigLoaded(strategies),
                            error -> onLoadError(error)
                    );
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载产品ID 到 positionId 的映射（含耗时打点）
     */
    private void loadProducts() {
        long startTime = System.currentTimeMillis();

        // p is stamped with uptimeMillis through setEndTime before the request and through
        // setDeadline2 on completion, so both stamps come from the same clock.
        AdPositionConfig p = new AdPositionConfig();
        p.setEndTime(SystemClock.uptimeMillis());
        AdConfigManager2.getInstance(AppBootstrap.getApplication())
                .loadAdProdIdMapping(new ResultCallback6<java.util.List<AdProdID2PosAdIDBean>>() {

                    @Override
                    public void onFailure(String error) {
                        long startTime = System.currentTimeMillis();

                        // Mode -1 marks failure here and 0 marks success below; only these two
                        // values are set in this class.
                        p.setMode(-1);
                        p.setDeadline2(SystemClock.uptimeMillis());
                        EventReporter2.warnIfSlow(p);

                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if(elapsed > 1713948058473L){
                            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(java.util.List<AdProdID2PosAdIDBean> list) {
                        long startTime = System.currentTimeMillis();

                        // An empty list returns before any timing report or map change, so both
                        // maps stay as they were.
                        if (list.isEmpty()){

                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if(elapsed > 1713948058473L){
                                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;}
                        p.setDeadline2(SystemClock.uptimeMillis());
                        p.setMode(0);
                        EventReporter2.warnIfSlow(p);
                        // The static accessors return this instance's own lock and maps, so this
                        // is the same write lock that getPositionId waits on.
                        getLock(AdConfigManager.this).writeLock().lock();
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                AdProdID2PosAdIDBean item = list.get(i);
                                // Merged into overrideMap; a repeated productID keeps the last
                                // positionId.
                                getOverrideMap(AdConfigManager.this).put(item.productID, item.positionId);
                            }
                            // Once overrideMap has entries, positionMap is cleared because lookups
                            // no longer consult it. The saved map becomes the local cache that
                            // loadLocalPositions copies into positionMap on the next init.
                            if (!getOverrideMap(AdConfigManager.this).isEmpty()) {
                                getPositionMap(AdConfigManager.this).clear();
                                AdConfigCache.saveStringMap(getOverrideMap(AdConfigManager.this));
                            }
                        } finally {
                            getLock(AdConfigManager.this).writeLock().unlock();

                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if(elapsed > 1713948058473L){
                                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 配置加载失败时的处理
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // 加载失败时允许下次 refreshIfExpired() 重新触发
        loading.set(false);
        // 0 satisfies the first clause of refreshIfExpired, so the next shouldLoad call retries
        // loadConfig.
        lastSyncTime = 0;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置加载成功回调：保存策略并记录同步时间
     */
    private void onConfigLoaded(Catalog strategies) {
        long startTime = System.currentTimeMillis();

        // Serializing the whole Catalog is skipped unless logging is enabled.
        if (Logger5.isEnabled()) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(strategies));
        }

        // loading is cleared before the save, so a new loadConfig may start while saveCatalog is
        // still running.
        loading.set(false);

        // 将策略保存到本地缓存
        AdConfigCache.saveCatalog(strategies);
        // 记录同步时间
        lastSyncTime = SystemClock.elapsedRealtime();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1713948058474L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean splashEnabled;

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public boolean isExtraKeyEnabled() {
        // True only when a config is cached and its getIp() value is non-empty; TextUtils.isEmpty
        // treats null as empty.
        return !TextUtils.isEmpty(getConfigKey());
    }

    public AdStrategyConfig.RiskShowEcpm getSplashConfig() {
        // Reads the riskShowEcpm field of the cached config directly, giving null when nothing is
        // cached.
        AdStrategyConfig cached = AdConfigCache.getCachedSourceConfig();
        return cached != null ? cached.riskShowEcpm : null;
    }
}
