/*
 * Drives the main drama screen: each entry point asks OperateModeUtil for the operate mode and
 * branches to new-user tips, a red-pocket result ad or tab selection. Two ad flows share state.
 * The inner-screen ad races a config-driven timer, with lock and adTimeoutFlag/adLoadedFlag
 * deciding whether the load result or the timeout wins. The red-pocket ad is coordinated with the
 * dialog through showLock and three flags, so the result page opens from whichever of onAdLoaded
 * or tryLaunchResultPage runs second. attachView and bindActivity must precede start and
 * startNewUserFlow, and destroy releases both references.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.BasePresenter
import unnamed.CommonConfigCache
import unnamed.CountedText
import unnamed.DramaMainView
import unnamed.DramaTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class DramaMainPresenter : BasePresenter {

    /**
     * Every UI call goes through a safe call, so callbacks that arrive after destroy reach no
     * view.
     */
    var view: DramaMainView? = null

    /**
     * Built once by the first loadRedPocketAd and reused by later calls; initialize drops it so
     * the next load builds a new request and listener.
     */
    private var adLoader: ACompareLoadCenter.LoadRequest? = null

    /**
     * 加载超时标识
     */
    private val adTimeoutFlag = AtomicBoolean(false)

    /**
     * 广告加载结束标识
     */
    private val adLoadedFlag = AtomicBoolean(false)

    /**
     * 主要是为定时器和广告展示舍得
     */
    private val lock = Any()

    /**
     * Holds the subscription of the inner-screen ad timer so that an ad result, or a restarted
     * timer, can cancel a pending timeout.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * 内展读秒时长
     */
    internal var showDelayMillis = 3000L


    /**
     * 广告加载时间
     */
    internal var adRequestStartTime: Long = 0

    /**
     * 新人结果广告是否加载结束
     */
    private val newUserAdLoaded = AtomicBoolean()

    /**
     * 加载新人结果广告的标识
     */
    private val adResultFlag = AtomicBoolean()

    /**
     * 红包广告处理 回调到此处
     */
    private val timeoutHandledFlag = AtomicBoolean()

    /**
     * Guards newUserAdLoaded, adResultFlag and timeoutHandledFlag, so the load callback and
     * tryLaunchResultPage each see the other's writes completely.
     */
    private var showLock = Any()

    private var activity: Activity? = null

    /**
     * Once true, checkNewUserTip hides the tip even when the data says to show it; only initialize
     * or setUserClosedTip clear it.
     */
    private var userClosedTip = false

    init {
        // 原子操作与状态重置
        adTimeoutFlag.set(false)
        adLoadedFlag.set(false)
        adRequestStartTime = 0L
        newUserAdLoaded.set(false)
        adResultFlag.set(false)
        timeoutHandledFlag.set(false)
    }

    /**
     * Creates a controller for the given activity and tag, attaches the listener, then hands the
     * controller to NewUserAdConfigHandler as the fast-config callback. Failures report false
     * through callback, and a successful load is passed to NewUserAdLoadedResultHandler. od runs
     * on ad resume and is also the continuation used by the timer.
     */
    internal fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        tag: String,
        callback: ((Boolean) -> Unit)?,
        od: (() -> Unit)?
    ) {
        val adParams = AdParams().apply {
            this.activity = activity
            this.tag = tag
        }
        val controller = AdController3(adParams)
        val listener = object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Shares lock with the timer consumer, so only one of them acts. If the timer
                // already fired, the loaded ad is not handed on. adLoadedFlag is set either way,
                // so a later timer tick skips od.
                synchronized(lock) {
                    if (!adTimeoutFlag.get()) {
                        // 取消定时器
                        disposeTimeout()
                        DataCenter.instance.fetchFastAdConfig(
                            NewUserAdLoadedResultHandler(controller, this@DramaMainPresenter, callback, activity)
                        )
                    }
                    adLoadedFlag.set(true)
                }

            }


            // od is the same continuation the timeout uses, so resuming from the ad and timing out
            // lead to the same next step.
            override fun onAdResume() {
                super.onAdResume()
                od?.invoke()
            }


            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(lock) {
                    if (!adTimeoutFlag.get()) {
                        disposeTimeout()
                        val l = System.currentTimeMillis()
                        // Keeps the screen up for at least showDelayMillis. For example, with 3000
                        // ms and a request started 1200 ms ago, delayLeft is 1800 and false
                        // arrives 1800 ms later; after 3500 ms delayLeft is -500 and false is sent
                        // at once.
                        val delayLeft =
                            showDelayMillis - (System.currentTimeMillis() - adRequestStartTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMsg =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    TimeUtils.millis2String(adRequestStartTime) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    TimeUtils.millis2String(l) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delayLeft +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        if (delayLeft > 0) {
                            ThreadUtils2.runDelayed({
                                callback?.invoke(false)
                            }, delayLeft)
                        } else {
                            callback?.invoke(false)
                        }
                    }
                    adLoadedFlag.set(true)
                }
            }

            // Unlike onAdFailed, this reports false without taking lock, cancelling the timer or
            // setting adLoadedFlag, so a pending timer can still invoke od afterwards.
            override fun onAdError(errorInfo: CountedText?) {
                super.onAdError(errorInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo?.text
                callback?.invoke(false)
            }
        }
        // The listener is attached before the config fetch, so no load result can arrive without a
        // listener.
        controller.setListener(listener)
        DataCenter.instance.fetchFastAdConfig(NewUserAdConfigHandler(controller))
    }

    /**
     * Clears the timeout flag and cancels any earlier timer, so only the newest timer can mark a
     * timeout.
     */
    internal fun startNewUserInnerScreenAdTimber(od: (() -> Unit)?) {
        adTimeoutFlag.set(false)
        timeoutDisposable?.dispose()
        DataCenter.instance.fetchFastAdConfig { config ->
            val timeoutSec = config?.firstAdTimeoutSec ?: 0.0
            if (timeoutSec > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec + ""
            } else {
                return@fetchFastAdConfig
            }
            // toLong truncates seconds: 2.7 waits 2 s, and 0.5 becomes 0, which fires on the next
            // main-thread pass.
            timeoutDisposable = Observable.timer(timeoutSec.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // adTimeoutFlag is set even when the ad already reported, so later
                    // onAdLoaded/onAdFailed calls inside the lock skip their handling.
                    synchronized(lock) {
                        if (!adLoadedFlag.get()) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            od?.invoke()
                        }
                        adTimeoutFlag.set(true)
                    }

                })
        }
    }

    /**
     * 提现&集卡是否有数据了
     */
    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        // The tip is wanted only while nothing has been received yet: isReceived true yields
        // false.
        DataCenter.instance.checkLotteryAndLevelWithdraw { isReceived, _ ->
            callback.invoke(!isReceived)
        }
    }

    /**
     * The view gets false whenever the user closed the tip, whatever the data says.
     */
    fun checkNewUserTip() {
        checkNewUserTip { show ->
            view?.showNewUserTip(show && !userClosedTip)
        }
    }

    fun attachView(view: DramaMainView) {
        this.view = view
    }

    fun initialize() {
        userClosedTip = false
        adLoader = null
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * A null source type falls back to 0 before TabPageBuilder receives the operate mode.
     */
    fun loadData() {
        DataCenter.getInstance().fetchDramaSourceType { sourceType ->
            OperateModeUtil.getInstance().getOperateMode(TabPageBuilder(this, sourceType ?: 0))
        }
    }

    /**
     * The three checks each query the operate mode on their own, so their callbacks may complete
     * in any order.
     */
    fun start(activity: Activity) {
        startMainFlow(activity)
        checkShowFloatWindow()
        checkPreLoadDramaA(activity)
    }

    fun startNewUserFlow() {
        // Returns silently when bindActivity was never called or destroy already cleared the
        // activity.
        val activity = activity ?: return
        DataCenter.getInstance().getWithdrawGuide(UserStatusCallback(this, activity))
    }

    fun onAdLoadingEnd() {
        startNewUserFlow()
    }

    fun setUserClosedTip(closed: Boolean) {
        userClosedTip = closed
    }

    fun onInnerBuyCancel() {
        checkNewUserTip()
    }

    /**
     * Both lambdas act only when showTip is set: the first rechecks the tip, the second hides it.
     */
    fun receiveAward(showTip: Boolean = false) {
        DataCenter.instance.loadUserInfo({
            if (showTip) checkNewUserTip()
        }, {
            if (showTip) view?.showNewUserTip(false)
        })
    }

    fun requestTab() {
        // The tab is applied only after the operate mode resolves; the mode value itself is not
        // used.
        DataCenter.instance.fetchHomeConfig { tab ->
            OperateModeUtil.getInstance().getOperateMode {
                view?.selectTab(tab)
            }
        }
    }

    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        // Only operate mode 1 shows the float window.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            callback.invoke(mode == 1)
        }
    }

    fun showRedPocketDialog(left: Boolean) {
        view?.showNewUserRedPocketDialog(left)
    }

    /**
     * The first call builds a request with adId as its only entry (weight 1.0, state 1). Later
     * calls reuse that request and ignore the new activity and adId until initialize. isT sets
     * timeoutHandledFlag beforehand, so a successful load opens the page at once if the dialog is
     * still showing.
     */
    internal fun loadRedPocketAd(activity: Activity, adId: String, isT: Boolean = false) {
        if (adLoader == null) {
            adLoader = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                this.results = linkedMapOf(
                    adId to ACompareLoadCenter.LoadRequest.Result().apply {
                        weight = 1.0
                        state = 1
                    }
                )
            }
            // The non-null assertion holds because adLoader was assigned just above.
            adLoader!!.callback = object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    synchronized(showLock) {
                        // Opens the page only if the dialog's timeout was already handled and the
                        // dialog is still up; otherwise it only records success for
                        // tryLaunchResultPage.
                        if (timeoutHandledFlag.get() &&
                            view?.newUserRedPocketDialogIsDismiss() == false
                        ) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.results?.toString()
                            ACompareLoadCenter.lazyInstance().launchPage(adLoader!!)
                        }
                        newUserAdLoaded.set(true)
                        adResultFlag.set(true)
                    }
                }

                // Resume and pause of the ad page drive the dialog's countdown, which pauses only
                // while the dialog is still showing.
                override fun onAdResume() {
                    super.onAdResume()
                    view?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    synchronized(showLock) {
                        // Marks loading finished but unsuccessful, so tryLaunchResultPage will not
                        // open the page.
                        newUserAdLoaded.set(true)
                        adResultFlag.set(false)
                    }
                }

                override fun onAdPause() {
                    super.onAdPause()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        view?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                // Changes no flags, so after an error newUserAdLoaded keeps its previous value.
                override fun onAdError(errorInfo: CountedText?) {
                    super.onAdError(errorInfo)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorInfo?.text
                }
            }
        }
        if (isT) {
            timeoutHandledFlag.set(true)
        }
        // The request gets an 8 * 1000 = 8000 ms load limit.
        ACompareLoadCenter.lazyInstance().startLoads(adLoader!!, 8 * 1000L)
    }

    /**
     * 结果广告已加载成功且红包弹窗仍在显示时，直接打开结果页
     */
    internal fun tryLaunchResultPage() {
        // Does nothing before any red-pocket load, and in that case timeoutHandledFlag stays
        // unset.
        if (adLoader != null) {
            synchronized(showLock) {
                if (newUserAdLoaded.get() && adResultFlag.get() &&
                    view?.newUserRedPocketDialogIsDismiss() == false
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoader?.results?.toString()
                    ACompareLoadCenter.lazyInstance().launchPage(adLoader!!)
                }
                // Set after the check, so a load that finishes later sees the flag and opens the
                // page itself.
                timeoutHandledFlag.set(true)
            }
        }
    }

    /**
     * Modes 1–5 each start a different new-user path; any other value does nothing.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance()
            .getOperateMode { mode ->
                when (mode) {
                    1 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        UserUtil.needShowNewUserRedPocket(StartMainFlowHandler(this, activity))
                    }

                    2 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // If the common config is not cached yet, it is fetched first so the tip
                        // check runs after it.
                        if (!CommonConfigCache.isConfigLoaded()) {
                            DataCenter.instance.fetchIntValue {
                                checkNewUserTip()
                            }
                        } else {
                            checkNewUserTip()
                        }
                    }

                    3 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        checkNewUserTip()
                    }

                    4 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Only new users get the red-pocket ad, loaded with the tertiary label as
                        // its ad id.
                        UserUtil.needShowNewUserRedPocket { isNew, _ ->
                            if (!isNew) {
                                return@needShowNewUserRedPocket
                            }
                            loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel())
                        }
                    }

                    5 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance()
            .getOperateMode { mode ->
                if (mode == 4) {
                    // Only shows the float red pocket in mode 4 for new users; nothing here hides
                    // it.
                    UserUtil.needShowNewUserGuide { isNewUser, _ ->
                        if (isNewUser) {
                            view?.showNewUserFloatRedPocket(true)
                        }
                    }
                }
            }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 1) {
                // Mode 1 preloads through PreLoadDramaStatusHandler using the withdraw-guide
                // result.
                DataCenter.getInstance().getWithdrawGuide(PreLoadDramaStatusHandler(activity))
            }
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }


    /**
     * Releases only the view and activity; later callbacks find a null view and skip their UI
     * calls.
     */
    override fun destroy() {
        this.view = null
        this.activity = null
    }

    /**
     * Public so load result handlers can cancel the pending timeout; it is safe to call when no
     * timer exists.
     */
    fun disposeTimeout() {
        timeoutDisposable?.dispose()
    }


}
