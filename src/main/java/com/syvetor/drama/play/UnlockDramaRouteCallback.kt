/*
 * Routes an episode unlock by an integer code and the user status read from DataCenter. With code
 * 5, status 2001 runs guide test 5; any other status shows an animated loader and preloads an
 * unlock ad through UnlockDramaPreloadCallback. Codes 1 and 4 send groups of statuses to guide
 * test 5 or guide test 6. Any other code, and any status not matched, falls back to
 * unlockDramaDialogShow.
 */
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
            val userStatus =
                DataCenter.getInstance().getUserStatus()
            if (UserUtil.isStatus2001(userStatus)) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
                // The early return stops status-2001 users from also starting the ad preload
                // below.
                return
            }
            activity.showLoadingWithAni()
            val presenter = activity.presenter
            presenter.loadUnlockAd(UnlockDramaPreloadCallback(activity, unLockEpisode))
            return
        }
        if (i == 1) {
            val userStatus =
                DataCenter.getInstance().getUserStatus()
            // Under code 1, statuses 1102 and 1104 go to guide test 5 and status 1103 goes to
            // guide test 6.
            if (UserUtil.isStatus1102(userStatus) || UserUtil.isStatus1104(
                    userStatus
                )
            ) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isStatus1103(userStatus)) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest6(activity, unLockEpisode)
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else if (i == 4) {
            val userStatus =
                DataCenter.getInstance().getUserStatus()
            // Under code 4, statuses 5, 7, 9, 11, 12 and 13 go to guide test 5, and statuses 6, 8,
            // 10 and 14 go to guide test 6.
            if (UserUtil.isStatus5(userStatus) || UserUtil.isStatus7(
                    userStatus
                ) || UserUtil.isStatus9(
                    userStatus
                ) || UserUtil.isStatus11(userStatus) || UserUtil.isStatus12(
                    userStatus
                ) || UserUtil.isStatus13(
                    userStatus
                )
            ) {
                CanNotUserMovieTicketNested2.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isStatus6(userStatus) || UserUtil.isStatus8(
                    userStatus
                ) || UserUtil.isStatus10(
                    userStatus
                ) || UserUtil.isStatus14(userStatus)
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
