/*
 * Picks which cached ad loader to show for a placement by querying up to four loader pools held by
 * AdLoaderPool, each used only when its own gate allows it: AdPositionPreloader's position check,
 * AdConfigManager's global cache switch, the placement config's cache flag, and
 * ConfigPoolManager's show check. loadBestAd reduces the candidates to the highest price with a
 * fixed tie order, then decides whether the winner should replace the loader the caller already
 * holds, comparing price and then a state-based priority; loadAd is the same call with playback
 * enabled. loadAdLoaders applies the same gates and replacement rules but ranks every candidate in
 * a TreeSet so it can also report a runner-up. collectCachedSources gathers the cached entries of
 * the enabled pools into one sorted list without choosing or playing anything. All methods are
 * static and hold no state between calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告选择器
 * 从各个广告池中选出最优广告。
 */
public class AdLoadSelector {
    /**
     * 从各个广告池中选出价格最高的广告；不优于传入的 loader 时返回 null。
     *
     * @param loader 用于比较的当前广告，可为 null
     */
    public static AdLoader loadBestAd(String groupId,
                                      AdLoadController3 mediatorGroup,
                                      AdLoader loader,
                                      boolean enterBackReLoad,
                                      boolean dontPlaySelf) {
        long startTime = System.currentTimeMillis();
        // -1 marks "no current loader", so when loader is null any candidate priced at 0 or more
        // passes the lower-price check further down.
        double loaderPrice = (loader != null) ? loader.getPrice() : -1;
        // config may be null; the third pool's gate treats null as disabled, while the other gates
        // receive it unchanged.
        PositionConfigBean config = AdConfigCache.getPositionConfig(groupId);
        // The controller supplies one key per pool: slot id for the cache-listener pool, count
        // text for the shared manager, priority text for the shared store and state text for the
        // registry store; the tag is used only as the log tag.
        String controllerId = mediatorGroup.getSlotId();
        String bestMediatorTag = mediatorGroup.getCountText();
        String zbPoolGroupId = mediatorGroup.getPriorityText();
        String wbAdGroupId = mediatorGroup.getStateText();
        String adType = mediatorGroup.getTag();

        AdLoader loader1 = null;
        // First pool: consulted only when the preloader allows this position, otherwise it
        // contributes no candidate.
        if (!AdPositionPreloader.getInstance().isAllowedForPosition(groupId, config)) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loader1 = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // The current loader and the reload flag are passed through unchanged; a null result
            // just means this pool offers no candidate.
            loader1 = AdLoaderPool.getSharedManager().obtainLoader(bestMediatorTag, loader, enterBackReLoad, true);
            if (loader1 != null) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        AdLoader loader2 = null;
        // Second pool follows the global cache switch rather than the placement config, and its
        // lookup also takes the group id and the controller's ad slot.
        if (AdConfigManager.isCacheEnabled()) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader2 = AdLoaderPool.getSharedStore().getOrCreateLoader(zbPoolGroupId, groupId, mediatorGroup.getAdSlot(), loader, enterBackReLoad, true);
            if (loader2 != null) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader2.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader2.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader2 = null;
        }

        AdLoader loader3 = null;
        // Third pool: a missing config counts as disabled, so placements without configuration
        // never use it.
        if (config == null || !config.isEnableCache()) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader3 = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader3 = AdLoaderPool.getSharedCacheListener().createAdLoader(controllerId, loader, enterBackReLoad, true);
            if (loader3 != null) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader3.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader3.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        AdLoader loader4 = null;
        // Fourth pool is gated by ConfigPoolManager and keyed by the controller's state text.
        if (!ConfigPoolManager.getInstance().canShowAd(groupId, config)) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader4 = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            loader4 = AdLoaderPool.getSharedRegistryStore().getOrCreateLoader(wbAdGroupId, loader, enterBackReLoad);
            if (loader4 != null) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader4.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader4.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        // 选择最高的价格
        loader4 = selectBetterLoader(loader4, loader2);
        // Because selectBetterLoader keeps its first argument on equal prices, ties resolve third
        // pool over first over fourth over second. Example: first 3.0, second 3.0, third null,
        // fourth 2.0: fourth versus second gives second, first then ties with it and is kept, and
        // a null third leaves first as the result.
        loader1 = selectBetterLoader(loader1, loader4);
        loader1 = selectBetterLoader(loader3, loader1);

