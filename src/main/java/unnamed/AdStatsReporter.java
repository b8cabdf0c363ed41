/*
 * Sends ad statistics as tracked events. reportDuration and reportFlag each pack a name and one
 * value into a JSONObject and hand it to AppBootstrap.trackEvent. reportSession and reportConfig
 * route into them, and reportConfig logs its arguments first. The last three helpers forward
 * AdPositionConfig events to EventReporter2. Every method except those three helpers times itself
 * and prints the elapsed milliseconds when a threshold is exceeded.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    public static void reportSession(boolean enable, long duration, int type) {
        final long startTime = System.currentTimeMillis();
        try {
            // Forwards duration under a fixed name to reportDuration, which builds and sends the
            // event.
            reportDuration(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } finally {
            // Runs on every exit, including returns and exceptions. It prints elapsed milliseconds
            // plus a decoded suffix only when elapsed time is above the threshold.
            long threshold = 1713948058610L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportDuration(String name, long duration) {
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject map = new JSONObject();
            try {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        } finally {
            long threshold = 1713948058610L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportConfig(boolean hasTimeout, int strategy, long delay) {
        final long startTime = System.currentTimeMillis();
        try {
            // Logs all three arguments in one line before reporting. Only hasTimeout becomes a
            // tracked event.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + hasTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), hasTimeout);
        } finally {
            long threshold = 1713948058610L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void reportFlag(String name, boolean flag) {
        final long startTime = System.currentTimeMillis();
        try {
            JSONObject map = new JSONObject();
            try {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        } finally {
            long threshold = 1713948058610L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String describeType(int type) {
        final long startTime = System.currentTimeMillis();
        try {
            // Type 1 gets its own label. Every other value, including 0 and negatives, falls
            // through to the second label.
            if (type == 1) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long threshold = 1713948058610L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes reason as the activity state, so this behaves exactly like reportActivity.
     */
    public static void sendSkipEvent(AdPositionConfig event, int reason) {
        EventReporter2.reportActivity(event, reason);
    }

    public static void sendErrorEvent(AdPositionConfig event, int code, String message) {
        // Code and message are set only on a non-null event, but report is called either way, so a
        // null event still reaches EventReporter2.
        if (event != null) {
            event.setErrorCode(code);
            event.setErrorMessage(message);
        }
        EventReporter2.report(event);
    }

    public static void reportActivity(AdPositionConfig event, int state) {
        EventReporter2.reportActivity(event, state);
    }
}
