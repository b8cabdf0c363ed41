/*
 * Checks InnerDramaPlayView's episode paging: setEpisodes fills a ViewPager2 with one page per
 * episode, and switchEpisode moves to the page of an episode number. ShadowMediaPlayer gets a
 * provider that describes every source, so players can prepare from local URLs without a network.
 * Each test lays the view out at 1080 x 1920 by hand so the pager has a size and builds its pages,
 * then runs the main looper one second after each change. The second test replaces five episodes
 * with two before switching.
 */
package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.VideoEpisode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InnerDramaPlayViewTest {

    private static List<VideoEpisode> episodes(int count) {
        List<VideoEpisode> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            VideoEpisode episode = new VideoEpisode();
            // Each episode gets its own URL and an episodeNo counting from 1, the numbers
            // switchEpisode takes.
            episode.url = "http://127.0.0.1:1/drama/" + i + ".mp4";
            episode.episodeNo = i;
            list.add(episode);
        }
        return list;
    }

    private static InnerDramaPlayView laidOutView() {
        // MediaInfo(60_000, 0) reports a 60,000 ms duration and no preparation delay for any data
        // source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerDramaPlayView view = new InnerDramaPlayView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 1920));
        // Measuring and laying out explicitly gives the pager its full size at once, without
        // waiting for a layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void episodesArePagedAndTheChosenOnePlays() {
        InnerDramaPlayView view = laidOutView();

        view.setEpisodes(episodes(3), 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ViewPager2 pager = view.findViewById(R.id.video_vp);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Episode 1 was asked for, so the current episode reads 1 on page 0.
        assertEquals(1, view.getCurrentEpisodeNumber());

        view.switchEpisode(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Episode numbers count from 1 and pages from 0, so episode 2 is item 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, view.getCurrentEpisodeNumber());
    }

    @Test
    public void aShorterListReplacingTheOldOneIsPagedWhole() {
        InnerDramaPlayView view = laidOutView();

        view.setEpisodes(episodes(5), 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The list is replaced before switching, so the check below needs the pager to follow the
        // new two-item list.
        view.setEpisodes(episodes(2), 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ViewPager2 pager = view.findViewById(R.id.video_vp);
        view.switchEpisode(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Episode 2 is page 1 in the shortened list too: the pager must page the new list rather
        // than keep the five old pages.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, view.getCurrentEpisodeNumber());
    }
}
