/*
 * Receives a ValidCache and reports its ecpm through DramaTracker.trackAdEcpm9, tagged with the
 * owner activity's current drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

import unnamed.DramaTracker

class RadarRedpackCallback18(private val owner: DramaPlayActivity) : Function1<ValidCache, Unit> {
    override fun invoke(p1: ValidCache) {
        val item = owner.dramaItem
        val act = owner
        DramaTracker.trackAdEcpm9(item, act.moduleName, act.moduleOrder, act.searchKeywords, p1.ecpm)
    }
}
