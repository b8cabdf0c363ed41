package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class UnlockUserStatsHandler(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.Episode
) : (UserInfo2.UserStatistics) -> Unit {

    override fun invoke(userStatisticalData: UserInfo2.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup { inGroup ->
            if (inGroup && userStatisticalData.totalAddTicketTimes == 0) {
                DramaPopupReporter.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }

            activity.lastUnlockDramaDialogShowTrack50Data?.let { track50 ->
                val track51 = DramaTracker.Track51Data(track50)
                track51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.sendTrack51(track51)
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }

            val dramaItem = activity.dramaItem ?: return@isWithdrawGuideTestGroup
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).requestUnlockMovieSkit(
                dramaItem, dramaItem.progress, unLockEpisode
            ) { ok: Boolean ->
                if (ok) {
                    activity.hideLoading()
                } else {
                    activity.showLoadingAutoHide(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
