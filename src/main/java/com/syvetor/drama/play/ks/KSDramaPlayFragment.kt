/*
 * Hosts a KS short-drama content page in this fragment and connects the provider's page, video and
 * interaction listeners to one DramaItem2. That item is fetched once and then updated for each
 * episode. On lazy load the fragment takes the drama from DataCenter, asks the provider for a
 * page, and swaps the page's fragment into fl_container. Each episode start refreshes the item,
 * reports tracking, requests the drama page when the episode changes, and schedules a
 * watch-completion runnable at a ratio of the duration. For locked episodes the provider's reward
 * callback is held until dramaRewardArrived or dramaRewardArrivedFail resolves it, while EventBus
 * DramaEvents pause or resume playback between onViewCreated and onDestroyView.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaPlayView
import unnamed.DramaTracker
import unnamed.KsContentItem
import unnamed.KsDrama
import unnamed.KsDramaPresenter
import unnamed.ThreadUtils2
import unnamed.UserInfo4

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPresenter>(), DramaPlayView {


    /**
     * Host receiver for item refreshes, reward status, coin results, unlock requests and the
     * last-episode action. Every call goes through ?., so a null callback silences them all.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback?=null


    /**
     * moduleOrder, moduleName and searchKeywords are passed unchanged to every DramaTracker call
     * in this class.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    //继续观看入口来源荐
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    /**
     * Null until the first refreshDramaItem fetch returns. After that the same object is kept and
     * only its gzKSDrama is replaced for each episode.
     */
    var dramaItem: DramaItem2? = null
    var sessionId = ""

    /**
     * Milliseconds left until the current episode counts as watched. It is set to duration times
     * ratio on start and reduced by the played span on each pause. Example: 60000 ms at ratio 0.8
     * gives 48000, and pausing after 10000 ms of play leaves 38000.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * elapsedRealtime at the last start or resume; onPaused subtracts from it to find how long the
     * episode played.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    private var loadTubeContentPage: GZKsContentPage.Page? = null
    /**
     * Stored by showAdIfNeeded for a locked episode. dramaRewardArrived consumes and clears it,
     * and dramaRewardArrivedFail reports failure code 2 to it.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): KsDramaPresenter {
        return KsDramaPresenter()

    }

    /**
     * Reports the episode as watched with requestDramaPage type 2, then tracks view time. It is
     * removed on pause, on a new start and in onDestroyView, so at most one instance stays posted.
     */
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * When DataCenter holds no KS drama, no page is created and the container stays empty.
     */
    override fun lazyFetchData() {

        val ksDrama = DataCenter.fetchInstance().getKsPlayDrama()
        ksDrama?.let {
            loadTubeContentPage =ComponentManager.getInstance().getKsDramaProvider()
                .loadContentPage(ksDrama, object : GZKsContentPage.PageListener {

                    // Entering the page refreshes the item, then records it as the last drama and
                    // dismisses the notification, in that order.
                    override fun onEnter(drama: KsDrama?) {
                        refreshDramaItem(toContentItem(drama)) {
                            DataCenter.fetchInstance().setLastDrama(this@KSDramaPlayFragment.dramaItem)
                            //触发取消通知栏任务
                            DramaNotificationManagement.getInstance().dismissNotification()
                        }
                    }

                    override fun onPause(drama: KsDrama?) {
                    }

                    override fun onLeave(drama: KsDrama?) {
                    }

                    override fun onResume(drama: KsDrama?) {
                    }
                }, object : GZKsContentPage.VideoListener {

                    // Compares the item's cached episode index with the series total. Example:
                    // total 80 and cachedIndex 80 means the final episode ended, so the host gets
                    // onMovieTicketUseClick.
                    override fun onCompleted(drama: KsDrama?) {
                        val gzKSContentItem = toContentItem(drama)
                        val item = dramaItem
                        item?.let {
                            if (item.cachedIndex == gzKSContentItem?.drama?.total) {
                                dramaPlayCallBack?.onMovieTicketUseClick(item)
                            }
                        }
                    }


                    // Cancels the pending watch runnable and subtracts the time played since
                    // startPlayTime. startPlayTime itself is reset only by onResumed or onStarted.
                    override fun onPaused(drama: KsDrama?) {
                        if (viewDramaFinishRunnable != null) {
                            ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.let { viewFinishEpisode ->
                            currentViewFinishEpisode = viewFinishEpisode - (SystemClock.elapsedRealtime()
                                    - startPlayTime)
                        }
                    }

                    // Restarts timing. If the remaining time is already negative the runnable runs
                    // at once and the method returns, which also skips the continue-entrance
                    // tracking below.
                    override fun onResumed(drama: KsDrama?) {
                        startPlayTime = SystemClock.elapsedRealtime()
                        if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                            currentViewFinishEpisode?.let {
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                    return
                                }
                                ThreadUtils2.postDelayed(viewDramaFinishRunnable, it)
                            }
                        }
                        // Resume tracking for the continue entrance fires at most once. onStarted
                        // also sets the flag, so this only fires when a resume arrives before any
                        // start.
                        if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                            DramaTracker.trackResume54(dramaItem, moduleName, moduleOrder,
                                searchKeywords)
                            callContinueEntrance = true
                        }
                    }

                    override fun onError(drama: KsDrama?, what: Int, extra: Int) {
                    }

                    // Main per-episode flow, run once the item is refreshed: tracking,
                    // notification status, cancelling the old timer, the page request and
                    // scheduling the new watch timer.
                    override fun onStarted(drama: KsDrama?) {
                        refreshDramaItem(toContentItem(drama)) call@{
                            val fragment = this@KSDramaPlayFragment
                            // Play start is tracked only when cachedIndex already holds a value,
                            // and this callback sets that value further down.
                            fragment.dramaItem?.cachedIndex?.let {
                                DramaTracker.trackPlayStart3(fragment.dramaItem, fragment.moduleName,
                                    fragment.moduleOrder, fragment.searchKeywords)
                            }

                            DramaNotificationManagement.getInstance().subscribeActiveStatus()

                            //取消播放完成任务
                            if (viewDramaFinishRunnable != null) {
                                ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
                            }
                            startPlayTime = SystemClock.elapsedRealtime()
                            // Marks the continue-entrance tracking as done so onResumed does not
                            // fire it later. The entrance source is also stored as the item's
                            // rawTitle.
                            callContinueEntrance=true
                            fragment.dramaItem?.rawTitle=continueEntrance
                            fragment.dramaItem?.let { drama ->
                                val dramaInfo = drama.gzKSDrama
                                if (dramaInfo == null) {
                                } else {

                                    val mInfo = dramaInfo.drama
                                    if (mInfo == null) {
                                    } else {

                                        // Reports the current episode number to the host before
                                        // any request is made.
                                        dramaPlayCallBack?.onRewardStatusChanged(mInfo.playCount)

                                        val coinsEarned: (Int) -> Unit = {
                                            dramaPlayCallBack?.onCoinsEarned(mInfo.playCount)
                                        }
                                        val loadFailed: (String) -> Unit = { none: String ->
                                            dramaPlayCallBack?.onCoinsEarned(mInfo.playCount)
                                        }
                                        // Requests with type 1 only when the episode differs from
                                        // the cached index, so a repeated onStarted for the same
                                        // episode sends nothing. Success and failure both report
                                        // onCoinsEarned with the episode number.
                                        if (drama.cachedIndex == null || drama.cachedIndex != mInfo.playCount) {
                                            DataCenter.fetchInstance().requestDramaPage(
                                                fragment.dramaItem!!,
                                                mInfo.id.toString(), mInfo.playCount, 1, mInfo.title, "", 2, coinsEarned,
                                                loadFailed
                                            )
                                        }
                                        // Cached after the check so the next onStarted of this
                                        // episode is recognised as a repeat.
                                        drama.cachedIndex = mInfo.playCount
                                        DramaTracker.trackFavorite5(
                                            fragment.dramaItem,
                                            fragment.moduleName, fragment.moduleOrder,
                                            fragment.searchKeywords
                                        )


                                        // A null ratio leaves this episode with no watch timer.
                                        // Example: duration 90000 at ratio 0.5 gives 45000 ms and
                                        // timeSeconds 45. Dividing by 1000 treats the duration as
                                        // milliseconds.
                                        DataCenter.fetchInstance().getViewFinishEpisodeRatio { ratio ->
                                            ratio ?: return@getViewFinishEpisodeRatio
                                            val currentViewFinishEpisode =
                                                (dramaInfo.duration * ratio).toLong()
                                            fragment.currentViewFinishEpisode =
                                                currentViewFinishEpisode
                                            val timeSeconds = currentViewFinishEpisode / 1000

                                            // Cancels the runnable from any earlier start before
                                            // it is replaced, so the old episode cannot report
                                            // after the switch.
                                            if (null != viewDramaFinishRunnable) {
                                                ThreadUtils2.removeCallbacks(
                                                    viewDramaFinishRunnable
                                                )
                                            }
                                            fragment.currentViewFinishEpisode?.let { l ->
                                                viewDramaFinishRunnable = Runnable {
                                                    DataCenter.fetchInstance().requestDramaPage(
                                                        fragment.dramaItem!!,
                                                        mInfo.id.toString(),
                                                        mInfo.playCount, 2, mInfo.title, "",
                                                        2, onSuccess = {
                                                            DramaTracker.trackViewTime4(
                                                                fragment.dramaItem,
                                                                fragment.moduleName,
                                                                fragment.moduleOrder,
                                                                fragment.searchKeywords,
                                                                timeSeconds
                                                            )
                                                        },
                                                        onError = { })
                                                }
                                                ThreadUtils2.postDelayed(
                                                    viewDramaFinishRunnable,
                                                    l
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            return@call
                        }
                    }
                }, object : GZKsContentPage.InteractListener {
                    // Ad need follows the episode's locked flag, carried in detailParam. It
                    // defaults to true when the drama has no episode to convert.
                    override fun isNeedShowAd(drama: KsDrama?): Boolean {
                        return toContentItem(drama)?.drama?.detailParam ?: true
                    }

                    // An episode that is unlocked in the item gets its reward at once. Otherwise
                    // the callback is stored and the host is asked to unlock an episode built from
                    // the episode number and its locked flag.
                    override fun showAdIfNeeded(
                        activity: Activity?,
                        drama: KsDrama?,
                        rewardCallback: GZKsContentPage.InteractListener.RewardCallback?,
                    ) {
                        toContentItem(drama)?.let { gzKSDrama ->
                            refreshDramaItem(gzKSDrama) call@{
                                // If the item has no entry for this episode number, control falls
                                // through to the locked path.
                                dramaItem?.getEpisode(gzKSDrama.drama.playCount)?.let { dramaEpisode ->
                                    if (!dramaEpisode.locked) {
                                        rewardCallback?.onRewardArrived()
                                        return@call
                                    }
                                }
                                this@KSDramaPlayFragment.rewardCallback = rewardCallback
                                dramaPlayCallBack?.onWithdrawGuideConfirmed(
                                    DramaItem2.Episode.createEpisode(gzKSDrama.drama.playCount,
                                        gzKSDrama.drama.detailParam
                                    )
                                )
                            }
                        }
                    }
                })


            // commitAllowingStateLoss lets the swap go through even when it runs after the host's
            // state has been saved.
            loadTubeContentPage?.getFragment()?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it)
                    .commitAllowingStateLoss()
            }





        }
    }


    /**
     * Pauses through the provider and tracks the pause, in that order.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaProvider().pauseDrama()
        DramaTracker.trackPause53(dramaItem, moduleName, moduleOrder, searchKeywords)

    }

    /**
     * Returns null when the drama or its episode is null. Both current and playCount take the
     * episode number, and detailParam carries the locked flag that isNeedShowAd and showAdIfNeeded
     * read.
     */
    private fun toContentItem(drama: KsDrama?): KsContentItem? {
        val episode = drama?.episode ?: return null
        return KsContentItem().apply {
            duration = drama.videoDuration.toInt()
            this.drama = KsContentItem.KsEpisode().apply {
                id = episode.tubeId
                title = episode.tubeName
                coverUrl = episode.coverUrl
                total = episode.totalEpisodeCount
                current = episode.episodeNumber
                playCount = episode.episodeNumber
                detailParam = episode.locked
            }
        }
    }

    /**
     * The first call fetches the detail asynchronously and runs callback only when that returns;
     * later calls replace gzKSDrama synchronously. Either way onDramaLockedClick reaches the host
     * before callback. With no item and no dramaItem, callback never runs, and calls made before
     * the first fetch returns each start a fetch of their own.
     */
    private fun refreshDramaItem(item: KsContentItem?, callback: () -> Unit) {
        val mDramaItem = this.dramaItem
        if (null == mDramaItem) {
            item?.let { dramaInfo ->
                DataCenter.fetchInstance().requestKsDramaDetail(dramaInfo) {
                    this.dramaItem = it
                    this.dramaPlayCallBack?.onDramaLockedClick(dramaItem!!)
                    callback.invoke()
                }
            }
        } else {
            mDramaItem.gzKSDrama = item
            this.dramaPlayCallBack?.onDramaLockedClick(mDramaItem)
            callback.invoke()
        }
    }

    /**
     * Set after the first continue-entrance resume tracking or any episode start.
     */
    var callContinueEntrance=false

    /**
     * Resumes through the provider and always tracks the resume, unlike the once-only tracking in
     * onResumed.
     */
    private fun resumeVideo() {

        ComponentManager.getInstance().getKsDramaProvider().resumeDrama()
        DramaTracker.trackResume54(dramaItem, moduleName, moduleOrder, searchKeywords)

    }

    /**
     * Unregisters from EventBus and cancels the watch runnable before the provider releases the
     * drama.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        if (null != viewDramaFinishRunnable) {
            ThreadUtils2.removeCallbacks(viewDramaFinishRunnable)
        }
        ComponentManager.getInstance().getKsDramaProvider().releaseDrama()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with the unregister in onDestroyView, so events reach only a
        // fragment whose view exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Status 0 pauses; any other status resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        ThreadUtils2.runOnMainThread {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }


    /**
     * Does nothing when detached or when no reward callback is stored. Balance tracking uses
     * userInfo's currentDrama when userInfo is given, otherwise this item. The episode index is
     * cached before the type 1 request. Only success calls onRewardArrived; failure just reports
     * coins.
     */
    fun dramaRewardArrived(episode: DramaItem2.Episode, userInfo: UserInfo4?) {
        if (isDetached) return
        rewardCallback?.run {

            userInfo?.run {
                DramaTracker.trackBalance6(this.currentDrama, moduleName, moduleOrder,
                    searchKeywords, this)
            } ?: DramaTracker.trackBalance6(dramaItem, moduleName, moduleOrder, searchKeywords, null)

            dramaItem?.let {
                val dramaInfo = it.gzKSDrama
                if (dramaInfo == null) {
                } else {
                    val mInfo = dramaInfo.drama
                    if (mInfo == null) {
                    } else {
                        it.cachedIndex = mInfo.playCount
                        val coinsEarned: (Int) -> Unit = {
                            this@run.onRewardArrived()
                            dramaPlayCallBack?.onCoinsEarned(mInfo.playCount)
                        }
                        val loadFailed: (String) -> Unit = { none: String ->
                            dramaPlayCallBack?.onCoinsEarned(mInfo.playCount)
                        }
                        DataCenter.fetchInstance().requestDramaPage(
                            dramaItem!!,
                            mInfo.id.toString(), mInfo.playCount, 1, mInfo.title, "", 2, coinsEarned,
                            loadFailed
                        )
                    }
                }

            }
            // Cleared right after the request starts. The success lambda holds its own reference
            // through this@run, so onRewardArrived still reaches the provider later.
            rewardCallback = null

        }

    }

    /**
     * Reports failure code 2 but keeps the stored callback, so a later dramaRewardArrived can
     * still deliver to it.
     */
    fun dramaRewardArrivedFail(episode: DramaItem2.Episode) {
        rewardCallback?.run {
            onRewardFail(2)
        }
    }

}
