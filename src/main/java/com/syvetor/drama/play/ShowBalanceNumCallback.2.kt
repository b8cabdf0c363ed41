/*
 * Takes balance info from a caller, dims the radar view, and lights up the balance image with the
 * pre-reward balance, the added amount and the pocket container's bounds.
 */
package com.syvetor.drama.play

import unnamed.NumberUtils
import unnamed.UserInfo2
import unnamed.ViewBounds

class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : Function1<UserInfo2.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        radarView.alpha = 0.6f
        // The displayed balance is showBalance minus addBalance, so the added amount can be shown
        // separately from the total.
        val balance = NumberUtils.formatString(
            NumberUtils.subtractDecimal(balanceInfo.showBalance, addBalance).toString()
        )
        radarView.lightImage(
            balance,
            addBalance,
            ViewBounds.instance.getBounds(radarView.pocketContainer),
            8f
        )
    }
}
