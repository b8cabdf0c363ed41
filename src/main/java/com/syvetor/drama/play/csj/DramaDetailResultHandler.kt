/*
 * Handles the episode chosen from drama detail. It reports an open click, tracks it and posts
 * DramaEvent(1) on the default EventBus before looking at the episode. A locked episode goes to
 * onEpisodeWatched and an unlocked one to onDialogDismiss, while a null episode stops after the
 * event.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaTracker

class DramaDetailResultHandler(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem2
) : Function1<DramaItem2.Episode?, Unit> {

    override fun invoke(targetEpisode: DramaItem2.Episode?) {
        fragment.dramaPlayCallBack?.onOpenClick()
        DramaTracker.trackEpisodeClick58(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        EventBus.getDefault().post(DramaEvent(1))

        // In this group the widget jumps to the episode even when it is locked. In the other group
        // only unlocked episodes move the widget.
        if (UserGroupTestManager.getInstance().matchesToken()) {
            targetEpisode?.let {
                fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex)
                if (it.locked) {
                    fragment.dramaPlayCallBack?.onEpisodeWatched(it)
                } else {
                    fragment.dramaPlayCallBack?.onDialogDismiss()
                }
            }
        } else {
            targetEpisode?.let {
                if (!it.locked) {
                    fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex)
                    fragment.dramaPlayCallBack?.onDialogDismiss()
                } else {
                    fragment.dramaPlayCallBack?.onEpisodeWatched(it)
                }
            }
        }
    }
}
