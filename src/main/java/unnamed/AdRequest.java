/*
 * Declares an event sink that takes a Context, an event name and JSON properties.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface AdRequest {

    void onEvent(Context context, String eventName, JSONObject properties);
}
