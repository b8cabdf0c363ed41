package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A Baidu feed ad loaded by BaiduFeedAd2 (as AdLoaderFactory5 builds it for a feed slot), resumed for display, then rendered. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedAdTest {

    /** A listener that records the name of each callback it gets. */
    static AdListener recordingListener(List<String> events) {
        return (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
    }

    @Test
    public void aLoadedFeedAdKeepsItsPresenterForTheResumeAndItsRender() {
        List<String> events = new ArrayList<>();
        AdListener listener = recordingListener(events);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("feed1");
        item.setAdType(3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduFeedAd2 loader = new BaiduFeedAd2(activity, new RewardAdJobTest.TestSource(), item, listener, null, "feed");

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.onResume(activity);
        FrameLayout container = new FrameLayout(activity);
        loader.presenter.registerViews(container, Collections.singletonList(new TextView(activity)));
        shadowOf(Looper.getMainLooper()).idle();

        // shown once on resume, once more when the rendered ad is exposed through the resumed listener
        assertEquals(2, Collections.frequency(events, "onAdShow"));
    }
}
