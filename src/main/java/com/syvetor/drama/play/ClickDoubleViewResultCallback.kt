/*
 * Handles the result of a doubling click: the result is always forwarded to the balance-update
 * callback, balance info is fetched only for a non-null result, and the success callback runs
 * afterwards either way.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

internal class ClickDoubleViewResultCallback(
    private val outer: DoubleItRedEnvelopeView,
    private val redPocketPosition: IntArray?
) :
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        outer.balanceUpdateCallback?.invoke(p1)
        if (p1 != null) {
            DataCenter.instance.fetchBalanceInfo(
                ClickDoubleViewBalanceCallback(
                    outer,
                    p1,
                    redPocketPosition
                )
            )
        }
        outer.successCallback?.invoke()
    }
}
