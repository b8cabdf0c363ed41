/*
 * Plays a list of episodes in a ViewPager2, moving a single InnerVideoView into whichever page
 * becomes selected. Page selection, setEpisodes and switchEpisode all end in playAt, which
 * re-parents the player into that page's container, points it at the preloader's local path and
 * starts it, directly or after the host's prepareEpisode. Player state changes become 1-based
 * episode callbacks, and completion scrolls to the next page. currentIndex is 0-based and shared
 * by the pager listener, the state listener and the public methods, and most transitions are
 * posted 100 ms later.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStorageFactory;
import unnamed.PreloadManager2;
import unnamed.StringDecoder;
import unnamed.VideoEpisode;
import unnamed.VideoViewDetacher;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class InnerDramaPlayView extends FrameLayout {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();

    private ViewPager2 viewPager;

    private RecyclerView recyclerView;

    /**
     * Shared by reference with the adapter, so setEpisodes changes it in place and then notifies
     * the adapter rather than replacing it.
     */
    private final List<VideoEpisode> episodes = new ArrayList<>();

    private InnerVideoVPAdapter adapter;

    private InnerVideoView videoView;

    private InnerVideoController controller;

    /**
     * 0-based page whose episode is loaded into videoView; only playAt changes it, and every
     * callback reports it as currentIndex + 1.
     */
    private int currentIndex;

    /**
     * Raised around the pause in switchEpisode so a pause state delivered during that call is not
     * reported through onPaused.
     */
    private boolean pausingInternally;

    /**
     * While true, the start state skips onStarted and onResumed; restartVideo raises it around
     * reset.
     */
    private boolean switchingEpisode;

    private PreloadManager2 preloader;

    private VideoEpisode currentEpisode;

    private PlayControlCallback controlCallback;


    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        preloader = PreloadManager2.getInstance(context);
        initViewPager();
        initPlayer();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(episodes);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            private int lastPosition;

            private boolean movingForward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Remembers the page the drag began on, which onPageScrolled compares against
                    // to set movingForward.
                    lastPosition = viewPager.getCurrentItem();
                }
                // Once scrolling settles, preload tasks are restarted relative to currentIndex and
                // the direction; in every other scroll state they are cancelled with the same
                // arguments.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloader.restartTasks(currentIndex, movingForward);
                } else {
                    preloader.cancelTasksAfter(currentIndex, movingForward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) {
                    return;
                }
                // True when the scrolled position is below the drag start, e.g. dragging from page
                // 4 reports position 3 and sets true; an equal position keeps the previous value.
                movingForward = position < lastPosition;
            }

            @Override
            public void onPageSelected(final int page) {
                super.onPageSelected(page);
                // Selecting the page already loaded does nothing, so a reselect does not reload
                // the player.
                if (page == currentIndex) {
                    return;
                }
                // Posted so the RecyclerView has laid out the selected page before playAt searches
                // its children; the host first hears the 1-based number.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) {
                            controlCallback.onEpisodeSelected(page + 1);
                        }
                        playAt(page);
                    }
                });
            }
        });
        // ViewPager2's first child is its internal RecyclerView; playAt scans that view's attached
        // children to find a page's holder.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void initPlayer() {
        controller = new InnerVideoController(getContext());
        controller.initView();

        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + playState;
                // Every callback below reports the 1-based number of the loaded episode.
                int episodeNumber = currentIndex + 1;
                switch (playState) {
                    // The current episode's cache entry is evicted before onError is reported.
                    case -1:
                        if (currentEpisode != null) {
                            CacheStorageFactory.evict(InnerDramaPlayView.this.getContext(), currentEpisode.url);
                        }
                        if (controlCallback != null) {
                            controlCallback.onError(episodeNumber);
                        }
                        break;
                    case 3:
                        // A start caused by restartVideo is not reported to the host.
                        if (switchingEpisode) {
                            break;
                        }
                        if (controlCallback != null) {
                            controlCallback.onStarted(episodeNumber);
                        }
                        if (controlCallback != null) {
                            controlCallback.onResumed(episodeNumber);
                        }
                        break;
                    case 4:
                        if (pausingInternally) {
                            break;
                        }
                        if (controlCallback != null) {
                            controlCallback.onPaused(episodeNumber);
                        }
                        break;
                    case 5:
                        // Auto-advance: with 5 episodes and currentIndex 3, nextIndex 4 < 5, so
                        // the pager smoothly scrolls to page 4 and its onPageSelected plays it; on
                        // the last episode nothing scrolls, but onCompleted still fires.
                        int size = episodes.size();
                        int nextIndex = currentIndex + 1;
                        if (size > nextIndex) {
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(nextIndex, true);
                                }
                            });
                        }
                        if (controlCallback != null) {
                            controlCallback.onCompleted(episodeNumber);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Delays work by 100 ms on the pager's RecyclerView, falling back to the ViewPager2 itself if
     * that child was not found.
     */
    private void postRunnable(Runnable runnable) {
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    // ------------------------------------------
    // Player Control
    // ------------------------------------------

    public void release() {
        videoView.stopPlayback();
        videoView.releaseResources();
    }

    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }

    public void pausePlayback() {
        videoView.pause();
    }

    public void resumePlayback() {
        // Resets the player, then replays from the start if it is not in a playback state
        // afterwards.
        videoView.reset();
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }

    /**
     * Takes a 1-based number. A playing video is paused first with pausingInternally raised so
     * that pause is not reported; the selection itself runs 100 ms later.
     */
    public void switchEpisode(final int episodeIndex) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex;
        if (videoView.isPlaying()) {
            pausingInternally = true;
            videoView.pause();
            pausingInternally = false;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                selectEpisode(episodeIndex);
            }
        });
    }

    /**
     * Host hooks; every int is a 1-based episode number. hasEpisode and prepareEpisode let the
     * host hold back playback until it runs onReady.
     */
    public interface PlayControlCallback {
        void onPaused(int episodeNumber);

        void onStarted(int episodeNumber);

        void onCompleted(int episodeNumber);

        void onResumed(int episodeNumber);

        void onError(int episodeNumber);

        boolean hasEpisode(int episodeNumber);

        void onEpisodeSelected(int episodeNumber);

        void prepareEpisode(int episodeNumber, Runnable onReady);
    }

    public int getCurrentEpisodeNumber() {
        return currentIndex + 1;
    }

    public void setControlCallback(PlayControlCallback controlCalBack) {
        this.controlCallback = controlCalBack;
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setOnVideoClickListener(View.OnClickListener listener) {
        videoView.setOnClickListener(listener);
    }


    // ------------------------------------------
    // Data Management
    // ------------------------------------------

    public void setEpisodes(List<VideoEpisode> videoList, int episodeNumber) {
        // episodeNumber is 1-based, and the scroll is posted so the new items are laid out first,
        // e.g. 3 jumps to page 2 without animation and its selection plays it, while 0 or 1 plays
        // page 0 directly.
        episodes.clear();
        episodes.addAll(videoList);
        adapter.notifyDataSetChanged();
        final int realIndex = episodeNumber - 1;
        postRunnable(new Runnable() {
            @Override
            public void run() {
                scrollToIndex(realIndex);
            }
        });
    }

    private void scrollToIndex(int index) {
        // Negative indices clamp to the first page.
        if (index < 0) {
            index = 0;
        }
        // Page 0 matches the initial currentIndex, which onPageSelected skips, so it is played
        // directly instead of through setCurrentItem.
        if (index == 0) {
            playAt(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void selectEpisode(int episodeIndex) {
        // Converts the 1-based number to a page; reselecting the loaded page resets the player if
        // it is in a playback state and replays it otherwise, because setCurrentItem on the same
        // page would not reach onPageSelected.
        int index = episodeIndex - 1;
        if (currentIndex == index) {
            if (videoView.isInPlaybackState()) {
                videoView.reset();
            } else {
                videoView.replay();
            }
            return;
        }
        if (index < 0) {
            index = 0;
        }
        viewPager.setCurrentItem(index, false);
    }

    // ------------------------------------------
    // Video Player Manage (ViewPager2)
    // ------------------------------------------

    private void playAt(int position) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // Only attached children are searched, so a position whose page is not laid out is ignored
        // and currentIndex stays unchanged.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            // Each holder stores itself as its item view's tag in its constructor.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) itemView.getTag();
            String tagMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position != position) {
                continue;
            }
            // Release and detach from the previous page before re-parenting, since a View can have
            // only one parent.
            videoView.releaseResources();
            VideoViewDetacher.detach(videoView);
            currentEpisode = episodes.get(position);
            // Playback uses the preloader's local path for the URL rather than the URL itself.
            String localPath = preloader.getLocalPath(currentEpisode.url);
            String pathMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode.url;
            String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + localPath;
            videoView.setUrl(localPath);
            // Index 0 places the player first in the container, so its other children draw over
            // it.
            viewHolder.playerContainer.addView(videoView, 0);
            // If the host knows this episode it prepares it and restartVideo starts playback in
            // onReady; otherwise playback starts at once.
            if (controlCallback != null && controlCallback.hasEpisode(position + 1)) {
                controlCallback.prepareEpisode(position + 1, new Runnable() {
                    @Override
                    public void run() {
                        restartVideo();
                    }
                });
            } else {
                switchingEpisode = true;
                switchingEpisode = false;
                videoView.start();
            }
            // Set after attaching; state events from here on report position + 1.
            currentIndex = position;
            break;
        }
    }

    /**
     * Resets with switchingEpisode raised so a start state delivered during reset does not trigger
     * onStarted and onResumed, then starts.
     */
    private void restartVideo() {
        switchingEpisode = true;
        videoView.reset();
        switchingEpisode = false;
        videoView.start();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops all preloading when the view leaves the window; the player is released only
        // through release().
        preloader.cancelAll();
    }
}
