package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bidding and the chain of a waterfall: the second price a lost bid reports, the loader a chain keeps while an
 * earlier one is still loading, and a chain that loops back on itself.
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

    private static AdLoader video(String adId, int priority) {
        PositionConfigBean.PositionConfigItem item = item(adId, 1.0);
        item.setPriorityS(priority);
        return new RewardAdJobTest.TestVideo(RuntimeEnvironment.getApplication(), new RewardAdJobTest.TestSource(),
                item, null, null, "bid");
    }

    /** A waterfall chain as AdPositionLoader4 builds one for a layer of a position's ads. */
    private static WaterfallAdController chain(String positionId, AdLoader... loaders) {
        AdLoadController3 position = new AdLoadController3(RuntimeEnvironment.getApplication(), new TextWrapper(positionId));
        position.positionKey = positionId; // as the position's config sets it before the chains are built
        RequestConfig2 config = new RequestConfig2();
        config.setSettings(position);
        config.setName(positionId);
        config.setLabel("request-" + positionId);
        config.setContext(RuntimeEnvironment.getApplication());
        config.setTally(new RequestConfig2.Tally());
        WaterfallAdController chain = new WaterfallAdController(config);
        for (AdLoader loader : loaders) {
            chain.appendLoader(loader);
        }
        return chain;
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

    @Test
    public void whileAnEarlierAdIsPendingTheBetterOfTwoLoadedAdsIsKept() {
        AdLoader pending = video("pending1", 3);
        AdLoader lower = video("fill1", 1);
        AdLoader better = video("fill2", 2);
        WaterfallAdController layer = chain("layer1", pending, lower, better);
        layer.setParent(chain("layer1")); // the next layer, as AdPositionLoader4 links them

        lower.startLoad();
        better.startLoad();
        assertSame(better, layer.currentLoader);
    }

    @Test
    public void aLoopIsCutAtTheLinkThatClosesIt() {
        AdLoader first = video("fill3", 1);
        AdLoader second = video("fill4", 1);
        AdLoader pooled = video("fill5", 1);
        WaterfallAdController layer = chain("layer2", first, second, pooled);
        // the last loader was taken into another chain, then comes back to the head of its own: it links back to
        // the old head while the old second loader still links to it
        chain("pool2", pooled);
        layer.pushLoaderToHead(pooled);

        layer.isChainValid();
        assertSame(pooled, layer.headLoader);
        assertSame(first, pooled.getNext());
        assertSame(second, first.getNext());
        assertNull(second.getNext());
    }
}
