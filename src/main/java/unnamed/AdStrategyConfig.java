/*
 * Holds the ad strategy configuration that fastjson fills from JSON, with each @JSONField giving
 * the JSON key for its field. The outer object links to nested types for ad pools, per-position
 * timing, request frequency rules, impression limits and a risk eCPM threshold. The deprecated
 * PositionTypeLimits keeps two limits as raw JSON strings and parses each into an object on first
 * access, then caches it. Several fields, such as displayCounter, sessionCount, retryCount and
 * extraConfig, carry no @JSONField name.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates a getter for each field of this class but skips getExtraConfig, which is
 * written out below; the annotation does not reach the nested classes.
 */
@lombok.Getter
public class AdStrategyConfig {

    /**
     * 聚合池配置列表
     */
    @JSONField(name = "basePoolConfigList")
    public List<AdStrategyConfig.PoolConfig> basePoolConfigList;

    /**
     * Uses the same PoolConfig shape as the base pool list, so each entry carries a pool id, its
     * position ids and an ad type.
     */
    @JSONField(name = "highPoolConfigList")
    public List<AdStrategyConfig.PoolConfig> highPoolConfigList;

    /**
     * 项目id
     */
    @JSONField(name = "projectId")
    public String projectId;

    /**
     * 过滤事件列表
     */
    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * 广告流控配置
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdStrategyConfig.AdReqFreqConfig adReqFreqConfigDto;

    /**
     * 投放展现上报频控
     */
    @JSONField(name = "impressionLimits")
    public List<AdStrategyConfig.ImpressionLimit> impressionLimits;

    /**
     * 快手 appId 配置
     */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "positionAdTypeConfigs")
    public List<AdStrategyConfig.PositionAdType> positionAdTypeConfigs;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * 缓存队列里的广告时长限制
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    /**
     * 竞价缓存队列数量
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /**
     * 用户是否 Mustang
     */
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    /**
     * faPrice and wiPrice are bound as strings, so any numeric use needs parsing by the caller.
     */
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "wiPrice")
    public String wiPrice;

    public DisplayCounter displayCounter;

    public int sessionCount;

    public int retryCount;

    /**
     * 广告池配置
     */
    public static class PoolConfig{

        @JSONField(name = "poolId")
        public String poolId;

        /**
         * One pool lists several position ids under the singular JSON key positionId.
         */
        @JSONField(name = "positionId")
        public List<String> positionId;

        @JSONField(name = "adType")
        public int adType;
    }

    public static class PositionAdType{
        /**
         * Still bound from JSON despite being deprecated; it defaults to 0 when absent.
         */
        @JSONField(name = "id")
        @Deprecated
        public int id;
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * Builds a fallback with expireTime 30 and overTime 5000, leaving id and adType at 0.
         */
        public static PositionAdType createDefault() {
            long startTime = System.currentTimeMillis();
            PositionAdType positionAdType = new PositionAdType();
            positionAdType.expireTime = 30;
            positionAdType.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058476L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return positionAdType;
        }
    }

    /**
     * 投放展现上报频控
     */
    public static final class ImpressionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    /**
     * Element type of ImpressionLimit.platformLimits, giving one source's limited time and whether
     * bidding is limited.
     */
    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    @lombok.Getter
    public static class AdReqFreqConfig {

        public boolean getShareStatus() {
            return shareStatus;
        }

        /**
         * Same as getShareStatus: a get-prefixed accessor beside Lombok's isBidCacheStatus.
         */
        public boolean getBidCacheStatus() {
            return bidCacheStatus;
        }


        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        /**
         * Typed int here, unlike the boolean isUserMustang on the outer config, so each object's
         * JSON value must fit its own type.
         */
        @JSONField(name = "isUserMustang")
        public int isUserMustang;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;


        /**
         * A Double, so it stays null when the key is missing, while the primitive flags around it
         * default to false or 0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;


        /**
         * 客户端比价开关
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * 投放人群
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        /**
         * 未展现回收
         */
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        /**
         * Each entry pairs a position type with an eCPM value, and either may be missing:
         * positionType defaults to 0 and ecpm stays null.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmPosition> highPriceUnShowRecycleFields;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        /**
         * 请求频控时间
         */
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqControlStatus")
        public boolean freqControlStatus;

        public boolean getFreqControlStatus() {
            return freqControlStatus;
        }
    }

    public static class EcpmPosition {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static class RiskShowEcpm {

        @JSONField(name = "riskEcpm")
        public double riskEcpm;

    }

    @Deprecated
    public static class PositionTypeLimits{

        /**
         * Caches for the parsed forms of positionTypeLimit and platformLimit; each is filled the
         * first time its getter runs.
         */
        private Map<Integer, Integer> parsedLimits;
        private PositionTypeLimits.SourceLimits parsedPlatformLimit;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Returns null while positionTypeLimit is null; otherwise it parses the string once and
         * returns the cached map on every later call.
         */
        public Map<Integer, Integer> getParsedLimits() {
            long startTime = System.currentTimeMillis();
            String limitJson = positionTypeLimit;
            if (limitJson == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058475L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 懒解析并缓存
            if (parsedLimits == null) {
                // The parse runs only while the cache is null, so reassigning positionTypeLimit
                // after the first call still returns the earlier map; for example the text {"1":3}
                // becomes a map from 1 to 3.
                parsedLimits =
                        JSON.parseObject(limitJson, new TypeReference<Map<Integer, Integer>>(){}.getType());
            }
            Map<Integer, Integer> integerIntegerMap =
                    parsedLimits;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058475L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return integerIntegerMap;
        }

        /**
         * Any nonzero status counts as enabled, so both 1 (STATUS_ON) and 2 return true, and only
         * 0 returns false.
         */
        public boolean isPositionTypeLimitEnabled() {
            long startTime = System.currentTimeMillis();
            boolean bl = positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058475L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return bl;
        }

        public PositionTypeLimits.SourceLimits getPlatformLimit() {
            long startTime = System.currentTimeMillis();
            String limitJson = platformLimit;
            if (limitJson == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058475L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // 懒解析并缓存
            if (parsedPlatformLimit == null) {
                // Caches the same way as getParsedLimits: the first non-null string is parsed
                // once, and a later change to platformLimit is not picked up.
                parsedPlatformLimit =
                        JSON.parseObject(limitJson, SourceLimits.class);
            }
            PositionTypeLimits.SourceLimits sourceLimits = parsedPlatformLimit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058475L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return sourceLimits;
        }

        /**
         * Per-source limits plus a totalLimit, each an int that stays 0 when its key is absent
         * from the JSON.
         */
        public static class SourceLimits{
            /**
             * 优量汇
             */
            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            /**
             * 穿山甲
             */
            @JSONField(name = "csjLimit")
            public int csjLimit;

            /**
             * 百度
             */
            @JSONField(name = "bdLimit")
            public int bdLimit;

            /**
             * 快手
             */
            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    /**
     * Plain int counters with no bounds or locking; nothing in this class increments them.
     */
    public static class DisplayCounter{
        public int requestCount;
        public int loadCount;
        public int showCount;
        public int clickCount;
        public int failCount;
    }

    /**
     * The int status fields, such as positionTypeLimitStatus, hold 1 or 0, although
     * isPositionTypeLimitEnabled treats any nonzero value as on.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;


    public ExtraConfig extraConfig;

    public ExtraConfig getExtraConfig() {
        return extraConfig;
    }

    /**
     * Has no fields, so the object holds no data of its own and a JSON value for extraConfig has
     * nothing to bind to.
     */
    public static class ExtraConfig {
    }
}
