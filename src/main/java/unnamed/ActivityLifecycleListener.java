/*
 * Tracks the app's current activity and whether the app is in the foreground, using Android
 * activity lifecycle callbacks. The current activity is kept in one static weak reference. Create,
 * start and resume callbacks refresh it, and destroy clears it, so getCurrentActivity can be
 * called from anywhere without holding a dead activity. Start and stop callbacks count started
 * activities; the first start does foreground work and the last stop posts a background event. An
 * optional AppUsageTracker, built from the ad config, is given the activities and counts.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance. It is held weakly so a finished activity can
     * still be garbage-collected.
     */
    private static WeakReference<Activity> currentActivity;

    // Number of started activities; 1 means the app came to the foreground, 0 that it went to the background.
    private int startedCount;

    private boolean firstCreate = true;

    /**
     * Null when no tracked activity name was configured; each callback checks for null before
     * forwarding to it.
     */
    private final AppUsageTracker tracker;

    /**
     * A null adConfig and a null or empty activity name both leave the tracker null, which turns
     * off usage tracking for this listener.
     */
    public ActivityLifecycleListener(AdConfig2 adConfig) {
        String str = null;
        if (adConfig != null) {
            str = adConfig.getTrackedActivityName();
        }
        if (TextUtils.isEmpty(str)) {
            this.tracker = null;
        } else {
            this.tracker = new AppUsageTracker(str);
        }
    }

    /**
     * Returns null before any activity has been tracked, after the tracked activity was destroyed,
     * or once its referent has been collected.
     */
    public static Activity getCurrentActivity() {
        long cur = System.currentTimeMillis();
        WeakReference<Activity> currentActivity2 = currentActivity;
        Activity res = currentActivity2 == null ? null : currentActivity2.get();
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Makes the given activity the current one. For example, with A held and B passed in, A's
     * reference is cleared and a new reference to B replaces it; with A passed in again, nothing
     * changes.
     */
    private void trackActivity(Activity activity) {
        long cur = System.currentTimeMillis();
        WeakReference<Activity> currentActivity2 = currentActivity;
        // Clearing the old reference first makes the check below see null, so a different activity
        // always replaces it.
        if (!(currentActivity2 == null || currentActivity2.get() == activity)) {
            currentActivity.clear();
        }
        WeakReference<Activity> currentActivity3 = currentActivity;
        if (currentActivity3 == null || currentActivity3.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long cur = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // The created activity is handed to the tracker's onActivityStopped method.
        AppUsageTracker appUsageTracker = this.tracker;
        if (appUsageTracker != null) {
            appUsageTracker.onActivityStopped(activity);
        }
        if (this.firstCreate) {
            this.firstCreate = false;
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long cur = System.currentTimeMillis();
        WeakReference<Activity> currentActivity2 = currentActivity;
        // Only the tracked activity is cleared. Destroying any other activity leaves the current
        // one in place.
        if (currentActivity2 != null && currentActivity2.get() == activity) {
            currentActivity.clear();
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long cur = System.currentTimeMillis();
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long cur = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Tracking comes before the check, so getCurrentActivity already returns this activity
        // while StandardChecker.showIfNeeded runs.
        trackActivity(activity);
        StandardChecker.showIfNeeded(activity);
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long cur = System.currentTimeMillis();
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long cur = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // Only the 0 to 1 step does foreground work: it asks ConfigManager to check for a refresh,
        // posts SelectionOption(1) and clears the UserService cache. When A opens B, Android
        // starts B before stopping A, so the count goes 1, 2, 1 and neither transition fires.
        int i = this.startedCount + 1;
        this.startedCount = i;
        if (i == 1) {
            ConfigManager.getInstance().checkRefresh();
            EventBus.getDefault().post(new SelectionOption(1));
            ModuleRegistry2.get(UserService.class).clearCache();
        }
        AppUsageTracker appUsageTracker = this.tracker;
        if (appUsageTracker != null) {
            // The tracker sees the count after the increment, so the first start passes 1.
            appUsageTracker.onActivityResumed(activity, this.startedCount);
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long cur = System.currentTimeMillis();
        // The count goes back to 0 only when the last started activity stops. SelectionOption(2)
        // is then posted, and the tracker is given the decremented count.
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0) {
            EventBus.getDefault().post(new SelectionOption(2));
        }
        AppUsageTracker appUsageTracker = this.tracker;
        if (appUsageTracker != null) {
            appUsageTracker.onActivityStarted(activity, this.startedCount);
        }
        long time = System.currentTimeMillis() - cur;
        if (time > 1713948058495L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
