/*
 * Sets the first config flag of the shared AccessController before MainActivity starts. Instead of
 * any PrivacyPolicyDialog, the notice must be marked shown and LogoutTipActivity must be the next
 * activity started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.syvetor.main.MainActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutGateTest {

    @After
    public void clearTheServerFlags() {
        AccessController.getInstance().updateConfig(false, false, 0);
        AccessController.getInstance().setNoticeShown(false);
    }

    @Test
    public void aPendingLogoutShowsTheLogoutTipInsteadOfThePrivacyPopup() {
        AccessController.getInstance().updateConfig(true, false, 0);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Every dialog shown during startup is checked, not just the last one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof PrivacyPolicyDialog);
        }
        assertTrue(AccessController.getInstance().isNoticeShown());
        Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), next.getComponent().getClassName());
    }
}
