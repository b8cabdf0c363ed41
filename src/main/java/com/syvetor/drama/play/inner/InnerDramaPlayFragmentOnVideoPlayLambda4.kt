/*
 * Schedules end-of-episode work from a progress report. invoke turns the progress fraction into
 * milliseconds remaining, cancels the fragment's queued runnable, and posts a new one on
 * MainHandler. When it runs, the runnable requests the top drama's page. On success it moves to
 * the next episode when one exists, accumulates tracking figures and refreshes the fragment's load
 * status.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem2
import unnamed.MainHandler

import com.syvetor.drama.datacenter.DataCenter

class InnerDramaPlayFragmentOnVideoPlayLambda4(
  val fragment: InnerDramaPlayFragment,
  val view: InnerDramaPlayView,
  val dramaItem: DramaItem2
) : Lambda<Unit>(1), Function1<Double, Unit> {
  override fun invoke(progress: Double) {
    // Worked example: progress 0.9, duration 600000 ms and position 300000 ms give 540000 - 300000
    // = 240000 ms.
    fragment.currentViewFinishEpisode = (progress * view.duration).toLong() - view.currentPosition
    val viewFinishEpisode: Long? = fragment.currentViewFinishEpisode
    if (viewFinishEpisode != null) {
      val item = dramaItem
      // Integer division: 240000 ms becomes 240, which is later sent as view_episode_seconds.
      val viewEpisodeSeconds = viewFinishEpisode / 1000
      if (fragment.viewDramaFinishRunnable != null) {
        MainHandler.removeCallbacks(fragment.viewDramaFinishRunnable)
      }
      // Runs once playback reaches the reported progress
      fragment.viewDramaFinishRunnable = Runnable {
        val finishEpisode = item.gzZPDrama
        if (finishEpisode != null) {
          DataCenter.getInstance().requestDramaPage(
            item, finishEpisode.dramaId, finishEpisode.current, 2,
            finishEpisode.dramaName, finishEpisode.typeName, 3, {
              // current only advances when getEpisode finds the next index, so on the last episode
              // current stays put.
              val nextEpisode = item.getEpisode(finishEpisode.current + 1)
              if (nextEpisode != null) {
                item.gzZPDrama?.current = finishEpisode.current + 1
              }
              DataCenter.getInstance().pageTrackAccumulate(
                item.dramaId,
                mapOf(
                  "episode_num" to item.getMaxFinishedEpisode().toString(),
                  "view_episode_num" to item.countFinishedEpisodes().toString(),
                  "view_episode_seconds" to viewEpisodeSeconds.toString(),
                  "view_episode_duration"
                      to
                      (view.duration / 1000).toString()
                )
              )
              fragment.refreshLoadPageStatus()
            },
            InnerDramaPlayFragmentOnVideoPlayLambda3
          )

        }
      }
      MainHandler.postDelayed(fragment.viewDramaFinishRunnable!!, viewFinishEpisode)
    }
  }
}
