// Stand-in for the Kuaishou ad SDK (not served): the drama content (player) page of one tube: its fragment plays the episodes through the listeners.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;

public class KsContentPage {
    private final KSTubeChannelData tube;
    private final KSTubeParam param;
    private final Fragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;
    private ContentItem current;

    KsContentPage(KSTubeChannelData tube, KSTubeParam param) {
        this.tube = tube;
        this.param = param;
        this.fragment = new PageFragment(this);
    }

    public static class TubeData {
        public long tubeId;
        public String tubeName;
        public String authorId;
        public String authorName;
        public String coverUrl;
        public int episodeNumber;
        public int totalEpisodeCount;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public long playCount;
        public boolean isFinished;
        public boolean isLocked;
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class PageFragment extends Fragment {
        private KsContentPage page;

        public PageFragment() {
        }

        PageFragment(KsContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty view, where the SDK's fragment holds its video player.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) {
                page.resume();
            }
        }

        @Override
        public void onPause() {
            if (page != null) {
                page.pause();
            }
            super.onPause();
        }
    }

    private ContentItem item(int episode) {
        ContentItem item = new ContentItem();
        item.id = tube.tubeId + "-" + episode;
        item.position = episode - 1;
        TubeData data = new TubeData();
        data.tubeId = tube.tubeId;
        data.tubeName = tube.tubeName;
        data.authorId = tube.authorId;
        data.authorName = tube.authorName;
        data.coverUrl = tube.coverUrl;
        data.episodeNumber = episode;
        data.totalEpisodeCount = tube.totalEpisodeCount;
        int free = param != null ? param.freeEpisodeCount : tube.freeEpisodeCount;
        data.freeEpisodeCount = free;
        data.unlockEpisodeCount = param != null ? param.unlockEpisodeCount : tube.unlockEpisodeCount;
        data.playCount = tube.playCount;
        data.isFinished = tube.isFinished;
        data.isLocked = episode > free;
        item.tubeData = data;
        return item;
    }

    /**
     * Only episode 1 is ever entered, and play never completes, fails or moves on to another
     * episode, whereas the SDK's page plays real video and reports those events.
     */
    void resume() {
        if (tube == null) {
            return;
        }
        if (current == null) {
            current = item(1);
            if (pageListener != null) {
                pageListener.onPageEnter(current);
            }
            if (videoListener != null) {
                videoListener.onVideoPlayStart(current);
            }
        } else {
            if (pageListener != null) {
                pageListener.onPageResume(current);
            }
            if (videoListener != null) {
                videoListener.onVideoPlayResume(current);
            }
        }
    }

    void pause() {
        if (current == null) {
            return;
        }
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(current);
        }
        if (pageListener != null) {
            pageListener.onPagePause(current);
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }
}
