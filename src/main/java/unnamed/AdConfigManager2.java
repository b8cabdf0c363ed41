/*
 * Loads the ad-position configuration for a Report, either from an enabled policy preset or
 * through AdRequestClient. It routes the result through fetchPositionConfig and dispatchConfig to
 * the report's source listener, and on failure falls back to a cached or policy config or reports
 * an error code. Along the way it keeps AdConfigCache up to date. dispatchConfig fills a missing
 * ip and copies position-level fields onto every item before delivery. Three further loaders fetch
 * the high-eCPM pool config, the product-ID mapping and the preload config, and return them
 * through ResultCallback6. A single instance, reached through getInstance, holds the application
 * context and the request client.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告拉取配置类
 */
public class AdConfigManager2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Request client created once from the application context; it issues all four network loads
     * in this class.
     */
    private final AdRequestClient adConfigLoader;
    private final BottomAdPoolLoader configHelper;

    /**
     * Holds the application context, not the caller's Context, so the long-lived singleton keeps
     * no shorter-lived Context alive.
     */
    private final Context context;

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile AdConfigManager2 instance;

    private AdConfigManager2(Context context) {
        this.context = context.getApplicationContext();
        this.adConfigLoader = new AdRequestClient(this.context);
        this.configHelper = new BottomAdPoolLoader();
    }

    /**
     * 拉取策略
     *
     * @param report 诊断报告
     * @param cachedConfig 参考配置
     *
     */
    private void fetchPositionConfig(Report report, PositionConfigBean cachedConfig) {
        // Every method here records its start time and, at each exit, prints the elapsed
        // milliseconds to standard output only when they exceed the fixed limit.
        long startTime = System.currentTimeMillis();
        PositionConfigBean reference = cachedConfig;
        // Registers the position name with AdConfigCache on every success, including when the
        // incoming config is null.
        AdConfigCache.addFilteredKey(report.getName());
        if (reference != null) {
            // Marks the incoming config, whether a network response or loadConfig's policy preset,
            // as not a local-cache fallback; handleLoadError sets the opposite flag on its
            // fallbacks.
            reference.setLocalCacheConfig(false);
            // When the config asks for the pre-strategy, a strategy stored under the same name
            // takes precedence; if none is stored, the incoming config is kept.
            boolean isSticker = reference.isUsePreStg();
            if (isSticker) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName());
                PositionConfigBean tempConfig = AdConfigCache.loadPositionConfig(report.getName());
                // 有本地缓存的策略时优先使用
                if (tempConfig != null) {
                    if (AppBootstrap.isDebugMode()) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(tempConfig));
                    }
                    // The reason is set before dispatch so that copyConfigItemFields carries it
                    // onto every item of the swapped-in config.
                    tempConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reference = tempConfig;
                }
            }
        }
        // The wrapping listener stores the delivered config in AdConfigCache before forwarding it,
        // so the source sees it only after caching.
        dispatchConfig(report, new AdListener2() {
            @Override
            public void onAdPositionReceived(PositionConfigBean bean) {
                long startTime = System.currentTimeMillis();
                if (bean != null) {
                    // A plain network config (isBeanUsable true) goes to savePositionConfig under
                    // the report name, the same key loadPositionConfig reads at 61 and 263.
                    // Presets, pre-strategy configs and bid configs without scores go only to
                    // cachePosition.
                    if (isBeanUsable(AdConfigManager2.this, report, bean)) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(report.getName(), bean);
                    } else {
                        AdConfigCache.cachePosition(report.getName(), bean);
                    }
                }
                // The source is optional; with no source the config is still cached but nobody is
                // notified.
                if (report.getSource() != null) {
                    report.getSource().onAdPositionReceived(bean);
                }
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058328L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onMessage(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Errors from dispatchConfig, such as a null or empty config (-1), pass straight
                // to the source without touching the cache.
                if (report.getSource() != null) {
                    report.getSource().onMessage(code, message);
                }
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058328L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, reference != null ? reference : cachedConfig);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adapts pool entries of the high-eCPM response. Each pool's ID becomes both cpAdPosId and
     * vAdPosId, and its name becomes adPosName. These are set before the item copy so that every
     * adConfig and bidConfigs item inherits them. Items get a null product ID and the pool ID as
     * position ID. A null list is skipped.
     */
    private void fillPositionConfigs(List<? extends PositionConfigBean> configList) {
        long startTime = System.currentTimeMillis();
        if (configList != null) {
            for (PositionConfigBean config : configList) {
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                copyConfigItemFields(null, config.getAdPoolId(), config, config.getAdConfig());
                copyConfigItemFields(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole response with fastjson, then adapts each of the four pool lists. onSuccess
     * is called even when parsing yields null, so the callback must accept a null config.
     */
    private void parseHighEcpmConfig(ResultCallback6<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            fillPositionConfigs(config.poolConfigs);
            fillPositionConfigs(config.errorPoolConfigs);
            fillPositionConfigs(config.bottomAdPoolConfigs);
            fillPositionConfigs(config.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(config);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchConfig(Report report, AdListener2 listener, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // The counter request is sent for algorithmic-strategy configs before the listener check,
        // so it happens even when nothing is delivered.
        if (bean != null && bean.isAlgStrategy()) {
            CounterCache.getInstance().sendRequest();
        }
        // handleLoadError passes report.getSource() here, which may be null; the config is then
        // neither enriched nor delivered.
        if (listener == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1713948058329L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config is turned into onMessage(-1, …), and no fields are copied.
        if (bean == null || bean.isEmpty()) {
            listener.onMessage(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1713948058329L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A missing ip is filled from AdConfigManager's config key before the item copy below, so
        // items inherit the filled value.
        if (TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(AdConfigManager.getInstance().getConfigKey());
        }

        // Items in both lists receive the report label as product ID and the report name as
        // position ID, along with the position-level fields.
        copyConfigItemFields(report.getLabel(), report.getName(), bean, bean.getAdConfig());
        copyConfigItemFields(report.getLabel(), report.getName(), bean, bean.getBidConfigs());
        listener.onAdPositionReceived(bean);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断配置是否为普通网络配置
     *
     * @param report 广告请求自检诊断
     * @param bean   广告配置
     * @return 未使用预置策略、预置缓存，且竞价配置不缺失时返回true，否则false
     */
    private boolean shouldRequestNetwork(Report report, PositionConfigBean bean) {
        // Returns true only for a plain network config. For example, a bid-strategy config for a
        // report with an empty score list gives needRequest true, so it returns false.
        long startTime = System.currentTimeMillis();
        boolean needRequest;
        // Null scores and an empty score list are treated alike; non-bid strategies never need
        // scores.
        if (bean.isBidStrategy() && (report.getScores() == null || report.getScores().size() == 0)) {
            needRequest = true;
        } else {
            needRequest = false;
        }
        boolean isSticker = bean.isUsePreStg();
        boolean isFromCache = bean.isUsePresetCache();
        // All three conditions must be false. loadConfig's preset path sets usePresetCache true,
        // so presets always return false here.
        boolean isReady = !isSticker
                && !needRequest
                && !isFromCache;
        // Only the pre-strategy and missing-score reasons are logged, pre-strategy first; a false
        // result caused only by the preset cache is not logged.
        if (Logger5.isEnabled() && !isReady) {
            if (isSticker) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (needRequest) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * 将位置配置的字段复制到每个配置项
     *
     * @param cotLabel  广告产品ID
     * @param currentID 广告位ID
     * @param data      位置配置
     * @param configs   配置项
     */
    private void copyConfigItemFields(String cotLabel, String currentID, PositionConfigBean data, ArrayList<PositionConfigBean.PositionConfigItem> configs) {
        // Overwrites each item's position-level fields from data. Product and position IDs come
        // from the arguments: dispatchConfig passes the report label and name, while
        // fillPositionConfigs passes null and the pool ID. The position's showLimit becomes each
        // item's maxShowCount, and a null list returns without change.
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1713948058329L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : configs) {
            item.setVAdPosId(data.getVAdPosId());
            item.setVadPosName(data.getVadPosName());
            item.setAdProductID(cotLabel);
            item.setAdPositionID(currentID);
            item.setStgId(data.getStgId());
            item.setStgName(data.getStgName());
            item.setCrowdId(data.getCrowdId());
            item.setModuleId(data.getModuleId());
            item.setModuleName(data.getModuleName());
            item.setCpAdPosId(data.getCpAdPosId());
            item.setAdPosName(data.getAdPosName());
            item.setAdPositionType(data.getAdPositionType());
            item.setAdPositionTypeName(data.getAdPositionTypeName());
            item.setMaxShowCount(data.getShowLimit());
            item.setEcpmLimit(data.getEcpmLimit());
            item.setMuted(data.getMuted());
            item.setIp(data.getIp());
            item.setAutoStrategyId(data.getAutoStrategyId());
            item.setAutoStrategyType(data.getAutoStrategyType());
            item.setBidStrategyType(data.getBidStrategyType());
            item.setUsePresetCache(data.isUsePresetCache());
            item.setUseLocalStgReason(data.getUseLocalStgReason());
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadError(final Report report, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean cacheConfig = null;
        // A NoConnectionError skips every fallback and goes straight to the error report below.
        if (!(error instanceof NoConnectionError)) {
            // A report that is active without scores gets no fallback, only a warning. Otherwise
            // the stored config for the name is tried first, then the policy state queried with 0.
            if (!report.isActiveWithoutScores()) {
                cacheConfig = AdConfigCache.loadPositionConfig(report.getName());
                if (cacheConfig == null) {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // The result of queryAdState is dereferenced directly, so this line relies on
                    // it being non-null.
                    cacheConfig = AdPolicyManager.getInstance().queryAdState(report.getName(), 0).getPositionConfig();
                    if (cacheConfig == null) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // The error pair is built even when a fallback exists, because its code and message form
        // the fallback's reason text.
        Pair< Integer,  String > errorToUse = buildErrorPair(error);
        if (cacheConfig != null) {
            // The fallback is flagged as local cache, and its reason combines code and message. It
            // is delivered straight to the source, bypassing fetchPositionConfig's wrapper, so
            // savePositionConfig is not called.
            cacheConfig.setLocalCacheConfig(true);
            cacheConfig.setUseLocalStgReason(errorToUse.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorToUse.second);
            dispatchConfig(report, report.getSource(), cacheConfig);
            // Cached only after dispatch, so the stored object already carries the filled ip and
            // the copied item fields.
            AdConfigCache.cachePosition(report.getName(), cacheConfig);
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1713948058329L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no fallback, the source receives the code and message from buildErrorPair, for
        // example 500 for a timeout.
        if (report.getSource() != null) {
            report.getSource().onMessage(errorToUse.first, errorToUse.second);
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ======================================================= 单例 ========================================================================

    public static AdConfigManager2 getInstance(Context context) {
        // Double-checked locking: only the first call's context is used, and later contexts are
        // ignored. The catch only prints the timing and rethrows, leaving instance null for a
        // retry.
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigManager2.class) {
                try {
                    if (instance == null) {
                        instance = new AdConfigManager2(context);
                    }
                } catch (Throwable e) {
                    long usedTime = System.currentTimeMillis() - startTime;
                    if (usedTime > 1713948058328L) {
                        System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdConfigManager2 result = instance;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static delegate to shouldRequestNetwork, taking the instance explicitly; it is called from
     * fetchPositionConfig's anonymous listener. True means the config is a plain network config.
     */
    public static boolean isBeanUsable(AdConfigManager2 adConfigManager2, Report report, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        boolean shouldRequestNetwork = adConfigManager2.shouldRequestNetwork(report, bean);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldRequestNetwork;
    }

    private Pair<Integer, String> buildErrorPair(VolleyError error){
        long startTime = System.currentTimeMillis();
        Pair< Integer,  String > errorToUse ;
        StringBuilder builder;

        // Default message: simple class name, a separator, then the error message. The instanceof
        // checks run in order, so a subclass matching an earlier branch takes that branch.
        String addMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int code;
        // Server errors keep the server's own code and get a prefix before the default message.
        if (error instanceof YGServerError) {
            addMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + addMessage;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // Parse failures append every stack frame to the default message and use code -500.
            builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(stackTraceElement.toString());
            }
            addMessage += builder.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            // Timeouts (500) and lost connections (-500) replace the whole message with fixed
            // text; any other error gets code -1 with the default message.
            addMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = 500;
        } else if (error instanceof NoConnectionError) {
            addMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = -500;
        } else {
            code = -1;
        }

        errorToUse = new Pair<>(code,  addMessage);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorToUse;
    }

    /**
     * 加载请求
     */
    public void loadConfig(Report report) {
        long startTime = System.currentTimeMillis();
        // Both branches deliver through fetchPositionConfig; the error listener can fire only on
        // the network path.
        Callbacks.SuccessListener< PositionConfigBean > listener = bean -> fetchPositionConfig(report, bean);
        Callbacks.ErrorListener errorListener = error -> handleLoadError(report, error);
        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The policy holder is checked with the report's flag. An enabled holder with a non-null
        // config is delivered synchronously with usePresetCache set, so it is cached through
        // cachePosition rather than savePositionConfig.
        PositionConfigHolder policyDatum = AdPolicyManager.getInstance().checkAdState(report.getName(), report.isFlagged());
        PositionConfigBean config;
        if (policyDatum.enabled && (config = policyDatum.getPositionConfig()) != null) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setUsePresetCache(true);
            listener.onSuccess(config);
        } else {
            // Otherwise the config is requested asynchronously, and success or failure arrives
            // later through the two listeners.
            adConfigLoader.requestAdConfig(report, listener, errorListener);
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the product-to-position mapping; the array under a fixed key is parsed into beans
     * and passed to onSuccess.
     */
    public void loadAdProdIdMapping(final ResultCallback6<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        adConfigLoader.sendStatus(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A response without that array is reported like a network error, as
                // onFailure(null).
                if (jsonArray == null) {
                    callback.onFailure(null);
                } else {
                    callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                }
                long addTime = System.currentTimeMillis() - startTime;
                if (addTime > 1713948058329L) {
                    System.out.println(addTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                callback.onFailure(null);
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058329L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the high-eCPM config. A success is parsed and its pools adapted in
     * parseHighEcpmConfig; a failure passes the error's message to the callback.
     */
    public void loadHighEcpmConfig(final ResultCallback6<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        adConfigLoader.reportOperationCount(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseHighEcpmConfig(callback, response);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                callback.onFailure(error.getMessage());
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058329L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the preload config and parses the whole response into a PreLoadBean.
     */
    public void loadPreLoadConfig(final ResultCallback6<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        adConfigLoader.sendPing(new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                PreLoadBean config = JSON.parseObject(response.toString(), PreLoadBean.class);
                // A null parse result is reported as a failure with a fixed message rather than
                // passed to onSuccess.
                if (config != null) {
                    callback.onSuccess(config);
                    long usedTime = System.currentTimeMillis() - startTime;
                    if (usedTime > 1713948058329L) {
                        System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058329L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // Network failures pass the Volley error's message, which may be null.
                callback.onFailure(error.getMessage());
                long usedTime = System.currentTimeMillis() - startTime;
                if (usedTime > 1713948058329L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1713948058329L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
