/*
 * Drives the ad engine's rewarded-video waterfall with a fake source named "test". TestFactory
 * makes a TestVideo for each layer, and every TestVideo logs its load and show calls into the
 * shared sdk list. Each test caches a two-layer position and creates an AdController3 whose
 * listener appends event words. The test then pumps the main looper through runUntil and compares
 * both lists. The last two tests skip the engine: they build an ad type 6 loader from a real
 * factory and count its close callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A rewarded video asked for through AdController3 (as the play screens do) after the start brought the ad engine
 * up: the position config comes from the program's cache once the backend request fails, the waterfall loads layer
 * by layer from an ad source registered as the SDK Initializers register theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdJobTest {

    /**
     * Shared by every TestVideo and the tests, so it is a synchronized list. It is cleared in
     * registerTestSource before each test.
     */
    static final List<String> sdk = Collections.synchronizedList(new ArrayList<>());

    /**
     * doLoad does nothing. The class only gives the engine an adapter named "test", while the load
     * calls that the tests record happen in TestVideo.
     */
    public static class TestSource extends BaseAdController {
        @Override
        public String getPlatformName() {
            return "test";
        }

        @Override
        public void doLoad(Context context, AdConfig2 config) {
        }
    }

    /** The SDK's rewarded video: it fills unless its ad id says no fill; shown, it rewards and closes. */
    public static class TestVideo extends AdLoader {
        public TestVideo(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem item,
                         AdListener listener, PanelState state, String positionId) {
            super(context, source, item, listener, state, positionId);
        }

        @Override
        protected void loadAd() {
            // The id is recorded before the answer, so tests can check the order in which layers
            // were tried.
            sdk.add("load " + getAdId());
            // Ids such as "nofill1" report failure straight from loadAd. Any other id reports a
            // fill.
            if (getAdId().startsWith("nofill")) {
                adListener.onAdFailed("no fill");
            } else {
                adListener.onAdLoaded();
            }
        }

        @Override
        protected void showAd(Activity activity) {
            sdk.add("show " + getAdId());
            // Shown is reported before reward and close, the order in which the first test expects
            // showing and closed.
            notifyShown();
            adListener.onAdReward();
            adListener.onAdClosed();
        }
    }

    public static class TestFactory implements AdLoaderFactory {
        @Override
        public AdLoader createLoader(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem item,
                                     AdListener listener, PanelState state, String positionId) {
            return new TestVideo(context, source, item, listener, state, positionId);
        }
    }

    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void registerTheSource() throws Exception {
        registerTestSource();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Registers TestSource and TestFactory as the "test" ad source, with the backend's ad-type timing. */
    static void registerTestSource() throws Exception {
        sdk.clear();
        // Setup stops here when AppBootstrap reports that the start did not initialise the engine.
        assertTrue(AppBootstrap.isInitialized());
        AdLoadResult source = new AdLoadResult();
        source.name = "test";
        source.adapterClass = TestSource.class;
        source.loaderClass = TestFactory.class;
        AdPlatformManager.addSourceConfig(source);
        // the program enables a source from the backend's encrypted source list (SecureConfigCodec, hidden key)
        AdPlatformManager manager = AdPlatformManager.getExistingInstance();
        // Reflection puts the platform straight into the manager's private adapters map under
        // "test", the name the cached items use.
        Field adapters = AdPlatformManager.class.getDeclaredField("adapters");
        adapters.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, BaseAdController> map = (Map<String, BaseAdController>) adapters.get(manager);
        map.put("test", manager.getOrCreatePlatform("test"));
        // the ad-type timing of the backend's strategy: a layer waits 1 s before the next one starts
        AdStrategyConfig strategy = new AdStrategyConfig();
        AdStrategyConfig.PositionAdType type = new AdStrategyConfig.PositionAdType();
        // adType 3 matches the position type that cachePosition sets, so this timing applies to
        // the test positions.
        type.adType = 3;
        type.expireTime = 30;
        type.overTime = 1000;
        strategy.positionAdTypeConfigs = new ArrayList<>(Collections.singletonList(type));
        AdConfigManager.applyConfigTo(AdConfigManager.getInstance(), strategy);
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int layer) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("test");
        // priorityS carries the layer number: layer 1 is tried before layer 2.
        item.setAdType(2);
        item.setPriorityS(layer);
        return item;
    }

    private static void cachePosition(String positionId, String layer1, String layer2) {
        PositionConfigBean position = new PositionConfigBean();
        // The virtual id is the position id prefixed with "v", for example "vreward1".
        position.setVAdPosId("v" + positionId);
        position.setAdPositionType(3);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item(layer1, 1));
        items.add(item(layer2, 2));
        position.setAdConfig(items);
        // An empty bid list leaves only the two waterfall layers to load.
        position.setBidConfigs(new ArrayList<>());
        AdConfigCache.savePositionConfig(positionId, position);
    }

    private AdController3 controller(String positionId) {
        // Each callback appends one word to events, which runUntil counts and the tests compare.
        return new AdController3(activity, positionId, new AdListener4() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdError(String reason) {
                events.add("error");
            }

            @Override
            public void onAdShowing() {
                events.add("showing");
            }

            @Override
            public void onAdDismissed() {
                events.add("closed");
            }
        });
    }

    private void runUntil(int count) throws InterruptedException {
        // First phase: up to 200 passes of 25 ms (about 5 s), idling the main looper until a
        // loader call is recorded.
        for (int i = 0; i < 200 && sdk.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Second phase: up to 45 passes, each running main-looper tasks due in the next 100 ms, so
        // the 1 s layer wait can elapse. It stops once events holds count entries.
        for (int i = 0; i < 45 && events.size() < count; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A last idle runs anything posted right after the final event.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNextLayerFillsWhenTheFirstHasNoFillAndItsVideoIsShownAndClosed() throws Exception {
        cachePosition("reward1", "nofill1", "fill1");
        AdController3 ad = controller("reward1");

        // 5000 ms leaves room for both layers and the 1 s wait between them.
        ad.loadWithTimeout(5000L);
        runUntil(1);
        assertEquals(Collections.singletonList("loaded"), events);
        // The waterfall reaches layer 2 only after layer 1 reports no fill, so nofill1 must be
        // logged before fill1.
        assertTrue(sdk.indexOf("load nofill1") < sdk.indexOf("load fill1"));

        ad.show(activity);
        runUntil(3);
        assertEquals(List.of("loaded", "showing", "closed"), events);
        // The last SDK call must be the show of the filled layer.
        assertEquals("show fill1", sdk.get(sdk.size() - 1));
    }

    @Test
    public void whenNoLayerFillsTheCallerGetsTheErrorAndNothingIsShown() throws Exception {
        cachePosition("reward2", "nofill2", "nofill3");
        AdController3 ad = controller("reward2");

        ad.loadWithTimeout(5000L);
        runUntil(1);
        // The error is the first event. The load of nofill3 shows that the waterfall reached its
        // second layer before failing.
        assertEquals("error", events.get(0));
        assertTrue(sdk.contains("load nofill3"));

        ad.show(activity);
        // Waits for one more event than so far. If none comes, runUntil gives up at its limits,
        // and the asserts check that nothing was shown.
        runUntil(events.size() + 1);
        assertTrue(!events.contains("loaded") && !events.contains("showing"));
        assertTrue(sdk.stream().noneMatch(s -> s.startsWith("show")));
    }

    /** A rewarded video of one SDK, its loader made by that SDK's factory for ad type 6, loaded, shown and closed. */
    private int closesOfARewardVideoFrom(AdLoaderFactory factory) {
        List<String> calls = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("reward6");
        item.setAdType(6);
        // The listener records each callback by name into calls. The panel state is null and the
        // position is "reward".
        AdLoader loader = factory.createLoader(activity, new AdSdkAdapter(), item,
                BaiduFeedAdTest.recordingListener(calls), null, "reward");

        // Bid loaders start through onPrepare, other loaders through startLoad.
        if (loader instanceof AbstractBidLoader) {
            ((AbstractBidLoader) loader).onPrepare();
        } else {
            loader.startLoad();
        }
        // Idling runs the callbacks the load posted to the main looper, so show acts on a loaded
        // ad.
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Both tests expect exactly 1, so a close reported twice or never fails them.
        return Collections.frequency(calls, "onAdClosed");
    }

    @Test
    public void aClosedBaiduRewardVideoTellsItsListenerOnce() {
        assertEquals(1, closesOfARewardVideoFrom(new AdLoaderCreator()));
    }

    @Test
    public void aClosedGdtRewardVideoTellsItsListenerOnce() {
        assertEquals(1, closesOfARewardVideoFrom(new AdLoaderDispatcher()));
    }
}
