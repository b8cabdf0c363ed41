/*
 * Checks that UnlockDramaDialog's countdown starts from its full length again on a second show.
 * RxJava's computation scheduler is swapped for a TestScheduler so seconds pass only through tick.
 * DataCenter's fastAdConfig is set by reflection with a 5-second auto-open. The dialog is shown
 * and run three seconds, dismissed, then shown again and run one second.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.AppContextHolder;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockDramaDialogTest {

    @After
    public void resetSchedulers() {
        // Removes the TestScheduler handler so later tests get RxJava's normal schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void aSecondShowCountsDownFromTheFullTimeAgain() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        UserInfo2.AdConfig config = new UserInfo2.AdConfig();
        config.redPacketAutoOpenSec = 5;
        Field cached = DataCenter.class.getDeclaredField("fastAdConfig");
        cached.setAccessible(true);
        cached.set(DataCenter.getInstance(), config);
        DataCenter.getInstance().setMemberInfo$drama(new UserInfo2.ConfigInfo());
        UnlockDramaDialog dialog = new UnlockDramaDialog(activity);
        dialog.enableStartOpenTimber(true);

        dialog.show(null, null, 4);
        tick(clock, 3);
        dialog.dismissNoAnimation();
        dialog.show(null, null, 4);
        tick(clock, 1);

        TextView timber = dialog.findViewById(R.id.timber_tv);
        // Counting from 5, one tick on the second show leaves 4; a countdown carried on from the
        // first show would have had four ticks, leaving 1.
        assertEquals("4", timber.getText().toString());
        assertTrue(dialog.isShowing());
    }

    /**
     * Advances the virtual clock one second at a time and drains the main looper after each, so
     * anything posted back to the main thread runs before the next second.
     */
    private static void tick(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }
}
