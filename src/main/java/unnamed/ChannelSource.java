/*
 * Reads an int channel id from the default SharedPreferences under a key produced by StringDecoder
 * and returns it as decimal text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ChannelSource {

    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String readChannel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int channelId;
        try {
            channelId = prefs.getInt(channelPrefKey, -1);
        } catch (ClassCastException e) {
            channelId = -1;
        }
        // -1 means absent and gives ""; a stored 42 gives "42", while a stored -1 is also read as
        // absent.
        return channelId == -1 ? "" : String.valueOf(channelId);
    }
}
