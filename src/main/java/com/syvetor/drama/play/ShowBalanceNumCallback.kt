/*
 * Given the added amount, shows the balance add from the known shown balance, anchored at the red
 * pocket icon's bounds, at factor 8.0f.
 */
package com.syvetor.drama.play

import unnamed.BalanceModel
import unnamed.ViewBoundsUtil

internal class ShowBalanceNumCallback(
    private val outer: DoubleItRedEnvelopeView,
    private val balanceInfo: BalanceModel.BalanceInfo
) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        outer.showBalanceAdd(balanceInfo.showBalance, p1, ViewBoundsUtil.instance.getBounds(outer.redPocketIcon), 8.0f)
    }
}
