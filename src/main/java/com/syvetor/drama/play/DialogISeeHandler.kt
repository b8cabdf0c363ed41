/*
 * Handles the level-up dialog's acknowledge button, choosing by whether the user asked to
 * withdraw. Both paths track the popup, but only the non-withdraw path posts DramaEvent(1); the
 * withdraw path sets an activity flag instead.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class DialogISeeHandler(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {

    override fun invoke(userWithdraw: Boolean) {
        // The two tracking calls take the same activity fields and differ only in the decoded
        // labels.
        if (userWithdraw) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // No event is posted here; the flag is left set on the activity for later code to
            // read.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Declining to withdraw falls back to the same DramaEvent(1) that the close handler
            // posts.
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
