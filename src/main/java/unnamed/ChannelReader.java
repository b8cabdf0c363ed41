/*
 * Works out a channel identifier as a string, caches it in a static field, and stores a channel id
 * as an int in the default shared preferences. getChannel asks ChannelSource first. If that gives
 * nothing, it uses the name of an entry in the installed APK, found once by scanApkEntries, and
 * takes the second piece of that name after a split. A value that does not parse as an integer is
 * replaced by a MediaStoreSettings lookup when DebugFlags is enabled, and then by defaultChannel.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Once it is non-empty, getChannel returns it with no further lookup. It is public, so other
     * code can set or clear it.
     */
    public static String cachedChannel;
    private static int defaultChannel = AdSettingsConstants.screenWidth;
    private static String channelEntryName;


    /**
     * A channelId of -1 stores defaultChannel instead, so -1 means "no value". Any other int,
     * including 0, is stored as given.
     */
    public static void saveChannelId(Context context, int channelId) {
        if (channelId == -1) {
            writeChannelPref(context, defaultChannel);
        } else {
            writeChannelPref(context, channelId);
        }
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = ChannelSource.readChannel(context);
        if (TextUtils.isEmpty(cachedChannel)) {
            // The APK is scanned only while this is null. scanApkEntries always leaves it
            // non-null, even as "", so the split below never gets null.
            if (channelEntryName == null) {
                scanApkEntries(context);
            }
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedChannel = "";
            // Example: a split giving ["x", "42"] yields "42". A name without the separator, or
            // "", gives one piece and leaves "".
            if (split.length >= 2) {
                cachedChannel = split[1];
            }
        }
        try {
            // The parsed number is discarded; this only checks the form. "42" is kept, while "" or
            // "abc" goes to the fallbacks.
            Integer.parseInt(cachedChannel);
        } catch (Exception e) {
            if (DebugFlags.isEnabled()) {
                cachedChannel = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = String.valueOf(defaultChannel);
            }
        }
        return cachedChannel;
    }

    private static void writeChannelPref(Context context, int channelId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editor.putInt(channelPrefKey, channelId);
        editor.apply();
    }

    // Looks through the APK entries for the one whose name carries the channel
    private static synchronized void scanApkEntries(Context context) {
        // sourceDir is the path of the installed APK, which is opened as a zip file to list its
        // entries.
        String path = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(path);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The throw ends the loop at once and the catch only prints it, so any match
                    // recorded earlier is kept.
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (entryName.startsWith(channelPrefix)) {
                    // When several entries match, the last one seen before the loop stops wins.
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to "" when nothing matched or the zip could not be opened, so getChannel does
            // not rescan.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    private static int readChannelPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(channelPrefKey, defaultChannel);
    }
}
