/*
 * Posts to withdrawInfoFun the first withdraw entry with status 0 and type 3 whose first condition
 * is type 4 with targetNum above current, or null when none qualifies.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import unnamed.UserInfo2

class NextBalanceWithDrawInfoLookup(private val center: DataCenter, private val withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit): (Long, Int) -> Unit {
    override fun invoke(value: Long, current: Int) {
        center.withdrawInfos?.withIndex()?.forEach { (_, item) ->
            val wdInfo = item
            if (wdInfo.withdrawStatus == 0 && wdInfo.type == 3) {
                wdInfo.withdrawConditions?.getOrNull(0)?.let {
                    if (it.conditionType == 4 && it.targetNum > current) {
                        ThreadUtils2.post {
                            withdrawInfoFun(wdInfo)
                        }
                        // Returning here skips the null post below, so each call delivers one
                        // result; for example, current 5 against targetNum 8 matches.
                        return
                    }
                }
            }
        }
        ThreadUtils2.post {
            withdrawInfoFun(null)
        }
    }

}
