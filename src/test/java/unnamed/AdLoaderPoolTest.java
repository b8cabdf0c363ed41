/*
 * Checks the two pools that AdLoaderPool creates. A loader is built and started through loadedAd,
 * put under a slot key into a feed manager or a splash cache listener, and then read back by that
 * key. Separate slot keys and ad ids keep the two tests' entries apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

/**
 * The ad pools that the load tasks put a loaded ad into, for a later show to take it from.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolTest {

    /**
     * Builds a loader over a one-item config with platform "test" and starts its load before
     * returning, so each pool receives an ad whose load has already begun.
     */
    private static AdLoader loadedAd(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("test");
        AdLoader loader = new RewardAdJobTest.TestVideo(RuntimeEnvironment.getApplication(),
                new RewardAdJobTest.TestSource(), item, null, null, "pool");
        loader.startLoad();
        return loader;
    }

    @Test
    public void theFeedPoolCountsTheAdPutIntoIt() {
        AdLoaderManager3 feed = AdLoaderPool.createManager("feed");
        feed.putLoader("feed1", loadedAd("fill1"));

        // The slot key and the true flag go to the count, and the count expected is exactly the
        // one loader put in.
        assertEquals(1, feed.countLoaders("feed1", true));
    }

    @Test
    public void theSplashPoolKeepsTheAdPutIntoIt() {
        AdCacheListener splash = AdLoaderPool.createCacheListener("splash");
        AdLoader ad = loadedAd("fill2");
        splash.putLoader("splash1", ad);

        Set<PrioritizedAdLoader> kept = splash.getLoaders("splash1");
        assertNotNull(kept);
        // The set holds wrapper entries and the check is by identity, so the pool must keep the
        // very loader object that was put in.
        assertSame(ad, kept.iterator().next().loader);
    }
}
