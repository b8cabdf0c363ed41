/*
 * Keeps per-day and running counts of ad loads, keyed by ad type, by platform name and by position
 * id, in three store objects that are loaded lazily from AdConfigCache and written back after each
 * update. Each private getter loads its store on first use, then compares the store's creationTime
 * with the current time through ServerClock.isSameDay. On a new day it stamps the current time and
 * swaps the day maps for empty ones before returning the store. recordLoad feeds the type and
 * platform stores and increment feeds the position store. The public readers go through the same
 * getters, so a day rollover can also happen on a read. Callers reach the single instance through
 * getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigCache.PositionShowCounts;
import unnamed.AdConfigCache.SourceShowCounts;
import unnamed.AdConfigCache.TypeShowCounts;

public class CountTracker {
    /**
     * Type store; its two today maps are reset on a new day, but totalTypeCounts is never replaced
     * in this class, so it keeps counting across days.
     */
    private TypeShowCounts dailyCounters;
    /**
     * Platform-name store whose todaySourceCounts map is reset on a new day.
     */
    private SourceShowCounts textCounters;
    /**
     * Position store; getNamedCounts fills it on first use and increment saves it back through
     * AdConfigCache.
     */
    private PositionShowCounts namedCounters = null;

    private SourceShowCounts getTextStore() {
        long startTime = System.currentTimeMillis();
        // Loads from the cache only once; later calls reuse the same object, so changes made by
        // recordLoad stay visible here before and after saving.
        if (textCounters == null) {
            textCounters = AdConfigCache.getSourceCounts();
        }
        // 不是同一天则重置当天计数
        long creationTime = textCounters.creationTime;
        long nowTimeMillis = System.currentTimeMillis();
        boolean isToDay = ServerClock.isSameDay(nowTimeMillis, creationTime);
        if (!isToDay) {
            // The stamp is the moment of the reset, not the start of the day, so the next rollover
            // depends on isSameDay comparing against this time. A reset on read is kept in memory
            // and is persisted only by the next saveSourceCounts in recordLoad.
            textCounters.creationTime = System.currentTimeMillis();
            textCounters.todaySourceCounts = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        SourceShowCounts last = textCounters;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return last;
    }

    /**
     * Delegates to SingletonHolder, whose static field is created when that holder class is first
     * initialised, so the JVM's class-init locking guards creation of the one instance.
     */
    public static CountTracker getInstance() {
        long startTime = System.currentTimeMillis();
        CountTracker last = CountTracker.SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return last;
    }

    private TypeShowCounts getDailyStore() {
        long startTime = System.currentTimeMillis();
        if (dailyCounters == null) {
            dailyCounters = AdConfigCache.getTypeCounts();
        }
        // 不是同一天则重置当天计数
        long creationTime = dailyCounters.creationTime;
        long nowTimeMillis = System.currentTimeMillis();
        boolean isToDay = ServerClock.isSameDay(nowTimeMillis, creationTime);
        // Both today maps are replaced together, so the filtered map never carries counts from an
        // earlier day while the full map starts fresh; totalTypeCounts is left as it is.
        if (!isToDay) {
            dailyCounters.creationTime = System.currentTimeMillis();
            dailyCounters.todayTypeCounts = new ConcurrentHashMap<>();
            dailyCounters.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TypeShowCounts last = dailyCounters;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return last;
    }

    /**
     * 获取每个广告位的产生数量，跨天时清零
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getNamedCounts() {
        long startTime = System.currentTimeMillis();
        // Same lazy load and day check as the other two stores, but only positionShowCounts is
        // reset here.
        if (namedCounters == null) {
            namedCounters = AdConfigCache.getPositionCounts();
        }
        // 不是同一天则重置计数
        long creationTime = namedCounters.creationTime;
        long nowTimeMillis = System.currentTimeMillis();
        boolean isToDay = ServerClock.isSameDay(nowTimeMillis, creationTime);
        if (!isToDay) {
            namedCounters.creationTime = System.currentTimeMillis();
            namedCounters.positionShowCounts = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PositionShowCounts positionShowCounts = namedCounters;
        // 异常情况下数据为空的修复
        if (positionShowCounts.positionShowCounts == null) {
            positionShowCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> last = namedCounters.positionShowCounts;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return last;
    }

    /**
     * 获取指定广告的产生数量
     */
    public int getCount(String positionId) {
        long startTime = System.currentTimeMillis();
        // Despite the parameter name, the lookup goes to today's platform-name map that recordLoad
        // fills, not to the position map. For example, after two recordLoad calls on the same day
        // for platform "X", getCount("X") returns 2. An absent key or a null value returns 0.
        ConcurrentHashMap<String, Integer> namedCounts = getTextStore().todaySourceCounts;
        if (!namedCounts.isEmpty() && namedCounts.containsKey(positionId)) {
            Integer count = namedCounts.get(positionId);
            if (count != null) {
                int last = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058450L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public int getDailyCountById(int adType) {
        long startTime = System.currentTimeMillis();
        // Reads totalTypeCounts, which the day check never clears, so the result is cumulative
        // across days. For example, three loads of type 1 yesterday and two today return 5.
        ConcurrentHashMap<Integer, Integer> adTypeCounts = getDailyStore().totalTypeCounts;
        if (!adTypeCounts.isEmpty() && adTypeCounts.containsKey(adType)) {
            Integer count = adTypeCounts.get(adType);
            if (count != null) {
                int last = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058450L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 广告产生进行累计
     */
    public void increment(String positionId) {
        long startTime = System.currentTimeMillis();
        // A null id returns early and leaves the store untouched and unsaved.
        if (positionId == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058450L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> namedCounts = getNamedCounts();
        // Starts at 1 so the first increment of a new id stores 1; an existing 3 becomes 4.
        int count = 1;

        if (!namedCounts.isEmpty() && namedCounts.containsKey(positionId)) {
            Integer existingCount = namedCounts.get(positionId);
            if (existingCount != null) {
                count = existingCount + 1;
            }
        }

        namedCounts.put(positionId, count);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // The whole position store is saved after every increment, so each call costs one cache
        // write.
        AdConfigCache.savePositionCounts(namedCounters);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 可以获取到累积的每个广告位产生的数量
     */
    public int getCounterValue(String counterName) {
        long startTime = System.currentTimeMillis();
        // Reads the same day-scoped position map that increment writes; it returns 0 when the id
        // is absent or its value is null.
        ConcurrentHashMap<String, Integer> namedCounts = getNamedCounts();

        if (!namedCounts.isEmpty() && namedCounts.containsKey(counterName)) {
            Integer count = namedCounts.get(counterName);
            if (count != null) {
                int last = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058450L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 广告加载请求时统计产生量 获取平台id 并根据广告类型统计
     *
     * @param adLoader 广告加载器
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The ad type returned by the loader is the key for all three type maps below.
        int adTypeId3 = adLoader.getAdType();

        // The store is fetched once so that the three updates land in one object, which is then
        // saved once with saveTypeCounts.
        TypeShowCounts counts = getDailyStore();
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = counts.todayTypeCounts;
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeCounts = counts.todayTypeCountsExcludeBingomobi;

        int todayCount = 1;
        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(adTypeId3)) {
            Integer existingCount = todayTypeCounts.get(adTypeId3);
            if (existingCount != null) {
                todayCount = existingCount + 1;
            }
        }
        todayTypeCounts.put(adTypeId3, todayCount);

        // The filtered map is incremented only when the loader has no controller or the
        // controller's platform name differs from one decoded name. A loader without a controller
        // therefore counts in both today maps.
        if (adLoader.getAdController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().getPlatformName())) {
            int todayFilteredCount = 1;
            if (!todayFilteredTypeCounts.isEmpty() && todayFilteredTypeCounts.containsKey(adTypeId3)) {
                Integer existingCount = todayFilteredTypeCounts.get(adTypeId3);
                if (existingCount != null) {
                    todayFilteredCount = existingCount + 1;
                }
            }
            todayFilteredTypeCounts.put(adTypeId3, todayFilteredCount);
        }

        // Running total per type, read by getDailyCountById; it is updated on every call,
        // including calls where the platform branch below is skipped.
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = counts.totalTypeCounts;
        int totalCount = 1;
        if (!totalTypeCounts.isEmpty() && totalTypeCounts.containsKey(adTypeId3)) {
            Integer existingCount = totalTypeCounts.get(adTypeId3);
            if (existingCount != null) {
                totalCount = existingCount + 1;
            }
        }
        totalTypeCounts.put(adTypeId3, totalCount);

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeId3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeId3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        AdConfigCache.saveTypeCounts(counts);
        // Platform counts are kept only when the loader has a controller; the loads counted above
        // without one have no entry here.
        BaseAdController parcel = adLoader.getAdController();
        if (parcel != null) {
            String platformName = parcel.getPlatformName();
            SourceShowCounts textCounts = getTextStore();
            ConcurrentHashMap<String, Integer> configHash = textCounts.todaySourceCounts;
            // Both counters start at 1, so on an empty map (a new day or a first run) each key is
            // written as 1.
            int reservedKeyCount = 1;
            int platformCount = 1;
            if (!configHash.isEmpty()) {
                // A null platform name makes this lookup, or the put below, throw
                // NullPointerException, because ConcurrentHashMap rejects null keys; the type
                // counts were already saved by then.
                if (configHash.containsKey(platformName)) {
                    Integer existingCount = configHash.get(platformName);
                    if (existingCount != null) {
                        platformCount = existingCount + 1;
                    }
                }

                // This decoded key is incremented on every call that reaches this branch, whatever
                // the platform, so it holds today's total across platforms; getPresetSourceCount
                // reads it.
                if (configHash.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer existingCount = configHash.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (existingCount != null) {
                        reservedKeyCount = existingCount + 1;
                    }
                }
            }

            configHash.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reservedKeyCount);
            configHash.put(platformName, platformCount);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reservedKeyCount);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformCount);
            // The platform store is saved separately from the type store, after both keys have
            // been updated.
            AdConfigCache.saveSourceCounts(textCounts);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出保存的 get产生量
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        // Builds one entry per position: the key, a decoded separator, the value, then two
        // newlines. An empty map gives an empty string.
        StringBuilder builder = new StringBuilder();

        ConcurrentHashMap<String, Integer> namedCounts = getNamedCounts();
        // The cast only changes the static type used to get the key set; the iteration still runs
        // over the live concurrent map.
        Set<String> countKeys = ((AbstractMap<String, Integer>) namedCounts).keySet();

        for (String key : countKeys) {
            Integer value = namedCounts.get(key);
            // Iteration over a ConcurrentHashMap is weakly consistent, so a key seen here may have
            // no value by the time of the get; such entries are skipped.
            if (value != null) {
                builder.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(value).append("\n")
                        .append("\n");
            }
        }

        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPresetSourceCount() {
        long startTime = System.currentTimeMillis();
        // Passes the decoded total key that recordLoad increments on every load with a controller,
        // so this is today's load count across platforms.
        int count = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    // 获取各个广告源排除特定平台后的当天产生量
    public int getTextCountById(int adType) {
        long startTime = System.currentTimeMillis();
        // Reads today's filtered map, which recordLoad fills only for loads whose platform differs
        // from the decoded name. For loads recorded through recordLoad, this never exceeds
        // getLoadCount for the same type.
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeCounts = getDailyStore().todayTypeCountsExcludeBingomobi;

        if (!todayFilteredTypeCounts.isEmpty() && todayFilteredTypeCounts.containsKey(adType)) {
            Integer count = todayFilteredTypeCounts.get(adType);
            if (count != null) {
                int last = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058450L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    // 获取各个广告源当天的总产生量
    public int getLoadCount(int adType) {
        long startTime = System.currentTimeMillis();
        // Reads today's unfiltered map, which recordLoad increments on every call. For example,
        // two loads of type 2 today, one of them from the excluded platform, give 2 here and 1
        // from getTextCountById.
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = getDailyStore().todayTypeCounts;

        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(adType)) {
            Integer count = todayTypeCounts.get(adType);
            if (count != null) {
                int last = count;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948058450L) {
                    System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return last;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058450L) {
            System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private CountTracker() {
    }

    /**
     * Holds the single instance; it is created when this nested class is first initialised, not
     * when CountTracker is loaded.
     */
    public static class SingletonHolder {
        private static final CountTracker instance = new CountTracker();

        private SingletonHolder() {
        }

        public static CountTracker getInstance() {
            long startTime = System.currentTimeMillis();
            CountTracker last = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058450L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return last;
        }
    }
}
