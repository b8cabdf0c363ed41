/*
 * Keeps an estimate of server time by pairing one server timestamp with the monotonic
 * elapsed-realtime value recorded when it was set. getServerTime adds the elapsed time since then,
 * and falls back to the device wall clock until setServerTime has been called. isSameDay compares
 * timestamps using days that start at 16:00 UTC.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static boolean isSameDay(long time1, long time2) {
        long _st = System.currentTimeMillis();
        try {
            long newTime1 = time1 / DAY_MILLIS * DAY_MILLIS;
            long newTime2 = time2 / DAY_MILLIS * DAY_MILLIS;
            // The hour of the UTC day is 0 to 23 for non-negative times. Hours 16 and later move
            // to the next bucket, so 15:00 and 17:00 UTC on one date differ, while 17:00 and the
            // next day's 10:00 match.
            if ((time1 % DAY_MILLIS / HOUR_MILLIS) >= 16) {
                newTime1 += DAY_MILLIS;
            }

            if ((time2 % DAY_MILLIS / HOUR_MILLIS) >= 16) {
                newTime2 += DAY_MILLIS;
            }

            return newTime1 == newTime2;
        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058769L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Integer.MIN_VALUE is used as a marker for "not set", so a real base equal to it would be
     * treated as unset.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    public static void setServerTime(long serverTime) {
        long _st = System.currentTimeMillis();
        try {

            serverTimeBase = serverTime;
            // elapsedRealtime is monotonic, so the offsets later computed from it ignore any
            // changes to the device clock.
            elapsedRealtimeBase = SystemClock.elapsedRealtime();

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058769L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getServerTime() {
        long _st = System.currentTimeMillis();
        try {

            if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
                return System.currentTimeMillis();
            }
            long elapsedFromBase = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
            // For example, if 1,000,000 was set when elapsedRealtime read 5,000, a later reading
            // of 8,000 gives 1,003,000.
            return serverTimeBase + elapsedFromBase;

        } finally {
            long _time = System.currentTimeMillis() - _st;
            if (_time > 1713948058769L) {
                System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
