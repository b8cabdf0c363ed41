/*
 * Reports through the Boolean callback whether the withdrawal amount fits within the balance shown
 * to the user.
 */
package com.syvetor.drama.datacenter

import unnamed.NumberUtils
import unnamed.UserInfo2

class CouldWithDrawLambda(
    private val withdrawInfo: UserInfo2.WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) : Function1<UserInfo2.BalanceInfo, Unit> {
    override fun invoke(bInfo: UserInfo2.BalanceInfo) {
        // Equal values count as withdrawable, because only an amount strictly greater than
        // showBalance reports false.
        if (!NumberUtils.isGreaterThan(withdrawInfo.amount,bInfo.showBalance)){
            couldWithDrawFun.invoke(true)
        } else{
            couldWithDrawFun.invoke(false)
        }
    }

}
