/*
 * Hosts the short-drama player screen: it reads the routed extras, picks one of three player
 * fragments by source type, and turns presenter results (ticket checks, award outcomes, red-packet
 * data) into dialogs, balance refreshes and fragment calls. initView registers EventBus and the
 * app-status listener, then initDrama takes a snapshot of the drama id, makes a session id,
 * commits the fragment and starts the presenter preloads. Ticket and award results reach the
 * fragments through dramaRewardArrived or dramaRewardArrivedFail. A stored episode and balance
 * pair lets onResume and onNewIntent send the ticket check again later. Both loading handlers run
 * on the main looper, so showLoading and hideLoading cancel each other's pending posts.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import java.util.HashMap
import java.util.LinkedHashSet

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceViewCallback
import unnamed.PermissionRequestDialog
import unnamed.DramaDetail
import unnamed.UserInfo4
import unnamed.DebugFlags
import unnamed.ReceiveAwardBean
import unnamed.PlayActivityEventSubscriber
import unnamed.ActivityHost
import unnamed.ProgressRedPacketBean
import unnamed.RadarRedpackBean
import unnamed.ThreadUtils2
import unnamed.DramaItem2
import unnamed.DramaItem2.Episode
import unnamed.WindowCompatUtils
import unnamed.StringDecoder
import unnamed.DramaEvent
import unnamed.PlayEventSubscriber
import unnamed.DramaTracker
import unnamed.DramaTracker.Track50Data
import unnamed.HomeEventSubscriber
import unnamed.TitleBarOptions
import unnamed.SessionUtil

@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), ActivityHost {

    /**
     * A value of 1 makes initDrama refresh the balance view. In onNewIntent it also selects the
     * branch that sends the stored ticket check again without clearing it.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    @Autowired(
        name = "DRAMA_ID"
    )
    @JvmField
    var dramaId: String = ""
    /**
     * Copy of dramaId taken in initDrama. onNewIntent compares the two to choose between a full
     * rebuild and rewiring the existing fragment.
     */
    private var currentDramaId = ""

    @Autowired(
        name = "MODULE_NAME"
    )
    @JvmField
    var moduleName: String = ""

    @Autowired(
        name = "MODULE_ORDER"
    )
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(
        name = "SEARCH_KEYWORDS"
    )
    @JvmField
    var searchKeywords: String = ""

    @Autowired(
        name = "CONTINUE_ENTRANCE"
    )
    @JvmField
    var continueEntrance: String = ""

    /**
     * initDrama maps 1 to the CSJ fragment, 3 to the inner fragment and any other value to the KS
     * fragment. When DramaUtil.containsText(dramaId) is true, the value is forced to 3 whatever
     * was injected.
     */
    @Autowired(
        name = "DRAMA_SOURCE_TYPE"
    )
    @JvmField
    var dramaSourceType: Int = 1

    /**
     * Nullable drama model. It is copied into tracking data, passed to the unlock dialog and to
     * quit tracking, and marked by addMovieTicketByOverSuccess; every use tolerates null.
     */
    internal var dramaItem: DramaItem2? = null

    /**
     * A new id is made on each initDrama and pushed to whichever fragment exists by
     * initDramaPlayFragment.
     */
    private var sessionId: String = ""

    /**
     * initDrama sets only the fragment for the current source type. Calls that fan out use safe
     * calls, so only the non-null fragments receive them.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Set by withdrawGuideEvent and consumed once by the next onResume. initDrama clears it, so a
     * pending guide event is dropped when the drama is rebuilt.
     */
    private var needDealWithdrawGuideEvent = false//是否需要处理提现上滑引导事件
    /**
     * Episode and balance kept for a later ticket re-check. onResume, and onNewIntent with from ==
     * 1, send the check only when both are non-null. gotoMemberRunnable in canNotUserMovieTicket
     * sets the episode alone.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo4? = null

    /**
     * When true, the next canUserMovieTicket opens the withdraw guide and then clears it, so it
     * acts once. initDrama also clears it.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false//是否需要跳转到提现页面

    /**
     * These lazy lookups resolve on first access. That access must come after the layout from
     * layoutResID is set; otherwise findViewById finds no view for a non-null type.
     */
    internal val flUseMovieTicket: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket)
    }

    internal val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user)
    }

    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }

    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }

    /**
     * Both texts are set to decoded strings on every initDrama.
     */
    private val flUseMovieTicketCommonUser1: TextView by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user1)
    }

    private val flUseMovieTicketCommonUser2: TextView by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user2)
    }

    /**
     * Emptied in onDestroy after the tracked animations are cancelled.
     */
    internal val flAni: FrameLayout by lazy {
        findViewById(R.id.fl_ani)
    }

    /**
     * Refreshed on resume, after over-award success and on some new intents. It also gets the
     * first chance to consume a back press.
     */
    internal val dramaBalanceView: BalanceViewCallback by lazy {
        findViewById(R.id.drama_balance_view)
    }

    /**
     * Made visible with a retry click in dramaRewardArrivedFail when no KS fragment exists and the
     * user-group token matches.
     */
    internal val ivDramaPlayLockEpisode: View by lazy {
        findViewById(R.id.iv_drama_play_lock_episode)
    }

    /**
     * Reset to -1 on every initDrama.
     */
    internal var onVideoStatus = -1 //视频播放状态

    /**
     * A single instance shared by every fragment through initDramaPlayFragment, so all of them
     * report to this activity.
     */
    private var dramaPlayCallBack = DramaPlayCallBack(this)

    /**
     * Progress red-envelope view. Note that onPause calls startCirque and onResume calls
     * stopCirque, the reverse of the rebate view below.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.double_it_red_envelope_view_large_payouts_model)
    }

    /**
     * Radar red-packet view. It gets its listeners and starts in applyRadarRedpackBean and is
     * destroyed in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.rv_red_packet)
    }

    /**
     * Views whose running animations onDestroy must cancel. The set form means repeated adds of
     * flUseMovieTicket are kept only once.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Current animated loading text. loadingV2DialogTitle grows it by one dot per tick and resets
     * it to a base text when it contains the decoded marker.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Carries both the delayed show from showLoading and the repeating dot loop, so one
     * removeCallbacksAndMessages(null) stops both.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds only the auto-hide timer. hideLoading does not clear it; the next showLoadingAutoHide
     * or onDestroy does.
     */
    internal val loadingV2DialogNoADHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val loadingV2Dialog: LoadingV2Dialog by lazy { LoadingV2Dialog(this) }

    /**
     * canNotUserMovieTicket replaces the open, member and close runnables of unlockDramaDialog on
     * each call, so they always refer to the latest episode.
     */
    internal val unlockDramaDialog: UnlockDramaDialog by lazy { UnlockDramaDialog(this) }
    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }
    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }
    /**
     * successMovieTicketDramaDialog chooses among these variants according to the operate mode.
     */
    internal val successMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }
    internal val successMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }
    internal val successMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }
    internal val successMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }
    internal val successMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }
    /**
     * The variant most recently chosen and shown by receiveAward1Success.
     */
    internal var successMovieTicketDramaDialog: PermissionRequestDialog? = null

    internal val upLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * Because it is lazy, each access returns the same Runnable instance, so one reference can be
     * both posted and removed.
     */
    internal val upLevelDramaDialogRunnable by lazy {
        Runnable {
            upLevelDramaDialog.show()
        }
    }

    internal val dramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }

    /**
     * Registered in initView and unregistered first thing in onDestroy.
     */
    private val onAppStatusChangedListener = AppBackgroundListener(this)

    /**
     * Read by the requestUserMovieTicket event handler. Its playbackInfo and the bean itself are
     * sent again to the presenter.
     */
    internal var lastLockMovieTicketBalanceBean: UserInfo4? = null//锁剧时的余额，用于再次触发解锁
    /**
     * Written by unlockDramaDialogShow each time the unlock dialog is shown.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: Track50Data? = null //最后一次unlockDialog显示时的埋点信息。
    internal var lastUnlockDramaDialog2ShowTrack50Data: Track50Data? = null //最后一次unlockDialog2显示时的埋点信息。

    /**
     * The order matters: the id snapshot and session id come first, then the source-type override,
     * then the fragment is created. The callback and session are wired before the commit so the
     * fragment has them when it starts. Presenter preloads and flag resets follow. Called from
     * initView and from onNewIntent when the drama id changed.
     */
    private fun initDrama() {
        currentDramaId = dramaId

        sessionId = SessionUtil.createSessionId()

        // Overrides any injected source type. Example: if containsText is true for the id, the
        // inner fragment is used even when 1 was passed.
        if (DramaUtil.containsText(dramaId)) {
            dramaSourceType = 3
        }

        when (dramaSourceType) {
            1 -> {
                csjDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // The fragment is wired before the transaction so the callback and session id are
                // set before its lifecycle runs.
                initDramaPlayFragment()
                val transaction = supportFragmentManager.beginTransaction()
                csjDramaPlayFragment?.let {
                    // commitAllowingStateLoss lets the replace run even after the state was saved,
                    // such as from onNewIntent; the change may be lost if the state is restored.
                    // setMaxLifecycle caps the fragment at RESUMED.
                    transaction.replace(
                        R.id.fl_play_container,
                        it
                    ).setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }

            3 -> {
                innerDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            else -> {
                // The KS path needs a drama already placed in DataCenter.ksPlayDrama. Without one
                // it shows a toast (two in debug builds), goes back and returns early. The
                // preloads and flag resets below are then skipped.
                if (DataCenter.getInstance().ksPlayDrama == null) {
                    if (DebugFlags.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // onBackPressed first offers the press to dramaBalanceView, so the screen
                    // closes only if that view does not consume it.
                    onBackPressed()
                    return
                }
                // Unlike the other two paths, this fragment receives only CONTINUE_ENTRANCE as an
                // extra.
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                val transaction = supportFragmentManager.beginTransaction()
                ksDramaPlayFragment?.let {
                    transaction.replace(
                        R.id.fl_play_container,
                        it
                    ).setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }
        }
        // These preloads run for every source type that reached this point.
        presenter.preloadUnLockSuccessAd(this)
        presenter.preloadRedEnvelopeAd()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.refresh()
        }

        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)

        // The UI reset runs after the preloads. The flags cleared here drop any withdraw-guide
        // work left from an earlier drama.
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Pushes the shared callback and current session id to every non-null fragment. onNewIntent
     * calls it again when the same drama is reused.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * 领取失败的回调
     */
    internal fun dramaRewardArrivedFail(episode: Episode) {
        // The loading dialog is dismissed first, whatever branch follows.
        hideLoading()
        // A KS fragment handles the failure itself.
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            // When the user-group token matches, the lock icon is shown and its click starts a new
            // ticket check for the same episode. Otherwise the CSJ or inner fragment only records
            // its last locked index.
            if (UserGroupTestManager.getInstance().matchesToken()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(episode)
                }
                ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
                innerDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }

    /**
     * 领取成功的回调
     */
    internal fun dramaRewardArrived(episode: Episode, userInfo2: UserInfo4?) {
        // Fans the success out to every non-null fragment; normally only one exists.
        csjDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
        ksDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
        innerDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
    }

    /**
     * Shows the loading dialog with an empty hint and asks the presenter to check tickets for the
     * episode, passing no balance bean.
     */
    internal fun checkUseMovieTicket(episode: Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Clears the pending delayed show and the dot loop before dismissing, so neither can show the
     * dialog again afterwards. Any exception from the dialog is swallowed.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog appears only after 300 ms. Example: showLoading at t=0 followed by hideLoading at
     * t=200 ms removes the pending post, so nothing is shown. Calling this also cancels any
     * earlier pending show or dot loop.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog appears at 300 ms and the timer hides it at 1000 ms, so it stays visible for
     * about 700 ms unless hidden sooner.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000L)
    }

    /**
     * Picks a base text by whether the user has status 1105, then starts the 300 ms dot loop. The
     * handler is not cleared here, unlike in showLoading.
     */
    internal fun showLoadingWithAni() {
        try {
            if (UserUtil.instance.isStatus1105(DataCenter.getInstance().userStatus)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Every 300 ms it either resets the text to the status-based base (once the text contains the
     * decoded marker) or appends ".". It then shows the dialog and schedules itself again. The
     * loop runs until hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (UserUtil.instance.isStatus1105(DataCenter.getInstance().userStatus)) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    internal fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode { PauseScanRedPacketCallback(it) }
    }

    /**
     * Resumes the radar scan later only when DataCenter.containsTag accepts the current user mode.
     * Pairs with pauseScanRedPacked, which canNotUserMovieTicket calls.
     */
    internal fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode {
            if (DataCenter.getInstance().containsTag(it)) RadarRedPacketsCenter.instance.resumeScanLater()
        }
    }

    /**
     * EventBus handler on the main thread. It posts DramaEvent(1), then sends the ticket check
     * again with the stored lock-time balance. It does nothing further if no balance was stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(playActivityEventSubscriber: PlayActivityEventSubscriber) {
        EventBus.getDefault().post(DramaEvent(1))
        lastLockMovieTicketBalanceBean?.let {
            presenter.requestUserMovieTicket(it.playbackInfo, it)
        }
    }

    /**
     * Only events of type -1 are handled. They show a self-hiding loading dialog with the event's
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(playEventSubscriber: PlayEventSubscriber) {
        if (playEventSubscriber.type == -1) {
            showLoadingAutoHide(playEventSubscriber.message)
        }
    }

    /**
     * Only sets the flag. The work runs on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(homeEventSubscriber: HomeEventSubscriber) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Picks a success dialog by operate mode, copies showTip onto it and hands it to the callback.
     * In mode A: with no inspire video today it is dialog 2; with one today, fewer than 3
     * doubleIt2 uses and status 1501 it is dialog 2; otherwise dialog 1. Example: video today with
     * doubleIt2Num = 3 gives dialog 1. Mode B gives dialog 3, mode C dialog 5, and modes D and E
     * both give dialog 6.
     */
    internal fun successMovieTicketDramaDialog(
        showTip: Boolean = false,
        callback: (PermissionRequestDialog) -> Unit
    ) {
        OperateModeUtil.getInstance().getOperateMode(
            object : OperateModeCallBack() {
                override fun onAModeCallBack() {
                    if (DataCenter.getInstance().inspireVideoLocal.isInspireVideoToday) {
                        if (DataCenter.getInstance().inspireVideoLocal.doubleIt2Num < 3
                            && UserUtil.instance.isStatus1501(DataCenter.getInstance().userStatus)
                        ) {
                            successMovieTicketDramaDialog2.showTip = showTip
                            callback.invoke(successMovieTicketDramaDialog2)
                        } else {
                            successMovieTicketDramaDialog1.showTip = showTip
                            callback.invoke(successMovieTicketDramaDialog1)
                        }
                    } else {
                        successMovieTicketDramaDialog2.showTip = showTip
                        callback.invoke(successMovieTicketDramaDialog2)
                    }
                }

                override fun onBModeCallBack() {
                    successMovieTicketDramaDialog3.showTip = showTip
                    callback.invoke(successMovieTicketDramaDialog3)
                }

                override fun onCModeCallBack() {
                    successMovieTicketDramaDialog5.showTip = showTip
                    callback.invoke(successMovieTicketDramaDialog5)
                }

                override fun onDModeCallBack() {
                    successMovieTicketDramaDialog6.showTip = showTip
                    callback.invoke(successMovieTicketDramaDialog6)
                }

                override fun onEModeCallBack() {
                    successMovieTicketDramaDialog6.showTip = showTip
                    callback.invoke(successMovieTicketDramaDialog6)
                }

            }
        )
    }

    /**
     * viewTime is the stored count plus one, with a missing count treated as 1. Example: null
     * gives 2 and 4 gives 5. The data is kept as the last shown data before it is sent. Show mode:
     * with no KS fragment and no token match it is 8 for status 1105 and 1 otherwise; in all other
     * cases it is 2.
     */
    internal fun unlockDramaDialogShow(episode: Episode) {
        val track50Data = Track50Data()
        val dataCenter = DataCenter.getInstance()
        val totalAddTicketTimes = dataCenter.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        track50Data.dramaItem = dramaItem
        track50Data.moduleName = moduleName
        track50Data.moduleOrder = moduleOrder
        track50Data.searchKeywords = searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.viewTime = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = track50Data
        DramaTracker.sendTrack50(track50Data)
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().matchesToken()) {
            if (UserUtil.instance.isStatus1105(dataCenter.userStatus)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * True only for status 8 with a total of exactly 1. A missing count counts as 1, so status 8
     * with no statistics also returns true.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val totalAddTicketTimes =
            dataCenter.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes ?: 1
        return UserUtil.instance.isStatus8(dataCenter.userStatus) && totalAddTicketTimes == 1
    }

    /**
     * Drama play call back
     */
    interface DramaPlayViewCallback {
        fun onModuleChanged(progress: Int)
        fun onAdClosed()
        fun closeOnClick()
        fun onDramaLockedClick(dramaItem: DramaItem2)
        fun onCoinsEarned(coins: Int)
        fun onProgressUpdated(progress: Int)
        fun onLoginComplete()
        fun onEpisodeWatched(episode: Episode)
        fun onLevelUp(level: Int)
        fun onWithdrawGuideConfirmed(episode: Episode)
        fun onDialogDismiss()
        fun onRewardStatusChanged(status: Int)
        fun onOpenClick()
        fun onTicketCountChanged(count: Int)
        /**
         * Has an empty default body, so implementers may leave it out; every other member must be
         * implemented.
         */
        fun onVideoStatusChanged(status: Int) {}
        fun onMovieTicketUseClick(dramaItem: DramaItem2)
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Sets up immersive mode, hides the status bar, paints the navigation bar black and keeps the
     * screen on while this window is shown.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowCompatUtils.applyImmersive(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The registrations here are undone in onDestroy. They stay in place even when initDrama
     * returns early on the KS path.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The progress view is started on pause and stopped on resume, while the radar view is paused
     * and resumed in step with the activity.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()
    }

    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()

        // The flag is cleared before the work so the guide runs once per event. The ticket check
        // is sent again only if both the episode and the balance were stored.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.refresh()
            EventBus.getDefault().post(DramaEvent(1))

            val episode = isWithdrawGuideTest3CurrentEpisode
            val movieTicket = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
            if (episode != null && movieTicket != null) {
                presenter.requestUserMovieTicket(
                    episode,
                    movieTicket
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A different id rebuilds everything through initDrama. The same id keeps the fragment and
        // only refreshes its wiring and state.
        if (currentDramaId != dramaId) {
            initDrama()
        } else {

            //页面复用时要重新赋值
            initDramaPlayFragment()
            //更新余额和回调状态
            if (from == 1) {
                dramaBalanceView.refresh()
                EventBus.getDefault().post(DramaEvent(1))

                val episode = isWithdrawGuideTest3CurrentEpisode
                val movieTicket = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
                if (episode != null && movieTicket != null) {
                    presenter.requestUserMovieTicket(
                        episode,
                        movieTicket
                    )
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(DramaEvent(1))

                presenter.requestUserMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    null
                )

                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    /**
     * Clearing both handlers stops any delayed loading show, dot loop or auto-hide from touching
     * the dialog after destroy. EventBus is unregistered before super.onDestroy.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTracker.trackQuit52(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.destoryView()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * No title bar is used; the status-bar colour matches statusBarMColor.
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    /**
     * Hides loading, then forwards the success to the fragments only inside the callback of
     * requestIndexIfStale.
     */
    override fun addMovieTicketSuccess(
        userInfo2: UserInfo4,
        count: Int,
        episode: Episode
    ) {
        hideLoading()
        DataCenter.getInstance().requestIndexIfStale {
            dramaRewardArrived(episode, userInfo2)
        }
    }

    /**
     * Any add error takes the same failure path; msg and errorNo are not used.
     */
    override fun addMovieTicketError(
        msg: String,
        errorNo: Int,
        episode: Episode
    ) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Marks the finish award as received, posts DramaEvent(0) and refreshes the balance view once
     * fetchBalanceInfo calls back.
     */
    override fun addMovieTicketByOverSuccess(
        userInfo2: UserInfo4,
        count: Int
    ) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(DramaEvent(0))
        DataCenter.getInstance().fetchBalanceInfo {
            dramaBalanceView.refresh()
        }
    }

    /**
     * Every listener is attached before bindRedEnvelope, so the view already has them when binding
     * starts. The whole setup runs inside ThreadUtils2.runOnUiThread.
     */
    override fun applyProgressRedpackBean(progressRedPacketBean: ProgressRedPacketBean) {
        ThreadUtils2.runOnUiThread {
            doubleItRedEnvelopeViewLargePayoutsModel.showListener = ProgressRedpackTrackShowA(this)
            doubleItRedEnvelopeViewLargePayoutsModel.closeListener = ProgressRedpackTrackShowB(this)
            doubleItRedEnvelopeViewLargePayoutsModel.giveUpListener = ProgressRedpackTrackShowC(this)
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoListener = ProgressRedpackTrackReceive(this)
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoStarter = ProgressRedpackWatchAction(this, progressRedPacketBean)
            doubleItRedEnvelopeViewLargePayoutsModel.dismissCallback = ProgressRedpackTrackShowD(this)
            doubleItRedEnvelopeViewLargePayoutsModel.closeCallback = ProgressRedpackTrackResult(this)
            doubleItRedEnvelopeViewLargePayoutsModel.hideCallback = ProgressRedpackTrackShowE(this)
            doubleItRedEnvelopeViewLargePayoutsModel.successCallback = ProgressRedpackQueryAction(this)
            doubleItRedEnvelopeViewLargePayoutsModel.balanceUpdateCallback = ProgressRedpackTrackSuccess(this)
            doubleItRedEnvelopeViewLargePayoutsModel.bindRedEnvelope(progressRedPacketBean)
        }
    }

    /**
     * As with the progress view, every callback is set before start, which comes last.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        ThreadUtils2.runOnUiThread {
            doubleItRedEnvelopeViewLargeRebateModel.onWatchVideoRequest = RadarRedpackWatchAction(this, radarRedpackBean)
            doubleItRedEnvelopeViewLargeRebateModel.onAllRedPacketsDone = RadarRedpackCallback2(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceRequest = RadarRedpackValueAction(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRadarFinish = RadarRedpackShowTracker(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRedEnvelopeClick = RadarRedpackClickTracker(this)
            doubleItRedEnvelopeViewLargeRebateModel.onGoLoginListener = RadarRedpackActionTrackerA(this)
            doubleItRedEnvelopeViewLargeRebateModel.onClickRedPacket = RadarRedpackActionTrackerB(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliDialogShow = RadarRedpackTrackShowA(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRadarClose = RadarRedpackCloseTracker(this)
            doubleItRedEnvelopeViewLargeRebateModel.onPageEndAll = RadarRedpackTrackShowB(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWatchVideoSuccess = RadarRedpackCallback16(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWatchBigVideoPlay = RadarRedpackCallback17(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFullTipListener = RadarRedpackCallback15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRedPacketAward = RadarRedpackCallback12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onRewardSuccess = RadarRedpackCallback13(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItListener = RadarRedpackCallback14(this)
            doubleItRedEnvelopeViewLargeRebateModel.onCacheSelected = RadarRedpackCallback18(this)
            doubleItRedEnvelopeViewLargeRebateModel.start(radarRedpackBean)
        }
    }

    /**
     * Posts DramaEvent(0), hides loading and installs the dialog's runnables. Open sends a new
     * check after requestIndexIfStale. Member stores the episode and runs the buy listener. Close
     * takes the failure path after the same refresh. Red-packet scanning is paused before the
     * member check decides what happens next.
     */
    override fun canNotUserMovieTicket(episode: Episode) {
        EventBus.getDefault().post(DramaEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestIndexIfStale {
                checkUseMovieTicket(episode)
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            // Storing the episode lets a later same-drama onNewIntent send the ticket check again
            // for it.
            isWithdrawGuideTest3CurrentEpisode = episode
            UnlockBuyDoneListener(this, episode).run()
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestIndexIfStale {
                dramaRewardArrivedFail(episode)
            }
        }
        pauseScanRedPacked()
        DataCenter.getInstance().isMemberUser(CanNotUserMovieTicketOuter(this, episode))
    }

    /**
     * Forwards the success first, then opens the withdraw guide at most once, then picks the
     * banner variant. Modes A and B set the visibility; other modes leave it unchanged. Any
     * running banner animation is cancelled before it slides to translationY 0 over 300 ms. The
     * view is kept in animations so onDestroy can cancel it.
     */
    override fun canUserMovieTicket(episode: Episode, userInfo2: UserInfo4?) {
        hideLoading()
        dramaRewardArrived(episode, userInfo2)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.openWithdrawGuideDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.getInstance().getOperateMode(
            object : OperateModeCallBack() {
                override fun onAModeCallBack() {
                    flUseMovieTicketCommonUser.visibility = View.VISIBLE
                    flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.GONE
                }

                override fun onBModeCallBack() {
                    flUseMovieTicketCommonUser.visibility = View.GONE
                    flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
                }
            }
        )
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300L)
            .setListener(MovieTicketHideListener(this)).start()
    }

    /**
     * Copies the award fields into a new UserInfo4 marked as signed in (count is not used). A
     * success dialog with the tip is picked, remembered as the current one, given that balance and
     * shown.
     */
    override fun receiveAward1Success(count: Int, userInfo2: ReceiveAwardBean) {
        val userInfo3 = UserInfo4()
        userInfo3.userId = userInfo2.userId
        userInfo3.nickname = userInfo2.nickname
        userInfo3.awardExp = userInfo2.awardExp
        userInfo3.userExp = userInfo2.userExp
        userInfo3.userLevel = userInfo2.userLevel
        userInfo3.awardBalance = userInfo2.awardBalance
        userInfo3.balance = userInfo2.balance
        userInfo3.totalBalance = userInfo2.totalBalance
        userInfo3.currentDrama = userInfo2.currentDramaItem
        userInfo3.dailyTaskCount = userInfo2.dailyTaskCount
        userInfo3.signedIn = true

        successMovieTicketDramaDialog(showTip = true) {
            successMovieTicketDramaDialog = it
            it.ticketBalance = userInfo3
            it.show()
        }
    }

    /**
     * Opens the pause splash-ad page for the given ad position, with PauseAdCallback handling the
     * result.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.launch(this, adPositionDramaPauseVideoSplashScreen, PauseAdCallback(this))
    }

    /**
     * Extra keys decoded at class load. initDrama passes DRAMA_ID, MODULE_NAME, MODULE_ORDER,
     * SEARCH_KEYWORDS and CONTINUE_ENTRANCE on to the fragments.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 剧的来源
         */
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Routes to the decoded path with the drama id, module name, module order and keywords,
         * plus a fixed int 1 under a further decoded key.
         */
        fun startDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords

            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Same as startDramaPlay, with the extra order value added as an int.
         */
        fun startDramaPlayWithOrder(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            order: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords

            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), order)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }


        /**
         * The drama detail goes through DataCenter.ksDramaToPlay rather than as an extra. The only
         * extra is a fixed int 2, so no drama id is sent.
         */
        fun startDramaPlayWithCallback(
            context: Context,
            dramaDetail: DramaDetail,
        ) {
            DataCenter.getInstance().ksDramaToPlay = dramaDetail

            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }
    }

}
