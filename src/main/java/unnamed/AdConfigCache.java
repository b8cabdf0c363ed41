/*
 * Persists ad configuration and display counters in MMKV as fastjson strings and reads them back,
 * with a small in-memory layer for filtered keys and position configs. Per-position configs are
 * stored under their position ID in one store, while counters, strategy config, update time,
 * high-eCPM config and the ad source list share another store under fixed keys; the string map
 * sits in a store of its own. Most readers recover from unparsable JSON by sending an ErrorReport
 * with the raw content, and the three count readers then fall back to fresh objects with empty
 * maps. Counter saves and savePositionConfigAsync hand the serialization and write to an executor
 * as a task rather than writing inline. Catalog records are delegated to MmkvCache. Every method
 * measures its own elapsed milliseconds and prints only when that exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存管理类
 * 负责广告配置信息的本地存储、读取和管理
 * 使用MMKV进行本地存储
 */
public class AdConfigCache {

    // 存储名称及键常量
    private static final String positionStoreName = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Names the store shared by the counters, strategy config, last update time, high-eCPM config
     * and ad source list; position configs use positionStoreName instead, with each position ID as
     * its own key.
     */
    private static final String storeName = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Key for the strategy config JSON; saveSourceConfig writes it immediately before
     * lastUpdateKey, so the update time only moves when this write did not throw.
     */
    private static final String sourceConfigKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Holds the millisecond time of the last accepted strategy config save, read back by
     * getLastUpdateTime.
     */
    private static final String lastUpdateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Used as both the store name and the key inside that store by saveStringMap and
     * loadStringMap, so changing it moves the string map to a new, empty store.
     */
    private static final String stringMapKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Key for the ad source list as returned by SecureConfigCodec.decrypt; loadAdSourceMap parses
     * that stored text as a JSON array of AdSourceIDConfig.
     */
    private static final String adSourceKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Key for the high-eCPM config JSON written by saveHighEcpmConfig and read by
     * getHighEcpmConfig.
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * This key and the two after it hold the JSON of PositionShowCounts, TypeShowCounts and
     * SourceShowCounts respectively; each is written from a task passed to AsyncExecutor and read
     * synchronously by its getter.
     */
    private static final String positionCountsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String typeCountsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String sourceCountsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    
    public static final String defaultKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 源展示次数统计类
     * 记录各广告源的展示次数信息
     */
    public static class SourceShowCounts {
        /**
         * The JSONField name fixes the serialized property, so stored JSON keeps parsing if the
         * Java field is renamed; getSourceCounts guarantees this map is non-null on return.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceCounts;
        
        /**
         * Set to the current time in milliseconds only when getSourceCounts builds a fresh object;
         * otherwise the stored value is kept as read.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }


    /**
     * 类型展示次数统计类
     * 记录各广告类型的展示次数信息
     */
    public static class TypeShowCounts {
        /**
         * All three maps are keyed by an integer ad type and hold counts; getTypeCounts replaces
         * each missing map with an empty one independently, so a stored object lacking one map
         * keeps the others.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeCountsExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCounts;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 位置展示次数统计类
     * 记录各广告位置的展示次数信息
     */
    public static class PositionShowCounts {
        /**
         * Keyed by a position string; getPositionCounts returns a non-null map here even when
         * nothing was stored.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    // 已过滤的键集合
    private static final Set<String> filteredKeys = new HashSet<>();
    
    // 位置配置缓存映射
    private static final Map<String, PositionConfigBean> positionCache = new HashMap<>();

    /**
     * 检查是否包含过滤键
     * @param key 要检查的键
     * @return 如果包含过滤键返回true
     */
    public static boolean containsFilteredKey(String key) {
        // The timing pattern here repeats in every method: the start time is taken first, the work
        // runs, and the elapsed milliseconds are printed with a decoded suffix only when they
        // exceed 1713948058469L; the returned result does not depend on it.
        long timestamp = System.currentTimeMillis();
        // filteredKeys lives only in memory and is filled by addFilteredKey, so it starts empty on
        // each process start and a lookup before any add returns false.
        boolean result = filteredKeys.contains(key);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 保存源展示次数统计
     * @param sourceCounts 源展示次数统计对象
     */
    public static void saveSourceCounts(SourceShowCounts sourceCounts) {
        long timestamp = System.currentTimeMillis();
        // Serialization and the write both run inside the task handed to
        // AsyncExecutor.executeAsync, so changes made to the object after this call but before the
        // task runs are included in what is written.
        AsyncExecutor.executeAsync(() -> {
            long innerTimestamp = System.currentTimeMillis();
            try {
                // Any failure in serializing or writing is swallowed, so a lost save leaves the
                // previous stored value in place and no report is sent.
                MmkvOpener.openStore(storeName).encode(sourceCountsKey, JSON.toJSONString(sourceCounts));
            } catch (Exception ignored) {
            }
            long innerDuration = System.currentTimeMillis() - innerTimestamp;
            if (innerDuration > 1713948058469L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取最后更新时间
     * @return 最后更新时间戳
     */
    public static long getLastUpdateTime() {
        long timestamp = System.currentTimeMillis();
        // MMKV's decodeLong returns 0 when the key was never written, so 0 means no strategy
        // config has been accepted by saveSourceConfig yet.
        long result = MmkvOpener.openStore(storeName).decodeLong(lastUpdateKey);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * 保存位置展示次数统计
     * @param positionCounts 位置展示次数统计对象
     */
    public static void savePositionCounts(PositionShowCounts positionCounts) {
        long timestamp = System.currentTimeMillis();
        AsyncExecutor.executeAsync(() -> {
            long innerTimestamp = System.currentTimeMillis();
            try {
                MmkvOpener.openStore(storeName).encode(positionCountsKey, JSON.toJSONString(positionCounts));
            } catch (Exception ignored) {
            }
            long innerDuration = System.currentTimeMillis() - innerTimestamp;
            if (innerDuration > 1713948058469L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 缓存位置配置
     * @param positionId 位置ID
     * @param positionConfig 位置配置对象
     */
    public static void cachePosition(String positionId, PositionConfigBean positionConfig) {
        long timestamp = System.currentTimeMillis();
        // Memory-only map used by getPositionConfig as a fallback when nothing is persisted for
        // the ID; a later put for the same ID replaces the earlier entry, and all entries are gone
        // after the process restarts.
        positionCache.put(positionId, positionConfig);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 保存类型展示次数统计
     * @param typeCounts 类型展示次数统计对象
     */
    public static void saveTypeCounts(TypeShowCounts typeCounts) {
        long timestamp = System.currentTimeMillis();
        AsyncExecutor.executeAsync(() -> {
            long innerTimestamp = System.currentTimeMillis();
            try {
                MmkvOpener.openStore(storeName).encode(typeCountsKey, JSON.toJSONString(typeCounts));
            } catch (Exception ignored) {
            }
            long innerDuration = System.currentTimeMillis() - innerTimestamp;
            if (innerDuration > 1713948058469L) {
                System.out.println(innerDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 保存字符串映射
     * @param stringMap 字符串映射对象
     */
    public static void saveStringMap(Map<String, String> stringMap) {
        long timestamp = System.currentTimeMillis();
        try {
            // Writes the whole map as one JSON string, replacing any earlier map; failures are
            // dropped silently.
            MmkvOpener.openStore(stringMapKey).encode(stringMapKey, JSON.toJSONString(stringMap));
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 根据位置ID获取策略ID
     * @param positionId 位置ID
     * @return 策略ID，如果未找到则返回null
     */
    public static String getStgIdByPosition(String positionId) {
        long timestamp = System.currentTimeMillis();
        // Reads only the persisted config and not positionCache, so a position known only through
        // cachePosition yields null here.
        PositionConfigBean positionConfig = loadPositionConfig(positionId);
        // The strategy ID is returned only when a config exists and its limit strategy is null or
        // empty; for example a stored config with limitStg "x" and stgId "s1" gives null, while
        // the same config with an empty limitStg gives "s1".
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            String stgId = positionConfig.getStgId();
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1713948058469L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return stgId;
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * 获取类型展示次数统计
     * @return 类型展示次数统计对象
     */
    public static TypeShowCounts getTypeCounts() {
        long timestamp = System.currentTimeMillis();
        TypeShowCounts typeCounts = null;
        String content = null;
        try {
            // A key that was never written leads to a null parse result and the fresh object
            // below; only content that makes parsing throw also sends an ErrorReport.
            content = MmkvOpener.openStore(storeName).decodeString(typeCountsKey);
            typeCounts = JSON.parseObject(content, TypeShowCounts.class);
        } catch (Exception e) {
            // The raw stored text goes into the report so the bad data can be inspected; it stays
            // in storage until the next saveTypeCounts overwrites it.
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        // The fallback is stamped with the current time but not written back; it reaches storage
        // only if the caller passes it to saveTypeCounts.
        if (typeCounts == null) {
            typeCounts = new TypeShowCounts();
            typeCounts.creationTime = System.currentTimeMillis();
            typeCounts.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
            typeCounts.totalTypeCounts = new ConcurrentHashMap<>();
            typeCounts.todayTypeCounts = new ConcurrentHashMap<>();
        }
        // Each map is repaired on its own because stored JSON can lack any of them; callers can
        // rely on all three being non-null.
        if (typeCounts.todayTypeCounts == null) {
            typeCounts.todayTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeCounts.totalTypeCounts == null) {
            typeCounts.totalTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeCounts.todayTypeCountsExcludeBingomobi == null) {
            typeCounts.todayTypeCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return typeCounts;
    }

    /**
     * 保存广告源列表
     * @param sourceList 广告源列表字符串
     */
    public static void saveAdSourceList(String sourceList) {
        long timestamp = System.currentTimeMillis();
        // Null or empty input is ignored, leaving the previous list in place; otherwise the
        // decrypted text is stored, and a decrypt or write failure also keeps the old value.
        if (!TextUtils.isEmpty(sourceList)) {
            try {
                MmkvOpener.openStore(storeName).encode(adSourceKey, SecureConfigCodec.decrypt(sourceList));
            } catch (Exception ignored) {
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 添加过滤键
     * @param key 要添加的过滤键
     */
    public static void addFilteredKey(String key) {
        long timestamp = System.currentTimeMillis();
        // Duplicate adds are harmless because the set keeps one copy; nothing here persists the
        // key.
        filteredKeys.add(key);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 保存源配置
     * @param sourceConfig 广告策略配置对象
     */
    public static void saveSourceConfig(AdStrategyConfig sourceConfig) {
        long timestamp = System.currentTimeMillis();
        // A null config, a null positionAdTypeConfigs list or an empty one is ignored, so neither
        // the stored config nor the update time changes; only a config with at least one entry
        // replaces the stored one.
        if (sourceConfig != null) {
            List<AdStrategyConfig.PositionAdType> positionAdTypeConfigs = sourceConfig.positionAdTypeConfigs;
            if (positionAdTypeConfigs != null && !positionAdTypeConfigs.isEmpty()) {
                try {
                    MMKV mmkv = MmkvOpener.openStore(storeName);
                    String configJson = JSON.toJSONString(sourceConfig);
                    mmkv.encode(sourceConfigKey, configJson);
                    // The update time is written after the config, so if serialization or the
                    // first write throws, the old time stays with the old config.
                    mmkv.encode(lastUpdateKey, System.currentTimeMillis());
                } catch (Exception ignored) {
                }
                long duration = System.currentTimeMillis() - timestamp;
                if (duration > 1713948058469L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 保存高eCPM配置
     * @param highEcpmConfig 高eCPM位置配置对象
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long timestamp = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvOpener.openStore(storeName);
            String configJson = JSON.toJSONString(highEcpmConfig);
            // Unlike saveSourceConfig there is no content check, so the JSON fastjson produces for
            // any argument replaces the stored high-eCPM config.
            mmkv.encode(highEcpmConfigKey, configJson);
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取位置配置
     * @param positionId 位置ID
     * @return 位置配置对象
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long timestamp = System.currentTimeMillis();
        // Lookup order is persisted store first, then the in-memory positionCache; a persisted
        // entry shadows a cached one for the same ID, and null comes back only when neither has
        // it.
        PositionConfigBean positionConfig = loadPositionConfig(positionId);
        if (positionConfig != null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1713948058469L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return positionConfig;
        }
        positionConfig = positionCache.get(positionId);
        if (positionConfig != null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1713948058469L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return positionConfig;
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Reaching here means both lookups missed, so this returns null.
        return positionConfig;
    }

    /**
     * 加载广告源映射
     * @return 广告源ID配置映射
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceMap() {
        long timestamp = System.currentTimeMillis();
        // The map is created before parsing, so a missing list, a parse failure or an empty list
        // all yield an empty map rather than null.
        Map<String, AdSourceIDConfig> adSourceMap = new HashMap<>();
        try {
            List<AdSourceIDConfig> adSourceList = JSON.parseArray(
                    MmkvOpener.openStore(storeName).decodeString(adSourceKey),
                    AdSourceIDConfig.class
            );
            if (adSourceList != null) {
                for (AdSourceIDConfig adSourceConfig : adSourceList) {
                    String platform = adSourceConfig.platform;
                    if (platform != null) {
                        // Keys are upper-cased platform names, so lookups must upper-case too;
                        // entries with a null platform are skipped, and when two entries share a
                        // platform ignoring case, such as "abc" and "ABC", the later one in the
                        // list wins.
                        adSourceMap.put(platform.toUpperCase(), adSourceConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adSourceMap;
    }


    /**
     * 查询记录缓存中是否已有数据
     * @return MmkvCache.hasStoredData 的结果
     */
    public static boolean hasStoredRecords() {
        long timestamp = System.currentTimeMillis();
        // Pure delegation to MmkvCache.hasStoredData with timing added.
        boolean hasData = MmkvCache.hasStoredData();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return hasData;
    }


    /**
     * 获取源展示次数统计
     * @return 源展示次数统计对象
     */
    public static SourceShowCounts getSourceCounts() {
        long timestamp = System.currentTimeMillis();
        SourceShowCounts sourceCounts = null;
        String content = null;
        try {
            // Same recovery as getTypeCounts: a thrown parse sends an ErrorReport with the raw
            // content, and a null result becomes a fresh object with the current creation time and
            // an empty map.
            content = MmkvOpener.openStore(storeName).decodeString(sourceCountsKey);
            sourceCounts = JSON.parseObject(content, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        if (sourceCounts == null) {
            sourceCounts = new SourceShowCounts();
            sourceCounts.creationTime = System.currentTimeMillis();
            sourceCounts.todaySourceCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but lacked the map, so callers always get a non-null
        // todaySourceCounts.
        if (sourceCounts.todaySourceCounts == null) {
            sourceCounts.todaySourceCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return sourceCounts;
    }

    /**
     * 更新分类记录
     * @param category 分类对象
     */
    public static void updateCategoryRecord(Catalog.Category category) {
        long timestamp = System.currentTimeMillis();
        // Update, insert and save of Catalog data all delegate straight to MmkvCache; this class
        // adds only timing around them.
        MmkvCache.updateRecord(category);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 插入分类记录
     * @param category 分类对象
     */
    public static void insertCategoryRecord(Catalog.Category category) {
        long timestamp = System.currentTimeMillis();
        MmkvCache.insertRecord(category);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 异步保存记录集
     * @param recordSet 记录集对象
     */
    public static void saveCatalog(Catalog recordSet) {
        long timestamp = System.currentTimeMillis();
        // Any asynchrony comes from MmkvCache.saveRecordSetAsync; this method itself makes the
        // call inline.
        MmkvCache.saveRecordSetAsync(recordSet);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 加载字符串映射
     * @return 字符串映射对象
     */
    public static Map<String, String> loadStringMap() {
        long timestamp = System.currentTimeMillis();
        Map<String, String> stringMap = null;
        String content = null;
        try {
            // Reads from the store named by stringMapKey with a null default, so a map never saved
            // gives null content.
            content = MmkvOpener.openStore(stringMapKey).decodeString(stringMapKey, null);
            stringMap = JSON.parseObject(content, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // There is no fallback here: the result is null when nothing was stored or parsing failed,
        // so callers must handle null.
        return stringMap;
    }


    /**
     * 异步保存位置配置
     * @param positionId 位置ID
     * @param positionConfig 位置配置对象
     * @param callback 完成回调函数
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean positionConfig, Runnable callback) {
        long timestamp = System.currentTimeMillis();
        // Serialization and the write for this position run inside the task given to
        // ThreadDispatcher.executeAsync, so the object is serialized when the task runs, not at
        // the call.
        ThreadDispatcher.executeAsync(() -> {
            long innerTimestamp = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvOpener.openStore(positionStoreName);
                String configJson = JSON.toJSONString(positionConfig);
                mmkv.encode(positionId, configJson);
            } catch (Exception ignored) {
            } finally {
                // Placed in finally so the callback is handed to ThreadDispatcher.runOnMainThread
                // whether the write succeeded or threw; the callback alone does not tell the two
                // apart.
                ThreadDispatcher.runOnMainThread(callback);
                long innerDuration = System.currentTimeMillis() - innerTimestamp;
                if (innerDuration > 1713948058469L) {
                    System.out.println(innerDuration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取缓存的源配置
     * @return 广告策略配置对象
     */
    public static AdStrategyConfig getCachedSourceConfig() {
        long timestamp = System.currentTimeMillis();
        AdStrategyConfig sourceConfig = null;
        String content = null;
        try {
            // Returns null when nothing was saved or the JSON could not be parsed, with only the
            // parse failure reported; since saveSourceConfig refuses empty configs, a stored value
            // had at least one positionAdTypeConfigs entry when written.
            content = MmkvOpener.openStore(storeName).decodeString(sourceConfigKey, null);
            sourceConfig = JSON.parseObject(content, AdStrategyConfig.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return sourceConfig;
    }

    /**
     * 加载位置配置
     * @param positionId 位置ID
     * @return 位置配置对象
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long timestamp = System.currentTimeMillis();
        PositionConfigBean positionConfig = null;
        String content = null;
        try {
            // Each position is its own key in the position store, so configs for different IDs
            // never overwrite each other.
            content = MmkvOpener.openStore(positionStoreName).decodeString(positionId, null);
            if (content != null) {
                positionConfig = JSON.parseObject(content, PositionConfigBean.class);
            } else {
                long duration = System.currentTimeMillis() - timestamp;
                if (duration > 1713948058469L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                // A missing entry returns null early without an ErrorReport; only content that
                // fails to parse is reported.
                return null;
            }
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            // Unlike the other readers, the position ID goes into the report along with the raw
            // text, so the failing entry can be located.
            errorReport.positionId = positionId;
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        if (positionConfig != null) {
            // Every config read from storage gets setConfigFromCache(true) before return; entries
            // that getPositionConfig serves from positionCache do not pass through here and are
            // not flagged by it.
            positionConfig.setConfigFromCache(true);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * 获取高eCPM配置
     * @return 高eCPM位置配置对象
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long timestamp = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = null;
        String content = null;
        try {
            content = MmkvOpener.openStore(storeName).decodeString(highEcpmConfigKey, null);
            // Null when never saved or unparsable; there is no default object, unlike the count
            // getters.
            highEcpmConfig = JSON.parseObject(content, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return highEcpmConfig;
    }


    /**
     * 获取位置展示次数统计
     * @return 位置展示次数统计对象
     */
    @NonNull
    public static PositionShowCounts getPositionCounts() {
        long timestamp = System.currentTimeMillis();
        PositionShowCounts positionCounts = null;
        String content = null;
        try {
            content = MmkvOpener.openStore(storeName).decodeString(positionCountsKey);
            // Empty content skips parsing entirely, so a never-written key reaches the fallback
            // below without an ErrorReport.
            if (!TextUtils.isEmpty(content)) {
                positionCounts = JSON.parseObject(content, PositionShowCounts.class);
            }
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = content;
            errorReport.message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(errorReport);
        }
        // These two checks back the NonNull contract: a missing or unparsable value becomes a
        // fresh object stamped now, and parsed JSON without the map gets an empty one.
        if (positionCounts == null) {
            positionCounts = new PositionShowCounts();
            positionCounts.creationTime = System.currentTimeMillis();
            positionCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        if (positionCounts.positionShowCounts == null) {
            positionCounts.positionShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return positionCounts;
    }

    /**
     * 获取记录集
     * @return MmkvCache中的记录集对象
     */
    public static Catalog getSdkConfig() {
        long timestamp = System.currentTimeMillis();
        // Delegates to MmkvCache.getRecordSet and returns its result unchanged.
        Catalog sdkConfig = MmkvCache.getRecordSet();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return sdkConfig;
    }


    /**
     * 保存位置配置
     * @param positionId 位置ID
     * @param positionConfig 位置配置对象
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long timestamp = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvOpener.openStore(positionStoreName);
            String configJson = JSON.toJSONString(positionConfig);
            // The full JSON is logged through Logger5.debug before the write, so it is logged even
            // if the encode then throws.
            Logger5.debug(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + configJson);
            // Synchronous counterpart of savePositionConfigAsync: the write finishes or fails
            // before this returns, and no callback is run.
            mmkv.encode(positionId, configJson);
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1713948058469L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
