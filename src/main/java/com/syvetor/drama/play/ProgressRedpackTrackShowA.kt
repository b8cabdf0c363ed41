/*
 * Callback for a progress red packet bean that sends one tracking event from the play activity's
 * drama item, module fields and search keywords plus two decoded strings.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedPacketBean
import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackShowA(private val dramaActivity: DramaPlayActivity) :
    (ProgressRedPacketBean?) -> Unit {
    /**
     * The bean is ignored, so null and non-null inputs both send the event.
     */
    override fun invoke(it: ProgressRedPacketBean?) {
        DramaTracker.trackRedpacket7(
            dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
            dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}
