/*
 * A two-argument callback that logs a pop-up event via DramaTracker.trackPopEventWithEcpm51, using
 * the owner activity's drama item, module name, module order and search keywords, two decoded
 * labels and the incoming string s.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class RadarRedpackCallback16(private val owner: DramaPlayActivity) : Function2<String, Boolean, Unit> {
    override fun invoke(s: String, b: Boolean) {
        if (b) {
            // Owner fields are looked up on each invoke rather than stored, so they follow the
            // activity's current state.
            val item = owner.dramaItem
            val act = owner
            DramaTracker.trackPopEventWithEcpm51(item, act.moduleName, act.moduleOrder, act.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), s)
        } else {
            val item = owner.dramaItem
            val act = owner
            DramaTracker.trackPopEventWithEcpm51(item, act.moduleName, act.moduleOrder, act.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), s)
        }
    }
}
