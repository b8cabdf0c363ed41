/*
 * Takes the result of the new-user red-pocket check and forwards its times value as
 * withdrawGuideTest to a MovieTicketSuccessBalanceCallback. DataCenter.currentBalanceCouldWithDraw
 * then calls that callback with whether the balance is enough. The statistics from the earlier
 * step travel along unchanged.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2.Episode
import unnamed.UserInfo4
import unnamed.PermissionRequestDialog
import unnamed.UserInfo2.UserStatistics

internal class MovieTicketSuccessUnlockCallback(
    private val userStatisticalData: UserStatistics,
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val activity: DramaPlayActivity,
    private val episode: Episode,
    private val successDialogRunnable: (coords: IntArray, addTicketFrom: IntArray) -> Unit
) : (Boolean, Int) -> Unit {
    override fun invoke(show_expire: Boolean, times: Int) {
        DataCenter.getInstance().currentBalanceCouldWithDraw(
            MovieTicketSuccessBalanceCallback(
                userStatisticalData,
                times,
                movieTicketBalanceBean,
                keyword,
                successDialog,
                activity,
                episode,
                successDialogRunnable
            )
        )
    }
}
