package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bidding and the chain of a waterfall: the second price a lost bid reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BidWaterfallTest {

    /** A bidding SDK's loader: it bids, and is told whether it won. */
    public static class TestBid extends AbstractBidLoader {
        public TestBid(Context context, PositionConfigBean.PositionConfigItem item) {
            super(context, new RewardAdJobTest.TestSource(), item, null, null, "bid");
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onUpperLoaded() {
        }

        @Override
        public void onLowerLoaded() {
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("test");
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Test
    public void aLostBidReportsTheWinnersPriceInCentsWithItsFraction() {
        Context context = RuntimeEnvironment.getApplication();
        TestBid bid = new TestBid(context, item("bid1", 2.0));
        AdLoader winner = new RewardAdJobTest.TestVideo(context, new RewardAdJobTest.TestSource(),
                item("fixed1", 2.35), null, null, "bid");

        AdLoadHelper.showAd(bid, winner);
        // the winner's 2.35 plus the default ceiling rate of 1, in cents
        assertEquals(335, bid.secondPrice);
    }
}
