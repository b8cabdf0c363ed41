/*
 * Prepares the centre pocket dialog once the radar animation supplies a position and two
 * continuations. It stores the amount, wires go/close handlers, positions the view, reports the
 * start, then shows it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartShowDialogCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : Function3<IntArray, () -> Unit, () -> Unit, Unit> {
    override fun invoke(p1: IntArray, p2: () -> Unit, p3: () -> Unit) {
        radarView.ivRadarPocketCenterAni.setAddBalance(addBalance)
        // The third continuation goes to the go handler and the second to the close handler.
        // Swapping them would run the wrong follow-up for each button.
        radarView.ivRadarPocketCenterAni.setGoRunnable(
            StartGoCallback(
                p3,
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        )
        radarView.ivRadarPocketCenterAni.setCloseRunnable(
            StartCloseCallback(
                p2,
                radarView,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        // The view is placed from the int array that the animation supplies.
        radarView.ivRadarPocketCenterAni.xy(p1)

        // Listeners receive validValue as a string together with the amount and the active flag.
        radarView.onStartCallback?.invoke(
            addBalance, validCache.validValue.toString(), active
        )

        radarView.fullTipViews()

        radarView.ivRadarPocketCenterAni.show()
    }
}
