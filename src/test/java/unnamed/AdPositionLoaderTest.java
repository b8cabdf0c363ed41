/*
 * Drives position configs into the loading controllers and checks what comes out: a module name
 * kept through conversion, a waterfall head built from a backend bidding position, a null result
 * handled without error, and an SDK load requested for a cached position. position and items build
 * the configs, and runUntil pumps the main looper while loads run. The shared sdk log records the
 * loads the test source is asked for, and the source is registered again before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A position's config joined to its loaders as the program does: from the cache through AdController3, fresh from
 * the backend through AdLoadController3.ConfigCallback, with the ad source and SDK of RewardAdJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPositionLoaderTest {

    /**
     * Shared with RewardAdJobTest; an entry such as "load nofill-c1" shows that the test source
     * was asked to load that ad id.
     */
    private static final List<String> sdk = RewardAdJobTest.sdk;
    private Activity activity;

    @Before
    public void registerTheSource() throws Exception {
        // The source is registered before every test so that building loaders for platform "test"
        // finds it. The activity is fully set up so the controllers get a live context.
        RewardAdJobTest.registerTestSource();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds one item of platform "test" with ad type 2 and priority 1, wrapped in a mutable
     * ArrayList because the bean setters take that type.
     */
    private static ArrayList<PositionConfigBean.PositionConfigItem> items(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("test");
        item.setAdType(2);
        item.setPriorityS(1);
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * The virtual position id is "v" plus the ad id, for example "vw1". Null bids give strategy
     * type 0, and any bid list gives type 1, so one helper builds both plain and bidding
     * positions.
     */
    private static PositionConfigBean position(String adId, ArrayList<PositionConfigBean.PositionConfigItem> bids) {
        PositionConfigBean position = new PositionConfigBean();
        position.setVAdPosId("v" + adId);
        position.setAdPositionType(3);
        position.setAdConfig(items(adId));
        position.setBidConfigs(bids);
        position.setBidStrategyType(bids == null ? 0 : 1);
        return position;
    }

    /**
     * Polls at most 160 times, advancing the looper 100 ms and sleeping 25 ms each round: up to 16
     * s of looper time and about 4 s of wall time. On timeout it returns quietly and leaves the
     * failure to the assertions that follow.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 160 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void aPositionConfigKeepsItsModuleName() {
        PositionConfigBean position = position("a1", null);
        position.setModuleName("drama");

        AdPositionConfig config = AdPositionConfig.fromPositionConfig(position);

        assertEquals("drama", config.getModuleName());
    }

    @Test
    public void aBiddingPositionFromTheBackendGetsItsWaterfallLoaders() throws Exception {
        AdLoadController3 controller = new AdLoadController3(activity, new TextWrapper("bidding1"));

        // This callback is the path a backend answer takes; the waterfall item "w1" and the bid
        // item "b1" arrive in the same position.
        new AdLoadController3.ConfigCallback(controller, "bidding1").onAdPositionReceived(position("w1", items("b1")));
        AdLoaderChain chain = AdLoadController3.getChain(controller);
        // The chain head is filled in later rather than during the callback, so the test waits for
        // it.
        runUntil(() -> chain.headLoader != null);

        assertNotNull(chain.headLoader);
        // The head is expected to be the waterfall item w1, not the bid item b1.
        assertEquals("w1", chain.headLoader.getAdId());
    }

    @Test
    public void aFailedLoadWithoutAResultIsStillReported() {
        // Auto refresh is a flag on the shared config; it is switched on for this test and
        // restored in finally so that other tests see its previous value.
        AdConfig2 config = AppBootstrap.getConfig();
        boolean autoRefresh = config.isAutoRefresh();
        config.setAutoRefresh(true);
        try {
            AdLoadController3 controller = new AdLoadController3(activity, new TextWrapper("report1"));
            // Tracking is started first, so the null result reaches a position loader that is
            // already tracking a scene.
            AdLoadController3.getPositionLoader(controller).trackStart("scene");

            // A null result is handed in as a failed load with no result object; the test passes
            // if handling it and running the queued looper work throw nothing.
            AdLoadController3.handleResult(controller, null);
            ShadowLooper.idleMainLooper();
        } finally {
            config.setAutoRefresh(autoRefresh);
        }
    }

    @Test
    public void aCachedPositionWithoutBidConfigsAsksForItsAd() throws Exception {
        // Saved first so that AdController3 finds this config in the cache; the config carries no
        // bid configs.
        AdConfigCache.savePositionConfig("cached1", position("nofill-c1", null));

        // An empty listener is enough because only the SDK log is checked; 5000 ms is the load
        // timeout.
        new AdController3(activity, "cached1", new AdListener4() { }).loadWithTimeout(5000L);
        runUntil(() -> sdk.contains("load nofill-c1"));

        // The log's text is the failure message, so a miss shows which loads did happen.
        assertTrue(sdk.toString(), sdk.contains("load nofill-c1"));
    }
}
