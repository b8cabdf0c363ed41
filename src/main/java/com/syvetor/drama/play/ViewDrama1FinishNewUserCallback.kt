/*
 * Chains into UserUtil.needShowNewUserRedPocket, handing it a ViewDrama1FinishEpisodeCallback for
 * the same activity and episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDrama1FinishNewUserCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean, Int) -> Unit {
    override fun invoke(isNewUser: Boolean, status: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDrama1FinishEpisodeCallback(activity, episodeIndex)
        )
    }
}
