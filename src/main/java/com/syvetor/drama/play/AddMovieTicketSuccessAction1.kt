/*
 * Runs when the claim dialog reports success and passes two point arrays. It always records a
 * popup event through DramaTracker, with a label chosen by unLockDramaDialogOptimizeGroup. It then
 * branches on the shared isWithdrawGuideTest3 flag. When the flag is set, it reports the click,
 * posts DramaEvent(1) for source type 1 and asks the presenter for the user's movie tickets.
 * Otherwise it forwards both arrays to the success dialog callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 电影票领取成功回调
 */
class AddMovieTicketSuccessAction1(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem2.Episode,
    private val movieTicketBalance: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : Function2<IntArray?, IntArray?, Unit> {

    /**
     * p1 and p2 are used only in the else branch; the presenter path ignores them.
     */
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        val dramaItem = activity.dramaItem
        DramaTracker.trackPopEvent51(dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())
            },
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()))

        // The flag is a Ref.BooleanRef, so this reads its value at call time, not the value it had
        // when the action was built.
        if (isWithdrawGuideTest3.element) {
            DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), activity.dramaItem)

            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalance
            )
        } else {
            successMovieTicketDramaDialogRunnable(p1, p2)
        }
    }
}
