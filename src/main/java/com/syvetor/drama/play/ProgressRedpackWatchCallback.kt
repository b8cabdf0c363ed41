/*
 * Handles a red envelope ad result. A null result shows a loading message that hides itself after
 * one second. A non-null result hides loading, passes the string to the start-watch function and
 * tracks it. Both branches then post a DramaEvent.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackWatchCallback(
    private val dramaActivity: DramaPlayActivity,
    private val startWatchVideoFunction: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == null) {
            // No result yet: show the loading dialog and hide it again after one second
            dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing pending work first stops an earlier delayed hide from closing this dialog
            // early, so repeated null results keep only one timer.
            dramaActivity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            dramaActivity.loadingV2DialogNoADHandler.postDelayed(
                { dramaActivity.hideLoading() }, 1000
            )
        } else {
            dramaActivity.hideLoading()
            // Loading is hidden before playback starts, so the dialog does not stay over the
            // video.
            startWatchVideoFunction.invoke(it)
            DramaTracker.trackRedpacket7(
                dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
                dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
        // Both branches reach this line, so subscribers get DramaEvent(0) whether or not a result
        // arrived.
        EventBus.getDefault().post(DramaEvent(0))
    }

}
