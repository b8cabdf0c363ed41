/*
 * Checks that DramaAdLoadingView's load goes ahead only while the view is attached. The view is
 * added and removed at once, three seconds of looper time pass, and no result may arrive. Then it
 * is added again, and after three more seconds exactly one false result is expected.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DramaAdLoadingViewTest {

    @Test
    public void theAdLoadWaitsOnlyWhileTheViewIsAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        // Built on the application context the view finds no Activity, so its load answers false at once.
        DramaAdLoadingView view = new DramaAdLoadingView(RuntimeEnvironment.getApplication());
        List<Boolean> results = new ArrayList<>();
        view.setResultCallback(success -> { results.add(success); return null; });

        content.addView(view, new ViewGroup.LayoutParams(1080, 1920));
        // Removing before any looper run detaches the view while anything its attach posted is
        // still queued.
        content.removeView(view);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, results.size());

        content.addView(view, new ViewGroup.LayoutParams(1080, 1920));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // One false, not two: the wait begun by the first attachment must not also answer once the
        // view is back.
        assertEquals(List.of(false), results);
    }
}
