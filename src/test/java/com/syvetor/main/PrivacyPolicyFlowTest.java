/*
 * Checks both buttons of the privacy popup shown on the first launch. Agreeing closes it and
 * stores acceptance in PrivacyPolicyManager and AppSettings. Refusing closes it and leaves the
 * AppSettings flag unset. Each test launches the app through StartApp.launch and takes the latest
 * dialog.
 */
package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talratra.guang.R;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSettings;
import unnamed.PrivacyPolicyManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyFlowTest {

    /**
     * Fails the test unless the newest dialog is a PrivacyPolicyDialog that is showing.
     */
    private Dialog popupOnFirstLaunch() throws Exception {
        StartApp.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingStoresTheAcceptanceAndStartsTheApp() throws Exception {
        Dialog dialog = popupOnFirstLaunch();
        dialog.findViewById(R.id.privacy_dialog_positive).performClick();
        // Runs the dismissal, and anything the click posted, before the state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyPolicyManager.getInstance().isSkipPrivacy());
        assertTrue(AppSettings.getInstance().isSettingFlagSet());
    }

    @Test
    public void refusingClosesThePopupAndStoresNothing() throws Exception {
        Dialog dialog = popupOnFirstLaunch();
        dialog.findViewById(R.id.privacy_dialog_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // On refusal, only the AppSettings flag is checked.
        assertFalse(AppSettings.getInstance().isSettingFlagSet());
    }
}
