/*
 * Sends single-value user profile updates to SensorsTracker. Each method builds a one-entry
 * JSONObject under a key produced by StringDecoder and passes it to setProfile with false. Caught
 * failures are swallowed, so a failed report leaves no trace for the caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusReporter {

    public static void reportNetworkState() {
        try {
            String value;

            // ChannelChecker is checked first, so the AppSettings feature flag decides the value
            // only when that check fails. The third value is the fallback when both checks fail.
            if (ChannelChecker.isCompatible(AppHelper.getApplication())) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppSettings.getInstance().isFeatureEnabled()) {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.setProfile(profile, false);
        } catch (Exception e) {
        }

    }

    public static void reportValue(String value) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.setProfile(profile, false);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike reportValue, this method and reportFlag catch only JSONException, so any other
     * exception from setProfile reaches the caller.
     */
    public static void reportText(String text) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            SensorsTracker.setProfile(profile, false);
        } catch (JSONException e) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            SensorsTracker.setProfile(profile, false);
        } catch (JSONException e) {
        }
    }

    /**
     * A null or empty value is dropped without any profile update.
     */
    public static void reportIfNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.setProfile(profile, false);
        } catch (Exception e) {
        }
    }
}
