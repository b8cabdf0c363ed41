/*
 * A no-argument callback that, when invoked, tracks a tab change for the drama item, reading the
 * fragment's module name, order and keywords at that moment.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class DramaTrackAction(
    private val dramaItem: DramaItem2,
    private val fragment: CSJDramaPlayFragment
) : () -> Unit {

    override fun invoke() {
        DramaTracker.trackTabChange56(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
