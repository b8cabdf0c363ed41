/*
 * Takes an added balance and its half, then fetches the fast ad config from DataCenter, handing
 * both values, the activity and the episode to UnlockDramaGuideCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2

class UnlockFastAdConfigCallback(val activity: DramaPlayActivity, val unlockEpisode: DramaItem2.Episode) :
    Function2<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        DataCenter.getInstance().fetchFastAdConfig(
            UnlockDramaGuideCallback(
                addBalance,
                activity,
                unlockEpisode,
                addBalanceHalf
            )
        )
    }
}
