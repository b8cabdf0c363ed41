/*
 * Tracks activity starts and pauses to decide when a new session begins, and reports each one.
 * Pausing any activity stores the current time in sessionTimer. Starting any activity compares the
 * time since that stored value with the timer's refresh interval. When the interval is exceeded,
 * it makes sure idStore holds a value, clears the flag in flagStore, and sends an event through
 * EventReporter5. The event carries the started flag and the started activity's class name. The
 * started field is the only state this class keeps itself; the rest is held by the three store
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity lifecycle callback
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Tag passed to Logger5 for the session check's debug output.
     */
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * False until this instance has reported its first timed-out start; it is sent in each event
     * and then set to true, so the first event carries false and later ones carry true.
     */
    private boolean started = false;
    private EncryptedPreferences idStore = new EncryptedPreferences();
    private AdPrivacyConfig flagStore = new AdPrivacyConfig();
    private RefreshTimeStore sessionTimer = new RefreshTimeStore();

    /**
     * Check session timeout
     *
     * @return true if should init new session
     */
    private boolean isSessionTimedOut() {
        long start = System.currentTimeMillis();
        long currentTime = Math.max(System.currentTimeMillis(), 946656000000L);
        // Math.abs makes a stored time later than now count as elapsed too, so a clock moved back
        // by more than the interval also starts a session; with interval 30000 and a stored time
        // 100000 before or after now, the gap 100000 exceeds 30000 and the result is true.
        boolean result = Math.abs(currentTime - sessionTimer.getLastRefreshTime()) > sessionTimer.getRefreshInterval();
        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ensure device has a id
     */
    private void ensureDeviceId() {
        long start = System.currentTimeMillis();
        // A value is generated only when the stored one is null or empty, so this method never
        // replaces an existing id.
        if (TextUtils.isEmpty(idStore.getValue())) {
            long current = System.currentTimeMillis();
            // The id is the current time rendered by DateFormatUtil with a pattern from
            // StringDecoder.
            String time = DateFormatUtil.formatMillis(current, StringDecoder.decode(new byte[]{}, new byte[]{}));
            idStore.setValue(time);
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            // Only starts that follow a long enough gap since the last pause do any work; other
            // starts return without reporting.
            if (isSessionTimedOut()) { // expired
                // ensure device id
                ensureDeviceId();

                // reset flag
                if (flagStore.isEnabled()) {
                    // The flag is cleared at the beginning of every new session.
                    flagStore.setEnabled(false);
                }

                // report the event
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), started);
                // The class-name lookup has its own catch, so a failure there still sends the
                // event, just without that field.
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }

                EventReporter5.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                // Set only after the report, so the event just sent carries the previous value.
                started = true;
            }
        } catch (JSONException e) {
            // A JSONException from the first put skips the report and leaves started unchanged, so
            // the next timed-out start tries again.
            e.printStackTrace();
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        // Every pause moves the reference time to now, so the timeout measures time since the last
        // pause, not since the last start.
        sessionTimer.setLastRefreshTime(System.currentTimeMillis());
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058612L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
