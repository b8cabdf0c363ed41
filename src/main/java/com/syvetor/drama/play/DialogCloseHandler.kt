/*
 * Handles closing of the level-up dialog. It records one tracking event from the activity's drama
 * fields and then posts DramaEvent(1) on the default EventBus, and does both on every call.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class DialogCloseHandler(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {

    override fun invoke(okOrCloseBtn: Boolean) {
        DramaTracker.trackPopEvent51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Posting after tracking keeps the event order the same on every close.
        EventBus.getDefault().post(DramaEvent(1))
    }
}
