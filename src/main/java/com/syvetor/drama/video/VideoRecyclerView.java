/*
 * A vertically paged video feed inside a pull-to-refresh layout: a RecyclerView with a
 * ViewPagerLayoutManager shows one item per page, and one shared MyVideoView is moved into the
 * visible item's player container whenever the page changes. Items come from
 * DramaNetModel.requestNextGroup, which either replaces the list on refresh or appends to it near
 * the end, and the list can first be seeded from items saved in preferences. A page switch runs
 * pausePage, then resumePage, which reaches startPlayVideo and onPageChanged. onPageChanged
 * records a per-video order number in alreadyResumeVideoBeanList and releases callbacks that
 * getVideoOrder parked in waitgetVideoOrder. Host lifecycle calls pause and resume the shared
 * player, and onPause saves the unanswered tail of the list.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.OnViewPagerListener;
import unnamed.PageLifecycleListener;
import unnamed.DebugFlags;
import unnamed.ToastUtils2;
import unnamed.PreloadManager2;
import unnamed.ThreadUtils2;
import unnamed.AppHelper;
import unnamed.ResultCallback5;
import unnamed.StringDecoder;
import unnamed.PlayerUtils2;
import unnamed.Callbacks;
import unnamed.PrefsHelper;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * One instance is registered as the player's state and info listener and as the layout manager's
 * pager listener, and the host drives it through PageLifecycleListener.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements PageLifecycleListener, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, OnViewPagerListener {
    private RecyclerView mRecyclerView;
    private ListVideoAdapter listVideoAdapter;
    /**
     * Single player reused by every page; startPlayVideo releases it and re-parents it into the
     * newly selected holder.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    private WebView webView;
    /**
     * While set, requestData returns at once; cleared at the end of onResponse, in onError and
     * when the call throws.
     */
    private boolean isRequestData;
    private boolean isNewly;
    private boolean isSaveList;
    /**
     * Set by onPause so a player that reaches state 3 afterwards is paused straight away; cleared
     * by onResume once launch has finished.
     */
    private boolean isOnPause;
    /**
     * Used by getReturnPos as the unanswered-count threshold and by removeLastIntervalResumeIds as
     * the number of newest order records to drop.
     */
    private int answerInterval;
    /**
     * Rolling window of received item ids, capped at 100 by saveRecentVideoIds; reads and writes
     * both hold recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();
    /**
     * Visited items as id strings with a 1-based order number; guarded by alreadyResumeVideoIdLock
     * together with waitgetVideoOrder.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();
    /**
     * -1 means no page has been selected yet, which onPageChanged treats as the first entry.
     */
    private int mCurPos = -1;
    private int returnPos = 0;
    /**
     * isScrollReturn picks the branch in onInitComplete, isLaunchStatus lets onResume act,
     * isVideoShow gates resumeVideo, and waitPlayVideo marks that enterVideo is waiting for
     * playback at waitPlayVideoPos.
     */
    private boolean isScrollReturn, isLaunchStatus, isVideoShow = true, waitPlayVideo = false;
    private int waitPlayVideoPos = 0;
    /**
     * Callbacks keyed by adapter position that are waiting for that position's order number;
     * getVideoOrder adds to it when no record exists and addResumeBean drains it when the record
     * is created.
     */
    private final Map<Integer, List<ResultCallback5<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * The adapter, player and refresh handling exist once initView returns, and initView also
     * starts loading data.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    /**
     * Has to run before initRecyclerView sets the layout manager and adapter, because those calls
     * go to mRecyclerView.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);
    }

    /**
     * Out-of-range positions and the first entry (curPosition -1) record nothing, and a repeated
     * exam id is skipped.
     */
    private void addResumeBean(int curPosition, int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (curPosition != -1) {
            int examId = listVideoAdapter.videoList.get(pos).getExamId();
            String resumeId = String.valueOf(examId);
            synchronized (alreadyResumeVideoIdLock) {
                boolean repeat = false;
                for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                    if (Objects.equals(bean.getVideoId(), resumeId)) {
                        repeat = true;
                        break;
                    }
                }
                if (!repeat) {
                    // Orders come from the list size: with two records present the new record gets
                    // order 3, and every callback waiting on pos receives 3.
                    long order = alreadyResumeVideoBeanList.size() + 1;
                    alreadyResumeVideoBeanList.add(new AlreadyResumeVideoBean(resumeId, order));
                    // Waiters are keyed by position rather than id, and they are released only
                    // when a new record is added here.
                    List<ResultCallback5<Long>> waiting = waitgetVideoOrder.remove(pos);
                    if (waiting != null) {
                        for (ResultCallback5<Long> callback : waiting) {
                            callback.onResult(order);
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 0 is chosen when the first answer is right, otherwise 1, so a list whose first answer
     * is wrong needs a second entry or get(1) throws.
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean showFinger, boolean isAutoAction) {
        int i = videoShowBean.getAnswerVos().get(0).isRight() ? 0 : 1;
        videoShowBean.getAnswerVos().get(i).getContent();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback5<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
            }
        });
    }

    /**
     * waitPlayVideo is set only after the order for position is known, which can be deferred until
     * addResumeBean records that position; onPlayStateChanged then clears it.
     */
    private void enterVideo(final int position) {
        getVideoActionBean(position, new ResultCallback5<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
                //等待该位置的视频开始播放
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * Saved items are restored before any request, and a refresh request goes out only if the list
     * is still empty afterwards.
     */
    private void getData() {
        //加载保存的sp数据
        if (isSaveList) {
            String searchInfoListJson = PrefsHelper.getDefault(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[0], new byte[0]), "");
            // An empty stored string is how setNonAnswerListSp marks "nothing saved", so it skips
            // the restore.
            if (!TextUtils.isEmpty(searchInfoListJson)) {
                List<VideoShowBean> list = JSON.parseArray(searchInfoListJson, VideoShowBean.class);
                if (list != null) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    StringDecoder.decode(new byte[0], new byte[0]);
                    list.size();
                    // Items are inserted at index 0 on a list that is empty at construction time,
                    // matching the notified range 0..size.
                    listVideoAdapter.videoList.addAll(list);
                    listVideoAdapter.notifyItemRangeInserted(0, list.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        //请求数据
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Copies under the lock, so the returned array is a snapshot that later saveRecentVideoIds
     * calls do not change.
     */
    private JSONArray getIdsJsonArray() {
        JSONArray array;
        synchronized (recentVideoIdLock) {
            array = new JSONArray(recentVideoIds);
        }
        return array;
    }

    /**
     * Walks backward from pos - 1, counting unanswered type-1 items, and stops at the first
     * answered one. Example with answerInterval 2 and pos 5: items 4 and 3 unanswered give num 1,
     * then 2, so tempPos = 3; answered item 2 returns 3. Fewer unanswered items than the interval
     * gives -1.
     */
    private int getReturnPos(final int pos) {
        int num = 0;
        int tempPos = -1;
        for (int i = pos - 1; i >= 0; i--) {
            VideoShowBean bean = listVideoAdapter.videoList.get(i);
            if (bean.getType() == 1) {
                if (bean.isAlreadyAnswer()) {
                    //回退到已回答为止
                    return tempPos;
                } else {
                    ++num;
                    if (num >= answerInterval) {
                        tempPos = pos - num;
                    }
                }
            }
        }
        return tempPos;
    }

    /**
     * The action bean is built only after the order arrives, so it can be delayed until the
     * position is recorded.
     */
    private void getVideoActionBean(final int position, final ResultCallback5<VideoActionBean> callback) {
        getVideoOrder(position, new ResultCallback5<Long>() {
            @Override
            public void onResult(Long resumed) {
                int position2 = position;
                // getVideoOrder already received the unclamped position, so a negative position
                // yields order 0 while its item fields come from index 0.
                if (position2 < 0) {
                    position2 = 0;
                }
                String recommend = StringDecoder.decode(new byte[0], new byte[0]);
                String answerVideoId = StringDecoder.decode(new byte[0], new byte[0]);
                String itemId = "";
                Boolean hasAd = null;
                // A position past the end keeps an empty itemId and a null hasAd.
                if (position2 >= 0 && position2 < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position2);
                    itemId = StringDecoder.decode(new byte[0], new byte[0]) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }
                VideoActionBean actionBean = new VideoActionBean(recommend, itemId, answerVideoId, itemId, resumed, hasAd);
                callback.onResult(actionBean);
            }
        });
    }

    /**
     * Out-of-range positions get 0 right away. A recorded id answers synchronously with its stored
     * order, otherwise the callback is parked until addResumeBean records that position.
     */
    private void getVideoOrder(final int position, final ResultCallback5<Long> callback) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // Drops at most one oldest record per call, keeping the list near 100 entries.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            int examId = listVideoAdapter.videoList.get(position).getExamId();
            AlreadyResumeVideoBean resumeBean = null;
            for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                if (Objects.equals(bean.getVideoId(), String.valueOf(examId))) {
                    resumeBean = bean;
                    break;
                }
            }
            if (resumeBean == null) {
                //尚无记录时先缓存回调
                List<ResultCallback5<Long>> list;
                // Covers both a missing key and a key that maps to null.
                if (!waitgetVideoOrder.containsKey(position)) {
                    list = new ArrayList<>();
                    waitgetVideoOrder.put(position, list);
                } else {
                    list = waitgetVideoOrder.get(position);
                    if (list == null) {
                        list = new ArrayList<>();
                        waitgetVideoOrder.put(position, list);
                    }
                }
                list.add(callback);
            } else {
                callback.onResult(resumeBean.getOrder());
            }
        }
    }

    private void initMyVideoView() {
        // The global config has to be set before the view is created; logging follows the debug
        // flag and players come from the Ijk factory.
        VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                        .setLogEnabled(DebugFlags.isDebug())
                        .setPlayerFactory(IjkPlayerFactory.create())

                        .build());

        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        // With looping off, playback ends instead of restarting, and the end is reported through
        // onPlayStateChanged.
        mVideoView.setLooping(false);
        // These registrations route player callbacks to onPlayStateChanged, onPlayerStateChanged
        // and onInfoRenderingStart here.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        // Answer clicks from any item go to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, isCorrect, showFinger, isAutoAction) -> callBackVideoAnswerToWebView(videoShowBean, isCorrect, showFinger, isAutoAction));

        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        // The layout manager reports page selection back through onPageSelected, onInitComplete
        // and pageSelect.
        layoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initRefreshLayout() {
        // A pull-to-refresh runs a replacing request; requestData ignores it while another request
        // is pending.
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * Order matters: config fields are read before getData uses isSaveList, and the adapter is
     * created before getData fills it.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        videoInitBean.toString();
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.isNewly();
        isSaveList = videoInitBean.getSaveList();
        // Disables the SwipeRefreshLayout pull gesture, so the listener from initRefreshLayout
        // does not fire unless it is enabled again.
        setEnabled(false);
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * Positions outside the list report false without taking the lock.
     */
    private boolean isAlreadyResumeVideoId(int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int videoId = listVideoAdapter.videoList.get(pos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(videoId);
        }
    }

    /**
     * curPosition is the previous mCurPos passed by resumePage. The new page is recorded first, so
     * waiting order callbacks can resolve before enterVideo asks for them.
     */
    private void onPageChanged(int curPosition, int pos, boolean showFinger) {
        addResumeBean(curPosition, pos);
//        刚进来
        if (curPosition == 0 && pos == 0) {
            // Passes mCurPos, not pos, before it is updated below.
            enterVideo(mCurPos);
        }
        // Re-selecting the same page stops after recording it and does not start another wait.
        if (curPosition == pos) {
            return;
        }
        if (curPosition != -1) {// 不是进来后第一次切换
            getVideoActionBean(waitPlayVideoPos, new ResultCallback5<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {
                }
            });
        }
//        开始播放
        mCurPos = pos;
        enterVideo(pos);
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * The outgoing holder's finger state is read before pausing and passed to the incoming page; a
     * holder that is not laid out yields false.
     */
    private void pageSelect(boolean isButtonClick, int pos) {
        StringDecoder.decode(new byte[0], new byte[0]);
        String debugStr = StringDecoder.decode(new byte[0], new byte[0]) + mCurPos + StringDecoder.decode(new byte[0], new byte[0]) + pos;
        boolean isShowFinger = false;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (holder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) holder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(pos, true, isShowFinger);
    }

    /**
     * Positions past the end and non-video or unbound holders leave the player alone.
     */
    private void pausePage(int pos, boolean pageChange) {
        if (pos >= listVideoAdapter.videoList.size()) {
            return;
        }
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (holder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) holder).onPause(pageChange);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Removes up to answerInterval newest records; with interval 3 and orders 1 to 5, orders 5, 4
     * and 3 go, so the next addResumeBean assigns 3 again.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval; i++) {
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * The bounds guard checks mCurPos rather than pos. On a page change the player is reloaded for
     * pos, otherwise the current playback just resumes.
     */
    private void resumePage(int pos, boolean pageChange, boolean showFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (holder instanceof VideoViewHolder) {
            if (pageChange) {
                ((VideoViewHolder) holder).onResume(pageChange);
                startPlayVideo(pos);
            } else {
                resumeVideo();
            }
        }
        // Runs even when pos has no bound video holder, so the order record and mCurPos still
        // move.
        if (pageChange) {
            onPageChanged(mCurPos, pos, showFinger);
        }
    }

    private void resumeVideo() {
        // A hidden feed (setVideoShow(false)) keeps the player paused.
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    private void saveRecentVideoIds(List<VideoShowBean> showBeans) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean bean : showBeans) {
                // Checking before each add keeps the window at 100: the 101st id evicts the
                // oldest.
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(bean.getExamId());
            }
        }
    }

    private void saveVideoMessage() {
        PrefsHelper defaultSharedPreference = PrefsHelper.getDefault(AppHelper.getApplication());
        setNonAnswerListSp(defaultSharedPreference);
        // Commits only after setNonAnswerListSp has written its value.
        defaultSharedPreference.commit();
    }

    /**
     * Same, negative or past-end targets are ignored. The target is resumed right after the scroll
     * call, so if it is not laid out yet only onPageChanged runs.
     */
    private void scrollToPosByCmd(int pos, boolean smooth) {
        if (mCurPos == pos || pos < 0 || pos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String pageSelect = StringDecoder.decode(new byte[0], new byte[0]) + pos;
            return;
        }
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        boolean isShowFinger = false;
        if (holder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) holder).isShowFinger();
        }
        pausePage(mCurPos, true);
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(pos);
        } else {
            mRecyclerView.scrollToPosition(pos);
        }
        resumePage(pos, true, isShowFinger);
        // Prefetches near the end: with 10 items, any pos of 7 or more asks for an appended group.
        if (pos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * Walks from the end down to the current page, stops at the first answered item and keeps
     * unanswered type-1 items in their original order. Example: 6 items, mCurPos 2, items 5 and 4
     * unanswered, item 3 answered gives [4, 5].
     */
    private void setNonAnswerListSp(PrefsHelper defaultSharedPreference) {
        if (listVideoAdapter != null && !listVideoAdapter.videoList.isEmpty()) {
            final LinkedList<VideoShowBean> arrayList = new LinkedList<>();
            int size = Math.max(mCurPos, 0);
            if (isSaveList) {
                //从末尾向前保存未回答的视频，遇到已回答的停止
                for (int i = listVideoAdapter.videoList.size() - 1; i >= size; i--) {
                    if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                        break;
                    }
                    if (listVideoAdapter.videoList.get(i).getType() == 1) {
                        arrayList.addFirst(listVideoAdapter.videoList.get(i));
                    }
                }
                if (arrayList.isEmpty()) {
                    defaultSharedPreference.putString(StringDecoder.decode(new byte[0], new byte[0]), "");
                } else {
                    String json = JSON.toJSONString(arrayList);
                    StringDecoder.decode(new byte[0], new byte[0]);
                    defaultSharedPreference.putString(StringDecoder.decode(new byte[0], new byte[0]), json);
                }
            }
        }
    }

    /**
     * The player is released and detached before it is added to the new container at index 0,
     * where it is drawn beneath the holder's other children.
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoViewHolder) {
            mVideoView.release();
            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            PreloadManager2 preloadManager2 = PreloadManager2.getInstance(getContext());
            // The local path from the preload manager is played, and the remote URL is kept
            // separately through setOriginUrl.
            String playUrl = preloadManager2.getLocalPath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[0], new byte[0]);
            String log = StringDecoder.decode(new byte[0], new byte[0]) + position + StringDecoder.decode(new byte[0], new byte[0]) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            // The holder's control view is attached to the controller before playback starts.
            mController.addControlComponent(((VideoViewHolder) holder).videoControlView, true);
            ((VideoViewHolder) holder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Sends the event through SwipeRefreshLayout's normal dispatch so the host can forward
        // touches.
        super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters from EventBus, releases the player and the adapter's resources, and drops
        // the WebView reference.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    @Override
    public void onInfoRenderingStart() {

    }

    /**
     * On return, the newest interval records are dropped and returnPos is resumed with the answer
     * guide. Otherwise page 0 resumes on the UI thread after app init, and isLaunchStatus then
     * lets onResume work.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getAppProvider().runAfterInit(()->{
                ThreadUtils2.runOnUiThread(()->{
                    resumePage(0, true, false);
                    isLaunchStatus = true;
                });
            });
        }
    }

    @Override
    public void onPageSelected(boolean isButtonClick, int curPos, boolean isFinger) {
        // Re-selecting the current page does nothing; finger swipes also request an appended
        // group.
        if (mCurPos != curPos) {
            pageSelect(isButtonClick, curPos);
            if (isFinger) {
                requestData(false);
            }
        }
    }

    @Override
    public void onPause() {
        // Flags the pause first, so a player that reaches state 3 later is paused too, then saves
        // the unanswered tail.
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 clear waitPlayVideo once the waited position's order resolves; state 3
        // also pauses when the host is paused, and state 5 resumes subject to isVideoShow.
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback5<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback5<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                resumeVideo();
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        // Ignored before onInitComplete finishes the first launch.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    @Override
    public void pageSelect(boolean isButtonClick, boolean isButtonLast, int pos) {
        pageSelectByCmd(isButtonClick, isButtonLast, pos);
    }

    public void pageSelectByCmd(boolean isButtonClick, boolean isButtonLast, int pos) {
        StringDecoder.decode(new byte[0], new byte[0]);
        String cmd = StringDecoder.decode(new byte[0], new byte[0]) + isButtonClick + StringDecoder.decode(new byte[0], new byte[0]) + isButtonLast + StringDecoder.decode(new byte[0], new byte[0]) + pos;
        // A next click wins over a last click; scrollToPosByCmd rejects targets past either end,
        // so the first and last pages do not move.
        if (isButtonClick) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (isButtonLast) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    public void requestData(final boolean isRefresh) {
        if (isRequestData) {
            return;
        }
        // A pending request makes later calls return at once, including prefetches from swipes and
        // page commands.
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().requestNextGroup(new Callbacks.SuccessListener<JSONObject>() {
                private void finishRefreshIfNeeded(boolean isRefresh) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                }

                private void showResult(NextGroupResp nextGroupResp) {
                    listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                    onRefreshComplete();
                }

                private void appendResults(NextGroupResp nextGroupResp, int index) {
                    listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                    listVideoAdapter.notifyItemRangeInserted(index, nextGroupResp.getVideoExamVos().size());
                }

                @Override
                public void onResponse(JSONObject object) {
                    // Cleared on any response, including an empty group.
                    isNewly = false;
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]))), NextGroupResp.class);
                    // Null or empty groups only end the refresh spinner and leave the list as it
                    // is.
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        ThreadUtils2.runOnUiThread(() ->
                                finishRefreshIfNeeded(isRefresh));
                    } else {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (holder instanceof VideoViewHolder) {
                                    ((VideoViewHolder) holder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback5<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean value) {
                                    }
                                });
                            }
                            // A refresh cancels pending preloads, and the list is then replaced on
                            // the UI thread.
                            PreloadManager2.getInstance(getContext()).cancelAll();
                            ThreadUtils2.runOnUiThread(() -> showResult(nextGroupResp));
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            StringDecoder.decode(new byte[0], new byte[0]);
                            // The insert index is captured before posting, so the notified range
                            // starts at the old size.
                            int indexInserted = listVideoAdapter.videoList.size();
                            ThreadUtils2.runOnUiThread(() -> appendResults(nextGroupResp, indexInserted));
                        }
                        // Ids are recorded for both refresh and append responses.
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    isRequestData = false;
                }
            }, new Callbacks.ErrorListener() {
                private void handleError(boolean isRefresh, VolleyError volleyError) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                    ToastUtils2.show(getContext(), volleyError.getMessage());
                }

                @Override
                public void onError(VolleyError error) {
                    // The flag is cleared before the toast is posted, so a retry can start right
                    // away.
                    isRequestData = false;
                    StringDecoder.decode(new byte[0], new byte[0]);
                    error.getMessage();
                    ThreadUtils2.runOnUiThread(() -> handleError(isRefresh, error));
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the request is being set up; the spinner is stopped
            // on the UI thread.
            e.printStackTrace();
            isRequestData = false;
            ThreadUtils2.runOnUiThread(() -> onRefreshComplete());
        }
    }

    @Override
    public void resetVideoAnswer() {
        // Affects only the current page, and only if its holder is laid out.
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).resetAnswer();
        }
    }

    @Override
    public void setUserLabel(String userAge, String label) {

    }

    @Override
    public void setVideoShow(boolean isVideoShow) {
        // Stored before resumePage so that resumeVideo sees the new value.
        this.isVideoShow = isVideoShow;
        if (isVideoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean isCan) {
        listVideoAdapter.setCanAnswer(isCan);
    }

    @Override
    public void videoGuideAnswer(boolean isShow) {
        // Acts only on the current page's holder when it is a bound video holder.
        final RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            if (isShow) {
                ((VideoViewHolder) holder).showGuideAnswer();
            } else {
                ((VideoViewHolder) holder).hideGuideAnswer();
            }
        }
    }
}
