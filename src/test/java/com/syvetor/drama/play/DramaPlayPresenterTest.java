/*
 * Drives DramaPlayPresenter through an ad-based unlock with a recording ActivityHost and checks
 * what the player is told. PlayHost keeps every episode handed to the ticket success and error
 * callbacks, plus each error number. The answer arrives after watchUnlockAd returns, so the test
 * polls those lists, idling the main looper and sleeping between checks.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityHost;
import unnamed.DramaItem2;
import unnamed.ProgressRedPacketBean;
import unnamed.RadarRedpackBean;
import unnamed.ReceiveAwardBean;
import unnamed.UserInfo4;

@RunWith(RobolectricTestRunner.class)
public class DramaPlayPresenterTest {

    /**
     * Only the ticket success and error callbacks record anything. Every other host callback does
     * nothing, so the test can tell an unlock from a refusal by which list fills.
     */
    private static final class PlayHost implements ActivityHost {
        /**
         * A created Robolectric Activity, so presenter code that needs a real Activity or Context
         * can run.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final List<DramaItem2.Episode> failed = new ArrayList<>();
        final List<Integer> failedAt = new ArrayList<>();
        final List<DramaItem2.Episode> unlocked = new ArrayList<>();

        @Override public Activity getActivity() { return activity; }
        @Override public void addMovieTicketSuccess(UserInfo4 userInfo2, int count, DramaItem2.Episode episode) { unlocked.add(episode); }
        /**
         * errorNo and episode are stored at the same index, so failedAt.get(0) belongs to
         * failed.get(0).
         */
        @Override public void addMovieTicketError(String msg, int errorNo, DramaItem2.Episode episode) { failedAt.add(errorNo); failed.add(episode); }
        @Override public void addMovieTicketByOverSuccess(UserInfo4 userInfo2, int count) { }
        @Override public void applyProgressRedpackBean(ProgressRedPacketBean progressRedPacketBean) { }
        @Override public void applyRadarRedpackBean(RadarRedpackBean radarRedpackBean) { }
        @Override public void canNotUserMovieTicket(DramaItem2.Episode episode) { }
        @Override public void canUserMovieTicket(DramaItem2.Episode episode, UserInfo4 userInfo2) { }
        @Override public void receiveAward1Success(int count, ReceiveAwardBean userInfo2) { }
        @Override public void showAOnPause(String adPositionDramaPauseVideoSplashScreen) { }
    }

    @Test
    public void unlockByAdWithNoAdToShowTellsThePlayerTheEpisodeStaysLocked() throws Exception {
        PlayHost host = new PlayHost();
        DramaPlayPresenter presenter = new DramaPlayPresenter(host);
        DramaItem2 drama = new DramaItem2();
        DramaItem2.Episode episode = DramaItem2.Episode.createEpisode(4, true);
        List<Boolean> adShown = new ArrayList<>();

        // The callback is expected exactly once, with false, meaning no ad was shown. It returns
        // Unit because the parameter is a Kotlin function type.
        presenter.watchUnlockAd(drama, 3, episode, shown -> {
            adShown.add(shown);
            return kotlin.Unit.INSTANCE;
        });
        // Polls for up to 100 rounds. Each round advances the main looper by 100 ms and sleeps 50
        // ms of real time for other threads. The wait therefore ends after about 5 s at most, or
        // as soon as an error arrives.
        for (int i = 0; i < 100 && host.failed.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        assertEquals(1, adShown.size());
        assertFalse(adShown.get(0));
        assertEquals(1, host.failed.size());
        assertSame(episode, host.failed.get(0));
        // The 3 passed to watchUnlockAd comes back as the error number, which ties the report to
        // the call that made it.
        assertEquals(Integer.valueOf(3), host.failedAt.get(0));
        assertEquals(0, host.unlocked.size());
    }
}
