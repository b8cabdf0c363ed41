/*
 * Turns a user-statistics result into a call to UserUtil.isWithdrawGuideTestGroup, passing on the
 * statistics, the activity and the episode being unlocked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2.Episode
import unnamed.UserInfo2.UserStatistics

class CanNotUserMovieTicket3Lambda1(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicket3Lambda11(userStatistics, activity, unLockEpisode))
    }
}
