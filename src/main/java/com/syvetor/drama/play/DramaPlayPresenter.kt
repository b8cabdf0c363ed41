/*
 * Runs the ad and ticket flows of the drama play screen, sitting between an ActivityHost,
 * DataCenter and several ad controllers. Init builds two A/B pairs of controllers (unlock and red
 * envelope), and selector methods pick one of each pair from a counter in AppStatsCache; the
 * preload, load and watch methods then set a listener on that controller and load it. A shared
 * load request for the unlock-success splash position is started or launched only after a cached
 * new-user check answers true. The ticket methods build a DramaRequest from the drama and episode
 * and pass it to DataCenter with success and error handlers. After destroy the host is null, so
 * every host call made through safe calls does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.ActivityHost
import unnamed.AdController3
import unnamed.AdErrorInfo
import unnamed.AdListener4
import unnamed.AdPositions
import unnamed.AdParams
import unnamed.BasePresenter
import unnamed.AppStatsCache
import unnamed.DramaItem2
import unnamed.DramaRequest
import unnamed.UserInfo4
import unnamed.StringDecoder

/**
 * activityHost is a var so destroy can clear it; every use goes through a safe call, so code
 * running after destroy skips host calls instead of throwing.
 */
class DramaPlayPresenter(var activityHost: ActivityHost?) : BasePresenter {

    // Popup 广告
    private var popupAd: AdController3? = null

    // A/B 切流 KPA 广告 loader
    private var kpaAdLoaderA: AdController3? = null
    /**
     * Returned by selectUnlockAdLoader once the unlock counter reaches 3; before that kpaAdLoaderA
     * is used.
     */
    private var kpaAdLoaderB: AdController3? = null

    // 激励广告 loader A/B
    private var redEnvelopeAdLoaderA: AdController3? = null
    /**
     * Returned by selectAdLoaderA once the red-envelope counter reaches 1; before that
     * redEnvelopeAdLoaderA is used.
     */
    private var redEnvelopeAdLoaderB: AdController3? = null

    // 播放页加载中心
    private var loadCenter: ACompareLoadCenter.LoadRequest

    // 是否需要展示解锁成功页
    private var needShowUnLockSuccessAd: Boolean? = null

    // 上次预加载的 KPA 广告 key
    private var lastKpaAdKey: String = ""

    /**
     * No-op action; the companion wraps it in a Runnable for callers that need one.
     */
    private val cancelToastRunnable: () -> Unit = { }

    // 上次预加载的红包广告 key
    private var lastRedEnvelopeAdKey: String = ""

