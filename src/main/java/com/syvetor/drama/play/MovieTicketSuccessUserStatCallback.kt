/*
 * Takes the user statistics requested by MovieTicketSuccessDialogCallback and continues the chain.
 * It asks UserUtil.needShowNewUserRedPocket to call a MovieTicketSuccessUnlockCallback, which
 * carries those statistics together with the other captured values.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2.Episode
import unnamed.UserInfo4
import unnamed.PermissionRequestDialog
import unnamed.UserInfo2.UserStatistics

internal class MovieTicketSuccessUserStatCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val activity: DramaPlayActivity,
    private val episode: Episode,
    private val successDialogRunnable: (coords: IntArray, addTicketFrom: IntArray) -> Unit
) : (UserStatistics) -> Unit {
    override fun invoke(it: UserStatistics) {
        UserUtil.needShowNewUserRedPocket(
            MovieTicketSuccessUnlockCallback(it, movieTicketBalanceBean, keyword, successDialog, activity, episode, successDialogRunnable)
        )
    }
}
