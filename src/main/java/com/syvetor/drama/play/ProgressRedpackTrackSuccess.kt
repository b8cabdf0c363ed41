/*
 * Callback that sends one red packet tracking event and uses the received string as the event's
 * last argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackSuccess(private val dramaActivity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null string skips tracking, so no event is sent without a value.
        it?.let {
            DramaTracker.trackRedpacket7(
                dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
                dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
    }
}
