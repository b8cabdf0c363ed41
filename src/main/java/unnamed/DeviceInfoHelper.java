/*
 * Static helpers that normalise the device manufacturer name, map a width and height to their
 * natural orientation from a rotation value, and merge or copy JSON objects. They also build JSON
 * payloads of app version, channel, version code and SDK level and pass them to EventReporter5.
 * The report methods either merge a payload into EventReporter5's cache or send it straight away.
 * The methods share no state, so they can be called in any order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    public static String getManufacturer() {
        long start_function = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes a fixed default; any other value is trimmed so that
        // surrounding spaces cannot defeat the case-insensitive matches below.
        String process = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();

        try {
            // An empty result skips the remapping and is returned as it is.
            if (!TextUtils.isEmpty(process)) {
                // Each branch compares the name, ignoring case, against one fixed name and swaps
                // it for a fixed replacement; the first match wins, and an exception leaves the
                // trimmed value in place.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(process)) {
                    process = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(process)) {
                    process = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(process)) {
                    process = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }

        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return process;
    }

    public static int getNaturalHeight(int rotation, int width, int height) {

        long start_function = System.currentTimeMillis();
        // Rotation 0 or 2 keeps the given sides, and any other value swaps them; for example,
        // rotation 1 with width 1920 and height 1080 gives a natural height of 1920.
        int naturalHeight = rotation == 0 || rotation == 2 ? height : width;
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return naturalHeight;
    }

    public static int getNaturalWidth(int rotation, int width, int height) {
        long start_function = System.currentTimeMillis();
        // This mirrors getNaturalHeight: rotation 1 with width 1920 and height 1080 gives a
        // natural width of 1080.
        int naturalWidth = rotation == 0 || rotation == 2 ? width : height;
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naturalWidth;
    }

    /**
     * Copies every source entry into target so that the source's key spelling and value replace
     * any target key that differs only in case. For example, source {"Key":1} and target
     * {"key":0,"x":2} give {"x":2,"Key":1}. An exception stops the loop and leaves target partly
     * merged.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {

        long start_function = System.currentTimeMillis();

        try {
            Iterator sourceIterator = source.keys();

            while (sourceIterator.hasNext()) {
                String sourceKey = (String) sourceIterator.next();
                // A fresh iterator over target is needed for each source key because target
                // changes on every pass.
                Iterator targetIterator = target.keys();

                while (targetIterator.hasNext()) {
                    String targetKey = (String) targetIterator.next();
                    // An empty source key removes nothing, but it is still put below. Only the
                    // first target key that matches ignoring case is removed, so if target holds
                    // both "a" and "A", one of them survives.
                    if (!TextUtils.isEmpty(sourceKey) && sourceKey.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Stopping right after the removal means the iterator is not advanced over
                        // the modified target.
                        break;
                    }
                }

                target.put(sourceKey, source.get(sourceKey));
            }
        } catch (Exception e) {
        }

        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts every key of sourceObject into json. Keys already in json with exactly the same
     * spelling are overwritten, and others are kept. A null source leaves json untouched.
     */
    public static void copyJson(JSONObject sourceObject, JSONObject json) {
        long start_function = System.currentTimeMillis();
        if (sourceObject == null) {

            long end_function = System.currentTimeMillis();
            long execution_time = end_function - start_function;
            if (execution_time > 1713948058613L) {
                System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            Iterator dictionary = sourceObject.keys();

            while (dictionary.hasNext()) {
                String key = (String) dictionary.next();
                json.put(key, sourceObject.get(key));
            }
        } catch (Exception e) {
        }

        long end_function = System.currentTimeMillis();
        long vec = end_function - start_function;
        if (vec > 1713948058613L) {
            System.out.println(vec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The payload is merged into EventReporter5's cache, not sent. If a put throws, the entries
     * added so far are still merged.
     */
    public static void reportDeviceInfo() {

        long start_function = System.currentTimeMillis();

        JSONObject json = new JSONObject();

        try {

            // The version name and the channel are each stored under two separate keys.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter5.getInstance().mergeCache(json);
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Unlike reportDeviceInfo, this sends the payload at once. Because sendData sits inside the
     * try, a JSONException means nothing is sent.
     */
    public static void reportAppInfo() {

        long start_function = System.currentTimeMillis();

        try {
            JSONObject sourceJson = new JSONObject();
            sourceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
            sourceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel());
            sourceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventReporter5.getInstance().sendData(sourceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Despite the name, this only merges json into EventReporter5's cache, the same path
     * reportDeviceInfo uses.
     */
    public static void uploadJson(JSONObject json) {
        long start_function = System.currentTimeMillis();
        EventReporter5.getInstance().mergeCache(json);
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058613L) {
            String messge = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(execution_time + messge);
        }
    }
}
