/*
 * Tracks an analytics event through the SensorsData SDK for a numeric position. trackByPosition
 * picks an event name from the position and builds a JSON payload with that name. When it is
 * positive, the payload also carries the scheme task click count from DataCenter's task record. It
 * then passes the payload to sendEvent, which tracks it under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {
    private static void sendEvent(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    public static void trackByPosition(int position) {
        String eventName = "";
        // Only positions 0, 1 and 2 assign a name. Any other position leaves eventName empty, so
        // the isEmpty check below skips tracking.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (!TextUtils.isEmpty(eventName)) {
            // A JSONException while building the payload is swallowed, and the event is dropped
            // untracked.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                int schemeTaskClickCount = DataCenter.Companion.getInstance().getTaskRecord().getSchemeTaskClickCount();
                // A zero or negative count is left out of the payload instead of being sent as a
                // property.
                if (schemeTaskClickCount > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), schemeTaskClickCount);
                }
                sendEvent(jsonObject);
            } catch (JSONException e) {
            }
        }
    }
}
