/*
 * On true, delivers the episode reward without balance data; on false, shows loading and asks the
 * presenter to request a movie ticket for the episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.Episode,
) : (Boolean) -> Unit {
    override fun invoke(rewardReady: Boolean) {
        if (rewardReady) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, null)
        }
    }

}
