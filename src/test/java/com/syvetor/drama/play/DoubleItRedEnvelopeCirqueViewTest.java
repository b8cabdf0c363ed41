/*
 * Checks that cancelling DoubleItRedEnvelopeCirqueView's ring right after starting it runs neither
 * its repeat nor its end callback. The view is the content of a real Activity so it is attached,
 * and AppContextHolder gets that Activity before the view is built.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoubleItRedEnvelopeCirqueViewTest {

    @Test
    public void cancellingTheRunningRingDoesNotRunItsEndCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        DoubleItRedEnvelopeCirqueView view = new DoubleItRedEnvelopeCirqueView(activity);
        activity.setContentView(view);
        List<String> calls = new ArrayList<>();

        // The two Kotlin lambdas record "repeat" and "end" into one list and must return
        // Unit.INSTANCE.
        view.startAnimation(3, 2, () -> {
            calls.add("repeat");
            return Unit.INSTANCE;
        }, () -> {
            calls.add("end");
            return Unit.INSTANCE;
        });
        view.cancel();
        // Idling after cancel lets any posted callback run, so an empty list shows none was left
        // pending.
        ShadowLooper.idleMainLooper();

        assertEquals(new ArrayList<String>(), calls);
    }
}
