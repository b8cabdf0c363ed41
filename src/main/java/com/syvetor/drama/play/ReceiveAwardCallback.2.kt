/*
 * Chains two requests: once balance info arrives, it asks DataCenter for play info and hands the
 * success handler the item, episode and balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.UserInfo2

class ReceiveAwardCallback(
    private val dramaItem: DramaItem2,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(data: UserInfo2.BalanceInfo) {
        // This balance is captured before the award is granted, so the later withdraw-threshold
        // checks measure against it.
        val beforeAwardBalance = data.balance
        DataCenter.fetchInstance().fetchPlayInfo(
            dramaItem,
            ecpm,
            ReceiveAwardSuccessHandler(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardFailureHandler
        )
    }
}
