package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.main.MainActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LogoutGateTest {

    @After
    public void clearTheServerFlags() {
        AccessController.getInstance().updateConfig(false, false, 0);
        AccessController.getInstance().setNoticeShown(false);
    }

    @Test
    public void aPendingLogoutShowsTheLogoutTipInsteadOfThePrivacyPopup() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccessController.getInstance().updateConfig(true, false, 0);
        AtomicReference<Boolean> restricted = new AtomicReference<>();
        AccessController.getInstance().checkAccess(new LogoutCheckListener() {
            @Override
            public void onResult(boolean isLogout) {
                restricted.set(isLogout);
            }

            @Override
            public void onCancel() {
            }
        });
        assertEquals(Boolean.TRUE, restricted.get());
        assertTrue(AccessController.getInstance().isNoticeShown());
        Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LogoutTipActivity.class.getName(), next.getComponent().getClassName());
    }
}
