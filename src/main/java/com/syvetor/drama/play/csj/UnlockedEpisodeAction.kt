/*
 * Records an unlock. It adds the episode at current to the fragment's unlock list, clears locked
 * on the episode at cachedIndex, tracks the unlock and reports coins for current.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class UnlockedEpisodeAction(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem2,
    private val current: Int
) : Function1<Int, Unit> {

    override fun invoke(episodeIndex: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))

        dramaItem.cachedIndex?.let { cachedIndex ->
            dramaItem.getEpisode(cachedIndex)?.let { item ->
                item.locked = false
            }
        }

        DramaTracker.trackEpisodeUnlock8(
            dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords
        )

        fragment.dramaPlayCallBack?.onCoinsEarned(current)
    }
}
