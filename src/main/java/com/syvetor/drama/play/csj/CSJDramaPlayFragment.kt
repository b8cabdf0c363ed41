/*
 * Hosts a drama player widget supplied through a presenter and keeps its on-screen details,
 * watch-time records and pause state in step with it. lazyFetchData asks the presenter for the
 * drama. requestDramaDetailResult then fills the title, status, episode and reward labels and
 * wires the episode picker, and requestDramaDetailResultDpWidget attaches the widget's fragment.
 * The listener built in requestDramaDetailOnIGZDPDramaListener reacts to player events: it tracks
 * watch time, decides unlocks, routes ad rewards and schedules viewDramaFinishRunnable. Pause and
 * resume requests from EventBus or the host are marked with passivePause/passiveResume so the
 * listener tracks each once.
 */
package com.syvetor.drama.play.csj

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
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStatsCache
import unnamed.DebugFlags
import unnamed.DimenUtils
import unnamed.DpWidgetDramaItem
import unnamed.DramaDetailListener
import unnamed.DramaDetailListener2
import unnamed.DramaDetailListener2.RewardCallback
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.DramaInfo
import unnamed.LogFileWriter
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.ThreadUtils2
import unnamed.UserInfo4

@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailListener {

    /**
     * Injected from route extras and passed with moduleName and searchKeywords to the DramaTracker
     * calls in this class.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    /**
     * Id sent to presenter.requestDramaDetail in lazyFetchData.
     */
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
     * Copied into item.rawTitle on every play start; when non-empty, an onResume that arrives
     * before the first onPlayStart tracks one resume event.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""
    /**
     * pauseVideo leaves this true, and only resumeVideo or the re-pause in onPlayStart clears it,
     * so a pause requested before playback starts is applied again once play begins.
     */
    private var needPauseVideo: Boolean = false
    /**
     * True until the first onPlayStart, so the seek to the saved position runs at most once per
     * fragment instance.
     */
    private var needAutoJumpCumulativeViewsMiss: Boolean = true
    /**
     * Each view is looked up on first access; lazy keeps whatever that first lookup returns, null
     * included, so these must first be read after the view exists.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy {
        view?.findViewById<TextView>(R.id.drama_episode)
    }
    private val dramaEpisodeDesc: TextView? by lazy {
        view?.findViewById<TextView>(
            R.id.drama_episode_desc
        )
    }
    private val dramaStatus: TextView? by lazy {
        view?.findViewById<TextView>(R.id.drama_status)
    }
    /**
     * flBottom and flBottom2 are alternative bottom bars; onViewCreated makes exactly one visible
     * depending on the user level.
     */
    private val flBottom: ViewGroup? by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom)
    }
    private val selectEpisode: TextView? by lazy {
        view?.findViewById<TextView>(R.id.select_episode)
    }
    private val flBottom2: ViewGroup? by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom2)
    }
    private val dramaEpisodeTitle: TextView? by lazy {
        view?.findViewById<TextView>(
            R.id.drama_episode_title
        )
    }
    private val dramaEpisodeTotal: TextView? by lazy {
        view?.findViewById<TextView>(
            R.id.drama_episode_total
        )
    }
    /**
     * Alternative to selectEpisode; requestDramaDetailResult attaches the click listener to the
     * one that matches the visible bar.
     */
    private val selectEpisode2: TextView? by lazy {
        view?.findViewById<TextView>(
            R.id.select_episode2
        )
    }
    /**
     * Shows total episodes multiplied by the per-episode award, set asynchronously in
     * requestDramaDetailResult.
     */
    private val dramaEpisodeMoreMoney: TextView? by lazy {
        view?.findViewById<TextView>(
            R.id.drama_episode_more_money
        )
    }

    /**
     * Watch position in milliseconds for the current drama: onProgress overwrites it with the
     * player timestamp, while backgrounding and onDestroyView add time since startPlayTimeByRecord
     * before saving it through AppStatsCache.
     */
    var cumulativeViewsMiss: Long = 0
    /**
     * Remaining milliseconds before viewDramaFinishRunnable should run, or null when nothing is
     * scheduled. onPlayPause subtracts the time played since startPlayTime, and onResume reposts
     * with what is left; a value below zero runs it at once.
     */
    var currentViewFinishEpisode: Long? = null


    /**
     * Stored by onAdReward and consumed once by dramaRewardArrived, which clears it so a repeated
     * reward arrival does not track or notify twice.
     */
    private var showAdIfNeededCallback: RewardCallback? = null
    /**
     * Null until requestDramaDetailResult succeeds, so exposure saved before then is saved with a
     * null item.
     */
    private var dramaItem: DramaItem2? = null
    var gzDPWidget: DpWidgetDramaItem? = null

    /**
     * Episodes that canUnlock treats as already unlocked: a match on playIndex returns false
     * without asking the item.
     */
    val hasUnLockList = mutableListOf<DramaItem2.Episode>()
    internal val dp16 = DimenUtils.getPx(R.dimen.gz_dp_16)

    /**
     * Baseline for adding elapsed time to cumulativeViewsMiss; startPlayTime is the separate
     * baseline for shrinking currentViewFinishEpisode.
     */
    private var startPlayTimeByRecord: Long = 0
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Removed on episode change, play start, pause and view destruction, so a pending run does not
     * outlive any of those events.
     */
    var viewDramaFinishRunnable: Runnable? = null

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback? = null

    /**
     * Set by onPlayStart or by the first continue-entrance resume, limiting that resume tracking
     * to one event.
     */
    private var callContinueEntrance: Boolean = false
    internal val ivArrow: ImageView? by lazy {
        view?.findViewById<ImageView>(R.id.iv_arrow)
    }
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    /**
     * Top margin given to the arrow and top episode label when the operate mode is 5.
     */
    internal val dp62 = DimenUtils.getPx(R.dimen.gz_dp_62)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Stops the embedded fragment by calling its onPause and hiding it through
     * setUserVisibleHint(false). passivePause lets the listener's onPlayPause know the pause came
     * from here, so it tracks that pause once.
     */
    private fun pauseVideo() {
        if (gzDPWidget != null) {
            passivePause = true
            needPauseVideo = false
            gzDPWidget?.fragment?.onPause()
            gzDPWidget?.fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Drops anything queued on videoStatusChangeHandler, then resumes the embedded fragment.
     * passiveResume lets the listener's onResume track this resume once.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (gzDPWidget != null) {
            passiveResume = true
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.setUserVisibleHint(true)
        }
        needPauseVideo = false
    }

    fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Moves the widget to the rewarded episode and, when an ad callback is pending, tracks the
     * balance. It uses userInfo.currentDrama when userInfo is given and falls back to this
     * fragment's dramaItem otherwise. It then fires the callback and resumes the fragment
     * directly, without setting passiveResume, so no resume is tracked. It does nothing once
     * detached.
     */
    fun dramaRewardArrived(episode: DramaItem2.Episode, userInfo: UserInfo4?) {
        if (isDetached) return
        gzDPWidget?.currentDramaIndex = episode.episodeIndex
        if (showAdIfNeededCallback != null) {
            if (userInfo != null) {
                DramaTracker.trackBalance6(
                    userInfo.currentDrama, moduleName, moduleOrder, searchKeywords, userInfo
                )
            } else {
                DramaTracker.trackBalance6(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            showAdIfNeededCallback?.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.setUserVisibleHint(true)
    }

    /**
     * Writes two log lines, then asks the presenter to load the drama. The presenter is built with
     * this fragment as its listener in newBasePresenter.
     */
    override fun lazyFetchData() {
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Adds the stretch since the last baseline before saving, as onBackground does. It also undoes
     * the registrations made in onViewCreated and cancels any pending finish runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        AppStatsCache.saveExposureTime(dramaItem, cumulativeViewsMiss)
        if (viewDramaFinishRunnable != null) {
            ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
        }
    }

    /**
     * Only backgrounding acts: it adds time since startPlayTimeByRecord and saves. The baseline is
     * reset later by the listener's onProgress, onPlayStart or onResume, not on foreground.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            AppStatsCache.saveExposureTime(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * The bar's height is only known after layout, hence the post. When the navigation bar is
     * visible the bar is shortened by 16dp; for example, a 200 px bar with gz_dp_16 at 48 px
     * becomes 152 px.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserUtil.needShowNewUserRedPocket { _, level ->
            var flShow: ViewGroup? = null
            if (UserUtil.isStatus1(level)
                || UserUtil.isStatus2(level)
                || UserUtil.isStatus3(level)
            ) {
                flShow = flBottom2
            } else {
                flShow = flBottom
            }
            flShow?.let {
                it.visibility = View.VISIBLE
                it.post {
                    if (activity != null && BarUtils.isNavBarVisible(activity!!.window)) {
                        it.layoutParams.height = it.height - DimenUtils.getPx(R.dimen.gz_dp_16)
                        it.requestLayout()
                    }
                }
            }
        }
        // Paired with the unregister in onDestroyView; delivers DramaEvent to videoStatusChange.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // Mode 5 pushes the arrow and top episode label down by dp62; the casts require both views
        // to sit in a FrameLayout. Other modes hand the margin work to TopMarginUpdater through
        // DataCenter.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val top = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(TopMarginUpdater(this))
            }
        }
        // The arrow acts as the close button and forwards to the host callback.
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        selectEpisode?.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        selectEpisode2?.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Every callback below closes over item and this fragment's state, so one listener serves
     * exactly one drama.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem2): DramaDetailListener2 {
        return object : DramaDetailListener2() {

            /**
             * Cancels any pending finish runnable. It tracks a favorite only once cachedIndex is
             * set, which onPlayStart does, then copies the current episode from extraInfo.
             */
            override fun onEpisodeChanged(
                index: Int,
                extraInfo: Map<String, Any?>?,
            ) {
                super.onEpisodeChanged(index, extraInfo)
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                }
                item.cachedIndex?.let {
                    DramaTracker.trackFavorite5(item, moduleName, moduleOrder, searchKeywords)
                }

                // If the value is not an Int, the cast fails and is swallowed, leaving current
                // unchanged; the labels still show the raw value as text, or "null" when the key
                // is absent.
                if (extraInfo != null) {
                    try {
                        item.gzdpDrama.current =
                            extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.cachedIndex?.let {
                            // 进度更新, 刷新通知栏
                            DramaNotificationManagement.getInstance().subscribeActiveStatus()
                        }
                    } catch (e: Exception) {
                    }
                    dramaEpisode?.text = "${extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text = "${extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }

            /**
             * The player timestamp replaces cumulativeViewsMiss and the baseline restarts, so
             * later saves add only the time since this tick.
             */
            override fun onProgress(progress: Int, timeStamp: Long) {
                super.onProgress(progress, timeStamp)
                cumulativeViewsMiss = timeStamp
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            /**
             * Example: with episode 3 in hasUnLockList, playIndex 3 returns false, while playIndex
             * 4 returns item.isEpisodeLocked(4).
             */
            override fun canUnlock(
                dramaInfo: DramaInfo?,
                playIndex: Int,
                extraInfo: Map<String, Any?>?,
            ): Boolean {
                var canUnLock = true
                for (episode in hasUnLockList) {
                    if (episode != null && episode.episodeIndex == playIndex) {
                        canUnLock = false
                        break
                    }
                }
                return if (canUnLock) item.isEpisodeLocked(playIndex) else false
            }

            /**
             * The callback is kept only when extraInfo yields an Int index for an existing
             * episode; the host then handles that episode through onWithdrawGuideConfirmed. A
             * missing map, a wrong type or an unknown index stores nothing and returns silently.
             */
            override fun onAdReward(
                dramaInfo: DramaInfo?,
                callback: RewardCallback?,
                extraInfo: Map<String, Any?>?,
            ) {
                if (extraInfo != null) {
                    try {
                        val index = extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.getEpisode(index)?.let {
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onWithdrawGuideConfirmed(it)
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            /**
             * Resets the watch counters for a new play. On the first start only, it seeks to the
             * saved exposure minus 3000 ms; for example, a saved 45000 seeks to 42000 at index
             * currentDramaIndex - 1 and sets cumulativeViewsMiss to 42000. The seek is skipped
             * when nothing is saved or progress is disabled for the user group.
             */
            override fun onPlayStart(
                extraInfo: Map<String, Any?>?,
            ) {
                super.onPlayStart(extraInfo)
                if (extraInfo != null) {
                    try {
                        item.gzdpDrama.current = extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {
                    }
                }
                dramaPlayCallBack?.onRewardStatusChanged(item.progress)
                callContinueEntrance = true
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                if (needAutoJumpCumulativeViewsMiss) {
                    val timeMiss: Long = AppStatsCache.getExposureTime(item)
                    if (timeMiss > 0 && !UserGroupTestManager.getInstance().isProgressDisabled()) {
                        gzDPWidget?.let {
                            it.seekTo(it.currentDramaIndex - 1, timeMiss - 3000)
                            cumulativeViewsMiss = timeMiss - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                // Clears the previous finish schedule before ViewFinishScheduler may set a new
                // one.
                currentViewFinishEpisode = null
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                // cachedIndex gates favorite tracking and is read by onPlayFinish and
                // setLastLockDramaIndex.
                val episodeIndex: Int = item.progress
                item.cachedIndex = episodeIndex
                item.rawTitle = continueEntrance
                val gzdpDrama: DramaInfo? = item.gzdpDrama
                gzdpDrama?.let {
                    // Requests the page for this episode, with UnlockedEpisodeAction and
                    // CoinsEarnedAction receiving the results.
                    DataCenter.getInstance().requestDramaPage(
                        item,
                        it.id.toString(),
                        episodeIndex,
                        1,
                        it.title,
                        it.type,
                        1,
                        UnlockedEpisodeAction(this@CSJDramaPlayFragment, item, episodeIndex),
                        CoinsEarnedAction(this@CSJDramaPlayFragment, episodeIndex)
                    )
                }
                if (extraInfo != null) {
                    try {
                        val newProgress: Int = extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        // ViewFinishScheduler runs only when the returned ratio is non-null.
                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                            ratio?.let(ViewFinishScheduler(
                                this@CSJDramaPlayFragment, newProgress, item, episodeIndex
                            ))
                        }
                    } catch (e: Exception) {
                    }
                }
                // Applies a pause requested before playback started; the flag is cleared
                // afterwards because pauseVideo leaves it true.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * Hands off to the host only when the cached episode equals the drama's total
             * episodes.
             */
            override fun onPlayFinish(extraInfo: Map<String, Any?>?) {
                super.onPlayFinish(extraInfo)
                val progress = item.cachedIndex
                if (progress == item.totalEpisodes) {
                    dramaPlayCallBack?.onMovieTicketUseClick(item)
                }
            }

            /**
             * Restarts both baselines, then reposts the finish runnable with its remaining delay,
             * or runs it immediately if that delay has gone negative. Resume tracking happens for
             * passive resumes and, once, for a continue entrance.
             */
            override fun onResume(extraInfo: Map<String, Any?>?) {
                super.onResume(extraInfo)
                // Assigned, not added: the value becomes the time elapsed since the last baseline.
                cumulativeViewsMiss =
                    (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    if (currentViewFinishEpisode != null) {
                        currentViewFinishEpisode!!.let {
                            if (it < 0) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                ThreadUtils2.postDelayed(
                                    viewDramaFinishRunnable,
                                    it
                                )
                            }
                        }
                    }
                }
                if (passiveResume) {
                    DramaTracker.trackResume54(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    passiveResume = false
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTracker.trackResume54(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.onModuleChanged(item.progress)
            }

            /**
             * Cancels the finish runnable and subtracts the time played so onResume can repost the
             * remainder; for example, 10000 left after 4000 ms of play becomes 6000.
             */
            override fun onPlayPause(extraInfo: Map<String, Any?>?) {
                super.onPlayPause(extraInfo)
                if (viewDramaFinishRunnable != null) {
                    ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                }
                if (currentViewFinishEpisode != null) {
                    currentViewFinishEpisode = (currentViewFinishEpisode!!
                            - (SystemClock.elapsedRealtime() - startPlayTime))
                }
                if (passivePause) {
                    DramaTracker.trackPause53(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onTicketCountChanged(item.progress)
            }
        }
    }

    /**
     * Becomes dramaItem.extraKey in requestDramaDetailResult unless DataCenter holds a drama whose
     * extraKey takes precedence.
     */
    var sessionId: String = ""

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem2?) {
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        if (dramaItem == null) {
            if (DebugFlags.isDebug()) {
                ToastUtils.showShort(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            ToastUtils.showShort(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaLockedClick(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.rawTitle = dramaItem.rawTitle
        LogFileWriter.writeLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        // Uses the same level test as onViewCreated, so the listener goes on the button inside the
        // visible bar.
        UserUtil.needShowNewUserRedPocket { _, level ->
            var btnShow: TextView? = null
            btnShow = if (UserUtil.isStatus1(level)
                || UserUtil.isStatus2(level)
                || UserUtil.isStatus3(level)
            ) {
                selectEpisode2
            } else {
                selectEpisode
            }
            btnShow?.setOnClickListener {
                DramaTracker.trackSelectEpisodeClick57(dramaItem, moduleName, moduleOrder, searchKeywords)
                // DramaEvent(0) reaches this fragment's videoStatusChange, which pauses the video
                // while the dialog is open.
                EventBus.getDefault().post(DramaEvent(0))
                activity?.let {
                    SelectEpisodeDialog.showDialog(
                        it,
                        dramaItem,
                        DramaDetailResultHandler(this@CSJDramaPlayFragment, dramaItem),
                        DramaDetailFallbackAction(this@CSJDramaPlayFragment, dramaItem),
                        DramaTrackAction(dramaItem, this@CSJDramaPlayFragment)
                    )
                }
            }
        }
        // The title shown comes from videoUrl, truncated to 15 by StringTruncator.
        val title: String = StringTruncator.truncate(dramaItem.videoUrl, 15)
        dramaTitle?.text = title
        // Status 0 chooses the first text variant; the description and total labels use the same
        // test.
        dramaStatus?.text = if (dramaItem.gzdpDrama.status == 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaEpisode?.text = "${dramaItem.progress}"
        topDramaEpisode?.text = "${dramaItem.progress}"
        dramaEpisodeDesc?.text = if (dramaItem.gzdpDrama.status == 0) {
            title + "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            title + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""
        }
        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = if (dramaItem.gzdpDrama.status == 0) {
            "${dramaItem.gzdpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzdpDrama.total}"
        }
        val dataCenter = DataCenter.getInstance()
        // The award is total multiplied by episodeRewardMoney, cut to an integer; for example, 80
        // episodes at 0.55 shows 44.
        dataCenter.getEpisodeBalanceAward { episodeRewardMoney ->
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (dramaItem.gzdpDrama.total * episodeRewardMoney).toInt().toString() + ""
        }
        // The detail is only created while a context is attached.
        var context = getContext();
        context?.let {
            presenter.createDramaDetail(context, dramaItem);
        }
        dramaItem.extraKey = sessionId
        // A drama held by DataCenter supplies its extraKey and is then cleared, so it is used for
        // one result only; otherwise sessionId stays.
        if (dataCenter.getDramaItem() != null) {
            this.dramaItem?.extraKey = dataCenter.getDramaItem()?.extraKey
            dataCenter.setCurrentDrama(null)
        } else {
            this.dramaItem?.extraKey = dramaItem.extraKey
        }
        dataCenter.setLastDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().showNotification()
    }

    /**
     * Set by pauseVideo/resumeVideo and cleared by the listener after tracking, so only pauses and
     * resumes that came from here are tracked.
     */
    private var passivePause = false
    private var passiveResume = false

    /**
     * Keeps the widget and adds its fragment to fl_container, committing even after state is
     * saved. Taps on the container go to the host's onLoginComplete.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDramaItem) {
        this.gzDPWidget = gzDPWidget
        val fragment = gzDPWidget.fragment
        if (fragment != null) {
            childFragmentManager.beginTransaction().add(
                R.id.fl_container, fragment, ""
            ).commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.setTapAction {
            dramaPlayCallBack?.onLoginComplete()
        }
    }

    /**
     * Main-thread handler, created on first use; resumeVideo only clears it.
     */
    private val videoStatusChangeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Moves the widget to the cached episode and resumes it; it does nothing without an item,
     * drama info or cachedIndex.
     */
    fun setLastLockDramaIndex() {
        if (dramaItem != null && dramaItem?.gzdpDrama != null) {
            val lastLock = dramaItem?.cachedIndex
            lastLock?.let {
                var lastEpisode = it.toInt()
                gzDPWidget?.currentDramaIndex = lastEpisode
                resumeVideo()
            }
        }
    }

    /**
     * Status 0 pauses and any other value resumes; the work is reposted through ThreadUtils2 so it
     * runs after the current main-thread task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(status: DramaEvent) {
        ThreadUtils2.post {
            if (status.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }
}
