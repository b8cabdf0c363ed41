/*
 * Finds the first withdraw option with status 0, type 3 and a first condition of type 4 whose
 * target is at least the given daily task count. It passes that option, or null, to the callback
 * synchronously on the calling thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2
import unnamed.UserInfo4

class FindCurrentMaxWithdrawInfoLambda(
    private val center: DataCenter,
    private val withdrawInfo: (UserInfo2.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserInfo4
)  : Function2<Long,Int,Unit>{
    override fun invoke(balance: Long, dailyTaskCount: Int) {
        var resultWithdrawInfo:UserInfo2.WithdrawInfo? = null
        val list = center.withdrawInfos
        if (!list.isNullOrEmpty()){
            // The search runs only when the stored bean's daily task count is below the new count;
            // otherwise the callback gets null.
            if (movieTicketBalanceBean.dailyTaskCount < dailyTaskCount){
                list.forEach {
                    if (it.withdrawStatus == 0 && it.type == 3){
                        if (it.withdrawConditions != null && !it.withdrawConditions.isEmpty()){
                            val condition = it.withdrawConditions[0]
                            // The comparison is targetNum >= dailyTaskCount, the reverse of the
                            // already-met check in CurrentBalanceCouldWithDrawInfoLambda; e.g.
                            // target 10 with count 7 matches.
                            if (condition.conditionType == 4 && condition.targetNum >= dailyTaskCount){
                                withdrawInfo.invoke(it)
                                // Returning here leaves invoke, so the null fallback is not sent
                                // as well.
                                return
                            }
                        }
                    }
                }
            }
        }
        withdrawInfo.invoke(resultWithdrawInfo)
    }
}
