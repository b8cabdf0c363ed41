/*
 * Checks that NewUserRedPocketSuccessView, closed while it still waits for the ad config, does not
 * later run its go callback. Computation work runs on a TestScheduler and io work on
 * Schedulers.trampoline(), and the startup provider is marked ready. DataCenter's fastAdConfig is
 * cleared by reflection and its fetching flag set, so the view has to wait on DataCenter's
 * listeners. After the view is hidden, the config arrives with a 2-second auto-open and the index
 * success step is invoked. Four seconds then pass, and nothing may have opened.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.DataCenterRequestIndexNeedConfig1Success2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Unit;
import unnamed.AppContextHolder;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUserRedPocketSuccessViewTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aViewClosedBeforeTheAdConfigArrivesStartsNoAutoOpen() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ComponentManager.getInstance().getStartupProvider().markReady();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        // No ad config yet: the index request is on its way.
        DataCenter center = DataCenter.getInstance();
        Field cached = DataCenter.class.getDeclaredField("fastAdConfig");
        cached.setAccessible(true);
        cached.set(center, null);
        center.setLastAwardTime$drama(-1L);
        // With the flag set, DataCenter counts an index request as already running.
        center.getFetchingFlag$drama().set(true);
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        NewUserRedPocketSuccessView view = new NewUserRedPocketSuccessView(activity);
        List<String> opened = new ArrayList<>();
        // Its animation's asset name is a hidden string (empty here), which Lottie fails to load.
        ((LottieAnimationView) view.findViewById(R.id.lottie_animation_view)).setFailureListener(error -> { });
        view.setOnGoListener(() -> { opened.add("go"); return Unit.INSTANCE; });

        content.addView(view);
        // The view waits (from a worker thread) for the index; the user closes it, then the index answers.
        for (int i = 0; i < 200 && center.getListeners$drama().isEmpty(); i++) {
            Thread.sleep(10);
        }
        view.hide();
        UserInfo2.AdConfig config = new UserInfo2.AdConfig();
        config.redPacketAutoOpenSec = 2;
        cached.set(center, config);
        // Runs the index success step now that fastAdConfig holds the 2-second config, so
        // listeners still registered hear the answer.
        new DataCenterRequestIndexNeedConfig1Success2(center).invoke(true);
        // Four one-second steps, twice the 2-second auto-open, each after draining the looper, so
        // a countdown started by the late answer would have reached its end.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        ShadowLooper.idleMainLooper();

        assertEquals(0, opened.size());
    }
}