        // 最佳
        AdLoader bestLoader = loader1;
        // A null best means every pool was gated off or empty; control falls through and null is
        // returned without playing anything.
        if (bestLoader != null) {
            // Identity check: if a pool handed back the caller's own loader, nothing better exists
            // and null signals that the current one stays.
            if (bestLoader == loader) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1713948058459L) {
                    System.out.println(allTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return null;
            } else {
                double bestLoaderPrice = bestLoader.getPrice();
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + bestLoader.getSourceType() + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + bestLoaderPrice);

                // When re-entering from background with a current loader that AdCacheManager3
                // still reports valid, the price and priority checks are skipped and the best
                // candidate goes straight to playback below.
                if (enterBackReLoad && loader != null && AdCacheManager3.isStillValid(loader)) {
                    Logger5.debug(adType, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + bestLoaderPrice);

                } else if (bestLoaderPrice < loaderPrice) {
                    // Reached when the best candidate is cheaper than the current loader; null
                    // tells the caller to keep what it has. Example: current 4.5 and best 3.0
                    // returns null.
                    Logger5.debug(adType, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + bestLoaderPrice + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + loaderPrice
                            + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));

                    long allTime = System.currentTimeMillis() - startTime;
                    if (allTime > 1713948058459L) {
                        System.out.println(allTime + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (bestLoaderPrice == loaderPrice) {
                    // 价格一样， 优先级高的要大于优先级低的。所以，新的优先级不大于老的，就不要播放了。
                    int loaderProirity = getLoaderPriority(loader);
                    // Example: a current loader that is not pooled scores 10 and a pooled idle
                    // candidate scores 9, so the candidate is rejected; a current pooled loader
                    // that is playing scores 8 and loses to either.
                    int bestProirity = getLoaderPriority(bestLoader);
                    // With a null current loader its priority is -1, below the 0 or more any
                    // non-null candidate gets, so this branch and its loader.getSourceName() call
                    // are only reached with a non-null loader.
                    if (loaderProirity >= bestProirity) {
                        Logger5.debug(adType, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + bestLoaderPrice + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));

                        long allTime = System.currentTimeMillis() - startTime;
                        if (allTime > 1713948058459L) {
                            System.out.println(allTime + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }

                // Unless dontPlaySelf is set, playback starts here before returning; with it set
                // the winner is returned unplayed.
                if (!dontPlaySelf) {
                    bestLoader.play();
                }
            }
        }
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058459L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Returns the accepted replacement, or null when no pool had a candidate; the earlier
        // returns also give null, meaning the current loader stays.
        return bestLoader;
    }

    /**
     * 选择价格较高的广告，价格相同时选择 firstLoader。
     */
    private static AdLoader selectBetterLoader(AdLoader firstLoader, AdLoader secondLoader) {
        long startTime = System.currentTimeMillis();
        // Null-tolerant maximum by price: if only one side is present it wins, both null gives
        // null, and on equal price firstLoader is kept because the test is >=.
        if (secondLoader != null) {
            if (firstLoader != null) {
                if (firstLoader.getPrice() >= secondLoader.getPrice()) {
                    long allTime = System.currentTimeMillis() - startTime;
                    if (allTime > 1713948058459L) {
                        System.out.println(allTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return firstLoader;
                } else {
                    long allTime = System.currentTimeMillis() - startTime;
                    if (allTime > 1713948058459L) {
                        System.out.println(allTime + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                    return secondLoader;
                }
            } else {
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1713948058459L) {
                    System.out.println(allTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return secondLoader;
            }
        } else {
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1713948058459L) {
                System.out.println(allTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
        // Reached when secondLoader is null, returning firstLoader whether or not it is null.
        return firstLoader;
    }

    /**
     * 返回 [选中的最佳广告, 次佳广告]。
     */
    public static AdLoader[] loadAdLoaders(String groupId,
                                           AdLoadController3 control,
                                           AdLoader loader,
                                           boolean enterBackReload,
                                           boolean onlyPlayerCache) {
        long startTime = System.currentTimeMillis();
        // Same -1 sentinel as in loadBestAd, with the same effect on the lower-price check.
        double loaderPrice = (loader != null) ? loader.getPrice() : -1;
        PositionConfigBean config = AdConfigCache.getPositionConfig(groupId);
        String controllerId = control.getSlotId();
        String bestLoader = control.getCountText();
        String zbAdGroupId = control.getPriorityText();
        String wbAdGroupId = control.getStateText();
        String adType = control.getTag();

        AdLoader[] loadersloader = null;
        if (!AdPositionPreloader.getInstance().isAllowedForPosition(groupId, config)) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersloader = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // Here each pool returns an array; only element 0 is logged, but every non-null
            // element becomes a ranking candidate later.
            loadersloader = AdLoaderPool.getSharedManager().getLoaders(
                    bestLoader, loader, enterBackReload);
            if (loadersloader != null && loadersloader[0] != null) {
                AdLoader loader1 = loadersloader[0];
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        AdLoader[] loadersb = null;
        if (AdConfigManager.isCacheEnabled()) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersb = AdLoaderPool.getSharedStore().getLoaders(
                    zbAdGroupId, groupId, control.getAdSlot(), loader, enterBackReload);
            if (loadersb != null && loadersb[0] != null) {
                AdLoader loader1 = loadersb[0];
                Logger5.debug(adType, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersb = null;
        }

        AdLoader[] loadersc = null;
        // As in loadBestAd, a null config disables the third pool.
        if (config == null || !config.isEnableCache()) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersc = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersc = AdLoaderPool.getSharedCacheListener().createLoaders(controllerId, loader, enterBackReload);
            if (loadersc != null && loadersc[0] != null) {
                AdLoader loader1 = loadersc[0];
                Logger5.debug(adType, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader[] loadersd = null;
        if (!ConfigPoolManager.getInstance().canShowAd(groupId, config)) {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            loadersd = null;
        } else {
            Logger5.debug(adType, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // Fourth pool array, gated and keyed exactly as the single-loader lookup in
            // loadBestAd.
            loadersd = AdLoaderPool.getSharedRegistryStore().getLoaders(wbAdGroupId, loader, enterBackReload);
            if (loadersd != null && loadersd[0] != null) {
                AdLoader loader1 = loadersd[0];
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getSourceName());
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + loader1.getPrice());
            } else {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        // 排好序
        TreeSet<AdLoaderWrapper2> sortedLoaders = new TreeSet<>();

        // 添加
        addLoaders(sortedLoaders, loadersc);
        // Candidates are added third pool, first, fourth, second; a TreeSet keeps only the first
        // of elements that compare as equal, so this order decides which survives, while the
        // ranking itself comes from AdLoaderWrapper2's natural ordering.
        addLoaders(sortedLoaders, loadersloader);
        addLoaders(sortedLoaders, loadersd);
        addLoaders(sortedLoaders, loadersb);

        // 最佳
        AdLoaderWrapper2 bestWrapper = !sortedLoaders.isEmpty() ? sortedLoaders.first() : null;
        // The first element under that ordering is the best candidate; it is taken before the
        // current loader is added, so the caller's own loader can only be best if a pool returned
        // it.
        AdLoader bestLoader2 = bestWrapper != null ? bestWrapper.loader : null;

        // 次佳
        addLoaders(sortedLoaders, loader);
        // The current loader joins only now, to compete for the runner-up slot: higher returns the
        // element strictly after best, which may be the caller's own loader; a null loader is
        // skipped by addLoaders, and one comparing equal to an existing entry is not added.
        AdLoaderWrapper2 lastWrapper = ((bestWrapper != null) && !sortedLoaders.isEmpty()) ? sortedLoaders.higher(bestWrapper) : null;
        AdLoader lastLoader = lastWrapper != null ? lastWrapper.loader : null;

        // pair[0] is filled only when the best candidate is accepted; pair[1] starts as the
        // runner-up found above.
        AdLoader[] pair = new AdLoader[2];
        pair[0] = null;
        pair[1] = lastLoader;

        // 最佳
        if (bestLoader2 != null) {
            // Returning with pair[0] null means keep the current loader; pair[1] still carries the
            // runner-up.
            if (bestLoader2 == loader) {
                Logger5.debug(adType, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1713948058459L) {
                    System.out.println(allTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return pair;
            } else {
                // 与传入的广告做比较
                double bestLoaderPrice = bestLoader2.getPrice();
                Logger5.debug(
                        adType, StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bestLoader2.getSourceType() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bestLoader2.getSourceName() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bestLoaderPrice);
                // Same background-reload bypass as loadBestAd: a still-valid current loader lets
                // the best candidate through without price or priority checks.
                if (enterBackReload && loader != null && AdCacheManager3.isStillValid(loader)) {
                    Logger5.debug(adType, StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + bestLoaderPrice);
                } else if (bestLoaderPrice < loaderPrice) {
                    Logger5.debug(adType, StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + bestLoaderPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A best candidate cheaper than the current loader is demoted to runner-up,
                    // replacing whatever higher returned. Example: current 5.0 and best 4.0 yields
                    // {null, best}.
                    pair[1] = bestLoader2;
                    long allTime = System.currentTimeMillis() - startTime;
                    if (allTime > 1713948058459L) {
                        System.out.println(allTime + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                    return pair;
                } else if (bestLoaderPrice == loaderPrice) {
                    // On equal price the current loader is kept unless the candidate's priority is
                    // strictly higher, and the result keeps the runner-up from higher.
                    int loaderProirity = getLoaderPriority(loader);
                    int bestProirity = getLoaderPriority(bestLoader2);
                    if (loaderProirity >= bestProirity) {
                        Logger5.debug(adType, StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bestLoaderPrice + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + bestLoader2.getSourceName() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                        long allTime = System.currentTimeMillis() - startTime;
                        if (allTime > 1713948058459L) {
                            System.out.println(allTime + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return pair;
                    }
                }
                // onlyPlayerCache suppresses playback only; an accepted best candidate is still
                // reported in pair[0].
                if (!onlyPlayerCache) {
                    bestLoader2.play();
                }
                pair[0] = bestLoader2;
            }
        }
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058459L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // With no candidate in any pool both slots are null, since the runner-up lookup is skipped
        // when there is no best.
        return pair;
    }


    /**
     * 等同于 {@link #loadBestAd(String, AdLoadController3, AdLoader, boolean, boolean)}，dontPlaySelf 为 false。
     */
    public static AdLoader loadAd(String groupId,
                                  AdLoadController3 mediatorGroup,
                                  AdLoader loader,
                                  boolean enterBackReLoad) {
        long startTime = System.currentTimeMillis();
        // Delegates with dontPlaySelf false, so an accepted candidate is played before being
        // returned.
        AdLoader loadAd = loadBestAd(groupId, mediatorGroup, loader, enterBackReLoad, false);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058459L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return loadAd;
    }


    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // -1 for null stays below every value returned for a real loader, which makes a missing
        // current loader lose every equal-price comparison.
        if (loader == null) {
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1713948058459L) {
                System.out.println(allTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // The playing, clicked and failed flags are read once into locals so the combined idle
        // test and the branches below see the same values.
        boolean zbPlaying = loader.isPlaying();
        boolean zbClicked = loader.isClicked();
        boolean zbFailed = loader.isFailed();
        boolean isZbSdk = loader.isPooled();

        // 聚合广告，且不处于以上任一状态
        boolean chooseState = isZbSdk
                && !zbPlaying
                && !zbClicked
                && !zbFailed;

        // 数值越大，优先级越高
        int priority = 0;

        // Higher wins: not pooled scores 10; a pooled loader scores 9 when idle, else 8 playing, 7
        // clicked, 6 failed, the first matching state in that order deciding. Example: pooled,
        // playing and clicked gives 8. The initial 0 remains only if no branch matches.
        if (!loader.isPooled()) {
            priority = 10;
        } else if (chooseState) {
            priority = 9;
        } else if (zbPlaying) {
            priority = 8;
        } else if (zbClicked) {
            priority = 7;
        } else if (zbFailed) {
            priority = 6;
        }

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058459L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return priority;
    }


    /**
     * 收集各个缓存池中的广告并排序
     */
    public static List<AdTypeInfo> collectCachedSources(@NonNull String groupId, int count) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = AdConfigCache.getPositionConfig(groupId);
        // The cache-listener pool is keyed by the config's vAdPosId, falling back to groupId when
        // the config is missing or that id is null or empty.
        String controllerId = (config != null) ? config.getVAdPosId() : null;
        if (TextUtils.isEmpty(controllerId)) {
            controllerId = groupId;
        }
        // The other three pools are all keyed by the decimal text of count, so count 3 queries
        // each of them with "3".
        String bestLoader = String.valueOf(count);
        String zbAdGroupId = String.valueOf(count);
        String wbAdGroupId = String.valueOf(count);

        List<AdTypeInfo> adList = new ArrayList<>();

        // Same four gates as the loader-selection methods, each evaluated once before any pool is
        // read.
        boolean isEnableZb = AdPositionPreloader.getInstance().isAllowedForPosition(groupId, config);

        boolean isEnableVb = AdConfigManager.isCacheEnabled();

        boolean isEnableYb = (config != null && config.isEnableCache());

        boolean isEnableWb = ConfigPoolManager.getInstance().canShowAd(groupId, config);

        // 收集各个池的缓存
        if (isEnableYb) {
            // Entries are appended third pool, first, fourth, second; the order matters because
            // the stable Collections.sort below keeps it for entries ItemComparator treats as
            // equal.
            addCachedSources(adList, AdLoaderPool.getSharedCacheListener().getLoaderSet(controllerId, true));
        }
        if (isEnableZb) {
            addCachedSources(adList, AdLoaderPool.getSharedManager().fetchEntries(zbAdGroupId, true));
        }
        if (isEnableWb) {
            addCachedSources(adList, AdLoaderPool.getSharedRegistryStore().fetchEntries(wbAdGroupId, true));
        }
        if (isEnableVb) {
            addCachedSources(adList, AdLoaderPool.getSharedStore().getFilteredEntries(bestLoader, true));
        }

        // 排序
        Collections.sort(adList, new ItemComparator());

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058460L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // Returns a new mutable list, empty when every pool is gated off or holds nothing.
        return adList;
    }

    private static void addLoaders(Collection<AdLoaderWrapper2> collection, AdLoader... adArr) {
        long startTime = System.currentTimeMillis();
        // Accepts a null array and skips null elements, so gated-off pools and empty slots add
        // nothing; whether a wrapper is kept depends on the collection, and a TreeSet drops one
        // comparing equal to an existing entry.
        if (adArr != null) {
            for (AdLoader ad : adArr) {
                if (ad != null) {
                    AdLoaderWrapper2 e = new AdLoaderWrapper2(ad);
                    collection.add(e);
                }
            }
        }
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058460L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }


    private static void addCachedSources(List<AdTypeInfo> sources, Set<PrioritizedAdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        // Null and empty sets add nothing to the list.
        if (loaders == null || loaders.size() == 0) {
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1713948058460L) {
                System.out.println(allTime + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only each entry's loader field is kept, wrapped in AdTypeInfo; the set's iteration order
        // decides the append order before the caller sorts.
        for (PrioritizedAdLoader sb : loaders) {
            sources.add(new AdTypeInfo(sb.loader));
        }
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1713948058460L) {
            System.out.println(allTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

}
