package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderWrapperTest {

    @Test
    public void beforeTheSdkIsUpAReloadFailsToTheCallerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity.getApplication());
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        AdLoaderWrapper wrapper = new AdLoaderWrapper(activity, new TextWrapper("1001"), new PanelState(),
                new AdEventTimer() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        events.add("failed");
                    }
                });

        wrapper.reload();
        long deadline = System.currentTimeMillis() + 2000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("failed"), events);
    }
}
