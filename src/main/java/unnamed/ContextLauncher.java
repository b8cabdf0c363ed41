/*
 * Reports device info at each end of the ad lifecycle: init sends the secondary report and release
 * sends the primary one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ContextLauncher extends BaseApplicationHolder implements AdLifecycle {

    /**
     * Reuses the given intent or creates one. setFlags replaces any flags already on it with
     * NEW_TASK, which a non-Activity context needs to start an activity.
     */
    private void startActivity(Context context, Class<?> clazz, Intent intent) {

        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivitySafely(context, intent);
    }

    @Override
    public void init(Context context) {
        AdLoader2.sendDeviceInfoSecondary(context);
    }

    @Override
    public void release(Context context) {
        AdLoader2.sendDeviceInfoPrimary(context);
    }
}
