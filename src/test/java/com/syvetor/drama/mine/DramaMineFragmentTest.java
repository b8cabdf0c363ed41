package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {

    @Test
    public void mineTabShowsTheWalletPageInItsContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper();

        Fragment page = mine.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof CommonWebViewFragment);
        assertEquals(DramaRouterPath.INSTANCE.getWalletPath(), page.getArguments().getString(CommonWebViewFragment.KEY_URL));
        assertTrue(page.getView().isShown());
    }
}
