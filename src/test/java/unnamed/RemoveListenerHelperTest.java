/*
 * Attaches RemoveListenerHelper's listener to a container set as an activity's content. The
 * listener must not be called on attach and must be called once after removeAllViews.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveListenerHelperTest {

    @Test
    public void removingTheAdContainerContentNotifiesTheListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] removed = {0};

        RemoveListenerHelper.attachRemoveListener(container, null, () -> removed[0]++);
        assertEquals(0, removed[0]);

        container.removeAllViews();
        assertEquals(1, removed[0]);
    }
}
