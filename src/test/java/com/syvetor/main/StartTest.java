/*
 * Launches the app once through StartApp.launch and checks the state right after the start, before
 * the privacy popup is answered. The application instance must be shared by the context holders,
 * and MainActivity must be in front with its fragment container shown. The start-up services must
 * have run, and the privacy popup must be showing.
 */
package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppHelper;
import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheAppTheAdEngineAndThePrivacyPopup() throws Exception {
        Activity front = StartApp.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof DramaApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.get().getContext());
        assertSame(RuntimeEnvironment.getApplication(), AppHelper.getApplication());
        assertTrue(front instanceof MainActivity);
        assertTrue(front.findViewById(com.syvetor.drama.R.id.fra_container).isShown());
        // Nothing has been agreed to yet, so the AppSettings flag is still unset.
        assertFalse(AppSettings.getInstance().isSettingFlagSet());
        // A positive open time shows that the launch service recorded the start.
        assertTrue(ComponentManager.getInstance().getLaunchService().getOpenTime() > 0);
        assertTrue(AppBootstrap.isInitialized());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
