/*
 * Walks the load gate of DramaMineFragment. After StartupInitializer runs, adding the fragment
 * throws ARouter's HandlerException, so no child fills R.id.container and the companion's load
 * flag stays false. An action passed to whenLoaded then waits.
 * FragmentLoadCallback.onResult(false) posts one MainTabEventSubscriber with show false, runs the
 * waiting action and sets the flag; from then on whenLoaded runs actions at once.
 */
package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainTabEventSubscriber;
import unnamed.StartupInitializer;

@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {

    /**
     * Filled by onMask only while this test object is registered on the default EventBus.
     */
    private final List<MainTabEventSubscriber> maskEvents = new ArrayList<>();

    @Subscribe
    public void onMask(MainTabEventSubscriber event) {
        maskEvents.add(event);
    }

    @Test
    public void mineTabStopsAtItsHiddenWalletRouteAndWhatWaitsOnItRunsOnceItsPageAnswers() {
        new StartupInitializer().execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();

        // commitNow runs the add synchronously, so the exception is thrown inside assertThrows.
        HandlerException refused = assertThrows(HandlerException.class, () ->
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow());
        assertEquals("ARouter::Parameter is invalid!", refused.getMessage());
        assertNull(mine.getChildFragmentManager().findFragmentById(R.id.container));
        assertFalse(DramaMineFragment.Companion.getLoadFinishFlag().get());

        List<String> waiting = new ArrayList<>();
        DramaMineFragment.Companion.whenLoaded(() -> { waiting.add("switch to mine"); return null; });
        assertTrue(waiting.isEmpty());

        EventBus.getDefault().register(this);
        try {
            // Unregistering in finally keeps this object off the process-wide bus even when
            // onResult throws.
            new FragmentLoadCallback().onResult(false);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, maskEvents.size());
        // A single event whose show flag is false.
        assertFalse(maskEvents.get(0).show);
        assertEquals(List.of("switch to mine"), waiting);
        assertTrue(DramaMineFragment.Companion.getLoadFinishFlag().get());

        DramaMineFragment.Companion.whenLoaded(() -> { waiting.add("again"); return null; });
        // With the flag set, whenLoaded runs "again" immediately rather than queueing it.
        assertEquals(List.of("switch to mine", "again"), waiting);
    }
}
