/*
 * Called with the member flag, it requests user statistics and passes each result with the flag
 * and episode to CanNotUserMovieTicketNested1.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DramaItem2

class CanNotUserMovieTicketOuter(
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem2.Episode
) : Function1<@ParameterName(name = "isMemberUser") Boolean, Unit> {
    override fun invoke(isMemberUser: Boolean) {
        DataCenter.center.requestUserStatisticalData(CanNotUserMovieTicketNested1(activity, isMemberUser, unLockEpisode))
    }
}
