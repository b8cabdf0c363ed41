/*
 * Static helpers for the statistics cache. createStat builds a Stat record ready for upload, and
 * buildUploadPayload turns a batch of such records into one JSON object of events with a start
 * time. extractStrings flattens the array values of a JSON object into a string list. The two
 * handler factories each start a dedicated background thread and return a Handler bound to it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class StatHelper {

    private static final String TAG = "StatHelper";

    private StatHelper() {
    }

    /**
     * start() must come before getLooper(), which waits until the new thread's looper exists. Each
     * call starts a new thread, and it runs until the caller quits the returned handler's looper.
     */
    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static Handler createDefaultHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    /**
     * String.valueOf turns a null message into the text "null", because Log.e throws for a null
     * message.
     */
    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        // The UUID keeps its hyphens (36 characters), unlike SessionIdGenerator's 32-character
        // form.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        // Content is stored as JSON text and parsed back into an object by buildUploadPayload.
        stat.content = content == null ? null : content.toString();
        stat.statCacheTime = System.currentTimeMillis();
        // New records start as uploadable and not yet uploaded; buildUploadPayload skips any
        // record whose uploadEnable is false.
        stat.uploadEnable = true;
        stat.uploadSuccess = false;
        return stat;
    }

    /**
     * Non-array values are skipped, and array elements come back as text in key order. For
     * example, {"a":["x",1],"b":"y"} gives ["x","1"], and a null json gives an empty list.
     */
    public static List<String> extractStrings(JSONObject json) {
        List<String> values = new ArrayList<>();
        if (json == null) {
            return values;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            JSONArray array = json.optJSONArray(keys.next());
            if (array == null) {
                continue;
            }
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i, null);
                if (value != null) {
                    values.add(value);
                }
            }
        }
        return values;
    }

    /**
     * Builds {"events":[{session_id, event, time, properties}], "start_time": startTime} from the
     * enabled records. Returns null when no event survives, including for an empty list, so
     * callers must check for null before uploading.
     */
    public static JSONObject buildUploadPayload(List<Stat> stats, long startTime) {
        JSONArray events = new JSONArray();
        for (Stat stat : stats) {
            if (stat == null || !stat.uploadEnable) {
                continue;
            }
            try {
                // An event is added to the array only after all four puts succeed. A record whose
                // content is not valid JSON text is therefore logged and dropped whole, while the
                // others continue.
                JSONObject event = new JSONObject();
                // JSONObject.put with a null value removes the key, so a record with a null
                // sessionId or eventName simply lacks that field.
                event.put("session_id", stat.sessionId);
                event.put("event", stat.eventName);
                event.put("time", stat.statCacheTime);
                event.put("properties", stat.content == null ? new JSONObject() : new JSONObject(stat.content));
                events.put(event);
            } catch (JSONException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        if (events.length() == 0) {
            return null;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("events", events);
            payload.put("start_time", startTime);
            return payload;
        } catch (JSONException e) {
            return null;
        }
    }
}
