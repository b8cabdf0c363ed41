package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2.Episode

class UnlockDramaRouteCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 5) {
            val requestCount =
                DataCenter.getInstance().getUserStatus()
            if (UserUtil.isStatus2001(requestCount)) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
                return
            }
            activity.showLoadingWithAni()
            val presenter = activity.presenter
            presenter.loadUnlockAd(UnlockDramaPreloadCallback(activity, unLockEpisode))
            return
        }
        if (i == 1) {
            val requestCount =
                DataCenter.getInstance().getUserStatus()
            if (UserUtil.isStatus1102(requestCount) || UserUtil.isStatus1104(
                    requestCount
                )
            ) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isStatus1103(requestCount)) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest6(activity, unLockEpisode)
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else if (i == 4) {
            val requestCount =
                DataCenter.getInstance().getUserStatus()
            if (UserUtil.isStatus5(requestCount) || UserUtil.isStatus7(
                    requestCount
                ) || UserUtil.isStatus9(
                    requestCount
                ) || UserUtil.isStatus11(requestCount) || UserUtil.isStatus12(
                    requestCount
                ) || UserUtil.isStatus13(
                    requestCount
                )
            ) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isStatus6(requestCount) || UserUtil.isStatus8(
                    requestCount
                ) || UserUtil.isStatus10(
                    requestCount
                ) || UserUtil.isStatus14(requestCount)
            ) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest6(activity, unLockEpisode)
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
