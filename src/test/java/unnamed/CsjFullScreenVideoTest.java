/*
 * Builds a full-screen video loader through DefaultAdLoaderProvider for ad types 25 and 5, then
 * prepares, shows and counts close callbacks. loadShowAndClose runs the whole sequence and idles
 * the main looper after the prepare and after the show, so that posted callbacks reach the
 * recording listener. Each test expects exactly one onAdClosed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A CSJ full-screen video built by DefaultAdLoaderProvider for its ad type, loaded, shown and closed by the user. */
@RunWith(RobolectricTestRunner.class)
public class CsjFullScreenVideoTest {

    private static List<String> loadShowAndClose(int adType) {
        List<String> events = new ArrayList<>();
        AdListener listener = BaiduFeedAdTest.recordingListener(events);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("full1");
        item.setAdType(adType);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdSdkAdapter is the source, and the provider picks the loader class from the item's ad
        // type.
        AdLoader loader = new DefaultAdLoaderProvider().createLoader(activity, new AdSdkAdapter(), item, listener, null, "full");

        ((BiddingAdBase) loader).onPrepare();
        // The load is started through onPrepare, which the cast to BiddingAdBase reaches, and its
        // posted work runs before the show.
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void aClosedFullScreenVideoOfType25TellsItsListenerOnce() {
        // Counting the events, rather than checking that one is present, catches a close that is
        // reported twice.
        assertEquals(1, Collections.frequency(loadShowAndClose(25), "onAdClosed"));
    }

    @Test
    public void aClosedFullScreenVideoOfType5TellsItsListenerOnce() {
        assertEquals(1, Collections.frequency(loadShowAndClose(5), "onAdClosed"));
    }
}
