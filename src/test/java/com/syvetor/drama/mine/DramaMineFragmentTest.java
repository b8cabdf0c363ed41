package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {

    @Test
    public void mineTabShowsTheWalletPageAndRunsWhatWaitsOnItsLoad() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper();

        Fragment page = mine.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof CommonWebViewFragment);
        assertEquals(DramaRouterPath.INSTANCE.getWalletPath(), page.getArguments().getString(CommonWebViewFragment.KEY_URL));
        assertTrue(page.getView().isShown());

        List<String> waiting = new ArrayList<>();
        DramaMineFragment.Companion.whenLoaded(() -> { waiting.add("switch to mine"); return null; });
        assertFalse(DramaMineFragment.Companion.getLoadFinishFlag().get());
        assertTrue(waiting.isEmpty());

        WebView web = ((CommonWebViewFragment) page).mQuanWebView.getWebView();
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());

        assertEquals(List.of("switch to mine"), waiting);
        assertTrue(DramaMineFragment.Companion.getLoadFinishFlag().get());
    }
}
