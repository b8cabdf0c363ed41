package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The splash's retry count (SplashAdLoader's show delay), kept by ConfigStore2 across starts of the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashRetryCountTest {

    @Test
    public void aRetryCountSavedBeforeARestartIsReadAfterIt() {
        ConfigStore2.getInstance().setRetryCount(3);
        ConfigStore2 afterRestart = ReflectionHelpers.callConstructor(ConfigStore2.class);
        assertEquals(3, afterRestart.getRetryCount());
    }
}
