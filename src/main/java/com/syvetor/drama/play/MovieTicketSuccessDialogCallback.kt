/*
 * Starts the ticket-success chain when handed the dialog by asking DataCenter for user statistics.
 * A MovieTicketSuccessUserStatCallback receives them together with every captured value and the
 * dialog. From there the chain passes through the new-user red-pocket and balance checks to
 * MovieTicketSuccessBalanceCallback, which configures and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2.Episode
import unnamed.UserInfo4
import unnamed.PermissionRequestDialog

internal class MovieTicketSuccessDialogCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val activity: DramaPlayActivity,
    private val episode: Episode,
    private val successDialogRunnable: (coords: IntArray, addTicketFrom: IntArray) -> Unit
) : (PermissionRequestDialog) -> Unit {
    override fun invoke(successDialog: PermissionRequestDialog) {
        DataCenter.getInstance().requestUserStatisticalData(
            MovieTicketSuccessUserStatCallback(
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
