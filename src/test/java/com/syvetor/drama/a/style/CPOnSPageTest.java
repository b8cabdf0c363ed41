/*
 * Robolectric tests for CPOnSPage.Companion.launch, using a Recorder that logs onAdError and
 * onAdClosed as strings in call order. For position "1", launch starts a CPOnSPage activity, which
 * the test builds from that very intent. For the first entry of DramaTextProvider's options list,
 * no activity starts and the caller's activity is used. In both cases the listener gets a player,
 * and after six seconds of main-looper time with no ad only "error" is logged, never "closed".
 */
package com.syvetor.drama.a.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DramaTextProvider;

@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    /**
     * Keeps callbacks in order so the tests can assert which fired and that onAdClosed did not.
     */
    private static class Recorder extends CPOnSPage.DramaAwareListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdError(String error) {
            events.add("error");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    }

    @Test
    public void thePageLoadsItsAdAndClosesWithTheErrorWhenNoAdComes() {
        Activity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder listener = new Recorder();
        CPOnSPage.Companion.launch(player, "1", listener);

        // The intent launch sent must target CPOnSPage; the page is then built from it so its
        // extras reach the page.
        Intent started = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CPOnSPage.class, started).setup().get();
        // Runs the page's posted startup work, after which the listener must hold a player.
        ShadowLooper.idleMainLooper();
        assertNotNull(listener.getPlayer());

        // Six seconds of looper time runs past the ad wait; the page then finishes having reported
        // only the error.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
        assertEquals(List.of("error"), listener.events);
    }

    @Test
    public void aListedPositionLoadsItsAdWithoutOpeningThePage() {
        Activity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder listener = new Recorder();
        // The first options-list entry takes the branch that loads the ad without leaving the
        // caller's activity.
        CPOnSPage.Companion.launch(player, DramaTextProvider.INSTANCE.getOptionsList().get(0), listener);

        assertNull(Shadows.shadowOf(player).getNextStartedActivity());
        assertNotNull(listener.getPlayer());
        // The same six-second wait ends with one error here too, although no page was opened.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(List.of("error"), listener.events);
    }
}
