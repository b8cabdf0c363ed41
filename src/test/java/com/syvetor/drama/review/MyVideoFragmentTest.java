/*
 * Adds MyVideoFragment and checks that the first child of its R.id.container is a
 * VideoRecyclerView.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.video.VideoRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {

    @Test
    public void reviewVideoPageShowsTheVideoList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        MyVideoFragment fragment = new MyVideoFragment();
        // commitNow creates the fragment's view at once, and no looper idling follows. The test
        // therefore expects the list to be in the container as soon as the view exists.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        ViewGroup container = fragment.requireView().findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof VideoRecyclerView);
    }
}
