package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
    }

    @Test
    public void checkPermissionFollowsTheGrantedPermission() {
        assertFalse(AppHelper.checkPermission(app, Manifest.permission.CAMERA));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(AppHelper.checkPermission(app, Manifest.permission.CAMERA));
    }
}
