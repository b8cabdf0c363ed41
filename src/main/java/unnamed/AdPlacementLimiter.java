/*
 * Decides, per ad placement, whether a rule from a JSON rule list applies to the current user, and
 * keeps that list in an MMKV store. updateConfig parses a new list into the in-memory map and
 * saves the raw text on a background executor. getPlacements lazily reloads the saved text the
 * first time the map is needed. isBlocked looks up the placement's rule and compares the days
 * since registration and a stored count against the rule's two numbers.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有选择的显示广告
 */

public class AdPlacementLimiter {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String placementKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String classTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPlacementLimiter.class.getSimpleName();
    /**
     * Null means no list has been parsed yet; getPlacements then reads the store again on each
     * call. After a successful parse it maps adPlacement to the rule, read and replaced without
     * synchronization.
     */
    private Map<String, PlacementRule> placements = null;
    private final MMKV store =
            MmkvManager.getInstance().mmkvWithId(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

    /**
     * Any failure while writing to the store is swallowed, so the in-memory map may hold rules
     * that were never persisted.
     */
    private void saveToStore(String decodeNovelString) {
        try {
            store.encode(placementKey, decodeNovelString);
        } catch (Exception e) {

        }
    }


    /**
     * The instance is built when this holder class is first loaded, so the outer getInstance
     * creates it lazily and exactly once.
     */
    public static final class SingletonHolder {
        private static final AdPlacementLimiter instance = new AdPlacementLimiter();

        private SingletonHolder() {
        }

        public static AdPlacementLimiter getInstance() {
            return instance;
        }
    }

    public static AdPlacementLimiter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Loads from the store only while the map is null; an empty stored value gives parseArray
     * nothing to read, and the map may stay null.
     */
    private Map<String, PlacementRule> getPlacements() {
        if (placements == null) {
            String decodeNovelString = store.decodeString(placementKey, "");
            parseConfig(decodeNovelString);
        }
        return placements;
    }

    /**
     * Replaces the map only when parsing yields a list, so bad or empty input keeps the previous
     * rules. An exception part way through is swallowed and keeps whatever rules were already
     * added.
     */
    private void parseConfig(String decodeNovelString) {
        String deviceId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication());
        // Without a cached device id, nothing is parsed and the map keeps its old value.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (decodeNovelString != null) {
            try {
                List<PlacementRule> list = JSON.parseArray(decodeNovelString, PlacementRule.class);
                if (list != null) {
                    placements = new HashMap<>();
                    for (PlacementRule rule : list) {
                        String[] strings = rule.splitUserGroups();
                        for (String string : strings) {
                            // A rule is kept if any one of its user groups passes
                            // TokenCodec.containsCurrentCode; a later rule with the same
                            // adPlacement overwrites an earlier one.
                            if (TokenCodec.containsCurrentCode(string)) {
                                placements.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns true only when a rule exists for the placement, the user is inside the rule's day
     * window, and the limit is -1 or the stored count has not passed it; every other path returns
     * false.
     */
    public boolean isBlocked(String adPlacement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tag = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, PlacementRule> placements4 = getPlacements();
        // With no parsed rules, every placement gets false.
        if (placements4 == null) {
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (placements4.isEmpty()) {
            String reason = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (placements4.containsKey(adPlacement)) {
            PlacementRule rule = placements4.get(adPlacement);
            if (rule != null) {
                String tag2 = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // dayAndTimes must hold at least two integers after splitting: the first is
                    // the day window and the second the limit. Missing or non-numeric parts throw
                    // and end in the catch below.
                    int firstAppOpenDelay = Integer.parseInt(split[0]);
                    int show_limit = Integer.parseInt(split[1]);
                    String delayMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAppOpenDelay;
                    String limitMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + show_limit;
                    UserInfo3 userInfo3 = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    long defaultValue = System.currentTimeMillis();
                    // Without user info the current time is used, so both arguments to
                    // daysBetweenDates are nearly the same moment.
                    long register_time = userInfo3 != null ? userInfo3.registerTime : defaultValue;
                    long allDay1 = DateUtils3.daysBetweenDates(register_time,
                            System.currentTimeMillis());
                    String daysMessage = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + allDay1
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Example: window 3 and 1 day since registration passes this check; at 3 or
                    // more days the method falls through to return false.
                    if (allDay1 < firstAppOpenDelay) {
                        String withinMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + allDay1;
                        // A limit of -1 returns true without reading the count.
                        if (show_limit == -1) {
                            String unlimitedMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + show_limit;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        long todayOpenCount = AppSettings.getStoredLong();
                        String countMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + todayOpenCount
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // The comparison is inclusive: with limit 5, a stored count of 4 or 5
                        // returns true and 6 returns false.
                        if (todayOpenCount <= show_limit) {
                            String underLimitMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + show_limit;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        String overLimitMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + allDay1;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    String beyondMessage = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + allDay1;
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                } catch (Exception e) {
                    String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Any parse or lookup failure, including a null dayAndTimes, yields false.
                    return false;
                }
            }
            String reason = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The key is present but maps to null, which parseConfig puts when a rule has a null
            // adPlacement field value stored under that key.
            return false;
        }
        String reason = adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return false;
    }

    /**
     * Empty input is ignored, so a stored list cannot be cleared through this method. Parsing runs
     * on the caller's thread before the save is queued, so isBlocked sees the new rules at once.
     */
    public void updateConfig(String typeResponseString) {
        if (!TextUtils.isEmpty(typeResponseString)) {
            parseConfig(typeResponseString);
            AsyncExecutor.getInstance().execute(() -> {
                saveToStore(typeResponseString);
            });
        }
    }

    /**
     * Bound by fastjson from objects whose keys match the JSONField names; a missing key leaves
     * its field null.
     */
    public static class PlacementRule {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Returns null when userGroup is null, which makes the loop in parseConfig throw into its
         * catch.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Private so instances come only from SingletonHolder.
     */
    private AdPlacementLimiter() {
    }
}
