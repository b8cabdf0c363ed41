/*
 * Copies extras into an Intent from a JSONObject or from a single key/value pair; null inputs do
 * nothing.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

public class ActivityLauncher2 {

    public static void putJsonExtra(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys already on the intent are kept; every JSON value is stored as text, so 5
            // becomes "5".
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, json.optString(key));
            }
        }
    }

    public static void putIntentExtras(Intent intent, String key, String value) {
        if (intent != null && key != null) {
            intent.putExtra(key, value);
        }
    }
}
