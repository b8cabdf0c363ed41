/*
 * Given a duration, clears the new-user cache flag and then has the presenter receive the award
 * for the stored item, episode and duration.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2

class ReceiveAwardCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem2,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(duration: Double) {
        UserUtil
            .setNewUserCache(false)
        (activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, duration)
    }
}
