/*
 * Callback run with the new balance after a red packet is received. It shows the doubling view,
 * starting from the balance before the packet was added. It shows the new-user tip after one
 * second and hides the view again after three seconds.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.NumberUtils
import unnamed.ProgressRedPacketBean
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DoubleItSuccessLambda1(val fragment: DramaMainFragment, val redPackBean: ProgressRedPacketBean,val ivRedPocketPosition: IntArray) : ((UserInfo2.BalanceInfo) -> Unit) {
    override fun invoke(it: UserInfo2.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The start value is showBalance minus the packet amount: a balance of 10 with an amount
        // of 0.5 starts at 9.5 and shows 0.5 as the amount added.
        fragment.doubleItRedEnvelopeView?.showBalanceAdd(NumberUtils.subtractDecimal(it.showBalance, redPackBean.amount.toString()).toString(),
            redPackBean.amount.toString(),ivRedPocketPosition,1f)
        ThreadUtils2.runOnUiThreadDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        ThreadUtils2.runOnUiThreadDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
