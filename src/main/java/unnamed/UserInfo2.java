/*
 * Holds a user's account state as read from JSON with fastjson, covering tickets, level and
 * experience, balance and withdrawal rules, membership goods, drama viewing history, app
 * configuration and ad timing. Each nested static class mirrors one nested JSON object, and each
 * @JSONField name gives the JSON key for its field. Some fields start with a value (1, -1 or an
 * empty ArrayList), so an absent key leaves that value instead of 0 or null. The only logic is in
 * the MemberGoods pay-type helpers, a WithdrawRatioConfig toString, and the TopDrama copy and
 * conversion to DramaInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public with no accessors, so fastjson and callers read and write them directly,
 * and instances are fully mutable and shared by reference once handed out.
 */
public class UserInfo2 {
    /**
     * These five constants are each computed once, at class initialization, by
     * StringDecoder.decode; an exception there would fail initialization of the whole class, not
     * just one field.
     */
    public static final String lookupString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupString5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoTimesInfo> highEcpmJudgeList;
    public ProgressRedPacketBean progressRedpackBean;
    public RadarRedpackBean radarRedpackBean;
    @JSONField(name = "everydayTasks")
    public List<IntRange> everydayTasks;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "signDays")
    public int signDays;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "highEcpmComparePre")
    public BeyondPercentStat highEcpmComparePre;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public AdConfig fastAdConfig;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    /**
     * Starts at 1, so a payload without "dramaSourceType" leaves 1 here rather than 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    /**
     * Starts as an empty list, so code iterating it needs no null check when the key is absent; a
     * key present with null would still replace it.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();
    /**
     * -1 stays in place when the key is absent, which sets it apart from a real order of 0.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "token")
    public String token;


    /**
     * One withdrawal option; amount is kept as a String, so arithmetic needs parsing first.
     */
    public static class WithdrawInfo {

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        /**
         * The JSON key "ord" differs from the field name, so renaming the key side breaks binding
         * while renaming the field does not.
         */
        @JSONField(name = "ord")
        public int sortOrder;
        @JSONField(name = "type")
        public int type;

        /**
         * One requirement attached to a withdrawal option, with its numeric target and type code.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;
        }
    }

    /**
     * Membership data; carouselDramas reuses ConfigInfo.RecommendDrama, so a change to that class
     * affects both this list and ConfigInfo.recommendDramaConfigs.
     */
    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<UserInfo2.ConfigInfo.RecommendDrama> carouselDramas;


        /**
         * One purchasable membership product; prices are Strings while payTypes, defaultPayType
         * and the helper methods below decide which payment type applies.
         */
        public static class MemberGoods {

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            /**
             * May be null, empty, or hold null entries; the three helpers below each guard against
             * those cases in their own way.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "memberType")
            public int memberType;

            /**
             * The first three are compile-time constants, while the last four are mutable statics,
             * so assigning PAY_TYPE_ONE or PAY_TYPE_TWO changes the result of hasPayTypeOne and
             * hasPayTypeTwo for every instance.
             */
            public static final int CODE_ONE = 1;
            public static final int CODE_TEN = 10;
            public static final int CODE_TWENTY = 20;
            public static int PAY_TYPE_ONE = 1;
            public static int PAY_TYPE_TWO = 2;
            public static int CODE_FOUR = 4;
            public static int CODE_EIGHT = 8;

            /**
             * Scans payTypes for PAY_TYPE_ONE; a null or empty list gives false, and for example
             * [2, null, 1] gives true when the 1 is reached.
             */
            public boolean hasPayTypeOne() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer integer : payTypes) {
                        // The null test must come first, because comparing an Integer to an int
                        // unboxes it and a null entry would throw NullPointerException.
                        if (integer != null && integer == PAY_TYPE_ONE) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * Chooses the payment type in three steps: defaultPayType if it is positive and listed
             * in payTypes, otherwise the first entry of payTypes, otherwise 0. For example,
             * default 2 with [1, 2] gives 2, default 3 with [1, 2] gives 1, and a null list gives
             * 0.
             */
            public int resolvePayType() {
                // contains autoboxes defaultPayType to Integer and matches by equals, so value 2
                // matches a stored Integer 2.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }

            /**
             * Same scan as hasPayTypeOne but against PAY_TYPE_TWO, with the same null handling for
             * the list and its entries.
             */
            public boolean hasPayTypeTwo() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer integer : payTypes) {
                        if (integer != null && integer == PAY_TYPE_TWO) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        /**
         * The user's current membership; startTime and expireTime are longs whose unit is set by
         * the payload, not by this class.
         */
        public static class UserMemberInfo {
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;
        }
    }

    /**
     * Balance and withdrawal state; amounts mix double fields (balance, totalBalance,
     * withdrawMinMoney) with String ones (showBalance), so the two kinds cannot be compared
     * without conversion.
     */
    public static class BalanceInfo {
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;

        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;

        /**
         * Holds the tiered balance rules; stairConfigs is null when the key is absent because it
         * has no initial list.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            /**
             * Every bound here is a String, so ordering tiers by currBalanceMin or currBalanceMax
             * needs numeric parsing; comparing the strings would put "10" before "9".
             */
            public static class StairConfig {
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * One withdrawal ratio band keyed by an inclusive-or-exclusive level span from startLv to
         * endLv; the shown code does not fix which end is inclusive.
         */
        public static class WithdrawRatioConfig {
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * Joins six decoded label pieces with startLv, endLv, withdrawRatio,
             * noWithdrawAllUpgrade, cashbackRatio and configId in that order, then closes with
             * "}"; each label is decoded again on every call, not cached.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId
                        + "}";
            }
        }

        /**
         * Pairs an ad count with a rate kept as a String.
         */
        public static class RedpackRateReverse {
            @JSONField(name = "redpackRate")
            public String redpackRate;
            @JSONField(name = "adTimes")
            public long adTimes;
        }

        /**
         * Withdrawal counters and limits for the user; money amounts are Strings, while times and
         * ratios are numeric.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
             * number; when the key is absent the field keeps this value, which is not equal to
             * 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "balanceVersion")
            public int balanceVersion;
        }
    }

    /**
     * Viewing progress for one drama; episode lists hold ids as Strings.
     */
    public static class ViewDramaDetail {
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "id")
        public String id;

        /**
         * -1 stays when the key is absent, so it differs from a real award number 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        /**
         * Both episode lists start empty, so adding to them works on an object built without these
         * keys.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();

        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();

        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * Daily and total viewing and ticket counters; dataTime is a long timestamp whose unit the
     * payload decides.
     */
    public static class UserStatistics {

        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "sourceType")
        public int sourceType;
        @JSONField(name = "sourceName")
        public String sourceName;
        @JSONField(name = "statValue")
        public String statValue;
    }

    /**
     * App-wide configuration delivered with the user data; topDramaConfigs and lvConfigs have no
     * initial list and are null when absent, unlike the two lists below.
     */
    public static class ConfigInfo {
        @JSONField(name = "topDramaConfigs")
        public List<TopDrama> topDramaConfigs;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        /**
         * Both lists start empty, so a missing key leaves an empty list instead of null.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>();

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        /**
         * A recommended drama entry; heatNum is a long popularity count and center is an int flag
         * whose values the payload defines.
         */
        public static class RecommendDrama {
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;
        }

        /**
         * One drama category; ord orders categories and the two lists start empty.
         */
        public static class DramaType {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            /**
             * Places a specific drama id at position idx with its own heat values.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * globalUnlockEpisode applies to all dramas, and specialUnlockConfigs holds per-id
         * entries; the list starts empty.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {

                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * One level band; startExp and endExp are longs to match the long userExp field on the
         * root object.
         */
        public static class LevelConfig {

            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;
        }

        /**
         * A featured drama with playback fields; copyOf and toBrief below move its data into a
         * fresh TopDrama or a DramaInfo.
         */
        public static class TopDrama {
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "heatNum")
            public long heatNum;

            /**
             * Builds a new TopDrama and assigns all eleven fields from the argument; Strings are
             * shared by reference, which is harmless since they are immutable. A null argument
             * throws NullPointerException on the first read, and any new field must be added here
             * or copies will drop it.
             */
            public static TopDrama copyOf(TopDrama topDramaConfig) {
                TopDrama copy = new TopDrama();
                copy.dramaSourceType = topDramaConfig.dramaSourceType;
                copy.dramaId = topDramaConfig.dramaId;
                copy.dramaName = topDramaConfig.dramaName;
                copy.desc = topDramaConfig.desc;
                copy.type = topDramaConfig.type;
                copy.typeName = topDramaConfig.typeName;
                copy.heatNum = topDramaConfig.heatNum;
                copy.coverUrl = topDramaConfig.coverUrl;
                copy.playUrl = topDramaConfig.playUrl;
                copy.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                copy.current = topDramaConfig.current;
                return copy;
            }

            /**
             * Maps to DramaInfo: dramaId to id, dramaName to title, typeName to type, coverUrl to
             * coverImage, maxEpisodeNo to total and current to current. For example maxEpisodeNo
             * 80 and current 12 give total 80 and current 12; dramaSourceType, desc, playUrl and
             * heatNum are not carried over.
             */
            public DramaInfo toBrief() {
                DramaInfo brief = new DramaInfo();
                brief.id = this.dramaId;
                brief.title = this.dramaName;
                brief.type = this.typeName;
                brief.coverImage = this.coverUrl;
                brief.total = this.maxEpisodeNo;
                brief.current = this.current;
                return brief;
            }
        }
    }

    /**
     * A plain pair of ints with no annotations, bound from "start" and "end".
     */
    public static class IntRange {
        public int start;
        public int end;
    }

    /**
     * Ad timing and threshold settings; most time values are doubles in seconds as their names
     * state, and rewardVideoEcpmDiscount is a String.
     */
    public static class AdConfig {

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        /**
         * This and forceViewAdIntervalTimes are boxed Integer, so an absent key leaves null rather
         * than 0, and unboxing them without a null check throws NullPointerException.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }
}
