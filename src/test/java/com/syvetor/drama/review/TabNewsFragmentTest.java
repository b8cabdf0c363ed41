/*
 * Checks the news tabs page. Its ViewPager and TabLayout both hold 11 tabs, the first tab's page
 * holds a content widget among its child fragments, and rebuilding the view does not add the tabs
 * a second time. The shared helper commits the fragment at once into a fresh FragmentActivity.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    /** Adds the news tabs page to a new activity, with the Material theme its TabLayout needs. */
    private TabNewsFragment addedFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's view inflates under it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void newsTabsShowTheContentWidgetOfTheirChannel() {
        TabNewsFragment fragment = addedFragment();
        ShadowLooper.idleMainLooper();

        ViewPager pager = fragment.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(11, pager.getAdapter().getCount());
        // Reaches the first tab's page through the adapter's tabs list, then looks for the content
        // widget among that page's child fragments.
        Fragment page = ((TabNewsFragment.TabPagerAdapter) pager.getAdapter()).getTabs().get(0).fragment;
        Fragment widget = page.getChildFragmentManager().findFragmentById(R.id.id_dp_content);
        assertNotNull(widget);
    }

    @Test
    public void recreatedViewShowsEachTabOnce() {
        TabNewsFragment fragment = addedFragment();
        // Detach and attach destroy and rebuild the view but keep the fragment and its fields, so
        // tabs set up for the first view must not be appended again.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager pager = fragment.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(11, pager.getAdapter().getCount());
        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        // 11 tabs in the TabLayout as well, not 22, shows the rebuild did not add a second set.
        assertEquals(11, tabs.getTabCount());
    }
}
