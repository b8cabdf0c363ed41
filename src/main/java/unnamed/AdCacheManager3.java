/*
 * Tracks when each ad loader last loaded successfully and decides whether that cached result is
 * still within a configured lifetime. loadConfig rebuilds a two-level index from ad position type
 * to platform name to PlatformLimit. getTimeoutSeconds walks that index for a loader, and
 * isStillValid compares the time since recordLoadTime against the limit it returns. All state
 * lives in two static HashMaps shared by every caller. recordLoadTime must run for a cache key
 * before isStillValid can report true for it.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager3 {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 广告加载成功时记录的 elapsedRealtime 时间戳
    private static final Map<String, Long> loadTimestamps = new HashMap<>();

    // <广告位类型,<限制平台名,平台配置>>
    private static final Map<String, Map<String, AdStrategyConfig.PlatformLimit>> configIndex = new HashMap<>();

    /**
     * 判断加载完成的ssp在缓存时间内是否有效
     *
     * @param ssp 已经加载完成的ssp
     * @return true: 有效 false:失效
     */
    public static boolean isStillValid(AdLoader ssp) {
        long s = System.currentTimeMillis();
        // ssp加载成功时记录的时间
        Long elapsedTime = loadTimestamps.get(ssp.getCacheKey());
        boolean stillValid;
        if (elapsedTime != null) {
            // 第二个参数为true，允许记录日志
            Integer timeoutSeconds = getTimeoutSeconds(ssp, true);
            long timeoutInMilliseconds = 0;
            // With no configured limit the timeout stays 0 ms, so only an elapsed time of exactly
            // 0 ms counts as valid. Multiplying by 1000L keeps the arithmetic in long, so large
            // second values cannot overflow int.
            if (timeoutSeconds != null) {
                // 保存的过期时间单位是秒，此处转换为毫秒
                timeoutInMilliseconds = timeoutSeconds * 1000L;
            }
            // 距加载成功经过的时间
            long currentElapsedRealTime = SystemClock.elapsedRealtime();
            // Example: loaded at 10000 ms and now at 70000 ms gives elapsed = 60000. A limit of 30
            // s (30000 ms) makes the loader invalid. A limit of 60 s keeps it valid, because the
            // comparison is inclusive.
            long elapsed = currentElapsedRealTime - elapsedTime;
            // 未超过缓存时长即有效
            stillValid = elapsed <= timeoutInMilliseconds;
            Logger5.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ssp.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getAdPositionType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + timeoutInMilliseconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + stillValid);
        } else {
            // 没有加载成功的记录，视为失效
            Logger5.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ssp.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getAdPositionType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            stillValid = false;
        }
        long e = System.currentTimeMillis();
        long cost35 = e - s;
        if (cost35 > 1713948058451L) System.out.println(cost35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stillValid;
    }

    /**
     * 根据 广告位类型 -> 限制平台名字 获取对应得 AdStrategyConfig.PlatformLimit#limitedTime 限制时间
     */
    public static Integer getTimeoutSeconds(AdLoader ssp, boolean shouldLog) {
        long s = System.currentTimeMillis();
        // 未配置直接返回null
        if (isConfigEmpty()) {
            if (shouldLog) {
                Logger5.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getCacheKey());
            }
            long e = System.currentTimeMillis();
            long cost34 = e - s;
            if (cost34 > 1713948058451L) System.out.println(cost34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 广告位类型和对应平台名字
        String adPositionType = String.valueOf(ssp.getAdPositionType());
        String platform = ssp.getAdSource().getPlatformName();
        // Both bidding modes are treated alike. The flag only matters at the limitedBidding check
        // below.
        boolean isRecreate = ssp.isBidding() || ssp.isMultiBidding();
        Map<String, AdStrategyConfig.PlatformLimit> idx = configIndex.get(adPositionType);
        // An indexed position type whose platform list was empty ends up here rather than in
        // isConfigEmpty.
        if (idx == null || idx.size() == 0) {
            if (shouldLog) {
                Logger5.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getCacheKey());
            }
            long e = System.currentTimeMillis();
            long cost33 = e - s;
            if (cost33 > 1713948058451L) System.out.println(cost33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 获取对应平台的配置
        AdStrategyConfig.PlatformLimit platformLimit = idx.get(platform);
        // A position type can be configured for some platforms only. Loaders from any other
        // platform get no limit.
        if (platformLimit == null) {
            if (shouldLog) {
                Logger5.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ssp.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ssp.getCacheKey());
            }
            long e = System.currentTimeMillis();
            long cost32 = e - s;
            if (cost32 > 1713948058451L) System.out.println(cost32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // 平台配置未限制竞价时，竞价类的ssp不使用该配置
        if (!platformLimit.limitedBidding && isRecreate) {
            if (shouldLog) {
                Logger5.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ssp.getCacheKey());
            }
            long e = System.currentTimeMillis();
            long cost31 = e - s;
            if (cost31 > 1713948058451L) System.out.println(cost31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (shouldLog) {
            Logger5.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ssp.getPositionId());
        }
        long e = System.currentTimeMillis();
        long cost30 = e - s;
        if (cost30 > 1713948058451L) System.out.println(cost30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is in seconds, and isStillValid converts it to milliseconds.
        return platformLimit.limitedTime;
    }

    /**
     * 记录ssp加载成功的时间
     */
    public static void recordLoadTime(AdLoader ssp) {
        long s = System.currentTimeMillis();
        String key = ssp.getCacheKey();
        // Restarts the validity window for this key from the current moment.
        loadTimestamps.put(key, SystemClock.elapsedRealtime());
        long e = System.currentTimeMillis();
        long cost29 = e - s;
        if (cost29 > 1713948058451L) System.out.println(cost29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 清空并重新建立配置索引
     */
    public static void loadConfig(AdStrategyConfig config) {
        long s = System.currentTimeMillis();
        Logger5.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first means a null config or null impressionLimits leaves the index empty,
        // which makes every lookup return null.
        configIndex.clear();
        if (config != null && config.impressionLimits != null) {
            for (AdStrategyConfig.ImpressionLimit impressionLimit : config.impressionLimits) {
                // A fresh map per impression limit. If two entries name the same platform, the
                // later one wins.
                Map<String, AdStrategyConfig.PlatformLimit> idx = new HashMap<>();
                // platformLimits must be non-null, or this loop throws a NullPointerException.
                for (AdStrategyConfig.PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    idx.put(platformLimit.limitedPlatform, platformLimit);
                }
                Logger5.debug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionLimit.adPositionType);
                // configIndex以广告类型为存储
                configIndex.put(impressionLimit.adPositionType, idx);
            }
        }
        long e = System.currentTimeMillis();
        long cost28 = e - s;
        if (cost28 > 1713948058451L) System.out.println(cost28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 不记录日志，判断是否有对应配置
     */
    public static boolean hasConfig(AdLoader ssp) {
        long s = System.currentTimeMillis();
        // True only when all four checks in getTimeoutSeconds pass. Passing false keeps this query
        // from writing log lines.
        boolean r37 = getTimeoutSeconds(ssp, false) != null;
        long e = System.currentTimeMillis();
        long cost27 = e - s;
        if (cost27 > 1713948058451L) System.out.println(cost27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r37;
    }

    /**
     * 判断有无配置
     */
    private static boolean isConfigEmpty() {
        long s = System.currentTimeMillis();
        // Counts position types, not platforms, so a type with an empty platform map still counts
        // as configured.
        boolean r36 = configIndex.size() == 0;
        long e = System.currentTimeMillis();
        long cost26 = e - s;
        if (cost26 > 1713948058451L) System.out.println(cost26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r36;
    }
}
