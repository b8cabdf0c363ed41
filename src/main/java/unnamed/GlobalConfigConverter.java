/*
 * Converts protobuf-style config responses into the plain beans that the ad pipeline reads later.
 * toGlobalConfig turns a global strategy response into an AdStrategyConfig, and
 * toPositionConfigBean turns one ad position's config response into a PositionConfigBean. Each
 * public method fills the top-level fields itself and passes every nested message or repeated
 * field to a private helper that builds one bean or one list, and some helpers nest further, such
 * as impression limits into platform limits. All methods are static and keep no state between
 * calls, so no call order is needed. A null argument at any level returns null, not an empty bean.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ProtoBuf配置转换器，用于将Pb配置转换为后续流程中使用的Bean（GlobalConfigBeanPb / AdConfigProto -> Bean）
 */
public class GlobalConfigConverter {

    /**
     * 将GlobalConfigBeanPb列表数据转换成PositionAdType列表数据
     *
     * @param positionAdTypeConfigListPb 广告源类型Pb数据列表
     * @return 广告源类型Bean列表数据
     */
    private static List<AdStrategyConfig.PositionAdType> toPositionAdTypeList(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigListPb) {
        long constructorTime = System.currentTimeMillis();
        // A null list yields null, not an empty list, so the caller's positionAdTypeConfigs field
        // can end up null and readers must check it.
        if (positionAdTypeConfigListPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058326L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // One output entry is built per input entry, in the same order, and an empty input list
        // gives an empty, non-null list.
        List<AdStrategyConfig.PositionAdType> positionAdTypeList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfigPb : positionAdTypeConfigListPb) {
            // Starting from createDefault lets expiry and timeout keep their default values unless
            // the source overrides them below.
            AdStrategyConfig.PositionAdType positionAdType = AdStrategyConfig.PositionAdType.createDefault();
            try {
                // The source carries the ad type as a string: "3" becomes 3, while a blank or
                // non-numeric value such as "" or "3a" makes parseInt throw.
                positionAdType.adType = Integer.parseInt(positionAdTypeConfigPb.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is wrapped in an unchecked RuntimeException and rethrown. One
                // bad entry therefore aborts the whole list and, through toGlobalConfig, the whole
                // global conversion; no partial list is returned.
                RuntimeException runtimeException = new RuntimeException(e);
                long currentTime = System.currentTimeMillis() - constructorTime;
                if (currentTime > 1713948058326L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // 后端配置大于0时覆盖默认值
            if (positionAdTypeConfigPb.getExpireTime() > 0) {
                // For example, an expire time of 1500 replaces the default, while 0 or a negative
                // value keeps the value from createDefault; the over time below follows the same
                // rule.
                positionAdType.expireTime = positionAdTypeConfigPb.getExpireTime();
            }
            if (positionAdTypeConfigPb.getOverTime() > 0) {
                positionAdType.overTime = positionAdTypeConfigPb.getOverTime();
            }

            positionAdTypeList.add(positionAdType);
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058326L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionAdTypeList;
    }

    /**
     * 将瀑布流并行配置Pb数据对象转瀑布流并行配置Bean
     *
     * @param parallelNumPb 瀑布流并行配置Pb数据对象
     * @return 瀑布流并行配置Bean对象
     */
    private static AdStrategyConfig.DisplayCounter toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallelNumPb) {
        long constructorTime = System.currentTimeMillis();
        if (parallelNumPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The five per-platform parallel counts are copied with no defaulting or range check. Each
        // count lands in the DisplayCounter field assigned here, and readers must follow this
        // exact getter-to-field mapping rather than match the names.
        AdStrategyConfig.DisplayCounter parallelNum = new AdStrategyConfig.DisplayCounter();
        parallelNum.failCount = parallelNumPb.getCsjParallelNum();
        parallelNum.clickCount = parallelNumPb.getGdtParallelNum();
        parallelNum.loadCount = parallelNumPb.getBaiduParallelNum();
        parallelNum.requestCount = parallelNumPb.getKsParallelNum();
        parallelNum.showCount = parallelNumPb.getElsePlatformParallelNum();

        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parallelNum;
    }

    /**
     * 将高价未展示回收字段Pb数据列表转换成高价未展示回收字段Bean数据列表
     *
     * @param highPriceUnShowRecycleFieldListPb 高价未展示回收字段Pb数据列表
     * @return 高价未展示回收字段Bean数据列表
     */
    private static List<AdStrategyConfig.EcpmPosition> toHighPriceRecycleList(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldListPb) {
        long constructorTime = System.currentTimeMillis();
        // A null message gives a null list, which the caller stores as the
        // highPriceUnShowRecycleFields field.
        if (highPriceUnShowRecycleFieldListPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // One EcpmPosition is built per source entry, in order, and an empty source list gives an
        // empty list.
        List<AdStrategyConfig.EcpmPosition> highPriceUnShowRecycleFieldList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleFieldPb : highPriceUnShowRecycleFieldListPb) {
            AdStrategyConfig.EcpmPosition highPriceUnShowRecycleField = new AdStrategyConfig.EcpmPosition();
            // An explicit cast widens the ecpm to double, so a source value of 120 is stored as
            // 120.0.
            highPriceUnShowRecycleField.ecpm = (double) highPriceUnShowRecycleFieldPb.getEcpm();
            highPriceUnShowRecycleField.positionType = highPriceUnShowRecycleFieldPb.getPositionType();

            highPriceUnShowRecycleFieldList.add(highPriceUnShowRecycleField);
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highPriceUnShowRecycleFieldList;
    }

    /**
     * 将风险展示配置Pb数据对象转风险展示配置Bean对象
     *
     * @param riskShowVoPb 风险展示配置Pb数据对象
     * @return 风险展示配置Bean对象
     */
    private static AdStrategyConfig.RiskShowEcpm toRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVoPb) {
        long constructorTime = System.currentTimeMillis();
        if (riskShowVoPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Only the risk ecpm is carried over; no other part of the source message reaches the
        // bean.
        AdStrategyConfig.RiskShowEcpm riskShow = new AdStrategyConfig.RiskShowEcpm();
        riskShow.riskEcpm = riskShowVoPb.getRiskEcpm();

        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShow;
    }

    /**
     * 将广告请求频率配置Pb数据对象转广告请求频率配置Bean对象
     *
     * @param adReqFreqConfigDtoPb 广告请求频率配置Pb数据对象
     * @return 广告请求频率配置Bean对象
     */
    private static AdStrategyConfig.AdReqFreqConfig toFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDtoPb) {
        long constructorTime = System.currentTimeMillis();
        if (adReqFreqConfigDtoPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Fields are copied one for one. Only the two list fields and the nested recycle list get
        // extra handling.
        AdStrategyConfig.AdReqFreqConfig adReqFreqConfig = new AdStrategyConfig.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = adReqFreqConfigDtoPb.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the bean holds its own mutable list
        // rather than the list the getter returned.
        adReqFreqConfig.fillAudience = new ArrayList<>(adReqFreqConfigDtoPb.getFillAudienceList());
        adReqFreqConfig.freqTime = adReqFreqConfigDtoPb.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = adReqFreqConfigDtoPb.getFreqAdIdCeil();
        // An explicit cast to double turns a share ecpm of 50 into 50.0.
        adReqFreqConfig.shareEcpm = (double) adReqFreqConfigDtoPb.getShareEcpm();
        adReqFreqConfig.shareStatus = adReqFreqConfigDtoPb.getShareStatus();
        adReqFreqConfig.mergeStatus = adReqFreqConfigDtoPb.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = adReqFreqConfigDtoPb.getFirstUnshowRecycleStatus();
        // toHighPriceRecycleList converts each entry's ecpm to double and keeps its position type.
        adReqFreqConfig.highPriceUnShowRecycleFields = toHighPriceRecycleList(adReqFreqConfigDtoPb.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = adReqFreqConfigDtoPb.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = adReqFreqConfigDtoPb.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDtoPb.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = adReqFreqConfigDtoPb.getBidCacheStatus();
        // The unused share pool list is assigned only when it has entries. With zero entries the
        // field keeps whatever value a new AdReqFreqConfig starts with.
        if (adReqFreqConfigDtoPb.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDtoPb.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = adReqFreqConfigDtoPb.getClientBid();

        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * 将平台限制条件Pb数据列表转换成平台限制条件Bean数据列表
     *
     * @param platformLimitVOListPb 平台限制条件Pb数据列表
     * @return 平台限制条件Bean数据列表
     */
    private static List<AdStrategyConfig.PlatformLimit> toPlatformLimitList(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOListPb) {
        long constructorTime = System.currentTimeMillis();
        if (platformLimitVOListPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // One PlatformLimit is built per source entry, copying bidding, platform and time as they
        // are.
        List<AdStrategyConfig.PlatformLimit> platformLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVOPb : platformLimitVOListPb) {
            AdStrategyConfig.PlatformLimit platformLimit = new AdStrategyConfig.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVOPb.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVOPb.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVOPb.getLimitedTime();

            platformLimitList.add(platformLimit);
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformLimitList;
    }

    /**
     * 将曝光上限Pb数据列表转换成曝光上限Bean数据列表
     *
     * @param impressionLimitVOListPb 曝光上限Pb数据列表
     * @return 曝光上限Bean数据列表
     */
    private static List<AdStrategyConfig.ImpressionLimit> toImpressionLimitList(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitVOListPb) {
        long constructorTime = System.currentTimeMillis();
        if (impressionLimitVOListPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058326L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Each impression limit pairs a position type with its own list of platform limits.
        List<AdStrategyConfig.ImpressionLimit> impressionLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVOPb : impressionLimitVOListPb) {
            AdStrategyConfig.ImpressionLimit impressionLimit = new AdStrategyConfig.ImpressionLimit();
            impressionLimit.adPositionType = impressionLimitVOPb.getAdPositionType();
            // Every impression limit runs toPlatformLimitList on its own platform limits, so a
            // null there becomes a null platformLimits field on that entry only.
            impressionLimit.platformLimits = toPlatformLimitList(impressionLimitVOPb.getPlatformLimitsList());

            impressionLimitList.add(impressionLimit);
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impressionLimitList;
    }

    /**
     * 将广告池配置Pb数据列表转换成广告池配置Bean数据列表
     *
     * @param poolConfigListPb Pb格式的广告池配置数据列表
     * @return Pojo格式的广告池配置数据列表
     */
    private static List<AdStrategyConfig.PoolConfig> toPoolConfigList(List<GlobalConfigBeanPb.PoolConfig> poolConfigListPb) {
        long constructorTime = System.currentTimeMillis();
        if (poolConfigListPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058327L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Both the base and the high pool lists of toGlobalConfig go through this converter, so
        // their entries have the same shape.
        List<AdStrategyConfig.PoolConfig> poolConfigList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfigPb : poolConfigListPb) {
            AdStrategyConfig.PoolConfig poolConfig = new AdStrategyConfig.PoolConfig();
            poolConfig.adType = poolConfigPb.getAdType();
            poolConfig.poolId = poolConfigPb.getPoolId();
            // Unlike the list fields that are copied into new ArrayLists elsewhere in this class,
            // the id list is stored exactly as the getter returned it.
            poolConfig.positionId = poolConfigPb.getPositionIdList();

            poolConfigList.add(poolConfig);
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058327L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigList;
    }

    /**
     * 将广告预配置Pb数据转换成PositionConfigBean
     *
     * @param positionConfigBeanPb 广告预配置Pb对象
     * @return PositionConfigBean
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp positionConfigBeanPb) {
        long constructorTime = System.currentTimeMillis();
        // A null response gives a null bean, so callers get no PositionConfigBean to fall back on.
        if (positionConfigBeanPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058326L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Any field skipped below because its source is empty keeps the value of a newly
        // constructed PositionConfigBean.
        PositionConfigBean positionConfig = new PositionConfigBean();

        // Regular configs are converted only when present, so an empty list leaves adConfig unset
        // rather than set to an empty list.
        if (positionConfigBeanPb.getConfigsList() != null && positionConfigBeanPb.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : positionConfigBeanPb.getConfigsList()) {
                // Each rule config goes through toPositionConfigItem, the same converter used for
                // the bidding configs below, so both lists hold the same item type.
                positionConfigItems.add(toPositionConfigItem(adRuleConfig));
            }
            positionConfig.setAdConfig(positionConfigItems);
        }
        positionConfig.setAdPositionType(positionConfigBeanPb.getAdPositionType());
        // TextUtils.isEmpty returns true for both null and "", so an empty name never overwrites
        // the bean's default.
        if (!TextUtils.isEmpty(positionConfigBeanPb.getAdPositionTypeName())) {
            positionConfig.setAdPositionTypeName(positionConfigBeanPb.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getAdPosName())) {
            positionConfig.setAdPosName(positionConfigBeanPb.getAdPosName());
        }
        // The crowd id fills the audience id here and the crowd id further down, so both bean
        // fields carry the same value whenever it is non-empty.
        if (!TextUtils.isEmpty(positionConfigBeanPb.getCrowdId())) {
            positionConfig.setAudienceId(positionConfigBeanPb.getCrowdId());
        }
        if (positionConfigBeanPb.getBidConfigsList() != null && positionConfigBeanPb.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : positionConfigBeanPb.getBidConfigsList()) {
                bidConfigs.add(toPositionConfigItem(adRuleConfig));
            }
            positionConfig.setBidConfigs(bidConfigs);
        }
        // The cache-after-show flag feeds setCacheEmptyAutoPush and the price-ratio status feeds
        // setCacheNotEmptyAutoBidding. Because setter and source names differ, follow this mapping
        // when adding fields.
        positionConfig.setCacheEmptyAutoPush(positionConfigBeanPb.getCacheAfterShow());
        positionConfig.setCacheNotEmptyAutoBidding(positionConfigBeanPb.getPriceRatioStatus());
        if (!TextUtils.isEmpty(positionConfigBeanPb.getCpAdPosId())) {
            positionConfig.setCpAdPosId(positionConfigBeanPb.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getCrowdId())) {
            positionConfig.setCrowdId(positionConfigBeanPb.getCrowdId());
        }
        positionConfig.setEnableCache(positionConfigBeanPb.getSupportCacheStatus());
        positionConfig.setEnableCacheHighEcpmAdPool(positionConfigBeanPb.getHighStatus());
        // The interval is cast to int before it is stored.
        positionConfig.setIntervalTime((int) positionConfigBeanPb.getIntervalTime());
        if (positionConfigBeanPb.getLimitAdIdList() != null && positionConfigBeanPb.getLimitAdIdList().size() > 0) {
            // The ad id list is copied into a new ArrayList, so later changes to the bean's list
            // do not reach the list the getter returned; the platform list below is handled the
            // same way.
            positionConfig.setLimitAdId(new ArrayList<>(positionConfigBeanPb.getLimitAdIdList()));
        }
        if (positionConfigBeanPb.getLimitPlatformList() != null && positionConfigBeanPb.getLimitPlatformList().size() > 0) {
            positionConfig.setLimitPlatform(new ArrayList<>(positionConfigBeanPb.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getLimitStg())) {
            positionConfig.setLimitStg(positionConfigBeanPb.getLimitStg());
        }
        // A module id of 0 counts as absent; any other value is stored as text, so 42 becomes
        // "42".
        if (positionConfigBeanPb.getModuleId() != 0) {
            positionConfig.setModuleId(String.valueOf(positionConfigBeanPb.getModuleId()));
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getModuleName())) {
            positionConfig.setModuleName(positionConfigBeanPb.getModuleName());
        }
        positionConfig.setMuted(positionConfigBeanPb.getMuted());
        if (!TextUtils.isEmpty(positionConfigBeanPb.getStgId())) {
            positionConfig.setStgId(positionConfigBeanPb.getStgId());
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getStgName())) {
            positionConfig.setStgName(positionConfigBeanPb.getStgName());
        }
        positionConfig.setUsePreStg(positionConfigBeanPb.getUsePreStg());
        if (!TextUtils.isEmpty(positionConfigBeanPb.getVrAdPosId())) {
            positionConfig.setVAdPosId(positionConfigBeanPb.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfigBeanPb.getVrAdPosName())) {
            positionConfig.setVadPosName(positionConfigBeanPb.getVrAdPosName());
        }
        positionConfig.setAlgStrategy(positionConfigBeanPb.getAlgStrategy());
        // The predicted ecpm map is copied into a new HashMap only when it has at least one entry;
        // otherwise the bean's map is left unset.
        if (positionConfigBeanPb.getPredictEcpmMapMap() != null && positionConfigBeanPb.getPredictEcpmMapCount() > 0) {
            positionConfig.setPredictEcpmMap(new HashMap<>(positionConfigBeanPb.getPredictEcpmMapMap()));
        }
        positionConfig.setPredictId(positionConfigBeanPb.getPredictId());
        // At least one fill target is enforced: a source value of 0 or -2 becomes 1, while 3 stays
        // 3.
        positionConfig.setFillAdTargetNum(Math.max(1, positionConfigBeanPb.getFillAdTargetNum()));
        positionConfig.setBidEcpmLimit(positionConfigBeanPb.getBidShowTargetEcpm());
        // The strategy audience type is stored as the auto strategy type, and the real-time bid
        // type below is stored as the bid strategy type.
        positionConfig.setAutoStrategyType(positionConfigBeanPb.getStrategyAudienceType());
        positionConfig.setAutoStrategyId(positionConfigBeanPb.getAutoStrategyId());
        positionConfig.setIp(positionConfigBeanPb.getIp());
        positionConfig.setBidStrategyType(positionConfigBeanPb.getRealTimeBidType());

        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058326L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * 转换单个广告源配置Bean数据对象
     *
     * @param adRuleConfigPb Pb格式的单个广告源配置Pb数据对象
     * @return 单个广告源配置Pojo数据对象
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfigPb) {
        long constructorTime = System.currentTimeMillis();
        if (adRuleConfigPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058326L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Called once for each entry of both the configs list and the bidding configs list. A null
        // entry would add a null element to those lists.
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // 配置项为空时不设置，保留默认值
        if (!TextUtils.isEmpty(adRuleConfigPb.getAdId())) {
            positionConfigItem.setAdId(adRuleConfigPb.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfigPb.getAdName())) {
            positionConfigItem.setAdName(adRuleConfigPb.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfigPb.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfigPb.getAdPlatform());
        }
        // An ad style of 0 counts as unset and leaves the item's default in place.
        if (adRuleConfigPb.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfigPb.getAdStyle());
        }
        // The ad type is copied even when it is 0, unlike the ad style above.
        positionConfigItem.setAdType(adRuleConfigPb.getAdType());
        if (!TextUtils.isEmpty(adRuleConfigPb.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfigPb.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfigPb.getOpenShare());
        // The outer sort value feeds priorityS and the inner sort value feeds weightL at the end
        // of this block. The source ecpm is stored as the third-party ecpm, separately from the
        // reveal ecpm.
        positionConfigItem.setPriorityS(adRuleConfigPb.getOutSort());
        positionConfigItem.setProperty(adRuleConfigPb.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfigPb.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfigPb.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfigPb.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfigPb.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfigPb.getInSort());

        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058326L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * 将全局配置Pb数据转换成全局配置Bean
     *
     * @param configRespPb ProtoBuf格式的全局配置数据
     * @return 全局配置数据（POJO）
     */
    public static AdStrategyConfig toGlobalConfig(GlobalConfigBeanPb.Resp configRespPb) {
        long constructorTime = System.currentTimeMillis();
        // A null response gives a null AdStrategyConfig; the helpers below are never reached.
        if (configRespPb == null) {
            long currentTime = System.currentTimeMillis() - constructorTime;
            if (currentTime > 1713948058326L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Top-level scalars are copied directly, while nested messages and lists go through the
        // private helpers. An exception from any helper propagates out of this method.
        AdStrategyConfig adStrategyConfigResp = new AdStrategyConfig();
        adStrategyConfigResp.appSourceConfig = configRespPb.getAppSourceConfig();
        adStrategyConfigResp.isUserMustang = configRespPb.getUserMustang();
        // 项目id
        adStrategyConfigResp.projectId = configRespPb.getProjectId();
        // Both prices are stored as strings via String.valueOf, so their text form follows the
        // numeric type of the source value.
        adStrategyConfigResp.wiPrice = String.valueOf(configRespPb.getWiPrice());
        adStrategyConfigResp.faPrice = String.valueOf(configRespPb.getFaPrice());
        adStrategyConfigResp.uploadRate = configRespPb.getUploadRate();
        // 不上传的广告位
        adStrategyConfigResp.uploadMissPositions = configRespPb.getUploadMissPositionList();
        // 关闭的广告位
        adStrategyConfigResp.closePositionList = configRespPb.getClosePositionListList();
        // 过滤的事件
        adStrategyConfigResp.filterEventList = configRespPb.getFilterEventListList();
        // 缓存广告有效时间
        adStrategyConfigResp.bidCacheTime = configRespPb.getBidCacheTime();
        // A non-numeric ad type in any entry throws here, and no AdStrategyConfig is returned.
        adStrategyConfigResp.positionAdTypeConfigs = toPositionAdTypeList(configRespPb.getPositionAdTypeConfigsList());
        adStrategyConfigResp.impressionLimits = toImpressionLimitList(configRespPb.getImpressionLimitsList());
        adStrategyConfigResp.adReqFreqConfigDto = toFreqConfig(configRespPb.getAdReqFreqConfigDto());
        // The base and high pool lists use the same converter but are stored as two independent
        // lists.
        adStrategyConfigResp.basePoolConfigList = toPoolConfigList(configRespPb.getBasePoolConfigListList());
        adStrategyConfigResp.highPoolConfigList = toPoolConfigList(configRespPb.getHighPoolConfigListList());
        adStrategyConfigResp.ip = configRespPb.getIp();
        adStrategyConfigResp.ksMediaId = configRespPb.getKsMediaId();
        adStrategyConfigResp.riskShowEcpm = toRiskShow(configRespPb.getRiskShowEcpm());
        // The waterfall drop count is stored in retryCount, and the waterfall parallel counts
        // become the displayCounter.
        adStrategyConfigResp.retryCount = configRespPb.getWaterfallDropNum();
        adStrategyConfigResp.displayCounter = toWaterfallParallel(configRespPb.getWaterfallParallelNum());
        adStrategyConfigResp.bidCacheLimit = configRespPb.getBidCacheLimit();
        // The preset strategy timeout is stored in the sessionCount field.
        adStrategyConfigResp.sessionCount = configRespPb.getPresetStrategyTimeout();
        adStrategyConfigResp.retryCount = configRespPb.getWaterfallDropNum();
        adStrategyConfigResp.displayCounter = toWaterfallParallel(configRespPb.getWaterfallParallelNum());

        // 调试模式下异步输出转换结果
        if (AppBootstrap.isDebugMode()) {
            // The debug dump runs on another thread through AsyncExecutor, so the conversion
            // returns without waiting for JSON serialization. The dump shows the object as it is
            // when the task runs, which may be after the caller has changed it.
            AsyncExecutor.executeAsync(() -> {
                final long operationTime = System.currentTimeMillis();
                // The whole result is serialized with fastjson's JSON.toJSONString and appended to
                // the debug log message.
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adStrategyConfigResp));
                final long finTime = System.currentTimeMillis() - operationTime;
                if (finTime > 1713948058327L) {
                    System.out.println(finTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTime = System.currentTimeMillis() - constructorTime;
        if (currentTime > 1713948058326L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is returned at once, possibly before the debug dump above has run.
        return adStrategyConfigResp;
    }
}
