/*
 * Plays one drama's episodes in an InnerDramaPlayView and reports playback events to a host
 * DramaPlayViewCallback. onViewCreated registers for EventBus and app-status events, and
 * lazyFetchData sets up the bottom bar, the arrow margins and the play-control callback before
 * asking the presenter for the detail of dramaId. requestDramaDetailResult stores the returned
 * dramaItem, fills the labels and hands the episode list to the play view; until it runs, every
 * playback callback returns early. startPlayTime, currentViewFinishEpisode and
 * viewDramaFinishRunnable together keep a delayed task whose countdown runs only while video
 * plays. onDestroyView undoes the registrations and saves the playback position.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import java.util.ArrayList

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugFlags
import unnamed.DimenUtils
import unnamed.DramaDetailView
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaProgressCache
import unnamed.DramaTracker
import unnamed.VideoEpisode
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.ThreadUtils2
import unnamed.UserInfo4

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    /**
     * Set true on every start and after the first tracked resume, and never cleared, so the
     * rawTitle-based resume tracking in onResumed can fire only before the first onStarted.
     */
    private var callContinueEntrance: Boolean = false
    /**
     * Host callback; every call goes through a safe call, so events are dropped while it is unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback? = null
    /**
     * Set by pauseVideo and cleared by resumeVideo; while it is true, onResume leaves the video
     * paused so a lifecycle resume does not override an explicit pause.
     */
    private var needPauseVideo = false
    /**
     * Clock value in milliseconds, taken at the last start or resume; onPaused subtracts it from
     * now to find how long the video actually played.
     */
    private var startPlayTime = 0L
    private var startPlayTimeByRecord = 0L
    private var endPlayTime = 0L
    /**
     * Continuation passed to prepareEpisode; while it is non-null, dramaRewardArrived runs it
     * instead of switching episodes itself, then clears it.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * Remaining delay before viewDramaFinishRunnable should run, on the elapsedRealtime
     * millisecond scale; null means nothing is pending. Pauses shrink it and resumes re-post it,
     * so a negative value means the time is already used up.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Removed on start, pause, episode selection and view destruction, and re-posted on resume, so
     * it only counts down during playback.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Null until requestDramaDetailResult delivers a detail; the player callbacks return early
     * while it is null.
     */
    internal var dramaItem: DramaItem2? = null
    /**
     * Both flags mark a resume or pause requested through resumeVideo or pauseVideo, so that the
     * next onResumed or onPaused sends its tracking event once and then clears the flag.
     */
    private var passiveResume = false
    private var passivePause = false
    //会话id
    var sessionId:String = ""

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; when the app goes to the
     * background it saves the drama and the current position to DramaProgressCache.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            val playView = innerDramaPlayView ?: return
            val dramaItem = dramaItem ?: return
            DramaProgressCache.getInstance().setCurrentDrama(dramaItem)
            DramaProgressCache.getInstance().recordProgress(playView.getCurrentPosition())
        }
    }

    /**
     * Each lazy lookup runs once, on first access, against the fragment's view and keeps that
     * result afterwards, including null if first read while no view exists.
     */
    internal val innerDramaPlayView by lazy {
        view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)
    }
    private val dramaTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_title)
    }
    private val dramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.drama_episode)
    }
    private val dramaEpisodeDesc by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_desc)
    }
    private val dramaStatus by lazy {
        view?.findViewById<TextView>(R.id.drama_status)
    }
    private val flBottom by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom)
    }
    private val selectEpisode by lazy {
        view?.findViewById<TextView>(R.id.select_episode)
    }

    private val flBottom2 by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom2)
    }

    private val selectEpisode2 by lazy {
        view?.findViewById<TextView>(R.id.select_episode2)
    }

    internal val ivArrow by lazy {
        view?.findViewById<ImageView>(R.id.iv_arrow)
    }

    private val dramaEpisodeTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_title)
    }

    private val dramaEpisodeTotal by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_total)
    }

    private val dramaEpisodeMoreMoney by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_more_money)
    }
    internal val topDramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.top_drama_episode)
    }

    /**
     * dp62 is the top margin applied to the arrow and the top episode label when operate mode is 5
     * or when withdraw is shown.
     */
    internal val dp16 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_62)

    /**
     * Episodes in this list count as unlocked in hasEpisode whatever their lock flag in dramaItem
     * says; null entries are skipped.
     */
    internal val hasUnLockList: MutableList<DramaItem2.Episode?> = ArrayList()

    /**
     * Main-thread handler whose pending work is cleared before each switchEpisode call and on view
     * destruction.
     */
    internal val resumePauseHandler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Route arguments injected by ARouter; moduleName, moduleOrder and searchKeywords go into
     * every tracker call, and dramaId selects the detail to request.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into dramaItem.rawTitle each time an episode starts; onResumed checks for it being
     * non-empty.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""


    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }


    /**
     * The presenter receives this fragment as its DramaDetailView, so requestDramaDetail answers
     * through requestDramaDetailResult.
     */
    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    // 获取视图初始化数据
    override fun lazyFetchData() {

        // Users whose status matches any of the three status checks get the second bottom
        // container; everyone else gets the first. Only the chosen container is made visible.
        UserUtil.needShowNewUserRedPocket { needShow, userStatus ->
            val container2 =
                if (UserUtil.isStatus1(userStatus)
                    || UserUtil.isStatus2(userStatus)
                    || UserUtil.isStatus3(userStatus)
                ) {
                    flBottom2
                } else {
                    flBottom
                }

            if (container2 != null) {
                container2.visibility = View.VISIBLE
                // Posting waits until the container has been measured; with a visible navigation
                // bar its height shrinks by 16dp, for example 200px minus 48px gives 152px.
                container2.post {
                    val activity = activity
                    if (activity != null && BarUtils.isNavBarVisible(activity.window)) {
                        val layoutParams = container2.layoutParams
                        layoutParams.height = container2.height - DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
                        container2.requestLayout()
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        val operateModeUtil = OperateModeUtil.getInstance()
        // Mode 5 moves both the arrow and the top episode label down by dp62. Other modes move
        // only the arrow, and only when the withdraw check reports true. The casts require
        // FrameLayout parents.
        operateModeUtil.getOperateMode { operateMode ->
            if (operateMode == 5) {
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance()
                    .checkLotteryAndLevelWithdraw { showWithdraw: Boolean, _: Int ->
                        if (showWithdraw) {
                            ivArrow?.let { arrow ->
                                arrow.post {
                                    (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                                    arrow.requestLayout()
                                }
                            }
                        }
                    }
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Bridges playback events from the view to timing, tracking, the data center and the host
        // callback.
        innerDramaPlayView?.setControlCallback(object :
            InnerDramaPlayView.PlayControlCallback {
            override fun onStarted(episodeNo: Int) {
                val dramaItem = dramaItem ?: return
                // Resets the cached progress to -1 as a new episode begins, replacing any position
                // saved earlier.
                DramaProgressCache.getInstance().recordProgress(-1L)

                dramaEpisode?.text = "${episodeNo}"
                topDramaEpisode?.text = "${episodeNo}"
                DramaNotificationManagement.getInstance().dismissNotification()
                // The episode number is written before requestDramaPage so that dramaInfo.current
                // passed below is already the new episode.
                dramaItem.gzZPDrama?.current = episodeNo
                dramaPlayCallBack?.onRewardStatusChanged(episodeNo)
                callContinueEntrance = true
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Starting an episode discards any countdown left over from the previous one.
                currentViewFinishEpisode = null
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallback(viewDramaFinishRunnable)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                dramaItem.cachedIndex = episodeNo
                dramaItem.rawTitle = continueEntrance
                val dramaInfo = dramaItem.gzZPDrama
                if (dramaInfo != null) {
                    DataCenter.getInstance().requestDramaPage(
                        dramaItem,
                        dramaInfo.dramaId,
                        dramaInfo.current,
                        1,
                        dramaInfo.dramaName,
                        dramaInfo.typeName,
                        3,
                        InnerDramaPlayFragmentOnVideoPlayLambda1(this@InnerDramaPlayFragment, dramaItem, dramaInfo),
                        InnerDramaPlayFragmentOnVideoPlayLambda2(this@InnerDramaPlayFragment, dramaInfo)
                    )
                }

                val innerDramaPlayView =
                    innerDramaPlayView ?: return
                // A null ratio from the data center skips setting up the finish countdown for this
                // episode.
                DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                    ratio?.let(InnerDramaPlayFragmentOnVideoPlayLambda4(this@InnerDramaPlayFragment, innerDramaPlayView, dramaItem))
                }
            }

            // Restarts the play timer and resumes the countdown: a remaining delay of 18000 is
            // posted again as 18000, and a negative one runs the task at once.
            override fun onResumed(episodeNo: Int) {
                val dramaItem =
                    dramaItem ?: return

                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            ThreadUtils2.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }
                if (passiveResume) {
                    DramaTracker.trackResume54(dramaItem, moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }
                // Tracks a resume that follows an entry carrying a continue marker, at most once,
                // before callContinueEntrance is set.
                if (!TextUtils.isEmpty(dramaItem.rawTitle) && !callContinueEntrance) {
                    DramaTracker.trackResume54(dramaItem, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
                passivePause = false
                // Clearing passivePause here means a pause flag set before this resume does not
                // leak into a later unrelated pause.
                dramaPlayCallBack?.onModuleChanged(dramaItem.gzZPDrama.current)
            }

            // Acts only when the finished episode is the last one, for example cachedIndex 80 with
            // maxEpisodeNo 80; a null cachedIndex does nothing.
            override fun onCompleted(episodeNo: Int) {
                val dramaItem =
                    dramaItem ?: return
                val cachedIndex = dramaItem.cachedIndex
                val maxEpisodeNo = dramaItem.gzZPDrama.maxEpisodeNo
                if (cachedIndex == null || cachedIndex != maxEpisodeNo) return
                dramaPlayCallBack?.onMovieTicketUseClick(dramaItem)
            }

            // Stops the countdown and keeps what is left: 30000 remaining after 12000 ms of play
            // becomes 18000.
            override fun onPaused(episodeNo: Int) {
                val dramaItem =
                    dramaItem ?: return
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallback(viewDramaFinishRunnable)
                }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode =
                        it - (SystemClock.elapsedRealtime() - startPlayTime)
                }

                if (passivePause) {
                    DramaTracker.trackPause53(dramaItem, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                dramaPlayCallBack?.onTicketCountChanged(dramaItem.gzZPDrama.current)
            }

            override fun onError(errorCode: Int) {
                dramaPlayCallBack?.onLevelUp(errorCode)
            }

            // Returns true only when the episode is still locked: false when dramaItem is missing
            // or the episode is in hasUnLockList, otherwise the item's own lock state.
            override fun hasEpisode(episodeNo: Int): Boolean {
                val dramaItem = dramaItem ?: return false
                for (hasUnLock in hasUnLockList) {
                    if (hasUnLock != null && hasUnLock.episodeIndex == episodeNo) {
                        return false
                    }
                }
                return dramaItem.isEpisodeLocked(episodeNo)
            }

            // Unknown episode numbers are ignored; otherwise the continuation is kept for
            // dramaRewardArrived before the host is told about the episode.
            override fun prepareEpisode(episodeNo: Int, withdrawCallback: Runnable?) {
                val dramaItem = dramaItem ?: return
                val episode = dramaItem.getEpisode(episodeNo) ?: return
                showAdIfNeededCallback = withdrawCallback
                dramaPlayCallBack?.onWithdrawGuideConfirmed(episode)
            }

            @SuppressLint("")
            override fun onEpisodeSelected(episodeNo: Int) {
                // Choosing an episode cancels the pending task; tracking happens only when an
                // episode has already started, that is when cachedIndex is set.
                viewDramaFinishRunnable?.let {
                    ThreadUtils2.removeCallback(it)
                }
                dramaItem?.cachedIndex?.let {
                    DramaTracker.trackFavorite5(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                dramaPlayCallBack?.onProgressUpdated(episodeNo)
            }
        })
        innerDramaPlayView?.setOnVideoClickListener {
            dramaPlayCallBack?.onLoginComplete()
        }
        // Asks for the detail only when the play view exists, because the result is shown in it.
        if (innerDramaPlayView != null) {
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Progress is read and saved before release(), while the play view is still live; the pending
     * task is removed last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let {
            DramaProgressCache.getInstance()
                .setCurrentDrama(dramaItem)
            DramaProgressCache.getInstance()
                .recordProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.release()
        viewDramaFinishRunnable?.let {
            ThreadUtils2.removeCallback(it)
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pausePlayback()
    }

    /**
     * Skips resuming after an explicit pauseVideo until resumeVideo clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (needPauseVideo) return
        innerDramaPlayView?.resumePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }
    /**
     * A null detail shows a toast (two in debug builds) and leaves the screen. Otherwise the drama
     * is cached and stored, the labels are filled, and the episode list is handed to the play
     * view.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem2?) {
        if (dramaItem == null) {
            if (DebugFlags.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        DramaProgressCache.getInstance().setCurrentDrama(dramaItem)
        dramaPlayCallBack?.onDramaLockedClick(dramaItem)
        this.dramaItem = dramaItem

        // The same status rule as the bottom container picks which selector gets the click
        // handler; opening the dialog pauses the video first.
        UserUtil.needShowNewUserRedPocket { needShow, userStatus ->

            val selectTextView =
                if (UserUtil.isStatus1(userStatus)
                    || UserUtil.isStatus2(userStatus)
                    || UserUtil.isStatus3(userStatus)
                ) {
                    selectEpisode2
                } else {
                    selectEpisode
                }

            selectTextView?.setOnClickListener {
                DramaTracker.trackSelectEpisodeClick57(dramaItem, moduleName, moduleOrder, searchKeywords)
                pauseVideo()
                val activity = activity
                if (activity != null) {
                    SelectEpisodeDialog.showDialog(
                        activity,
                        dramaItem,
                        InnerDramaPlayFragmentDetailResultLambda1(this@InnerDramaPlayFragment, dramaItem),
                        InnerDramaPlayFragmentDetailResultLambda2(this@InnerDramaPlayFragment, dramaItem),
                        InnerDramaPlayFragmentDetailResultLambda3(dramaItem, this@InnerDramaPlayFragment)
                    )
                }
            }
        }

        // The drama name is cut to 15 characters and reused for the title, the description and the
        // episode title.
        val truncatedText = StringTruncator.truncate(dramaItem.gzZPDrama.dramaName, 15)
        dramaTitle?.text = truncatedText
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzZPDrama.current}"
        topDramaEpisode?.text = "${dramaItem.gzZPDrama.current}"
        dramaEpisodeDesc?.text = "$truncatedText${dramaItem.gzZPDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        dramaEpisodeTitle?.text = truncatedText
        dramaEpisodeTotal?.text = "${dramaItem.gzZPDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val dataCenter = DataCenter.getInstance()
        // The total award shown is the per-episode award times the episode count, truncated toward
        // zero: 0.5 times 80 gives 40.
        dataCenter.getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+"${(it * dramaItem.gzZPDrama.maxEpisodeNo).toInt()}"
        }
        // The key starts as sessionId, but a drama item held by the data center supplies its own
        // key instead and is then cleared there.
        dramaItem.extraKey = sessionId
        if (DataCenter.getInstance().getDramaItem() != null) {
            this@InnerDramaPlayFragment.dramaItem?.extraKey = DataCenter.getInstance().getDramaItem()?.extraKey
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this@InnerDramaPlayFragment.dramaItem?.extraKey = dramaItem.extraKey
        }
        DataCenter.getInstance().setLastDrama(this@InnerDramaPlayFragment.dramaItem)

        DramaNotificationManagement.getInstance().showNotification()
        // Builds one entry per episode from 1 to maxEpisodeNo, each URL made by putting the
        // episode number into playUrl; a count of 0 gives an empty list. Playback starts at
        // current.
        innerDramaPlayView?.setEpisodes(
            (1..dramaItem.gzZPDrama.maxEpisodeNo).map {
                VideoEpisode().apply {
                    coverUrl = dramaItem.gzZPDrama?.coverUrl
                    url = dramaItem.gzZPDrama?.playUrl?.replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.toString()
                    )
                    episodeNo = it
                    episode = dramaItem.getEpisode(it)
                }
            },
            dramaItem.gzZPDrama.current,
        )
    }

    /**
     * Marks the episode unlocked. With no pending continuation the view switches to it directly;
     * otherwise the balance is tracked, from userInfo when present, and the continuation runs
     * once.
     */
    fun dramaRewardArrived(episode: DramaItem2.Episode, userInfo: UserInfo4?) {
        if (isDetached) return
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(episode.episodeIndex)
        }
        showAdIfNeededCallback?.let {
            if (userInfo != null) {
                DramaTracker.trackBalance6(userInfo.currentDrama, moduleName, moduleOrder, searchKeywords, userInfo)
            } else {
                DramaTracker.trackBalance6(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.run()
            showAdIfNeededCallback = null
        }
    }

    /**
     * Redraws both episode labels from dramaItem's current episode; nothing changes before a
     * detail is loaded.
     */
    internal fun refreshLoadPageStatus() {
        val current = dramaItem?.gzZPDrama?.current ?: return
        dramaEpisode?.text = "${current}"
        topDramaEpisode?.text = "${current}"
    }

    /**
     * Switches back to the last started episode (cachedIndex); returns early when detached or when
     * no detail or episode is known.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) return
        val dramaItem = dramaItem ?: return
        dramaItem.gzZPDrama ?: return
        val cachedIndex = dramaItem.cachedIndex ?: return
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.switchEpisode(cachedIndex)
    }

    /**
     * Plays immediately only while the fragment is resumed; otherwise clearing needPauseVideo lets
     * the next onResume start playback.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.resumePlayback()
        }
        needPauseVideo = false
    }

    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true
    }

    /**
     * Status 0 pauses playback and any other status resumes it, both through the passive paths so
     * the next player callback is tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        ThreadUtils2.runOnMain {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }

    }

}
