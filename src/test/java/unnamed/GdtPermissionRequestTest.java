package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The GDT source asks for its permissions when a screen resumes (as AppBootstrap.notifyActivityListeners hands it on). */
@RunWith(RobolectricTestRunner.class)
public class GdtPermissionRequestTest {

    @Test
    public void permissionsTheUserDeniedAreNotAskedForAgainWhenTheScreenResumes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtSdkProvider gdt = new GdtSdkProvider();

        gdt.onActivityResume(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        // the user denies (nothing is granted) and the screen comes back to the front
        gdt.onActivityResume(activity);

        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
