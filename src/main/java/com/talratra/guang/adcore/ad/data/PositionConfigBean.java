/*
 * Configuration of one ad position: its ad and bid item lists, naming and strategy ids, cache and
 * strategy flags, limits, and predicted eCPM values. Lombok generates getters and setters for
 * every field, with booleans read through is-prefixed getters; the hand-written methods add an
 * alias for the eCPM limit, strategy tests and an emptiness test, and each item adds a price and a
 * show-count key.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionConfigBean {

    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    private String crowdId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePreStg;
    private boolean algStrategy;
    private boolean usePresetCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;
    private int intervalTime;
    private int muted;
    private int showLimit;
    /**
     * Integer.MAX_VALUE until set.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * 1 until set.
     */
    private int fillAdTargetNum = 1;
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private String ip;
    private String autoStrategyId;
    private int autoStrategyType;
    private int bidStrategyType;

    /**
     * Writes the same field as Lombok's setEcpmLimit, so both names always agree.
     */
    public void setBidEcpmLimit(int bidEcpmLimit) {
        this.ecpmLimit = bidEcpmLimit;
    }

    public int getBidEcpmLimit() {
        return ecpmLimit;
    }

    public boolean isAutoStrategy() {
        // Any positive type counts; 0 or a negative value means none, and isBidStrategy below
        // follows the same rule.
        return autoStrategyType > 0;
    }

    public boolean isBidStrategy() {
        return bidStrategyType > 0;
    }

    public boolean isEmpty() {
        // Empty only when both lists are null or empty; a position with bid items but no adConfig
        // items is not empty.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    @Getter
    @Setter
    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int weightL;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        private Double thirdEcpm;
        private boolean useIcon;
        private int maxShowCount;
        private String adProductID;
        private String adPositionID;
        private int adPositionType;
        private String adPositionTypeName;
        private String adPosName;
        private String cpAdPosId;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public double getEcpmPrice() {
            // A null thirdEcpm reads as 0.
            return thirdEcpm != null ? thirdEcpm : 0;
        }

        public String getRecordShowCountKey() {
            // Null when either part is missing; otherwise the two ids are joined with no
            // separator, so position "P1" and ad "A9" give "P1A9".
            if (adPositionID == null || adId == null) {
                return null;
            }
            return adPositionID + adId;
        }
    }
}
