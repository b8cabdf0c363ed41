/*
 * Assembles the loader structure for one ad-position request and returns it as an AdLoaderChain.
 * loadAds reads LoadParams and walks two lists. Bidding items from getBidConfigs() get loaders
 * from createLoader and go into one shared bidding controller: TimedAdReporter when preloading,
 * AdWaterfallLoader otherwise. Regular items are vetted by loadItem and placed into chain nodes
 * linked through setParent, with a new node wherever the priority changes. The result is the
 * bidding controller with the node chain as its parent, or the chain head alone when no controller
 * was created. PlatformChecker runs per-item skip checks, and LoaderReporter collects the regular
 * loaders and is then handed the top controller.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 加载广告
 */
public class AdPositionLoader4 {
    /**
     * Inputs shared by loadAds and loadItem. adSession and positionConfig must be non-null,
     * because both methods dereference them before any check. textWrapper and startTime are copied
     * into every loader that gets created.
     */
    public static final class LoadParams {
        public String requestId;
        public boolean isPreload;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController3 adSession;
        public String sceneId;
        public TextWrapper textWrapper;
        public long startTime;
    }

    /**
     * Per-item platform checks, which callers run in the order isExcluded, isFailed, isSkipped and
     * answer with skip codes 1, 2 and 3. In the code as shown, every path in all three methods
     * returns false, so those caller branches are not taken.
     */
    public static final class PlatformChecker {
        private PlatformChecker() {
        }

