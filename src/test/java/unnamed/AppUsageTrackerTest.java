package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The usage tracker as ActivityLifecycleListener drives it: the tracked activity starts, then the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUsageTrackerTest {

    @Test
    public void aTickAfterTheSessionEndedReportsNoTimeSinceTheEpoch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppUsageTracker tracker = new AppUsageTracker(Activity.class.getCanonicalName());
        tracker.onActivityResumed(activity, 1);
        tracker.onActivityStarted(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // the repeating timer's first run, a minute later: the duration it hands to the report
        shadowOf(Looper.getMainLooper()).runOneTask();
        Field reported = AppUsageTracker.class.getDeclaredField("durationMillis");
        reported.setAccessible(true);
        assertEquals(0L, reported.getLong(tracker));
    }
}
