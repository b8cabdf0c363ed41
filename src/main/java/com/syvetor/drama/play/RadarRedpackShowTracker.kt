/*
 * Sends two redpacket tracking events in sequence once a non-null bizId arrives, each built from
 * the activity's drama item, module name, module order, search keywords and decoded strings.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackShowTracker(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(bizId: String?) {
        // A null bizId sends neither event, and bizId itself is never forwarded.
        if (bizId != null) {
            DramaTracker.trackRedpacket7(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This second report follows the first unconditionally.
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
}
