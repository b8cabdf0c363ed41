/*
 * On invocation, builds a trackPopEventWithEcpm51 call for DramaTracker from the owner activity's
 * current drama item, module name, module order and search keywords, followed by two decoded
 * labels and the p2 string.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class RadarRedpackCallback14(private val owner: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    override fun invoke(p1: String?, p2: String, p3: Boolean) {
        if (p3) {
            val item = owner.dramaItem
            val act = owner
            // p2 goes last in the argument list, after both decoded labels.
            DramaTracker.trackPopEventWithEcpm51(item, act.moduleName, act.moduleOrder, act.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p2)
        } else {
            val item = owner.dramaItem
            val act = owner
            DramaTracker.trackPopEventWithEcpm51(item, act.moduleName, act.moduleOrder, act.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p2)
        }
    }
}
