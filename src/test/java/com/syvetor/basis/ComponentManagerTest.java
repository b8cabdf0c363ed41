package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.LaunchService;
import com.syvetor.basis.componentprovider.StartupService;
import com.syvetor.drama.innerbuy.DramaPaySuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void tasksWaitForTheAppToOpenThenRunInOrder() {
        StartupService startup = new StartupService();
        LaunchService launch = new LaunchService(startup);
        List<String> ran = new ArrayList<>();
        startup.runWhenReady(() -> ran.add("home"));
        startup.execute(() -> ran.add("main"));

        assertTrue(startup.isPending());
        assertTrue(ran.isEmpty());

        launch.openApp();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("home", "main"), ran);
        startup.runAfterInit(() -> ran.add("late"));
        assertEquals("late", ran.get(2));
        assertTrue(ComponentManager.Companion.getInstance().getMainService() == ComponentManager.getInstance().getTaskExecutor());
    }

    @Test
    public void payDialogRunsItsCloseActionOnceTheOutAnimationEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity);
        int[] closed = {0};
        dialog.setCloseRunnable(() -> closed[0]++);
        dialog.show();
        ShadowLooper.idleMainLooper();

        dialog.dismiss();
        dialog.dismiss();
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        assertFalse(dialog.isShowing());
        assertEquals(1, closed[0]);
    }
}
