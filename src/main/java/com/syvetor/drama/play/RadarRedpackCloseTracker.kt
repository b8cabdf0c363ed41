/*
 * Sends a redpacket tracking event when invoked with no arguments, reading the activity's drama
 * item, module name, module order and search keywords at call time.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackCloseTracker(
    private val activity: DramaPlayActivity
) : () -> Unit {

    override fun invoke() {
        DramaTracker.trackRedpacket7(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
    }
}
