/*
 * Records analytics events by building a JSON object for each call and passing it to the shared
 * SensorsDataAPI instance under a fixed event name. trackEvent and trackAction both go through
 * buildEvent and then sendEvent, and differ only in the type number and the extra fields they add.
 * The static pageName is shared state read by every buildEvent call, so setPageName or
 * resetPageName must run before tracking for an event to carry the intended page.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * Page name stamped into every event; it starts at a fixed default and is only changed by
     * setPageName and resetPageName.
     */
    private static String pageName = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static void trackEvent(String eid, String eName, String eLabel) {
        // Type 1 marks events from this method, and type 2 marks events from trackAction.
        int eType = 1;
        final JSONObject json = buildEvent(eType,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), eLabel);
        // A failed put is printed and skipped, so the partly filled object is still sent.
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), eid);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), eName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendEvent(json);
    }

    /**
     * Restores the same default value that pageName starts with.
     */
    public static void resetPageName() {
        pageName = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    public static void trackAction(String eCode, String eValue) {
        // Type 2 lets consumers tell these actions apart from the type 1 events of trackEvent.
        int eType = 2;
        JSONObject json = buildEvent(eType,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), eValue);
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), eCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendEvent(json);
    }

    private static void sendEvent(JSONObject json) {
        // Every event goes out under one fixed event name; the type field inside the JSON tells
        // the kinds apart.
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), json);
        if (DebugFlags.isEnabled()) {
            String TAG = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String msg = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }

    public static void setPageName(String name) {
        String TAG = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String msg = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + name;
        // Only the stored name affects later events; the strings built just above are not read
        // afterwards.
        pageName = name;
    }

    /**
     * Fills the fields shared by both tracking methods, reading the current pageName at call time.
     * A null or empty value is replaced by a fixed fallback string, so the value field is always
     * written unless put throws.
     */
    private static JSONObject buildEvent(int type, String code, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), code);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), type);
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), pageName);
            if (value != null && value.length() > 0) {
                json.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), value);
            } else {
                json.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            // The exception is printed and the object is returned with whatever fields were set
            // before the failure.
            ex.printStackTrace();
        }
        return json;
    }
}
