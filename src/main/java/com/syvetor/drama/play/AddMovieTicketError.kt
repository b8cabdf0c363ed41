/*
 * Reports a failed series load to the activity host with the message, current index and episode at
 * unLockCurrent. There is no caller callback to notify.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

internal class AddMovieTicketError(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.activityHost?.addMovieTicketError(message, current, episode)
    }
}
