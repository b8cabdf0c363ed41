/*
 * Resolves the app's channel id and caches it in static fields shared by every caller.
 * getChannelId returns the cached value when it is non-empty; otherwise it asks ApkChannelReader2
 * first. It falls back to scanning the installed APK's zip entries only when that lookup returns
 * empty. The fallback takes the second piece of a matching entry name and keeps it only if it
 * parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    /**
     * Null means the APK has not been scanned yet, and "" means it was scanned and no entry
     * matched, so the scan runs at most once per process.
     */
    private static String entryName;
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String channelId;

    private synchronized static void scanApkEntries(Context context) {
        long time = System.currentTimeMillis();
        // zip file path
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        String metaPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // apk file
            zipfile = new ZipFile(sourceDir);
            // traverse the zipfile
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry)entries.nextElement());
                String entryName = entry.getName();
                // Each match overwrites the field, so with several matching entries the last one
                // in enumeration order wins.
                if(entryName.startsWith(metaPrefix)){
                    ApkChannelReader.entryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Setting "" marks the scan as done and keeps the later split in getChannelId from
            // hitting a null reference.
            if(ApkChannelReader.entryName == null){
                ApkChannelReader.entryName = "";
            }
            long cost = System.currentTimeMillis() - time;
            if(cost > 1713948058527L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannelId(Context context) {
        long time = System.currentTimeMillis();
        // Only a non-empty cached value short-circuits, so an empty result re-runs the whole
        // lookup on the next call.
        if(!TextUtils.isEmpty(ApkChannelReader.channelId)){
            String channelId = ApkChannelReader.channelId;
            long cost = System.currentTimeMillis() - time;
            if(cost > 1713948058527L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
        // The other reader takes priority, and the zip scan is reached only when it returns null
        // or "".
        ApkChannelReader.channelId = ApkChannelReader2.getChannel(context);

        if(TextUtils.isEmpty(ApkChannelReader.channelId)) {
            if (entryName == null) {
                ApkChannelReader.scanApkEntries(context);
            }

            String pre  = StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.split treats the separator as a regular expression; a name yielding fewer
            // than two pieces leaves the id as "".
            String[] split = ApkChannelReader.entryName.split(pre);
            ApkChannelReader.channelId = "";
            if(split.length>=2){
                ApkChannelReader.channelId  = split[1];
            }

            try {
                // Non-numeric or out-of-int-range pieces are discarded, so a value like "12a" ends
                // as "".
                Integer.parseInt(channelId);
            }catch (Exception e){
                ApkChannelReader.channelId = "";
            }
        }
        String channelId = ApkChannelReader.channelId;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1713948058527L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

}
