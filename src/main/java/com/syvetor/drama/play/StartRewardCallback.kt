/*
 * Runs when a reward starts: it plays the radar animation and hands over dialog-show and dismiss
 * callbacks for that amount.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartRewardCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit

) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        // The first flag is the inverse of active, so inactive sessions pass true.
        radarView.radarAnimatorSet(
            !active,
            StartShowDialogCallback(
                radarView,
                addBalance,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun
            ),
            StartDismissCallback(radarView)
        )
    }
}
