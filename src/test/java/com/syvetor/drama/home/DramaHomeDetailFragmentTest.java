/*
 * Checks that both home detail fragment variants set up their RecyclerView again after their view
 * is destroyed and rebuilt. The shared helper adds the fragment to a fresh FragmentActivity, then
 * detaches and reattaches it with commitNow so each step runs at once. It then drains the main
 * looper and returns the list from the new view. Each test hands over an empty drama list first,
 * then expects a layout manager and an adapter on the rebuilt list.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    /** Adds the fragment (its pages given: no request), destroys its view and creates it again; returns the new list. */
    private static RecyclerView listAfterViewRecreation(Fragment fragment) {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detach destroys the fragment's view but keeps the fragment; attach then creates the view
        // again, which is the path under test.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void recreatedViewsListGetsAdapterAndLayoutManager() {
        DramaHomeDetailFragment fragment = DramaHomeDetailFragment.Companion.newInstance("hot");
        fragment.setDramaList(List.of());

        RecyclerView list = listAfterViewRecreation(fragment);

        assertNotNull(list.getLayoutManager());
        assertNotNull(list.getAdapter());
    }

    @Test
    public void recreatedViewsListGetsAdapterAndLayoutManagerB() {
        DramaHomeDetailFragmentB fragment = DramaHomeDetailFragmentB.Companion.newInstance("hot", 1);
        fragment.setDramaList(List.of());

        RecyclerView list = listAfterViewRecreation(fragment);

        assertNotNull(list.getLayoutManager());
        assertNotNull(list.getAdapter());
    }
}
