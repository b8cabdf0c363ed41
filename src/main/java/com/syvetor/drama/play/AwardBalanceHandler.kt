/*
 * Decides which balance popup to report and show once an Int mode arrives. Mode 5 takes priority;
 * otherwise the three shared guide flags are checked in the fixed order Test2, Test4, Test123, and
 * only the first one set takes effect. Each flag is a shared Ref, so its current value is read
 * when invoke runs, not when the handler is built.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaPopupReporter
import unnamed.UserInfo4
import unnamed.StringDecoder

/**
 * Keeps the activity, the balance bean passed to the balance view, and three shared flag holders
 * that choose the branch.
 */
class AwardBalanceHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // Mode 5 wins even if a flag is set; for example, mode 5 with Test4 set still runs this
        // branch. Any other mode with no flag set does nothing.
        if (it == 5) {
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The balance view is shown inside the activity's flAni container with the two middle
            // arguments left null and the stored bean as data.
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest2.element) {
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest4.element) {
            // In this branch the view is shown before the popup event is reported, the reverse of
            // the two branches above.
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null, movieTicketBalanceBean
            )
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            // Test123 only reports the popup event; no balance view is shown.
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
    }
}
