/*
 * Turns a span of milliseconds into day, hour, minute and second counts joined with decoded
 * separator text.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() { }

    /**
     * Subtracts start from end, so an end before the start gives negative parts.
     */
    public static String between(Date startDate, Date endDate) {
        return format(endDate.getTime() - startDate.getTime());
    }

    /**
     * Each unit is the remainder below the next larger unit. For example, 90061000 ms gives 1 day,
     * 1 hour, 1 minute and 1 second, and any leftover milliseconds are dropped.
     */
    public static String format(long millisecond) {
        long day = millisecond/(24*60*60*1000);
        long hour = (millisecond%(24*60*60*1000))/(60*60*1000);
        long minute = (millisecond%(60*60*1000))/(60*1000);
        long second = (millisecond%(60*1000))/1000;
        return day + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