    /**
     * The activity is read once here, so a host with no activity at construction leaves all four
     * controllers with a null activity.
     */
    init {
        kpaAdLoaderA = AdController3(AdParams().apply {
            setActivity(activityHost?.getActivity())
            setPosId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        kpaAdLoaderB = AdController3(AdParams().apply {
            setActivity(activityHost?.getActivity())
            setPosId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        redEnvelopeAdLoaderA = AdController3(AdParams().apply {
            setActivity(activityHost?.getActivity())
            setPosId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        redEnvelopeAdLoaderB = AdController3(AdParams().apply {
            setActivity(activityHost?.getActivity())
            setPosId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        // Result map keyed by ad position: the unlock splash position is always present with
        // weight 1.0 and state 1, and a second entry with weight 1.0 is added only for some user
        // statuses.
        loadCenter = ACompareLoadCenter.LoadRequest().apply {
            activity = activityHost?.getActivity()
            results = (mutableMapOf<String, ACompareLoadCenter.LoadRequest.Result>().apply {
                put(AdPositions.unlockSplashPosition(), ACompareLoadCenter.LoadRequest.Result().apply {
                    weight = 1.0
                    state = 1
                })
                // The status is read once at construction, so a later status change does not alter
                // this map; the second entry is skipped when the status matches any of checks 9,
                // 10, 1, 12 or 13.
                val userStatus = DataCenter.getInstance().getUserStatus()
                if (!UserUtil.run {
                        isStatus9(userStatus) || isStatus10(userStatus) || isStatus1(userStatus) || isStatus12(userStatus) || isStatus13(userStatus)
                    }) {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.Result().apply {
                        weight = 1.0
                    })
                }
            })
        }
        loadCenter.callback = (object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Once an ad has loaded, the request is unregistered from the shared load center
                // so it stops taking part in further loads.
                ACompareLoadCenter.getInstance().unregister(loadCenter)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg"
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadCenter.results?.toString()}"
                // After a show, loads are queued again through preloadUnLockSuccessAd, which
                // restarts them only when the cached new-user flag is true.
                activityHost?.getActivity()?.let { preloadUnLockSuccessAd(it) }
            }

            override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.getText()}"
            }
        })
    }

    // 按计数选择红包广告 loader
    fun selectAdLoaderA(): AdController3? {
        // Example: a count of 0 returns loader A, and 1 or more returns loader B.
        return if (AppStatsCache.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) {
            redEnvelopeAdLoaderB
        } else {
            redEnvelopeAdLoaderA
        }
    }

    // 按计数选择解锁广告 loader
    private fun selectUnlockAdLoader(): AdController3? {
        // Example: counts 0 to 2 return loader A, and 3 or more return loader B.
        return if (AppStatsCache.getCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
            kpaAdLoaderB
        } else {
            kpaAdLoaderA
        }
    }

    /**
     * 预加载解锁成功广告
     */
    fun preloadUnLockSuccessAd(activity: Activity? = activityHost?.getActivity()) {
        // Loads start only when the check answers true; on the first call that answer may come
        // later, through UserUtil's callback.
        isNeedShowUnLockSuccessSplashScreenAd { if (it) ACompareLoadCenter.getInstance().startLoads(loadCenter) }
    }

    // 结果只查询一次，之后使用缓存值
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // Copied to a local so the null check works on the mutable field; the first call asks
        // UserUtil.isNewUser and caches its answer, and later calls answer from the cache at once.
        val needShow = needShowUnLockSuccessAd
        if (needShow == null) {
            UserUtil.isNewUser { isNew ->
                needShowUnLockSuccessAd = isNew
                callback(isNew)
            }
        } else {
            callback(needShow)
        }
    }

    private fun showPopupInternal(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAwareListener, delay: Long) {
        // The popup controller is created once and then reused, so the activity and container size
        // from the first call stay in effect for every later call.
        if (popupAd == null) {
            popupAd = AdController3(AdParams().apply {
                setActivity(activity)
                setPosId(AdPositions.unlockSplashPosition())
                setContainer(FrameLayout(activity).apply {
                    left = 0
                    // Width is the full screen when the user group is allowed, otherwise 77% of
                    // it; height is always 77%. Example: on a 1080x2400 screen the restricted
                    // container is 831 by 1848.
                    right = if (UserGroupTestManager.getInstance().isAllowed()) {
                        ScreenUtils.getScreenWidth()
                    } else {
                        (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    }
                    top = 0
                    bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                })
            })
        }
        // The listener is replaced on each call, so only the newest adapter gets events, and the
        // adapter is given the controller it listens to.
        popupAd?.setListener(inAListenerAdapter)
        inAListenerAdapter.setPlayer(popupAd)
        // The delay is passed as the load timeout in milliseconds; callers pass 5000 or a
        // configured number of seconds times 1000.
        popupAd?.loadWithTimeout(delay)
    }

    /**
     * True when the status matches any one of the ten checks.
     */
    fun isRestrictedUser(userStatus: Int): Boolean {
        return UserUtil.isStatus2(userStatus) || UserUtil.isStatus3(userStatus) || UserUtil.isStatus4(userStatus)
                || UserUtil.isStatus5(userStatus) || UserUtil.isStatus9(userStatus) || UserUtil.isStatus13(userStatus)
                || UserUtil.isStatus1(userStatus) || UserUtil.isStatus12(userStatus) || UserUtil.isStatus10(userStatus)
                || UserUtil.isStatus6(userStatus)
    }

    // 有缓存时直接展示暂停广告，否则预加载
    private fun tryShowAOnPause(activity: Activity) {
        // With the debug switch on, no pause ad is shown or preloaded.
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val service = ComponentManager.getInstance().getService()
        // Shows at once only when the ad service already holds a valid cache for the pause
        // position; otherwise it falls through to a preload.
        if (service.getValidCaches(AdPositions.pausePosition(), 5).isNotEmpty()) {
            activityHost?.showAOnPause(AdPositions.pausePosition())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    fun checkWhetherReachAllWithdrawThreshold(d: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(d) { _, _, _ -> }
    }

    fun checkWhetherReachWithdrawThreshold(d: Double) {
        WithdrawUtil.isReachWithdrawThreshold(d) { _, _, _ -> }
    }

    // ==================== 公开 API ====================

    fun addMovieTicket1103(
        drama: DramaItem2,
        position: Int,
        episodeIndex: Int,
        extra: String?,
        source: String,
        ticketCount: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$source"
        val center = DataCenter.getInstance()
        // The episode count falls back to 0 when the drama has no episode list.
        val request = DramaRequest().apply {
            dramaId = drama.dramaId
            episodeNo = episodeIndex
            episodeCount = drama.episodes?.size ?: 0
            sourceType = source
            extraInfo = extra
            ticketNum = ticketCount
        }
        // The result goes to the 1103 handlers, which get the presenter and the list position so
        // they can act on this screen afterwards.
        center.loadDramaSeries(drama, request, AddMovieTicket1103Success(drama, episodeIndex, callback, this, position), AddMovieTicket1103Error(drama, episodeIndex, callback, this, position))
    }

    // ----- preload logic -----
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getAllOperateMode { _, _ -> }
    }

    fun preloadUnlockMovieSkitAd() {
        // Preloads are deduplicated by ad key: the same key is never preloaded twice in a row, and
        // the key is recorded only after the preload is issued.
        val loader = selectUnlockAdLoader()
        if (loader != null) {
            val key = loader.getAdParams().getKey()
            if (key != null) {
                if (lastKpaAdKey == key) {
                    // This early return also skips the unlock-success preload below. Example: two
                    // calls with an unchanged key preload nothing the second time.
                    return
                }
                // Preloads through a fresh AdParams carrying only the activity and key, so the
                // selected controller's own listener is left untouched.
                AdController3.preload(AdParams().apply {
                    setActivity(activityHost?.getActivity())
                    setPosId(key)
                }, 0)
                lastKpaAdKey = key
            }
        }
        // Reached when there is no loader, when the key is null, or after a new key has been
        // preloaded.
        activityHost?.getActivity()?.let { preloadUnLockSuccessAd(it) }
    }

    // ----- 激励广告加载 -----
    fun loadRedEnvelopeAd(callback: (AdController3) -> Unit) {
        // The shared controller's listener is replaced, so any listener set earlier by
        // watchRedEnvelopeAd is lost; the callback fires only on a load, and failures are not
        // reported.
        val loader = selectAdLoaderA()
        if (loader != null) {
            loader.setListener(object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callback(loader)
                }
            })
            loader.loadDefault()
        }
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // Only operate modes 1, 4 and 5 refresh the home config; any other mode does nothing.
        OperateModeUtil.getInstance().getAllOperateMode { mode: Int, _: Int ->
            when (mode) {
                1 -> DataCenter.getInstance().fetchHomeConfig { }
                4 -> DataCenter.getInstance().fetchHomeConfig { }
                5 -> DataCenter.getInstance().fetchHomeConfig { }
            }
        }
    }

    fun preloadRedEnvelopeAd() {
        // Same key deduplication as preloadUnlockMovieSkitAd, but tracked in its own field, so the
        // two ad kinds never block each other.
        val loader = selectAdLoaderA()
        if (loader != null) {
            val key = loader.getAdParams().getKey()
            if (key != null) {
                if (lastRedEnvelopeAdKey == key) {
                    return
                }
                AdController3.preload(AdParams().apply {
                    setActivity(activityHost?.getActivity())
                    setPosId(key)
                }, 0)
                lastRedEnvelopeAdKey = key
            }
        }
    }

    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { needShow ->
            if (needShow) {
                // Launches the shared load request's page only when the cached new-user flag is
                // true.
                ACompareLoadCenter.getInstance().launchPage(loadCenter)
            }
        }
    }

