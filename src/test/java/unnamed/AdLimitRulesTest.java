/*
 * Checks DailyQuotaChecker.isWithinLimit on fixed samples, and that the shared LifecycleManager
 * singleton holds back work for other placements while a key is taken.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLimitRulesTest {

    @Test
    public void quotaTypesRequireMoreThanOneExactlyOneOrNothing() {
        // In these samples, a first argument of 0 passes with 2 in the third place and fails with
        // 1. With 1, the fourth must be 1. With 2, anything passes, and 3 always fails.
        assertTrue(DailyQuotaChecker.isWithinLimit(0, 0, 2, 3));
        assertFalse(DailyQuotaChecker.isWithinLimit(0, 0, 1, 3));
        assertTrue(DailyQuotaChecker.isWithinLimit(1, 1, 1, 1));
        assertFalse(DailyQuotaChecker.isWithinLimit(1, 1, 1, 2));
        assertTrue(DailyQuotaChecker.isWithinLimit(0, 2, 5, 0));
        assertTrue(DailyQuotaChecker.isWithinLimit(2, 1, 0, 1));
        assertTrue(DailyQuotaChecker.isWithinLimit(2, 2, 0, 0));
        assertFalse(DailyQuotaChecker.isWithinLimit(3, 0, 5, 5));
    }

    @Test
    public void anAdKeyHoldsBackOtherPlacementsUntilItIsReleased() {
        LifecycleManager manager = LifecycleManager.getInstance();
        List<String> ran = new ArrayList<>();
        manager.requestKey("reward");
        manager.runExclusive("reward", () -> ran.add("same"));
        // The held key's own task ran at once, but "feed" waits. releaseKey then runs it, so it
        // lands second in the list.
        manager.runExclusive("feed", () -> ran.add("other"));
        assertEquals(1, ran.size());
        manager.releaseKey("reward");
        assertEquals(2, ran.size());
        assertEquals("other", ran.get(1));
    }
}
