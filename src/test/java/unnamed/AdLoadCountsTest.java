/*
 * Checks that recordLoad raises CountTracker's daily count for ad type 7 by one, for a loader
 * built with several null arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day's and the total load counts per ad type that CountTracker keeps as loaders start. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadCountsTest {

    @Test
    public void aLoadWhoseLoaderHasNoAdSourceIsStillCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("feed-1");
        item.setAdType(7);
        RewardAdJobTest.TestVideo loader = new RewardAdJobTest.TestVideo(RuntimeEnvironment.getApplication(), null, item, null, null, "p1");
        CountTracker tracker = CountTracker.getInstance();
        // The count is read first so the check is relative: before + 1 holds whatever the tracker
        // held already.
        int before = tracker.getDailyCountById(7);

        tracker.recordLoad(loader);

        assertEquals(before + 1, tracker.getDailyCountById(7));
    }
}
