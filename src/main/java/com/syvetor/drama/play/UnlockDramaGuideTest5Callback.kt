/*
 * Records a Track50 popup-show event and loads the given kp and jl ecpm values, or balance-derived
 * ones, into two unlock dialogs. It then wires three Runnables into both dialogs and starts a
 * fast-ad-config fetch. The open runnable later turns the Track50 data parked on the activity into
 * one Track51 event. The fetch started at the end and any fetch the second runnable starts share
 * one BooleanRef. The close runnable can reach watchKPUnlock, which shows loading and picks one of
 * three unlock requests by user status and kp ecpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.AppStatsCache
import unnamed.DramaTracker
import unnamed.DramaItem2
import unnamed.StringDecoder

/**
 * 实验5：看广解锁弹窗回调 — 设置 kpEcpm/jlEcpm、Track50/51 打点，以及弹窗各按钮的 Runnable。
 * 3 个 Runnable 共享的 [Ref.BooleanRef] 保持为局部变量并通过构造函数传入。
 */
internal class UnlockDramaGuideTest5Callback(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem2.Episode,
) : Function2<Double, Double, Unit> {

    override fun invoke(kp: Double, jl: Double) {
        val track50Data = DramaTracker.Track50Data()
        val totalAddTicketTimes = DataCenter.instance.dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        track50Data.dramaItem = activity.dramaItem
        track50Data.moduleName = activity.moduleName
        track50Data.moduleOrder = activity.moduleOrder
        track50Data.searchKeywords = activity.searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.popButton = ""
        track50Data.isClickable = false
        // A missing ticket count is treated as 1, so viewTime is 2 when the cached stats are
        // absent and 4 when three tickets were added.
        track50Data.viewTime = (totalAddTicketTimes ?: 1) + 1
        // Parked on the activity so the open runnable can send a matching Track51 later.
        activity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
        DramaTracker.sendTrack50(track50Data)
        // The argument ecpm values go into both dialogs first, and the balance branch below may
        // overwrite them.
        activity.unlockDramaDialog2.setKpEcpm(kp)
        activity.unlockDramaDialog2.setJlEcpm(jl)
        activity.unlockDramaDialog3.kpEcpm = kp
        activity.unlockDramaDialog3.jlEcpm = jl
        val userStatus = DataCenter.instance.userStatus
        if (addBalance != null) {
            if (UserUtil.instance.isStatus1102(userStatus)) {
                activity.unlockDramaDialog2.setAddBalance(addBalance)
                activity.unlockDramaDialog2.setAddBalanceHalf(addBalanceHalf)
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog2.setKpEcpm(addBalanceHalf.toDouble())
                }
                activity.unlockDramaDialog2.setJlEcpm(addBalance.toDouble())
            } else if (UserUtil.instance.isStatus1104(userStatus)) {
                activity.unlockDramaDialog3.addBalance = addBalance
                activity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                }
                activity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }
        val openRunnable = Runnable {
            val cached = activity.lastUnlockDramaDialog2ShowTrack50Data
            // Track51 is sent at most once per stored Track50, because the field is cleared right
            // after sending.
            if (cached != null) {
                val track51Data = DramaTracker.Track51Data(cached)
                track51Data.ecpm =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Status is read again at click time, so it can differ from the one captured when
            // invoke ran.
            val latestUserStatus = DataCenter.instance.userStatus
            if (!UserUtil.instance.isStatus1102(latestUserStatus) && !UserUtil.instance.isStatus1104(latestUserStatus)) {
                CanNotUserMovieTicketNested2.watchVideoUnlock(activity, unLockEpisode)
            } else {
                CanNotUserMovieTicketNested2.watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            }
        }
        // The slots are crossed: dialog2 takes this as its double action and dialog3 as its open
        // action, and the second runnable below is wired the other way round.
        activity.unlockDramaDialog2.setDoubleRunnable(openRunnable)
        activity.unlockDramaDialog3.openRunnable = openRunnable
        // Created on each invoke and shared by the result callback below and the fetch callback
        // started at the end.
        val isRequestFirst = Ref.BooleanRef()
        val secondOpenRunnable = Runnable {
            // Unlike the open runnable, this passes the userStatus captured when invoke ran.
            DataCenter.instance.fetchFastAdConfig(
                UnlockResultCallback(
                    isRequestFirst,
                    activity,
                    userStatus,
                    addBalance,
                    unLockEpisode,
                    kp,
                    addBalanceHalf,
                )
            )
        }
        activity.unlockDramaDialog2.setOpenRunnable(secondOpenRunnable)
        activity.unlockDramaDialog3.doubleRunnable = secondOpenRunnable
        val closeRunnable = Runnable {
            // On episode 1, a ticket count of zero or absent leads to the KP unlock, with
            // addBalanceHalf passed as its balance, and any other count goes back. Later episodes
            // refresh statistics first and let the close callback decide.
            if (unLockEpisode.episodeIndex == 1) {
                val data = DataCenter.instance.dramaIndexByCache
                val total = data?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (total == 0) {
                    watchKPUnlock(activity, kp, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            } else {
                DataCenter.instance.requestUserStatisticalData(
                    UnlockDramaCloseCallback(activity, unLockEpisode)
                )
            }
        }
        activity.unlockDramaDialog2.setCloseRunnable(closeRunnable)
        activity.unlockDramaDialog3.closeRunnable = closeRunnable
        // Runs as soon as invoke does, before any dialog button is pressed.
        DataCenter.instance.fetchFastAdConfig(
            UnlockDramaGuideTest5Fetch(isRequestFirst, activity, unLockEpisode)
        )
    }

    companion object {
        fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem2.Episode,
            addBalance: String?,
        ) {
            // Without a current drama nothing happens, not even the loading indicator.
            val currentDrama = activity.dramaItem ?: return
            // 以下拼接出的字符串均未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val event = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val extra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val type = AInfoAdSourceType.SPLASH
            val key = event + kpEcpm + extra + type + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatsCache.updateUsageStats()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsCache.getDailyStats()
            // Loading is shown before any of the three requests is issued.
            activity.showLoading("")
            val userStatus = DataCenter.instance.userStatus
            // Status 1102 or 1104 takes precedence regardless of ecpm. Otherwise a positive kpEcpm
            // adds a ticket directly, and 0.0 or less requests the minimum ecpm first. The
            // presenter cast throws ClassCastException if the presenter is not a
            // DramaPlayPresenter.
            if (UserUtil.instance.isStatus1102(userStatus) || UserUtil.instance.isStatus1104(userStatus)) {
                (activity.presenter as DramaPlayPresenter).addMovieTicketWithCallback(
                    currentDrama,
                    currentDrama.progress,
                    unLockEpisode.episodeIndex,
                    addBalance,
                    kpEcpm.toString(),
                    type.type,
                    UnlockDramaLoadingCallback2(activity),
                )
            } else if (kpEcpm > 0.0) {
                (activity.presenter as DramaPlayPresenter).addMovieTicket5(
                    currentDrama,
                    currentDrama.progress,
                    unLockEpisode.episodeIndex,
                    kpEcpm.toString(),
                    type.type,
                    UnlockDramaLoadingCallback3(activity),
                )
            } else {
                DataCenter.instance.requestMinEcpm(KpUnlockCallback(activity, currentDrama, unLockEpisode))
            }
        }
    }
}
