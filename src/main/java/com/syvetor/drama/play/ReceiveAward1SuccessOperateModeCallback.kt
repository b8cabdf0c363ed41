/*
 * Takes the movie-ticket and red-pocket icon locations and asks OperateModeUtil for the current
 * operate mode. The reply goes to a new ReceiveAward1SuccessModeCallback built with those
 * locations, the shared withdraw-guide flags and the success-dialog callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

internal class ReceiveAward1SuccessOperateModeCallback(
    private val activity: DramaPlayActivity, 
    private val isWithdrawGuideTest2: Ref.BooleanRef, 
    private val isWithdrawGuideTest4: Ref.BooleanRef, 
    private val isWithdrawGuideTest123: Ref.BooleanRef, 
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override operator fun invoke(ivMoveTicketLocation: kotlin.IntArray?, ivRedPocketLocation: kotlin.IntArray?): kotlin.Unit {
        // The Ref flag holders themselves are passed on, not their current values, so the mode
        // callback reads whatever they hold when OperateModeUtil calls it back.
        OperateModeUtil.getInstance().getOperateMode(ReceiveAward1SuccessModeCallback(activity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable, ivMoveTicketLocation, ivRedPocketLocation))
        return kotlin.Unit
    }
}
