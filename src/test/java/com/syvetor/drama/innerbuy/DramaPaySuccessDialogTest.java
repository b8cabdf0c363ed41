/*
 * Shows a DramaPaySuccessDialog over a plain Activity and checks that a back press runs its close
 * Runnable exactly once. The counter is an int array so the lambda can change it. After the back
 * press the looper runs for a second, so delayed close work also counts and a second run would
 * show up.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DramaPaySuccessDialogTest {

    @Test
    public void backPressRunsTheCloseActionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity);
        int[] runs = {0};
        dialog.setCloseRunnable(() -> runs[0]++);
        dialog.show();
        ShadowLooper.idleMainLooper();

        dialog.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1, runs[0]);
    }
}
