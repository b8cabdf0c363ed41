/*
 * Bridges a pair of on-screen icon locations to the operate-mode lookup. Each call wraps both
 * arrays, the shared flags and the success callback in a new AwardResultHandler and gives it to
 * OperateModeUtil.getOperateMode, so the branch choice is made later from the mode that lookup
 * supplies.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/**
 * Takes both locations as nullable arrays and passes them along unchanged, including when they are
 * null.
 */
class AwardLocationHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (ivMoveTicketLocation: IntArray?, ivRedPocketLocation: IntArray?) -> Unit,
) : Function2<IntArray?, IntArray?, Unit> {

    override fun invoke(
        ivMoveTicketLocation: IntArray?,
        ivRedPocketLocation: IntArray?
    ) {
        // A fresh handler is built per call so each lookup keeps its own pair of locations. The
        // flag Refs are shared, not copied, so the result handler sees their values as they stand
        // when it runs.
        OperateModeUtil.getInstance().getOperateMode(
            AwardResultHandler(
                activity = activity,
                isWithdrawGuideTest2 = isWithdrawGuideTest2,
                isWithdrawGuideTest4 = isWithdrawGuideTest4,
                isWithdrawGuideTest123 = isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable = successMovieTicketDramaDialogRunnable,
                ivMoveTicketLocation = ivMoveTicketLocation,
                ivRedPocketLocation = ivRedPocketLocation
            )
        )
    }
}
