/*
 * Static helpers that take a Context; recordEvent does nothing with its arguments, and getChannel
 * always returns an empty string, so callers must handle an empty channel.
 */
package unnamed;

import android.content.Context;

public class ContextHelper {

    public static void recordEvent(Context context, String eventId) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948059185L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getChannel(Context context) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948059185L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";

    }

}
