/*
 * Adds CSJVideoFragment to a plain FragmentActivity. It then checks that a child fragment sits in
 * R.id.container and that the child's view is placed directly in that container.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CSJVideoFragmentTest {

    @Test
    public void videoPageHostsTheDrawWidgetOfTheAdService() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is set before the fragment inflates its views, since AppCompat
        // widgets need one.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        CSJVideoFragment fragment = new CSJVideoFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Runs tasks posted to the main looper during the add, so a child transaction that was
        // posted rather than run at once is finished before the lookup.
        ShadowLooper.idleMainLooper();

        Fragment widget = fragment.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(widget);
        View container = fragment.requireView().findViewById(R.id.container);
        assertSame(container, widget.requireView().getParent());
    }
}
