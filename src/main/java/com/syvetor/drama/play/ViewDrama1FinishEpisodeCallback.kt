/*
 * Handles the new-user step after an episode. It acts only for a new user whose activity holds a
 * drama item, and the status chooses between a deferred award through the duration loader and an
 * immediate movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DurationLoader

class ViewDrama1FinishEpisodeCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean, Int) -> Unit {
    override fun invoke(isNewUser: Boolean, status: Int) {
        if (isNewUser) {
            // Read once so the null check covers every later use.
            val dramaItem = activity.dramaItem
            if (dramaItem != null) {
                if (DurationLoader.sharedInstance.canPlay(status)) {
                    DurationLoader.sharedInstance.setCallback(
                        ReceiveAwardCallback(
                            activity,
                            dramaItem,
                            episodeIndex
                        )
                    )
                } else {
                    UserUtil
                        .setNewUserCache(false)
                    (activity.presenter as DramaPlayPresenter)
                        .addMovieTicket(dramaItem, dramaItem.progress, episodeIndex)
                }
            }
        }
    }
}
