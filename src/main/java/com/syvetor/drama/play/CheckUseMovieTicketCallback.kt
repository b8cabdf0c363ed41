package com.syvetor.drama.play

import unnamed.DramaItem

class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(rewardReady: Boolean) {
        if (rewardReady) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(episode)
        }
    }

}
