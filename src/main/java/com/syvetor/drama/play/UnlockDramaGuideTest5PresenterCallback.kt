/*
 * Receives the two balance strings and asks the presenter to query earn progress. It hands the
 * presenter a new unlock-guide callback built from those strings and the episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

/**
 * 实验5：收到 addBalance/addBalanceHalf 后调用 earnProgressAndCallback，并传入 [UnlockDramaGuideTest5Callback]。
 */
internal class UnlockDramaGuideTest5PresenterCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.Episode,
) : Function2<String?, String?, Unit> {

    /**
     * Throws ClassCastException if the activity's presenter is another type.
     */
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        (activity.presenter as DramaPlayPresenter).queryEarnProgressAndCallback(
            activity,
            UnlockDramaGuideTest5Callback(activity, addBalance, addBalanceHalf, unLockEpisode)
        )
    }
}
