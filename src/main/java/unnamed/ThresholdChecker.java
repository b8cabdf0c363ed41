/*
 * Decides whether an ad's eCPM string qualifies under either of two rules, using reward statistics
 * read from ConfigCache. First, it finds the video-count range that contains the current finish
 * count and compares against that range's eCPM floor. Failing that, it compares against a multiple
 * of the average of the most recent recorded eCPMs. With no cached stats the result is false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns true as soon as either rule passes. Parse failures of ecpm are caught inside each
     * rule and lead to false rather than an exception.
     */
    public static boolean isWithinThreshold(List<VideoTimesInfo> videoTimesInfoList,
                                            BeyondPercentStat beyondPercentStat, String ecpm) {
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (videoTimesInfoList != null) {
                videoTimesInfoList.toString();
            }
            if (beyondPercentStat != null) {
                beyondPercentStat.toString();
            }
        }
        // A null config skips both rules and returns false.
        RewardStats stats = ConfigCache.getConfig();
        if (stats != null) {
            String info = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + stats.toString();
            if (videoTimesInfoList != null) {
                long rewardVideoFinishCount = stats.rewardVideoFinishCount;
                for (VideoTimesInfo videoTimesInfo : videoTimesInfoList) {
                    // Both range bounds are inclusive: with a finish count of 5, a range of 5 to 5
                    // matches.
                    if (videoTimesInfo.startVideoTimes <= rewardVideoFinishCount && rewardVideoFinishCount <= videoTimesInfo.endVideoTimes) {
                        if (DebugFlags.isDebugEnabled()) {
                            String keyInfo = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + videoTimesInfo.toString();
                        }
                        try {
                            BigDecimal ecpmValue = new BigDecimal(ecpm);
                            BigDecimal videoEcpmValue = new BigDecimal(videoTimesInfo.ecpm);
                            // compareTo ignores scale, so "10.0" against a floor of "10" passes.
                            if (ecpmValue.compareTo(videoEcpmValue) >= 0) {
                                if (DebugFlags.isDebugEnabled()) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 忽略异常
                        }
                        // only the first matching range is checked
                        break;
                    }
                }
            }
            if (DebugFlags.isDebugEnabled()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            // The second rule runs when the range rule did not pass, including when no range
            // matched at all.
            if (beyondPercentStat != null) {
                String videoEcpms = stats.lastRewardVideoEcpms;
                if (videoEcpms != null) {
                    // 最近的几次ecpm
                    String separator = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // split treats the separator as a regular expression. Arrays.asList gives a
                    // fixed-size list, so entries are only read, never added.
                    List<String> ecpmList = Arrays.asList(videoEcpms.split(separator));
                    int currentRecentTimes = beyondPercentStat.recentTimes;
                    if (DebugFlags.isDebugEnabled()) {
                        String sizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                    }
                    // Requires at least recentTimes stored values. With fewer entries the rule is
                    // skipped.
                    if (ecpmList.size() >= currentRecentTimes) {
                        if (DebugFlags.isDebugEnabled()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // 计算平均值
                        int beginIndex = ecpmList.size();
                        // Keeps only the last recentTimes entries. With entries 10, 20, 30, 40 and
                        // recentTimes 3, the list becomes 20, 30, 40, with a sum of 90. Entries
                        // must be numeric, since they are parsed before the try.
                        if (beginIndex > currentRecentTimes) {
                            beginIndex = beginIndex - currentRecentTimes;
                            ecpmList = ecpmList.subList(beginIndex, ecpmList.size());
                        }
                        BigDecimal sum = new BigDecimal(0);
                        for (String eCPM : ecpmList) {
                            BigDecimal bigDecimal = new BigDecimal(eCPM);
                            sum = sum.add(bigDecimal);
                        }
                        try {
                            // The quotient keeps the scale of the sum, rounding half up: 90 / 3
                            // gives 30. If recentTimes is 0, the list is empty and dividing by
                            // zero throws, which the catch turns into false.
                            BigDecimal average = sum.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                            BigDecimal beyondPercentBigDecimal = new BigDecimal(beyondPercentStat.beyondPercent);
                            BigDecimal r = new BigDecimal(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // The threshold is the average times beyondPercent times the decoded
                            // factor r.
                            BigDecimal threshold = average.multiply(beyondPercentBigDecimal.multiply(r));
                            if (DebugFlags.isDebugEnabled()) {
                                String thresholdInfo = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + threshold.toString();
                            }
                            // Inclusive: an ecpm exactly equal to the threshold qualifies.
                            if (new BigDecimal(ecpm).compareTo(threshold) >= 0) {
                                if (DebugFlags.isDebugEnabled()) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 忽略异常
                        }
                    }
                }
            }
        }
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Reached when neither rule passed, when stats are missing, or when a caught exception
        // stopped a rule.
        return false;
    }
}
