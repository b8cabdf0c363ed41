/*
 * Runs once the user's balance is known. It builds a DramaRequest from the drama id, unlock index
 * and episode count, then asks DataCenter to load the drama series. The balance read here goes
 * only to the success handler, which uses it for withdraw threshold checks. Failures reach the
 * error handler without it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaRequest
import unnamed.UserInfo2

internal class AddMovieTicketBalanceCallback(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserInfo2.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        val curBalance = balanceInfo.balance
        val dramaRequest = DramaRequest()
        dramaRequest.dramaId = dramaItem.dramaId.toString()
        dramaRequest.unlockCurrent = unLockCurrent
        // A null episode list sends a count of 0 instead of failing.
        dramaRequest.episodeCount = dramaItem.episodes?.size ?: 0
        // Success and error are passed on to the activity host
        DataCenter.getInstance().loadDramaSeries(
            dramaItem, dramaRequest,
            AddMovieTicketSuccess(presenter, curBalance, dramaItem, unLockCurrent, current),
            AddMovieTicketError(dramaItem, unLockCurrent, presenter, current)
        )
    }
}