        /**
         * Both branches return false. The platform comparison only decides whether an extra log
         * line is written. getAdPlatform() must be non-null, or equals throws a
         * NullPointerException.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem config) {
            long begin = System.currentTimeMillis();
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            if (config.getAdPlatform().equals(StringDecoder.tdec(new byte[]{}, new byte[]{}))) {
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                // The elapsed-time line is printed only when the milliseconds spent in this method
                // exceed this constant. The same guard follows every timed block in the file.
                if (end - begin > 1713948058445L) {
                    System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058445L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false without reading the item, so any item passes this check.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem config) {
            long begin = System.currentTimeMillis();
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058445L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Has the same shape as isExcluded: a platform comparison that only picks a log line, then
         * false on both paths. adPlatform must be non-null for the equals call.
         */
        public boolean isFailed(PositionConfigBean.PositionConfigItem config) {
            long begin = System.currentTimeMillis();
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            final String adPlatform = config.getAdPlatform();
            config.getAdPositionType();
            if (adPlatform.equals(StringDecoder.tdec(new byte[]{}, new byte[]{}))) {
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - begin > 1713948058445L) {
                    System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058445L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * The outcome of loadItem. loader is non-null only when the item passed every check. Every
     * rejection path sets reason. filtered becomes true only when the AdFilter blocked the item,
     * which lets loadAds decide whether to show its toast.
     */
    public static final class LoadResult {
        public String reason;
        public boolean filtered;
        public AdLoader loader;
    }

    /**
     * Builds the loaders for one position and links them. The first loop fills at most one bidding
     * controller. The second loop turns the regular config items into AdLoaderChain nodes, one
     * node per run of equal priority. It returns the controller with the chain as its parent, or
     * just the chain head, and the result can be null when nothing was created.
     */
    public static AdLoaderChain loadAds(LoadParams params) {
        long begin = System.currentTimeMillis();
        final String requestId = params.requestId;
        final boolean isPreload = params.isPreload;
        final Context context = params.context;
        final PositionConfigBean positionConfig = params.positionConfig;
        final AdLoadController3 adSession = params.adSession;
        // The position id comes from the session, not from params. It names the LoaderReporter and
        // every RequestConfig2 built below.
        final String positionId = adSession.getPositionId();
        final String sceneId = params.sceneId;
        final AdCallback listener = AdLoadController3.getListener2(adSession);
        final PanelState options = adSession.getFetchOptions();
        @SuppressWarnings("rawtypes") final TextWrapper textWrapper = params.textWrapper;
        final long startTime = params.startTime;

        // 是否开了自动请求抗衡
        final int strategyType = positionConfig.getAutoStrategyType();
        final boolean isAutoStrategy = positionConfig.isAutoStrategy();
        final boolean isBidStrategy = positionConfig.isBidStrategy();
        // 是否开启竞价抗衡
        final boolean isBiddingStrategy = isBidStrategy && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache(); // 非缓存策略
        // Warns only when logging is enabled and a bid strategy was downgraded. The two branches
        // tell a cached config apart from a missing or empty bid list.
        if (Logger5.isEnabled() && isBidStrategy && !isBiddingStrategy) {
            if (positionConfig.isConfigFromCache()) {
                Logger5.warn(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + positionId + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            } else {
                Logger5.warn(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + positionId + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
        }

        final String strategyFragId = positionConfig.getAutoStrategyId();
        // Regular loaders are bound to this reporter in the second loop. It is propagated to the
        // top controller at the end unless the auto strategy is on.
        LoaderReporter dispatch = new LoaderReporter(positionId);

        // 获取广告位广告失败时效配置
        final int adPositionType = positionConfig.getAdPositionType();
        // The source config for this position type is dereferenced right away, so it must exist.
        // expireTime becomes each loader's priority, and overTime is the failure timeout given to
        // controllers and chain nodes.
        final AdStrategyConfig.PositionAdType sourceConfig = AdConfigManager.getInstance().getSourceConfig(adPositionType);
        final int expireTime = sourceConfig.expireTime;
        final int overTime = sourceConfig.overTime;

        // 保存广告位广告配置
        final ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = isBiddingStrategy ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // With bidding, the regular loop still needs one pass so that one chain node gets created.
        // The single empty item produces that node, and since package requests add no loader, the
        // node stays empty.
        if (isBiddingStrategy) { // 竞价时只放入一个空的广告配置项
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // The AdFilter exists only in debug mode. With a null filter no item is blocked, filtered
        // stays false, and no toast appears.
        final AdFilter adFilter;
        if (AppBootstrap.isDebugMode()) {
            adFilter = new AdPlatformFilter();
        } else {
            adFilter = null;
        }
        boolean filtered = false; // 是否有广告位配置被过滤了
        // One Tally carries the payload and start stamp. It is shared by every RequestConfig2 this
        // call builds, both for the bidding controller and for each chain node.
        RequestConfig2.Tally tally = new RequestConfig2.Tally();
        tally.setPayload(textWrapper);
        tally.setStamp(startTime);

        // Each controller is created lazily when the first reloadable bidding loader arrives.
        // Because isPreload is fixed for the call, only one of the two can ever become non-null.
        AdWaterfallLoader parentController = null;
        TimedAdReporter loadController = null;

        // 加载竞价配置的广告
        for (PositionConfigBean.PositionConfigItem bidItem : bidConfigs) {
            // A blocked bid item creates no loader but still triggers the toast at the end.
            if (adFilter != null && adFilter.shouldBlock(bidItem)) {
                filtered = true;
                continue;
            }
            AdLoader adLoader = createLoader(requestId, context, bidItem, listener, options, textWrapper, startTime, positionId, adSession, expireTime);
            // A null loader means the platform is unknown or only the fallback source was
            // available. The else branch logs the platform.
            if (adLoader != null) {
                adLoader.setConfig(positionConfig);
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), bidItem.getAdId());
                // The checks run in the order excluded, failed, skipped. The first hit sends that
                // skip code and drops the loader.
                PlatformChecker filter = new PlatformChecker();
                if (filter.isExcluded(bidItem)) {
                    AdStatsReporter.sendSkipEvent(adLoader.getStatsRecorder(), 1);
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (filter.isFailed(bidItem)) {
                    AdStatsReporter.sendSkipEvent(adLoader.getStatsRecorder(), 2);
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (filter.isSkipped(bidItem)) {
                    AdStatsReporter.sendSkipEvent(adLoader.getStatsRecorder(), 3);
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    continue;
                }
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                // Loaders that are not reloadable are silently dropped. They join no controller.
                if (adLoader.isReloadable()) {
                    // This config is used only by the bidding controller, and its retries value is
                    // fixed at 0.
                    RequestConfig2 parent = new RequestConfig2();
                    parent.setSettings(adSession);
                    parent.setRetries(0);
                    parent.setName(positionId);
                    parent.setToken(sceneId);
                    parent.setFilter(listener);
                    parent.setContext(context);
                    parent.setListener(options);
                    parent.setUrl(positionConfig.getStgId());
                    parent.setTimeout(adPositionType);
                    parent.setLabel(requestId);
                    parent.setPort(positionConfig.getFillAdTargetNum());
                    parent.setTally(tally);
                    parent.setSecure(isAutoStrategy);
                    parent.setLevel(strategyType);
                    parent.setHost(strategyFragId);
                    parent.setEnabled(isBidStrategy);
                    // When preloading, a loader that reports itself unavailable gets error event
                    // 508 and is not appended.
                    if (isPreload) {
                        if (!adLoader.isAvailable()) {
                            adLoader.setAvailable(false);
                            AdStatsReporter.sendErrorEvent(adLoader.getStatsRecorder(), 508, StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            Logger5.error(null, StringDecoder.tdec(new byte[]{}, new byte[]{}) + bidItem.getAdPlatform());
                        } else {
                            // The controller is built once with the first accepted loader. Later
                            // bid loaders are appended to the same instance. Its load policy comes
                            // from createLoadStrategy.
                            if (loadController == null) {
                                final TimedAdReporter strategy = new TimedAdReporter(parent);
                                strategy.setOverTime(overTime);
                                AdLoadCallback adLoadCallback = createLoadStrategy(strategy, isAutoStrategy, isBiddingStrategy);
                                strategy.setAdPolicy(adLoadCallback);
                                loadController = strategy;
                            }
                            loadController.appendLoader(adLoader);
                            // Bidding loaders record the controller's expire time as their stats
                            // code, while loadItem records overTime instead.
                            adLoader.getStatsRecorder().setCode(String.valueOf(loadController.getExpireTime()));
                        }
                    } else {
                        // This non-preload path mirrors the preload one with AdWaterfallLoader,
                        // but it does not check isAvailable.
                        if (parentController == null) {
                            final AdWaterfallLoader controller2 = new AdWaterfallLoader(parent);
                            controller2.setOverTime(overTime);
                            AdLoadCallback strategy2 = createLoadStrategy(controller2, isAutoStrategy, isBiddingStrategy);
                            controller2.setAdPolicy(strategy2);
                            parentController = controller2;
                        }
                        parentController.appendLoader(adLoader);
                        adLoader.getStatsRecorder().setCode(String.valueOf(parentController.getExpireTime()));
                    }
                }
            } else {
                final String adPlatform = bidItem.getAdPlatform();
                Logger5.error(null, StringDecoder.tdec(new byte[]{}, new byte[]{}) + adPlatform);
                Logger5.error(null, adPlatform + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
        }

        AdLoaderChain paramLoader = null;
        AdLoaderChain lastChain = null;
        // A node is opened whenever an item's priority differs from the one just before it, and
        // only adjacent items are compared. For example, priorities 1,1,2,1 for items a,b,c,d give
        // three nodes: [a,b], [c], [d].
        int lastRetries = -1; // 上一个广告位优先级,用于将优先级相同的放在一个瀑布流中进行广告加载
        for (final PositionConfigBean.PositionConfigItem configItem : adConfig) {
            // Package requests, meaning the auto or bidding strategy, create no loaders in this
            // loop. Each item only decides whether a chain node exists.
            final boolean isPackageRequest = isAutoStrategy || isBiddingStrategy; // 是否使用 拼包请求
            AdLoader loader = null;
            if (!isPackageRequest) {
                // An item rejected by loadItem is skipped entirely, so it can neither open a node
                // nor change lastRetries.
                LoadResult result = loadItem(params, configItem, sourceConfig, adFilter);
                if (result.filtered) {
                    filtered = true;
                }
                loader = result.loader;
                if (loader == null) {
                    continue;
                }
                // Each accepted loader is bound to the reporter before it is appended to its node.
                dispatch.bindLoader(loader); // 给每个adloader绑定上dispatch
            }
            int retries = configItem.getPriorityS(); // 广告排队优先级
            // Fixing the priority at 1 makes all package items share a single node.
            if (isPackageRequest) {
                retries = 1;
            }
            // All fields are copied from the position except retries, which holds this run's
            // priority. That is the difference from the bidding controller's config.
            if (lastRetries != retries) {
                RequestConfig2 retry = new RequestConfig2();
                retry.setSettings(adSession);
                retry.setRetries(retries);
                retry.setName(positionId);
                retry.setToken(sceneId);
                retry.setFilter(listener);
                retry.setContext(context);
                retry.setListener(options);
                retry.setUrl(positionConfig.getStgId());
                retry.setLabel(requestId);
                retry.setTally(tally);
                retry.setTimeout(adPositionType);
                retry.setPort(positionConfig.getFillAdTargetNum());
                retry.setTally(tally);
                retry.setSecure(isAutoStrategy);
                retry.setLevel(strategyType);
                retry.setHost(strategyFragId);
                retry.setEnabled(isBidStrategy);
                AdLoaderChain parent;
                // The node class depends on strategy and mode. Auto gives PositionAdStrategy when
                // preloading and AdController otherwise. Bidding gives PositionAdStrategy2 or
                // AdShowController. Plain gives AdSourceAdapter or WaterfallAdController.
                if (isAutoStrategy) {
                    if (isPreload) {
                        parent = new PositionAdStrategy(retry, positionConfig);
                    } else {
                        parent = new AdController(retry, positionConfig);
                    }
                } else if (isBiddingStrategy) {
                    if (isPreload) {
                        parent = new PositionAdStrategy2(retry, positionConfig);
                    } else {
                        parent = new AdShowController(retry, positionConfig);
                    }
                } else if (isPreload) {
                    parent = new AdSourceAdapter(retry);
                } else {
                    parent = new WaterfallAdController(retry);
                }
                // Each node observes the bidding controller of the current mode, if one was
                // created.
                if (isPreload) {
                    if (loadController != null) {
                        // 给parent添加AdLoadController监听
                        parent.addObserver(loadController);
                    }
                } else {
                    if (parentController != null) {
                        parent.addObserver(parentController);
                    }
                }
                // Each node gets the same failure timeout as the bidding controller.
                parent.setOverTime(overTime); // 给parent设置失败超时时间
                // The first node becomes the head. Each later node is set as the parent of the
                // previous one, so the chain runs from the earliest run of priorities to the
                // latest.
                if (paramLoader == null) {
                    paramLoader = parent;
                } else {
                    lastChain.setParent(parent);
                }
                lastChain = parent;
                lastRetries = retries;
            }
            // The loader joins the node for its priority, whether that node was just opened or
            // carried over from the previous item.
            if (!isPackageRequest && loader != null) {
                lastChain.appendLoader(loader);
            }
        }
        // The toast appears at most once per call, however many items were blocked.
        if (filtered) {
            ToastUtils.showShort(StringDecoder.tdec(new byte[]{}, new byte[]{}));
        }
        // The top level is the bidding controller for the current mode. It is null when no
        // reloadable bidding loader was accepted.
        final AbstractWaterfallLoader top = isPreload ? loadController : parentController;
        // Under the auto strategy no regular loaders were bound, so propagation is skipped. In the
        // other cases top may be null when it is passed.
        if (!isAutoStrategy) {
            dispatch.propagate(top, positionId);
        }

        // When a bidding controller exists, the priority chain becomes its parent and the
        // controller is returned. Otherwise the chain head is returned, which is null if adConfig
        // was empty or every item was rejected.
        if (top != null) {
            if (paramLoader != null) {
                top.setParent(paramLoader);
            }
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return top;
        } else {
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return paramLoader;
        }
    }

    /**
     * Vets one regular config item and builds its loader. The checks run in order: debug filter,
     * fill-request ECPM against session score, loader creation, preload availability, platform
     * checks, then the per-item show-count cap. The first failing check returns a result with a
     * reason and no loader.
     */
    @SuppressWarnings("rawtypes")
    public static LoadResult loadItem(final LoadParams params, final PositionConfigBean.PositionConfigItem configItem, final AdStrategyConfig.PositionAdType sourceConfig, @Nullable final AdFilter filter) {
        long begin = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        final String requestId = params.requestId;
        final boolean isPreload = params.isPreload;
        final Context context = params.context;
        final PositionConfigBean positionConfig = params.positionConfig;
        final AdLoadController3 adSession = params.adSession;
        final String positionId = adSession.getPositionId();
        final AdCallback listener = AdLoadController3.getListener2(adSession);
        final PanelState options = adSession.getFetchOptions();
        @SuppressWarnings("rawtypes") final TextWrapper textWrapper = params.textWrapper;
        final long startTime = params.startTime;
        // 获取广告位广告失败时效配置
        final int expireTime = sourceConfig.expireTime;
        final int overTime = sourceConfig.overTime;
        // This is the only path that marks the result as filtered.
        if (filter != null && filter.shouldBlock(configItem)) {
            result.filtered = true;
            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // 第三方预估ECPM不高于会话分数时不加载
        final Double thirdEcpm = configItem.getThirdEcpm();
        // Applies only to fill requests that have both a score and a third-party ECPM. For
        // example, score 5.0 with thirdEcpm 4.0 rejects the item, and thirdEcpm 6.0 lets it
        // continue. If either value is null, the check is skipped.
        if (adSession.isFillRequest() && adSession.getScore() != null && thirdEcpm != null && adSession.getScore() >= thirdEcpm) {
            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.tdec(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.tdec(new byte[]{}, new byte[]{}) + adSession.getScore() + StringDecoder.tdec(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Uses the same creation path as the bidding items. A null result means an unknown
        // platform or the fallback source.
        final AdLoader loader = createLoader(requestId, context, configItem, listener, options, textWrapper, startTime, positionId, adSession, expireTime);
        if (loader == null) {
            Logger5.error(null, result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setConfig(positionConfig);
        // The availability check applies only when preloading. Unavailable loaders send error 508
        // and are dropped.
        if (isPreload) {
            if (!loader.isAvailable()) {
                loader.setAvailable(false);
                AdStatsReporter.sendErrorEvent(loader.getStatsRecorder(), 508, StringDecoder.tdec(new byte[]{}, new byte[]{}));
                Logger5.error(null, result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
                long end = System.currentTimeMillis();
                if (end - begin > 1713948058446L) {
                    System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), configItem.getAdId());

        // 判断广告平台是否加载
        PlatformChecker checker = new PlatformChecker();
        if (checker.isExcluded(configItem)) {
            AdStatsReporter.sendSkipEvent(loader.getStatsRecorder(), 1);
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final boolean isFailed = checker.isFailed(configItem);
        if (isFailed) {
            AdStatsReporter.sendSkipEvent(loader.getStatsRecorder(), 2);
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final boolean isSkipped = checker.isSkipped(configItem);
        if (isSkipped) {
            AdStatsReporter.sendSkipEvent(loader.getStatsRecorder(), 3);
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The flag is reset first and becomes true only when the show-count cap below is actually
        // evaluated.
        loader.setShowCountChecked(false);

        ////////////////////////// 展示个数规则（单广告位展示个数） //////////////////////////
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        // Without a record key the show-count rule does not apply and the item continues.
        final String showKey = configItem.getRecordShowCountKey();
        if (showKey == null) {
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + showKey);
            // 获取广告位广告设置的最低ECPM
            // 如果广告位广告ECPM >= 最低ECPM：判断展示次数是否已达上限，达到上限则不加载本广告
            final int ecpmLimit = positionConfig.getEcpmLimit();
            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE as the limit turns the show-count rule off.
            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + thirdEcpm);
                // With no third-party ECPM the cap is not evaluated and the item is loaded.
                if (thirdEcpm != null) {
                    // 广告位广告设置展示ECPM不低于广告设置最低ecpm
                    if (thirdEcpm >= ecpmLimit) {
                        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                        // 获取广告位广告设置展示次数
                        int showCount = configItem.getMaxShowCount();
                        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + showCount);
                        // 获取广告位广告当前展示次数
                        int counterValue = CountTracker.getInstance().getCounterValue(showKey);
                        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}) + counterValue);
                        // 单广告个数标识
                        loader.setShowCountChecked(true);
                        // 展示次数不小于广告设置展示次数,不加载广告 & 否则继续加载广告
                        if (counterValue >= showCount) {
                            AdStatsReporter.sendSkipEvent(loader.getStatsRecorder(), 4);
                            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            result.reason = StringDecoder.tdec(new byte[]{}, new byte[]{});
                            long end = System.currentTimeMillis();
                            if (end - begin > 1713948058446L) {
                                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
                }
            }
        }

        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.tdec(new byte[]{}, new byte[]{}), StringDecoder.tdec(new byte[]{}, new byte[]{}));

        // Accepted regular loaders record overTime as their stats code.
        loader.getStatsRecorder().setCode(String.valueOf(overTime));
        result.loader = loader;
        long end = System.currentTimeMillis();
        if (end - begin > 1713948058446L) {
            System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the platform instance and builds a configured loader. It returns null in two cases:
     * the platform is not registered (error 501), or creation only produced the KsNativeAdSource
     * fallback (error 502).
     */
    private static AdLoader createLoader(
            String requestId,
            Context currentContext,
            PositionConfigBean.PositionConfigItem configItem, AdCallback listener, PanelState options,
            @SuppressWarnings("rawtypes") TextWrapper textWrapper, long startTime,
            String positionId,
            AdLoadController3 adSession, int expireTime
    ) {
        long begin = System.currentTimeMillis();
        // 获取广告平台
        final String adPlatform = configItem.getAdPlatform();
        // 获取广告平台实例
        BaseAdController adPlatform2 = AdPlatformManager.getExistingInstance().getPlatform(adPlatform);
        if (adPlatform2 == null) {
            Logger5.error(null, StringDecoder.tdec(new byte[]{}, new byte[]{}) + adPlatform);
            // A loader is built here only to obtain a stats recorder for the 501 event. It is then
            // discarded.
            PlacementStrategy abstractAd = new PlacementStrategy(adPlatform);
            KsNativeAdSource loader2 = new KsNativeAdSource(currentContext, abstractAd, configItem, listener, options, positionId);
            AdStatsReporter.sendErrorEvent(loader2.getStatsRecorder(), 501, StringDecoder.tdec(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 创建对应的广告加载器
        AdLoader loader = createAdLoader(currentContext, adPlatform2, configItem, listener, options, positionId);
        loader.setTextWrapper(textWrapper);
        loader.setStartTime(startTime);
        // The session and request id are bound before the type check below, so even a rejected
        // loader has been configured.
        loader.bindSession(adSession, requestId);
        loader.setPositionId(requestId);
        loader.setPriority(expireTime);
        loader.getStatsRecorder().setPositionName(requestId);
        // A KsNativeAdSource result is treated as no loader, whether it came from the final
        // fallback or from one of the factories. It is reported as error 502.
        if (loader instanceof KsNativeAdSource) {
            AdStatsReporter.sendErrorEvent(loader.getStatsRecorder(), 502, StringDecoder.tdec(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - begin > 1713948058446L) {
            System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Chooses the controller's load policy. Auto takes precedence over bidding, so with both flags
     * true an AdLoadController2 is built. With neither flag set, the default is AdLoadHandler.
     */
    private static AdLoadCallback createLoadStrategy(AbstractWaterfallLoader controller, boolean isAutoStrategy, boolean isBiddingStrategy) {
        long begin = System.currentTimeMillis();
        final AdLoadCallback adLoadCallback = isAutoStrategy ?
                new AdLoadController2(controller) :
                isBiddingStrategy ?
                        new AdRequestController(controller) :
                        new AdLoadHandler(controller); // 默认广告加载
        long end = System.currentTimeMillis();
        if (end - begin > 1713948058446L) {
            System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
        }
        return adLoadCallback;
    }


    /**
     * 创建广告加载实例
     *
     * @param context 上下文
     * @param adPlatform2     广告平台
     * @param adConfigItem    广告位内广告配置
     * @param adListener      广告加载监听
     * @param localOptions    广告配置信息
     * @param name            广告位id
     * @return 创建出来的广告加载实例
     */
    public static AdLoader createAdLoader(Context context, BaseAdController adPlatform2,
                                          PositionConfigBean.PositionConfigItem adConfigItem,
                                          AdListener adListener, PanelState localOptions, String name) {
        long begin = System.currentTimeMillis();
        // The AdLoaderFactory2 result is tried first and returned when it is non-null.
        AdLoader loader = AdLoaderFactory2.create(context, adPlatform2, adConfigItem, adListener, localOptions, name);
        if (loader != null) {
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // The second source, AdLoaderManager, is consulted only when the first factory returned
        // null.
        loader = AdLoaderManager.createAdLoader(context, adPlatform2, adConfigItem, adListener, localOptions, name);
        if (loader != null) {
            long end = System.currentTimeMillis();
            if (end - begin > 1713948058446L) {
                System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // When both sources return null, a KsNativeAdSource is built, so this method never returns
        // null. createLoader rejects this type.
        loader = new KsNativeAdSource(context, adPlatform2, adConfigItem, adListener, localOptions, name);
        long end = System.currentTimeMillis();
        if (end - begin > 1713948058446L) {
            System.out.println(end - begin + StringDecoder.tdec(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
