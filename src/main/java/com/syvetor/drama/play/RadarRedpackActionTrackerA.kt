/*
 * Reports a pop event through DramaTracker with the activity's drama item, module name, module
 * order and search keywords plus two decoded strings; the bizId argument is ignored.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackActionTrackerA(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(bizId: String?) {
        DramaTracker.trackPopEvent51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
