package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.HostProvider;
import com.syvetor.basis.componentprovider.UiService;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityConfig;

@RunWith(RobolectricTestRunner.class)
public class UiServiceTest {

    @Test
    public void uiServiceOpensTheTargetActivityOnceAndReportsTheMainTab() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityConfig config = new ActivityConfig();
        config.targetActivity = MainActivity.class;
        UiService ui = new UiService();
        HostProvider host = new HostProvider(ui);

        ui.prepare(app, true);
        ui.init(app, config);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(host.hasMainTab());

        Robolectric.buildActivity(MainActivity.class, started).setup();
        ui.launch(app, config);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(host.hasMainTab());
        assertTrue(ComponentManager.getInstance().getUiService() != null);
    }
}
