/*
 * Each invoke returns a new Runnable that logs a debug line, then records a tracking event from
 * the activity's drama fields, posts a DramaEvent on the default EventBus and shows the up-level
 * dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.Logger
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class UpLevelDramaDialogRunnableFactory(val activity: DramaPlayActivity) : () -> Runnable {
    override fun invoke(): Runnable {
        val runnable = Runnable {
            Logger.debug(StringDecoder.text(byteArrayOf(), byteArrayOf()))
            // A destroyed activity ends the run here, so nothing is tracked, posted or shown.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTracker.trackPopEvent50(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.text(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(DramaEvent(0))
            activity.upLevelDramaDialog.show()
        }
        return runnable
    }
}
