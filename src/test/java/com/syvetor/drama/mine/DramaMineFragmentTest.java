package com.syvetor.drama.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.web.CommonWebViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.MainTabEventSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DramaMineFragmentTest {

    private final List<MainTabEventSubscriber> maskEvents = new ArrayList<>();

    @Subscribe
    public void onMask(MainTabEventSubscriber event) {
        maskEvents.add(event);
    }

    private static Fragment showMine() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMineFragment mine = new DramaMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper();
        return mine.getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mineTabShowsTheWalletPageAndRunsWhatWaitsOnItsLoad() {
        Fragment page = showMine();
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

    @Test
    public void aWalletPageThatFailsToLoadLiftsTheTabMaskAndStillCountsAsLoaded() {
        Fragment page = showMine();
        EventBus.getDefault().register(this);
        try {
            WebView web = ((CommonWebViewFragment) page).mQuanWebView.getWebView();
            WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
            WebResourceRequest mainFrame = new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse(String.valueOf(web.getUrl())); }
                @Override public boolean isForMainFrame() { return true; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return false; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            };
            client.onReceivedError(web, mainFrame, new WebResourceError() {
                @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
                @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
            });
            client.onPageFinished(web, web.getUrl());

            assertEquals(1, maskEvents.size());
            assertFalse(maskEvents.get(0).show);
            assertTrue(DramaMineFragment.Companion.getLoadFinishFlag().get());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
