/*
 * Completes a successful add-movie-ticket request. It overwrites userName, records dramaItem as
 * the current drama, tells the callback true, and forwards the user, current and unlocked episode
 * to the activity host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class AddMovieTicket5Success(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserInfo4, Unit> {
    override fun invoke(userInfo: UserInfo4) {
        // The host sees this decoded value rather than the name the request returned.
        userInfo.userName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userInfo.currentDrama = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.activityHost?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
