/*
 * Callback that takes a progress red packet bean and sends tracking events through
 * DramaTracker.trackRedpacket7, using the activity's drama item, module name, module order and
 * search keywords plus two decoded strings.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedPacketBean
import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackReceive(private val dramaActivity: DramaPlayActivity) :
    (ProgressRedPacketBean?) -> Unit {
    override fun invoke(it: ProgressRedPacketBean?) {
        // A null bean sends nothing, and a non-null bean's fields are never read.
        if (it != null) {
            DramaTracker.trackRedpacket7(
                dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This call runs after the first, so each non-null bean produces two events.
            DramaTracker.trackRedpacket7(
                dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
                dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
