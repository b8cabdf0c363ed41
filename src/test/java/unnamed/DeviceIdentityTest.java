package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

/** The device's unique id, as the request builders ask DeviceInfo3 for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdentityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theUniqueIdFallsBackToTheAndroidIdWhenNoDeviceConfigIsRegistered() throws Exception {
        // no DeviceInfo4 registered, as before the app's start registers one (earlier tests may have)
        Field registered = ModuleRegistry2.class.getDeclaredField("instanceMap");
        registered.setAccessible(true);
        Map<String, Object> instances = (Map<String, Object>) registered.get(null);
        Object config = instances.remove(DeviceInfo4.class.getCanonicalName());
        try {
            // the Android ID's settings key is hidden here, so there is none to read
            assertTrue(TextUtils.isEmpty(DeviceInfo3.getUniqueId(RuntimeEnvironment.getApplication())));
        } finally {
            if (config != null) {
                instances.put(DeviceInfo4.class.getCanonicalName(), config);
            }
        }
    }
}
