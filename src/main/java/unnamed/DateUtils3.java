/*
 * Date and time helpers: formatters and parsers built from decoded patterns, a device-clock path
 * using new Date() and a server-clock path using TimeProvider, and day, hour and minute arithmetic
 * done directly on epoch milliseconds. Each formatting method builds its own SimpleDateFormat, so
 * no formatter instance is shared between calls or threads.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils3 {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Parses from index 0 through a ParsePosition, so text left over after the matched pattern is
     * ignored rather than rejected.
     */
    public static long parseTimeMillis(String timeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);

        return simpleDateFormat.parse(timeStr, pos).getTime();
    }

    public static String formatServerTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Uses the provider's clock rather than the device clock; DateFormat.format accepts the
        // Long as epoch milliseconds.
        long serverTimestamp = TimeProvider.getInstance().now(); // 毫秒
        return simpleDateFormat.format(serverTimestamp);
    }

    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Two instants count as the same day when their formatted strings match, so the decoded
        // pattern's fields set the granularity and the default time zone applies.
        return sdf.format(time1).equals(sdf.format(time2));
    }

    public static String formatNow() {
        // Uses the device clock; formatNowDate and formatNowTime differ from this only in their
        // decoded pattern.
        Date currentTime = new Date(); //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(currentTime);
    }

    public static String formatMillis(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return sdf.format(new Date(time));
    }

    public static int daysBetween(Date startDate, Date endDate) {
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        // Counts elapsed whole 24-hour blocks, truncated toward zero: 36 hours gives 1, and an end
        // 36 hours before the start gives -1, whatever calendar dates they fall on.
        long dayCount = (endTime - startTime) / (24 * 60 * 60 * 1000);

        return (int) dayCount;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static Date parseDate(String stringDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null instead of throwing when the text does not match the pattern.
        return simpleDateFormat.parse(stringDate, new ParsePosition(0));
    }

    public static String formatNowDate() {
        Date currentTime = new Date(); //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(currentTime);
    }

    public static boolean isSameBusinessDay(long time1, long time2) {
        // 获取00:00:00时间
        long time1_12_00_00_00 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long time2_12_00_00_00 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        // 以16:00为分界，不早于16:00的时间，分组应该加一天
        boolean isCrossDay_time1 = time1 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16;
        boolean isCrossDay_time2 = time2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16;
        // Example: 15:59 and 16:00 UTC on the same date fall in groups D and D+1, so the result is
        // false; 16:00 on D and 09:00 on D+1 both fall in D+1, so it is true.
        return (isCrossDay_time1 ? time1_12_00_00_00 + ONE_DAY_MILLIS : time1_12_00_00_00) ==
                (isCrossDay_time2 ? time2_12_00_00_00 + ONE_DAY_MILLIS : time2_12_00_00_00);
    }

    public static String formatServerDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long serverTimestamp = TimeProvider.getInstance().now(); // 毫秒
        return simpleDateFormat.format(serverTimestamp);
    }

    public static String formatTimestampText(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(new Date(timestamp));
    }

    public static String minuteOfHour(long timestamp) {
        // hourStartTime is the start of the UTC day; the return then strips whole hours and
        // divides by one minute. Example: 90,061,000 ms (1 day, 1 h, 1 min, 1 s) leaves rest
        // 3,661,000, minus 3,600,000 is 61,000, which returns "1".
        long hourStartTime = timestamp / (1000 * 3600 * 24) * (1000 * 3600 * 24);
        long rest = timestamp - hourStartTime;

        return String.valueOf((rest - rest / (1000 * 60 * 60) * (1000 * 60 * 60)) / (1000 * 60));
    }

    public static String formatNowTime() {
        Date currentTime = new Date(); //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return formatter.format(currentTime);
    }

    public static long daysBetweenDates(long startTimeStamp, long endTimeStamp) {
        //获取两个时间的填天数
        Calendar calendarStart = Calendar.getInstance();
        // Both instants are moved to local midnight in the default time zone before subtracting,
        // so only their calendar dates matter.
        calendarStart.setTime(new Date(startTimeStamp));

        //将小时至0
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);

        //将分钟至0
        calendarStart.set(Calendar.MINUTE, 0);

        //将秒至0
        calendarStart.set(Calendar.SECOND, 0);

        //将毫秒至0
        calendarStart.set(Calendar.MILLISECOND, 0);

        //获取第二个日期
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(new Date(endTimeStamp));

        //将小时至0
        calendarEnd.set(Calendar.HOUR_OF_DAY, 0);

        //将分钟至0
        calendarEnd.set(Calendar.MINUTE, 0);

        //将秒至0
        calendarEnd.set(Calendar.SECOND, 0);

        //将毫秒至0
        calendarEnd.set(Calendar.MILLISECOND, 0);

        // Example: 23:00 on one day and 01:00 the next give 1 here, where daysBetween gives 0; the
        // absolute value makes argument order irrelevant.
        return Math.abs((calendarEnd.getTime().getTime() - calendarStart.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    public static String formatDateShort(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static String formatTimestamp(long timestamp) {
        // Delegates to formatTimestampText, so both methods return the same text for a timestamp.
        return formatTimestampText(timestamp);
    }
}
