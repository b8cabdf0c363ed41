/*
 * Schedules a one-shot view-finish report for when playback reaches a given ratio of the episode.
 * The delay in milliseconds is the ratio times the duration, minus the fragment's
 * cumulativeViewsMiss. Any earlier pending report is cancelled first, so only the latest one runs.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.ThreadUtils2

class ViewFinishScheduler(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem2,
    private val current: Int
) : Function1<Double, Unit> {

    override fun invoke(ratio: Double) {
        // For example, ratio 0.5, duration 60 and cumulativeViewsMiss 2000 give a 28000 ms delay
        // and a watchTime of 28 seconds.
        fragment.currentViewFinishEpisode = (ratio * videoDuration * 1000L).toLong() -
            fragment.cumulativeViewsMiss
        val watchTime = fragment.currentViewFinishEpisode!! / 1000L

        fragment.viewDramaFinishRunnable?.let { ThreadUtils2.removeCallbacks(it) }

        val delay = fragment.currentViewFinishEpisode ?: return
        fragment.viewDramaFinishRunnable = Runnable {
            // On success, episodes[current - 1] treats current as 1-based when marking it
            // finished. A failed request is ignored.
            dramaItem.gzdpDrama?.let { drama ->
                DataCenter.getInstance().requestDramaPage(
                    dramaItem, drama.id.toString(), current, 2,
                    drama.title, drama.type, 1,
                    { _: Int ->
                        dramaItem.episodes[current - 1].finished = true
                        DramaTracker.trackViewTime4(
                            dramaItem, fragment.moduleName, fragment.moduleOrder,
                            fragment.searchKeywords, watchTime
                        )
                    },
                    { _: String -> }
                )
            }
        }.also { runnable ->
            ThreadUtils2.postDelayed(runnable, delay)
        }
    }
}
