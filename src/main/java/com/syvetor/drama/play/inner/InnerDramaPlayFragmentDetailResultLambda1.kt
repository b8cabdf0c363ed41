/*
 * Handles the episode picked from the drama detail result. It calls the play callback's
 * onOpenClick, tracks the click with the fragment's module name, order and keywords, and resumes
 * video when no episode is given. With an episode, it switches the play view to that episode's
 * index. A locked episode goes to onEpisodeWatched and stops there; otherwise the dialog is
 * dismissed. When the user-group token matches, the switch happens before the lock check, so
 * locked episodes are switched to as well.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem2
import unnamed.DramaTracker

import com.syvetor.drama.util.UserGroupTestManager

class InnerDramaPlayFragmentDetailResultLambda1(
  val fragment: InnerDramaPlayFragment,
  val dramaItem: DramaItem2
) : Lambda<Unit>(1), Function1<DramaItem2.Episode?, Unit> {
  override fun invoke(episode: DramaItem2.Episode?) {
    fragment.dramaPlayCallBack?.onOpenClick()
    DramaTracker.trackEpisodeClick58(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    if (episode == null) {
      fragment.resumeVideo()
    }
    val matchesToken = UserGroupTestManager.getInstance().matchesToken()
    if (matchesToken) {
      if (episode != null) {
        // Drops all queued resume and pause work so that none of it runs against the episode being
        // replaced.
        fragment.resumePauseHandler.removeCallbacksAndMessages(null)

        fragment.innerDramaPlayView?.switchEpisode(episode.episodeIndex.toInt())
        if (episode?.locked!!) {
          fragment.dramaPlayCallBack?.onEpisodeWatched(episode)
          return
        }
        fragment.dramaPlayCallBack?.onDialogDismiss()
      }
    } else {
      if (episode != null) {
        if (episode.locked) {
          fragment.dramaPlayCallBack?.onEpisodeWatched(episode)
          return
        } else {
          fragment.resumePauseHandler.removeCallbacksAndMessages(null)
          fragment.innerDramaPlayView?.switchEpisode(episode.episodeIndex.toInt())
          fragment.dramaPlayCallBack?.onDialogDismiss()
          return
        }
      }
    }
  }
}
