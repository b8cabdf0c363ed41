/*
 * Turns raw values into short display strings, using static methods that share no state beyond the
 * seconds constants. A parsed date becomes an elapsed-time label bucketed by minutes, hours, days,
 * 30-day months and 365-day years. An int becomes a count grouped in units of ten thousand. A
 * Baidu native ad response is tested for the fields of an app-download ad. The date pattern and
 * every piece of appended text come from li1ilIl.li1llI1ll.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 3600;
    private static final long SECONDS_PER_DAY = 86400;
    /**
     * A month is fixed at 30 days (30 × 86400) and a year at 365 days (365 × 86400), so the
     * buckets are approximate calendar units.
     */
    private static final long SECONDS_PER_MONTH = 2592000;
    private static final long SECONDS_PER_YEAR = 31536000;

    /**
     * Returns the input unchanged when parsing yields null, any step throws, or the date lies
     * after the current clock.
     */
    public static String formatRelativeTime(String dateStr) {
        String formattedDate = dateStr;
        try {
            Date date = new SimpleDateFormat(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), Locale.US).parse(dateStr);
            if (date == null) return dateStr; // 解析失败，返回原字符串

            long timestamp = date.getTime();
            long currentTime = System.currentTimeMillis();

            if (currentTime < timestamp) return dateStr; // 未来时间

            // Integer division truncates, so a gap of 119999 ms becomes 119 s, which lands in the
            // minutes bucket as 1.
            long diffInSeconds = (currentTime - timestamp) / 1000;

            if (diffInSeconds < SECONDS_PER_MINUTE) {
                return li1ilIl.li1llI1ll(new byte[]{},
                        new byte[]{});
            }

            if (diffInSeconds < SECONDS_PER_HOUR) {
                int minutes = (int) (diffInSeconds / SECONDS_PER_MINUTE);
                return minutes + li1ilIl.li1llI1ll(new byte[]{},
                        new byte[]{});
            }

            if (diffInSeconds < SECONDS_PER_DAY) {
                int hours = (int) (diffInSeconds / SECONDS_PER_HOUR);
                return hours + li1ilIl.li1llI1ll(new byte[]{},
                        new byte[]{});
            }

            if (diffInSeconds < SECONDS_PER_MONTH) {
                int days = (int) (diffInSeconds / SECONDS_PER_DAY);
                return days + li1ilIl.li1llI1ll(new byte[]{},
                        new byte[]{});
            }

            if (diffInSeconds < SECONDS_PER_YEAR) {
                // For example, 40 days is 3456000 s: past the month limit but under a year, so
                // 3456000 / 2592000 gives 1 month.
                int months = (int) (diffInSeconds / SECONDS_PER_MONTH);
                return months + li1ilIl.li1llI1ll(new byte[]{},
                        new byte[]{});
            }

            int years = (int) (diffInSeconds / SECONDS_PER_YEAR);
            return years + li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{});
        } catch (Throwable ignored) {}
        return formattedDate;
    }

    /**
     * 判断是否为应用下载广告
     */
    public static boolean isAppDownloadAd(NativeResponse mNativeAd){
        // All five checks must pass: action type 2 plus non-empty version, publisher, permission
        // link and privacy link.
        return (mNativeAd.getAdActionType() == 2
                && !TextUtils.isEmpty(mNativeAd.getAppVersion())
                && !TextUtils.isEmpty(mNativeAd.getPublisher())
                && !TextUtils.isEmpty(mNativeAd.getAppPermissionLink())
                && !TextUtils.isEmpty(mNativeAd.getAppPrivacyLink()));
    }

    /**
     * Negative counts print as 0 and counts below 10000 print as they are. Larger counts print
     * count / 10000, then at most one digit from the remainder. For example, 12345 gives 1, a
     * separator and 2, then the suffix. 20000 gives 2 and the suffix with no separator. 10500
     * gives 1, a separator and 0, because 500 / 1000 is 0.
     */
    public static String formatCount(int count) {
        StringBuilder formattedCount = new StringBuilder(li1ilIl.li1llI1ll(new byte[]{},
                new byte[]{}));
        if (count < 0) {
            formattedCount.append(0);
        } else if (count < 10000) {
            formattedCount.append(count);
        } else {
            formattedCount.append(count / 10000);
            int rest = count % 10000;
            if (rest > 0) {
                formattedCount.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                formattedCount.append(rest / 1000);
            }
            formattedCount.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return formattedCount.toString();
    }
}
