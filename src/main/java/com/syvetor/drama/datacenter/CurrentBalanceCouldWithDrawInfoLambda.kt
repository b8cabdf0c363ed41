/*
 * Scans the data center's withdraw options in order for the first one with status 0 and type 3
 * whose first condition is type 4 and already met by the daily task count. It hands that option,
 * or null if none qualifies, to the callback on the UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import unnamed.UserInfo2

class CurrentBalanceCouldWithDrawInfoLambda(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit
) : Function2<Long,Int,Unit>{
    override fun invoke(balance: Long, dailyTaskCount: Int) {
        var resultWithdrawInfo:UserInfo2.WithdrawInfo? = null
        val list = center.withdrawInfos
        if (!list.isNullOrEmpty()){
            list.forEach {
                if (it.withdrawStatus == 0 && it.type == 3){
                    if (it.withdrawConditions != null && !it.withdrawConditions.isEmpty()){
                        val condition = it.withdrawConditions[0]
                        // Only the first condition is checked; e.g. targetNum 5 matches once
                        // dailyTaskCount reaches 5.
                        if (condition.conditionType == 4 && dailyTaskCount >= condition.targetNum){
                            resultWithdrawInfo = it
                            ThreadUtils2.runInUiThread {
                                withdrawInfoFun.invoke(resultWithdrawInfo)
                            }
                            // This return leaves invoke itself, so the callback fires once and the
                            // null fallback below is skipped.
                            return
                        }
                    }
                }
            }
        }
        ThreadUtils2.runInUiThread {
            withdrawInfoFun.invoke(resultWithdrawInfo)
        }
    }
}
