/*
 * Checks that the debug model of DramaMainBusinessService holds four items, and that clicking the
 * first, a Switch, turns DramaDebug's switch on. The switch is set to "false" first, so the click
 * is a real change from off to on.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import com.syvetor.drama.router.DramaMainBusinessService;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void theDebugMenuOfTheMainServiceTurnsTheDramaDebugSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        DramaDebug.setDebugSwitch("false");
        // Four items are expected; the cast below relies on the first one building a Switch.
        DebugModel model = new DramaMainBusinessService().createDebugModel();
        assertEquals(4, model.getItems().size());

        Switch debugSwitch = (Switch) model.getItems().get(0).createView(context);
        // The click toggles the Switch, and the debug switch must follow it.
        debugSwitch.performClick();

        assertTrue(DramaDebug.isDebugSwitchOn());
    }
}
