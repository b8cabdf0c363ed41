/*
 * Decides from stored preferences whether the device's daily usage meets a rule, optionally
 * recording one more use first. consumeDailyQuota reads a stored day number, a per-day total, a
 * reference date and a JSON list of QuotaEntry rules. It picks the rule whose key equals the last
 * character of the cached device id, and it measures the days from the reference date to today
 * with DateUtils2. isWithinLimit then applies that rule's two types to the day number and the
 * total. Missing data, no matching rule, an unusable day difference or any caught exception yields
 * false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class DailyQuotaChecker {
    /**
     * Decoded once when the class is initialized and exposed as a public constant.
     */
    public static final String labelText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With isRecord true, the call first counts today's use and persists it through PrefsHelper.
     * With false, it only evaluates the stored day number and total as they are.
     */
    public static boolean consumeDailyQuota(boolean isRecord) {
        boolean isNormal = false;
        // Preferences are reached through the application context that AppHelper supplies.
        PrefsHelper prefs = PrefsHelper.getInstance(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        int count = prefs.getInt(key, -1);
        String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        int total = prefs.getInt(key2, -1);
        String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String countyTime = prefs.getString(key3, "");
        String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lists = prefs.getString(key4, "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + countyTime;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + lists;
        // The -1 and empty-string defaults above mark values that were never stored. If any of the
        // four is absent, the method returns false before any parsing.
        if (TextUtils.isEmpty(countyTime) || count == -1 || total == -1 || TextUtils.isEmpty(lists)) {
            String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return isNormal;
        }
        try {
            List<QuotaEntry> countList = JSON.parseArray(lists, QuotaEntry.class);
            if (countList == null) {
                String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                return isNormal;
            }
            String oId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication());
            if (TextUtils.isEmpty(oId)) {
                String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg6 = StringDecoder.decode(new byte[]{}, new byte[]{});
                return isNormal;
            }
            // The emptiness check above guarantees at least one character, so substring cannot go
            // out of range here.
            String lookup = oId.substring(oId.length() - 1);
            Integer valueA = null;
            Integer valueB = null;
            // Only the first entry whose key matches is used, because the loop breaks after
            // copying its two types.
            for (QuotaEntry entry : countList) {
                if (!lookup.equals(entry.key)) {
                    continue;
                }
                valueA = entry.typeA;
                valueB = entry.typeB;
                String msg612 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg7 = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.key + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueA + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueB;
                break;
            }
            // With no matching entry, or a matching entry that lacks either type, a null remains
            // here and the result is false.
            if (valueA == null || valueB == null) {
                return isNormal;
            }
            Date date = new Date();
            String day = DateUtils2.formatDate(date);
            // Day difference between today's formatted date and the stored reference date. A
            // result of -1 is treated below as unusable.
            int day2 = DateUtils2.daysBetween(day, countyTime);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{}) + countyTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + day2;
            if (day2 == -1) {
                String msg10 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg11 = StringDecoder.decode(new byte[]{}, new byte[]{});
                return isNormal;
            }
            if (isRecord) {
                // Turns the difference into a day number that starts at 1, so a difference of 0
                // gives day 1, which can be compared with the stored count.
                day2++;
                // On the same day as the last record, the total grows; for example, stored count 1
                // and total 3 become count 1 and total 4. A different day restarts the total at 1
                // and persists the new day number.
                if (count == day2) {
                    total++;
                } else {
                    count = day2;
                    total = 1;
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), day2);
                }
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                // Both writes above are committed together by this apply.
                prefs.apply();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg15 = StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;
            }
            // Continuing the example, rule types 0 and 1 give isWithinLimit(0, 1, 1, 4), which is
            // false because day 1 is not above 1.
            isNormal = isWithinLimit(valueA, valueB, count, total);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg12 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isNormal;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isNormal;
    }

    /**
     * typeA 限制 completDay，typeB 限制 completTime：
     * 0 要求值大于 1，1 要求值等于 1，2 不限制。
     */
    public static boolean isWithinLimit(int typeA, int typeB, int completDay, int completTime) {
        // Each pair of types from 0 to 2 has its own branch. Any other combination, such as a type
        // of 3 or a negative type, falls through to false at the end.
        if (typeA == 0 && typeB == 0) {
            String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay > 1 && completTime > 1;
        }
        if (typeA == 0 && typeB == 1) {
            String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay > 1 && completTime == 1;
        }
        if (typeA == 0 && typeB == 2) {
            String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay > 1;
        }
        if (typeA == 1 && typeB == 0) {
            String msg5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay == 1 && completTime > 1;
        }
        if (typeA == 1 && typeB == 1) {
            String msg5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay == 1 && completTime == 1;
        }
        if (typeA == 1 && typeB == 2) {
            String msg7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg8 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completDay == 1;
        }
        if (typeA == 2 && typeB == 0) {
            String msg9 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completTime > 1;
        }
        if (typeA == 2 && typeB == 1) {
            String msg11 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg12 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return completTime == 1;
        }
        if (typeA == 2 && typeB == 2) {
            String msg13 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg14 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Type 2 on both sides ignores the day number and the total entirely.
            return true;
        }
        return false;
    }
}
