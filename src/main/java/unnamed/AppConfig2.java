/*
 * Supplies app identity strings, an event tracking hook and two on/off flags, on top of
 * ApplicationProvider access.
 */
package unnamed;

import org.json.JSONObject;

public interface AppConfig2 extends ApplicationProvider {

    String getAppId();

    String getAppSecret();

    String getOverrideId();

    String getChannelId();

    String getDeviceId();

    void track(String eventName, JSONObject params);

    boolean isDeferringEvents();

    boolean isEnabled();
}
