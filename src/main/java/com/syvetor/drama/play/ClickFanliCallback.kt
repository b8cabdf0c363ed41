/*
 * Handles a fanli click for an amount string: it hands the amount and close/watch-video handlers
 * to tvCircle, notifies onFanliCallback, shows tip views, then displays tvCircle.
 */
package com.syvetor.drama.play

class ClickFanliCallback(
    private val radarView: RadarRedPacketsView
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        radarView.tvCircle.setAddBalance(p1)
        radarView.tvCircle.setCloseRunnable(ClickFanliCloseCallback(radarView, p1))
        radarView.tvCircle.setWatchVideoRunnable(ClickFanliWatchVideoCallback(radarView, p1))
        radarView.onFanliCallback?.invoke(p1)

        radarView.fullTipViews()

        radarView.tvCircle.show()
    }
}
