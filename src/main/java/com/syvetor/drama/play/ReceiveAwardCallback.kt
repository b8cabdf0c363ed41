package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ReceiveAwardCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(duration: Double) {
        UserUtil
            .setNewUserCache(false)
        (activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, duration)
    }
}
