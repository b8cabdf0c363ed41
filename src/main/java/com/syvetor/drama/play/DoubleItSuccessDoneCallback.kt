/*
 * When balance info arrives, shows the balance add on the outer view at factor 1.0f, starting from
 * BalanceUtil's start value for the shown and added amounts.
 */
package com.syvetor.drama.play

import unnamed.BalanceModel
import unnamed.BalanceUtil

internal class DoubleItSuccessDoneCallback(
    private val outer: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val redPocketPosition: IntArray?
) :
    Function1<BalanceModel.BalanceInfo, Unit> {
    override fun invoke(p1: BalanceModel.BalanceInfo) {
        outer.showBalanceAdd(
            BalanceUtil.startBalance(p1.showBalance, addBalance)
                .toString(), addBalance, redPocketPosition, 1.0f
        )
    }
}
