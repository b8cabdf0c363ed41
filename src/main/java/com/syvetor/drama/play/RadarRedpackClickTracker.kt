/*
 * Reports a pop event for a click, passing bizId as the final tracked value alongside the
 * activity's drama item, module and search data.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackClickTracker(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(bizId: String?) {
        // A null bizId skips the report.
        if (bizId != null) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                bizId
            )
        }
    }
}
