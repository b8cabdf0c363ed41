/*
 * Chooses how to unlock an episode once an ad configuration arrives. If checkWatchVideo accepts
 * the config, the episode is unlocked through a rewarded video. Otherwise a loader is shown, the
 * episode is recorded on the activity, and showUnLockShowKPA6 is asked to show an ad, reporting
 * back to UnlockDramaAdCallback with addBalanceHalf.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.UserInfo2

class UnlockDramaGuideCallback(
    val addBalance: String?,
    val activity: DramaPlayActivity,
    val unlockEpisode: DramaItem2.Episode,
    val addBalanceHalf: String?
) : Function1<UserInfo2.AdConfig?, Unit> {
    override fun invoke(p1: UserInfo2.AdConfig?) {
        val checkWatchVideo = CanNotUserMovieTicketNested2.checkWatchVideo(p1)
        if (checkWatchVideo) { //可以走激励视频
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val userStatus = DataCenter.getInstance().userStatus
            val inspected = UserUtil.isStatus1103(userStatus)
            // Only status 1103 goes through watchVideoUnlock1102, which is the only branch that
            // receives addBalance. Every other status uses the plain watchVideoUnlock.
            if (inspected) {
                CanNotUserMovieTicketNested2.watchVideoUnlock1102(
                    activity,
                    unlockEpisode,
                    addBalance
                )
            } else {
                CanNotUserMovieTicketNested2.watchVideoUnlock(activity, unlockEpisode)
            }
        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            activity.presenter.showUnLockShowKPA6(
                activity,
                UnlockDramaAdCallback(
                    activity,
                    unlockEpisode, addBalanceHalf
                )
            )
        }
    }
}
