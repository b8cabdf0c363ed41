/*
 * Failure handler for adding a movie ticket: reports false to the caller, then hands the error to
 * the presenter's host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

/**
 * 添加观影券失败时的回调：通知结果为 false，并把错误交给 activityHost 处理
 */
internal class AddMovieTicket5Callback(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {

    override fun invoke(errorMsg: String) {
        val anthologyItem = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // Skipped silently when activityHost is null, and the false result has already been
        // delivered above.
        presenter.activityHost?.addMovieTicketError(errorMsg, current, anthologyItem)
    }
}
