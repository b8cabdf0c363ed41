/*
 * Reports push-received and push-clicked analytics events. Each public method starts from
 * buildEvent with a state code and label: 1 for received, 2 for clicked. It adds the push
 * headline, subtitle and session id, plus element content for clicks. It then passes the JSON to
 * trackPushEvent, which sends it under one event name.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟推送push相关的埋点
 */
public class PushTrackReporter {
    /**
     * A JSONException from any put drops the whole event silently, so nothing is sent for that
     * push.
     */
    public static void trackPushReceived(final String pushHeadline, final String pushSubtitle, final String sessionId) {
        try {
            JSONObject $properties =
                    buildEvent(1,
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    pushHeadline);
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    pushSubtitle);
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    sessionId);
            trackPushEvent($properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Puts the state label, its numeric code and one fixed key/value pair. Each caller then adds
     * its own keys to the returned object.
     */
    private static JSONObject buildEvent(int activityStateValue, String activityState) throws JSONException {
        JSONObject $properties = new JSONObject();
        $properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                activityState);
        $properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                activityStateValue);
        $properties
                .put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
        return $properties;
    }

    /**
     * Differs from trackPushReceived only by state code 2 and the extra element content field. A
     * null value removes its key, because JSONObject.put with null removes the mapping.
     */
    public static void trackPushClicked(final String pushHeadline, final String pushSubtitle,
                                        final String elementContent, final String sessionId) {
        try {
            JSONObject $properties =
                    buildEvent(2,
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    pushHeadline);
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    pushSubtitle);
            $properties
                    .put(StringDecoder.decode(new byte[] {},
                                    new byte[] {}),
                            elementContent);
            $properties.put(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    sessionId);
            trackPushEvent($properties);
        } catch (JSONException e) {

        }

    }

    /**
     * Sends the properties under a single fixed event name through the shared analytics instance.
     * When debug flags are on, the JSON is also pretty-printed with JsonUtils into a local
     * message.
     */
    private static void trackPushEvent(final JSONObject $properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        $properties);
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson($properties.toString());
        }
    }
}
