/*
 * After an award is credited, checks whether that award moved the balance across a withdrawal
 * minimum. Both methods fetch fresh balance info from DataCenter and pass the result to the
 * callback along with the threshold and the user's withdraw info. The first converts the amounts
 * with applyWithdrawRatio and compares them with withdrawMinMoney. The second compares the raw
 * balances with configMinAllWithdrawMoney.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Decoder
import unnamed.UserInfo2

object WithdrawUtil {

    val logTag = Decoder.decode(byteArrayOf(), byteArrayOf())

    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            val dc = DataCenter.getInstance()
            // The earlier balance and the current one go through the same ratio, so both are
            // compared with withdrawMinMoney in the same unit.
            val beforeAwardAmount = dc.applyWithdrawRatio(balanceInfo, beforeAwardBalance.toString())
            val balanceAmount = dc.applyWithdrawRatio(balanceInfo, balanceInfo.balance.toString())
            val logMessage = Decoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardAmount + Decoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.withdrawMinMoney + Decoder.decode(byteArrayOf(), byteArrayOf()) + balanceAmount
            // Reached only when the balance crossed the minimum with this award
            if (beforeAwardAmount.toDouble() < balanceInfo.withdrawMinMoney && balanceAmount.toDouble() >= balanceInfo.withdrawMinMoney) {
                // Example: minimum 0.3, earlier 0.2, now 0.35 gives true; an earlier amount of 0.3
                // gives false, because the minimum was already reached before this award.
                callback(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            val minWithdraw = balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            val logMessage = Decoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance + Decoder.decode(byteArrayOf(), byteArrayOf()) + minWithdraw + Decoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balance
            // Unlike isReachWithdrawThreshold, the raw balances are compared here, without
            // applyWithdrawRatio.
            if (beforeAwardBalance < minWithdraw && balanceInfo.balance >= minWithdraw) {
                callback(true, minWithdraw, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, minWithdraw, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