    fun queryEarnProgressAndCallback(theatreDetailActivity: Activity, callback: (theatreAmount: Double, claimedAmount: Double) -> Unit) {
        // In debug mode the callback receives zeros and no cache is read or preloaded.
        if (DramaDebug.isDebugSwitchOn()) {
            callback(0.0, 0.0)
            return
        }
        var claimedAmount = 0.0
        val theatreAmount: Double
        // The first amount is the ecpm of the first valid cache for the unlock splash position;
        // when there is none it is 0.0 and a config refresh is started.
        val caches = ComponentManager.getInstance().getService().getValidCaches(AdPositions.unlockSplashPosition(), 5)
        if (caches.isNotEmpty()) {
            theatreAmount = caches[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            "${AdPositions.unlockSplashPosition()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            preloadUnLockShowKPA(theatreDetailActivity)
            theatreAmount = 0.0
        }
        // The second amount comes from the cache for the current unlock controller's key; it stays
        // 0.0 when the loader or key is missing or nothing is cached, and in the empty case a
        // preload is started.
        selectUnlockAdLoader()?.getAdParams()?.getKey()?.let { key ->
            val keyCaches = ComponentManager.getInstance().getService().getValidCaches(key, 6)
            if (keyCaches.isNotEmpty()) {
                claimedAmount = keyCaches[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                preloadUnlockMovieSkitAd()
            }
        }
        // The callback runs synchronously, so preloads started above do not change these numbers.
        // Example: with no caches it receives (0.0, 0.0) and both refresh paths have been
        // triggered.
        callback(theatreAmount, claimedAmount)
    }

    /**
     * 用户解锁 KPA 广告展示
     */
    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAwareListener) {
        // Nothing is shown when the config response is null.
        DataCenter.getInstance().fetchFastAdConfig { response ->
            response?.let {
                // A positive close time in seconds becomes the popup timeout. Example: 3 gives
                // 3000 ms, while 0 or null falls back to 5000 ms.
                if ((it.selectDramaAdCloseSec ?: 0) > 0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.selectDramaAdCloseSec}"
                    showPopupInternal(activity, inAListenerAdapter, (it.selectDramaAdCloseSec * 1000).toLong())
                } else {
                    showPopupInternal(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    fun showAOnPause(activity: Activity) {
        // Only modes 1, 4 and 5 refresh the home config and then try the pause ad; any other mode
        // shows nothing.
        OperateModeUtil.getInstance().getAllOperateMode { mode: Int, _: Int ->
            when (mode) {
                1 -> DataCenter.getInstance().fetchHomeConfig { tryShowAOnPause(activity) }
                4 -> DataCenter.getInstance().fetchHomeConfig { tryShowAOnPause(activity) }
                5 -> DataCenter.getInstance().fetchHomeConfig { tryShowAOnPause(activity) }
            }
        }
    }

    fun addMovieTicket(drama: DramaItem2, position: Int, episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ticket is added through a balance lookup, whose handler gets the presenter and
        // position.
        DataCenter.getInstance().fetchBalanceInfo(AddMovieTicketBalanceCallback(drama, episodeIndex, this, position))
    }

    fun watchUnlockAd(drama: DramaItem2, position: Int, episode: DramaItem2.Episode, callback: (Boolean) -> Unit) {
        // Same as watchUnlockMovieSkitAd with no tag.
        watchUnlockMovieSkitAd(null, drama, position, episode, callback)
    }

    /**
     * 观看激励广告解锁短剧
     */
    fun watchUnlockMovieSkitAd(
        tag: String?,
        drama: DramaItem2,
        position: Int,
        episode: DramaItem2.Episode,
        callback: (state: Boolean) -> Unit
    ) {
        val userStatus = DataCenter.getInstance().getUserStatus()
        // Status 1105 skips the ad: the caller is told at once that the episode is unlocked, and a
        // ticket is added through the balance path.
        if (UserUtil.isStatus1105(userStatus)) {
            callback(true)
            addMovieTicket(drama, position, episode.episodeIndex.toInt())
            return
        }
        // When no controller is selected, the callback is never invoked.
        selectUnlockAdLoader()?.apply {
            setListener(WatchUnlockMovieSkitAdListener(callback, this@DramaPlayPresenter, position, episode, this, tag ?: "", drama))
            loadDefault()
        }
    }

    /**
     * 观看红包广告
     */
    fun watchRedEnvelopeAd(
        taskType: Int,
        taskId: Int,
        onLoaded: () -> Unit,
        onReward: (rewardInfo: String?) -> Unit
    ) {
        // Flow: load, then onLoaded and a show with a tip; close requests the reward; a failure
        // reports null; a show preloads the next ad. When no controller is selected, neither
        // callback fires.
        selectAdLoaderA()?.apply {
            setListener(object : AdListener4() {
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // After destroy the failure is not reported, so onReward is never called for
                    // that attempt.
                    if (activityHost != null) {
                        onReward(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded()
                    this@apply.showWithTip(activityHost?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The reward is requested on close rather than on show, and the server result
                    // is passed straight to onReward.
                    DataCenter.getInstance().requestDramaUrl(taskType, taskId, 1) { onReward(it) }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // The next red-envelope ad is preloaded while this one is on screen; the key
                    // check keeps it from repeating a preload.
                    preloadRedEnvelopeAd()
                }
            })
            loadDefault()
        }
    }

    /**
     * 以默认 5 秒展示 popup 广告
     */
    fun showPopupAdWithDefaultDelay(activity: Activity, inAListenerAdapter: CPOnSPage.DramaAwareListener) {
        showPopupInternal(activity, inAListenerAdapter, 5000L)
    }

    fun loadUnlockAd(callback: (AdController3) -> Unit) {
        // This shares the unlock controllers with watchUnlockMovieSkitAd, so calling it replaces
        // that listener.
        val loader = selectUnlockAdLoader()
        if (loader != null) {
            loader.setListener(object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callback(loader)
                }
            })
            loader.loadDefault()
        }
    }

    fun receiveAward(drama: DramaItem2, position: Int, amount: Double? = null) {
        // Play info is fetched only after the balance arrives, and the balance is passed on to the
        // success handler; a null result is ignored.
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            DataCenter.getInstance().fetchPlayInfo(
                drama, amount,
                { bean -> bean?.let(ReceiveAwardSuccessHandler(this, balanceInfo.balance, drama, position)) },
                { message -> ReceiveAwardFailureHandler(message.orEmpty()) }
            )
        }
    }

    fun addMovieTicket5(
        drama: DramaItem2,
        position: Int,
        episodeIndex: Int,
        source: String,
        ticketCount: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$source"
        val center = DataCenter.getInstance()
        // Same request as addMovieTicket1103 but without extra info, handled by the 5-series
        // handlers.
        val request = DramaRequest().apply {
            dramaId = drama.dramaId
            episodeNo = episodeIndex
            episodeCount = drama.episodes?.size ?: 0
            sourceType = source
            ticketNum = ticketCount
        }
        center.loadDramaSeries(drama, request, AddMovieTicket5Success(drama, episodeIndex, callback, this, position), AddMovieTicket5Callback(drama, episodeIndex, callback, this, position))
    }

    fun addMovieTicketWithCallback(
        drama: DramaItem2,
        position: Int,
        episodeIndex: Int,
        extra: String?,
        source: String,
        ticketCount: Int,
        callback: (Boolean) -> Unit
    ) {
        // Builds the same request as addMovieTicket1103 with its own pair of handlers.
        val request = DramaRequest().apply {
            dramaId = drama.dramaId
            episodeNo = episodeIndex
            episodeCount = drama.episodes?.size ?: 0
            sourceType = source
            extraInfo = extra
            ticketNum = ticketCount
        }
        DataCenter.getInstance().loadDramaSeries(
            drama, request,
            AddMovieTicketWithCallbackSuccess(drama, episodeIndex, callback, this, position),
            AddMovieTicketWithCallbackError(drama, episodeIndex, callback, this, position)
        )
    }

    fun addMovieTicket1102(
        drama: DramaItem2,
        position: Int,
        episodeIndex: Int,
        extra: String?,
        source: String,
        ticketCount: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$source"
        val center = DataCenter.getInstance()
        // Same request as addMovieTicket1103, with results going to the 1102 handlers.
        val request = DramaRequest().apply {
            dramaId = drama.dramaId
            episodeNo = episodeIndex
            episodeCount = drama.episodes?.size ?: 0
            sourceType = source
            extraInfo = extra
            ticketNum = ticketCount
        }
        center.loadDramaSeries(drama, request, AddMovieTicket1102Success(drama, episodeIndex, callback, this, position), AddMovieTicket1102Error(drama, episodeIndex, callback, this, position))
    }

    fun queryEarnProgressRedEnvelope() {
        // Skipped in modes 4 and 5, unlike showAOnPause, which still proceeds in those modes.
        OperateModeUtil.getInstance().getAllOperateMode { mode: Int, _: Int ->
            if (mode == 4 || mode == 5) {
                return@getAllOperateMode
            }
            val userStatus = DataCenter.getInstance().getUserStatus()
            // Users with status 1105, 1101, 1103 or 1102 get no red-envelope progress query.
            if (UserUtil.isStatus1105(userStatus)
                || UserUtil.isStatus1101(userStatus)
                || UserUtil.isStatus1103(userStatus)
                || UserUtil.isStatus1102(userStatus)
            ) {
                return@getAllOperateMode
            }
            // The cached index is read only after the staleness check finishes, so the handler
            // sees the refreshed cache.
            DataCenter.getInstance().requestIndexIfStale { QueryEarnProgressRedEnvelopeHandler(this)(DataCenter.getInstance().getDramaIndexByCache()) }
        }
    }

    fun getCurrentRedEnvelopeValue(): String? {
        val loader = selectAdLoaderA()
        // Returns the selected controller's ecpm as text only when its params carry a source id;
        // otherwise it returns null.
        if (loader != null && loader.getAdParams().getSourceId() != null) {
            return loader.getAdParams().getEcpm().toString()
        }
        return null
    }

    fun addMovieTicket(
        drama: DramaItem2,
        position: Int,
        episodeIndex: Int,
        source: String,
        ticketCount: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$source"
        val center = DataCenter.getInstance()
        val request = DramaRequest().apply {
            dramaId = drama.dramaId
            episodeNo = episodeIndex
            episodeCount = drama.episodes?.size ?: 0
            sourceType = source
            ticketNum = ticketCount
        }
        // The outcome maps directly to the callback: true on success, false on error.
        center.loadDramaSeries(drama, request, { callback(true) }, { callback(false) })
    }

    fun addMovieTicketByOver(drama: DramaItem2, key: String, position: Int, source: String, extra: String, ticketCount: Int) {
        DataCenter.getInstance().requestDramaPage(drama, key.toString(), position, 3, source, extra, ticketCount, { }, { })
    }

    fun requestUserMovieTicket(episode: DramaItem2.Episode, balance: UserInfo4?) {
        // The operate mode is ignored here; the ticket count alone decides which host method runs.
        OperateModeUtil.getInstance().getAllOperateMode { _, _ ->
            DataCenter.getInstance().requestUserMovieTicket { currMovieTicket, _ ->
                if (currMovieTicket > 0) {
                    activityHost?.canUserMovieTicket(episode, balance)
                } else {
                    activityHost?.canNotUserMovieTicket(episode)
                }
            }
        }
    }

    /**
     * Pause and resume need no work here.
     */
    override fun pause() {}
    override fun resume() {}

    /**
     * 释放 Context/Activity 引用，防止内存泄漏
     */
    override fun destroy() {
        // Only the host reference is dropped; the ad controllers, the popup and the load request
        // stay, and callbacks that arrive later skip their host calls.
        activityHost = null
    }

    companion object {
        /**
         * Each call wraps the no-op action in a new Runnable.
         */
        fun getCancelToastRunnable(presenter: DramaPlayPresenter) = Runnable { presenter.cancelToastRunnable() }
    }
}
