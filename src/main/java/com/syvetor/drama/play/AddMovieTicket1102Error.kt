/*
 * Handles a failed add-movie-ticket request. It looks up the episode at unLockCurrent, reports
 * false to the caller's callback, then passes the message, current and episode to the activity
 * host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

internal class AddMovieTicket1102Error(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // If activityHost is null, nothing is shown, but the callback above has already been told
        // false.
        presenter.activityHost?.addMovieTicketError(message, current, episode)
    }
}
