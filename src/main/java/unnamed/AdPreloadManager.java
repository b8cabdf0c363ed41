/*
 * Decides whether to preload ads for platforms the server reports as abnormal, and starts those
 * preloads. preloadAds first checks the static isLoading flag and compares the caller's eCPM with
 * a threshold, then requests the platform list over the network. When the reply arrives, an
 * Observer callback keys the list by lower-cased platform name and runs filterAdLoaders over four
 * AdLoaderPool collections, which collects matching loaders by position. loadAdLoaders then calls
 * canLoad on each loader and loadAd on those it accepts. isLoading is set before the request and
 * cleared on every return path that the shown code reaches.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloadManager {

    // 防止重复加载的标志
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * 预加载广告
     * @param context 上下文
     * @param riskEcpm 风控ecpm
     */
    public static void preloadAds(Context context, double riskEcpm) {
        // Each method takes a start time and at each exit prints the elapsed milliseconds only
        // when they exceed the fixed constant; those blocks never change the result.
        long start = System.currentTimeMillis();
        // 防止重复加载
        if (isLoading.get()) {
            // A preload is already running (isLoading is set), so this call logs and returns
            // without sending a new request.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return;
        }
        // The flag is raised before the threshold check, so the early return below has to clear it
        // again; otherwise every later call would be rejected.
        isLoading.set(true);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取风控阈值
        double riskThreshold = 500d;
        // The threshold defaults to 500 and is replaced by the splash config's riskEcpm only when
        // that config exists.
        AdStrategyConfig.RiskShowEcpm splashConfig = AdConfigManager.getInstance().getSplashConfig();
        if (splashConfig != null) {
            riskThreshold = splashConfig.riskEcpm;
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskThreshold);
        }
        // 如果预估值不满足风控值，则不需要预加载广告
        if (riskEcpm < riskThreshold) {
            // Example: riskEcpm 300 with no splash config compares 300 < 500, so nothing is
            // fetched and the flag is cleared before returning.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskThreshold);
            isLoading.set(false);
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return;
        }
        // The callback does all remaining work and runs when fetchRiskPlatforms delivers data. It
        // is also the only place that clears isLoading once the request has been sent, so a null
        // or empty list must still reach the reset below.
        Observer<List<AbnormalParamResp.AbnormalParam>> observer = data -> {
            long callbackStart = System.currentTimeMillis();
            // A null list arrives both from a failed request and from an unparsable reply; either
            // way nothing is preloaded.
            if (data == null || data.size() < 1) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);
                long callbackEnd = System.currentTimeMillis();
                if ((callbackEnd - callbackStart) > 1713948058463L) {
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((callbackEnd - callbackStart) + s);
                }
                return;
            }

            // Keys are lower-cased here, and filterAdLoaders lower-cases each loader's platform
            // name before looking it up, so the match ignores case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParams = toPlatformMap(data);
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(abnormalParams));
            }

            // Shared by the four filter passes and keyed by position text. A position found in a
            // later pool replaces the loader collected from an earlier one.
            ArrayMap<String, AdLoader> adLoaders = new ArrayMap<>();

            // 获取每个缓存池的列表
            Collection<? extends SortedSet<PrioritizedAdLoader>> slotPoolSets = AdLoaderPool.getSharedCacheListener().getAllLoaderSets();
            // 过滤
            filterAdLoaders(slotPoolSets, abnormalParams, adLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The passes run in this order: cache-listener sets, manager entries, store entries,
            // then registry-store entries. Because of this order, the registry pool wins when two
            // pools hold a loader for the same position.
            Collection<? extends SortedSet<PrioritizedAdLoader>> replacePoolSets = AdLoaderPool.getSharedManager().getAllEntries();
            filterAdLoaders(replacePoolSets, abnormalParams, adLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            Collection<? extends SortedSet<PrioritizedAdLoader>> priorityPoolSets = AdLoaderPool.getSharedStore().getAllEntries();
            filterAdLoaders(priorityPoolSets, abnormalParams, adLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            Collection<? extends SortedSet<PrioritizedAdLoader>> statePoolSets = AdLoaderPool.getSharedRegistryStore().getAllEntries();
            filterAdLoaders(statePoolSets, abnormalParams, adLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 加载广告
            loadAdLoaders(context, adLoaders);

            // Cleared only after loadAdLoaders returns. That method only starts loads, so a new
            // preload may begin while those loads are still running.
            isLoading.set(false);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackEnd = System.currentTimeMillis();
            if ((callbackEnd - callbackStart) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((callbackEnd - callbackStart) + s);
            }
        };

        // Sends the request and returns at once. The observer runs later, from the request's
        // listener or error listener.
        fetchRiskPlatforms(observer);
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
    }

    /**
     * 请求风控平台参数信息
     * @param observer 回调
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Requests the platform list and always answers through the observer: with the parsed
        // list, or with null when the response is null, parsing gives null, or the request fails.
        long start = System.currentTimeMillis();
        // 1. 设置接口请求地址
        String host = ModuleRegistry2.get(DeviceInfo4.class).getType() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        // The host is one of two constants, chosen by whether the registered DeviceInfo4 reports
        // type 0. UrlBuilder combines it with two more constants into the request path.
        String url = UrlBuilder.buildTimestampedString(host,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 2. 调用网络层
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .setPath(url)
                .setListener(response -> {
                    // Stays null unless the response parses into an AbnormalParamResp, so the
                    // observer's empty branch handles every failure the same way.
                    List<AbnormalParamResp.AbnormalParam> data = null;

                    long callbackStart = System.currentTimeMillis();
                    if (response != null) {
                        if (AppBootstrap.isDebugMode()) {
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }

                        // fastjson parses the response's string form into AbnormalParamResp. The
                        // list passed on is whatever getRiskPlatforms returns, which may itself be
                        // null or empty.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            data = abnormalParamResp.getRiskPlatforms();
                        }
                    }

                    if (observer != null) {
                        observer.onChanged(data);
                    }
                    long callbackEnd = System.currentTimeMillis();
                    if ((callbackEnd - callbackStart) > 1713948058463L) {
                        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println((callbackEnd - callbackStart) + s);
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // The error is passed on as null, so preloadAds' observer clears isLoading
                    // instead of leaving it set.
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackEnd = System.currentTimeMillis();
                    if ((callbackEnd - callbackStart) > 1713948058463L) {
                        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println((callbackEnd - callbackStart) + s);
                    }
                })
                .setPriority(1)//优先级
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0F))
                .build();

        // The request is built with priority 1 and a RequestRetryPolicy of 15000, 3 and 1.0F
        // before it is sent here.
        request.send();
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
    }

    /**
     * Builds a map from lower-cased platform name to its parameters. Entries whose names differ
     * only in case collapse into one, and the one later in the list wins: "Alpha" followed by
     * "alpha" leaves only the second under key "alpha".
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> data) {
        long start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParams = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : data) {
            abnormalParams.put(param.getPlatform().toLowerCase(), param);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
        return abnormalParams;
    }

    /**
     * @param context 上下文
     * @param adLoaderList 数据
     */
    private static void loadAdLoaders(Context context, ArrayMap<String, AdLoader> adLoaderList) {
        // Starts a preload for each collected loader that canLoad accepts. A null or empty map
        // does nothing.
        long start = System.currentTimeMillis();
        if (adLoaderList == null || adLoaderList.isEmpty()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return;
        }

        for (String s : adLoaderList.keySet()) {
            AdLoader loader = adLoaderList.get(s);
            if (loader != null) {
                // Entries are checked one at a time, so a loader rejected by canLoad does not stop
                // the remaining positions.
                boolean load = canLoad(loader);
                if (load) {
                    loadAd(context, loader);
                }
            }

        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
    }

    /**
     * 判断广告是否需要被预加载
     * @param loader 广告加载器
     * @return true 需要被预加载
     */
    private static boolean canLoad(AdLoader loader) {
        // Returns true only when every rejection check below passes. The checks run in a fixed
        // order, and the first match returns false after logging the loader's position and ad ids.
        long start = System.currentTimeMillis();
        // Without a load controller there is nothing to check against, so the loader is not
        // preloaded.
        if (loader == null || loader.getLoadController() == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }

        AdLoadController3 controller = loader.getLoadController();
        // Banner, interstitial and paused controllers are each rejected here, before any pool is
        // queried.
        if (controller.isBanner()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }

        if (controller.isInterstitial()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }

        if (controller.isPaused()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }

        // 已在缓存池中的广告位不再预加载
        if (AdLoaderPool.getSharedCacheListener().loadAd(controller.getSlotId()) != null) {
            // The cache-listener pool already holds a loader for this controller's slot id, so
            // another load is not started.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }
        // When the controller's fetch options report pending, the manager-pool check below is
        // skipped, so an entry found there does not block the preload.
        boolean needReplace = (controller.getFetchOptions() != null && controller.getFetchOptions().isPending());
        if (!needReplace) {
            // Manager lookup by the controller's count text; the true argument is passed through
            // as given.
            if (AdLoaderPool.getSharedManager().getAdLoader(controller.getCountText(), true) != null) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if ((end - start) > 1713948058463L) {
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((end - start) + s);
                }
                return false;
            }
        }
        // Store lookup keyed by priority text, position id and ad slot; any hit rejects the
        // loader.
        if (AdLoaderPool.getSharedStore().getLoader(controller.getPriorityText(),
                controller.getPositionId(), controller.getAdSlot(), true) != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }

        // Last check: a registry-store loader for the controller's state text also blocks the
        // preload.
        if (AdLoaderPool.getSharedRegistryStore().findLoader(controller.getStateText()) != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
        return true;
    }

    /**
     * Uses only the loader's position id. A new AdLoadController3 is built for that position and
     * markLoadStarted is called on it, instead of calling anything on the pooled loader itself.
     */
    private static void loadAd(Context context, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Guards against null because building the new controller needs both the context and the
        // loader's position id.
        if (context == null || loader == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return;
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextWrapper params = new TextWrapper(loader.getPositionId());
        new AdLoadController3(context, params).markLoadStarted();
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
    }

    /**
     * Scans one pool's sorted sets and adds each loader that matches a reported platform into
     * adLoaderList. The tag only labels log lines with the pool name.
     */
    private static void filterAdLoaders(Collection<? extends SortedSet<PrioritizedAdLoader>> collection,
                                        ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParams, ArrayMap<String, AdLoader> adLoaderList, String tag) {
        long start = System.currentTimeMillis();
        // A null or empty pool is logged and skipped; the shared map is left unchanged.
        if (collection == null || collection.isEmpty()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713948058463L) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((end - start) + s);
            }
            return;
        }

        // Null sets, null entries and entries without a loader are skipped, so one bad entry does
        // not end the pass.
        for (SortedSet<PrioritizedAdLoader> loaderSet : collection) {
            if (loaderSet == null) {
                continue;
            }

            for (PrioritizedAdLoader prioritizedLoader : loaderSet) {
                if (prioritizedLoader == null) {
                    continue;
                }

                AdLoader loader = prioritizedLoader.loader;
                if (loader == null) {
                    continue;
                }

                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.toString());

                String platformId;
                // A loader without an ad source is given a constant platform name, so a null
                // source can still be looked up in the map.
                if (loader.getAdSource() != null) {
                    platformId = loader.getAdSource().getPlatformName();
                } else {
                    platformId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                if (abnormalParams.containsKey(platformId.toLowerCase())) {
                    AbnormalParamResp.AbnormalParam abnormalParam = abnormalParams.get(platformId.toLowerCase());
                    // The key can be present with a null value, so this null check is kept
                    // separately from the containsKey test.
                    if (abnormalParam == null) {
                        continue;
                    }
                    // The ad id passes when the param's id list contains either the constant entry
                    // or this loader's own ad id; otherwise the loader is skipped.
                    if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !abnormalParam.getAdIds().contains(loader.getAdId())) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                        continue;
                    }

                    // The list containing -99 admits any position type. Without it, the loader's
                    // own position type must be listed.
                    if (!abnormalParam.getAdPosTypes().contains(-99)
                            && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                        continue;
                    }

                    // The loader's eCPM must be strictly above the param's. Example: param 80 and
                    // loader 80 gives 80 >= 80, so it is skipped; a loader at 81 continues.
                    if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + abnormalParam.getEcpm());
                        continue;
                    }

                    // When the param excludes bidding, both server-bidding and client-bidding
                    // loaders are dropped.
                    if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isClientBidding())) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // The map key falls back to the position id when the position text is empty,
                    // so loaders without text still get a key.
                    String positionText;
                    if (TextUtils.isEmpty(loader.getPositionText())) {
                        positionText = loader.getPositionId();
                    } else {
                        positionText = loader.getPositionText();
                    }
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionText);
                    // The flag is set on every loader that passes, including one whose map entry a
                    // later pool then replaces.
                    loader.setRiskPreload(true);
                    // put overwrites any earlier loader for the same position, in this pass or an
                    // earlier one.
                    adLoaderList.put(positionText, loader);
                } else {
                    // The platform is not in the reported list. The log shows the name and the
                    // available keys, and the loader is left out.
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParams.keySet().toString());
                }
            }
        }
        // Reached after all sets are scanned. The shared map now holds this pool's matches on top
        // of the earlier pools' matches.
        long end = System.currentTimeMillis();
        if ((end - start) > 1713948058463L) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((end - start) + s);
        }
    }
}
