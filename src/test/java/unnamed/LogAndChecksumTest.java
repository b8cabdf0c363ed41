/*
 * Covers three helpers: Logger5 writing a tag while logging is enabled, LifecycleBinder adding a
 * single fragment to a plain activity however many observers register, and ParsedParams reading an
 * auth result map that has no result value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The log tag filter, the lifecycle binder of plain activities and the Alipay auth result. */
@RunWith(RobolectricTestRunner.class)
public class LogAndChecksumTest {

    @Test
    public void aTagThatTheFilterAllowsIsLogged() {
        // Logging is switched on only around this call and set off again in finally.
        Logger5.setEnabled(true);
        try {
            Logger5.debug("ad_load", "loaded");
        } finally {
            Logger5.setEnabled(false);
        }
        // ShadowLog records the call, so exactly one entry is expected for the tag.
        assertEquals(1, ShadowLog.getLogsForTag("ad_load").size());
    }

    @Test
    public void twoObserversOnAPlainActivityShareOneLifecycleFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LifecycleBinder.register(activity, new LifecycleObserver() { });
        LifecycleBinder.register(activity, new LifecycleObserver() { });
        // Fragment transactions are posted, so the looper runs before the count; the second
        // registration must reuse the first fragment.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void anAuthResultWithoutItsResultValueParses() {
        // The map holds only the status "6001", and the session id is expected to come back null
        // instead of the parse failing.
        ParsedParams bean = new ParsedParams(Collections.singletonMap("resultStatus", "6001"), true);

        assertNull(bean.getSessionId());
    }
}
