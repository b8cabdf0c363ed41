/*
 * Decides which movie-ticket panel the play screen shows from a user mode value, and requests the
 * global ad award ticket for users who qualify. A user qualifies in four or five mode, or in mode
 * one with status 1102, 1103 or 1104. A qualifying user sees the lottery-and-level-withdraw panel
 * with the common-user panel hidden; any other user sees the reverse.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2
import unnamed.UserInfo4

class CanUserMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo4?
) : (Int) -> Unit {
    override fun invoke(userModel: Int) {
        val modeMatches =
            OperateModeUtil.getInstance().isFourMode(userModel) || OperateModeUtil.getInstance().isFiveMode(
                userModel
            )
        // Only checked when neither of the modes above applies
        val statusMatches =
            if (!modeMatches && OperateModeUtil.getInstance().isOperateModeOne(userModel)
            ) {
                // User status is read from DataCenter only on this branch, so the other modes
                // never query it.
                val userStatus =
                    DataCenter.fetchInstance().getUserStatus()
                UserUtil
                    .isStatus1102(userStatus) || UserUtil.isStatus1103(
                    userStatus
                ) || UserUtil
                    .isStatus1104(userStatus)
            } else false
        if (modeMatches || statusMatches) {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility =
                View.VISIBLE
            activity.flUseMovieTicketCommonUser.visibility =
                View.INVISIBLE
            // The nested callback gets the same activity, episode and possibly null balance bean,
            // so the award result can refer back to them.
            DataCenter.fetchInstance().getGlobalAdAwardTicket(
                CanUserMovieTicketNested(
                    activity,
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean
                )
            )
        } else {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility =
                View.INVISIBLE
            activity.flUseMovieTicketCommonUser.visibility =
                View.VISIBLE
        }
    }
}
