/*
 * When invoked, it tells the fragment's callback that the ad closed, then tracks a content click
 * with the fragment's module name, order and keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class DramaDetailFallbackAction(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem2
) : Function0<Unit> {

    override fun invoke() {
        fragment.dramaPlayCallBack?.onAdClosed()
        DramaTracker.trackTicketContentClick59(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
