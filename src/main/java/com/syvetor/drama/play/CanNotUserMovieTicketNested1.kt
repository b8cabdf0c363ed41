/*
 * Forwards the loaded user statistics, with the member flag and target episode, into the
 * withdraw-guide test-group check, whose Boolean result CanNotUserMovieTicketNested2 handles.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import unnamed.DramaItem2
import unnamed.UserInfo2

class CanNotUserMovieTicketNested1(
    val activity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem2.Episode
) : Function1<@ParameterName(name = "userStatistics") UserInfo2.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserInfo2.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketNested2(userStatistics, activity, isMemberUser, unLockEpisode))
    }
}
