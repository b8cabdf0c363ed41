/*
 * Sends the movie ticket flow to a withdraw-info lookup for modes 4 and 5 and posts DramaEvent(1)
 * for every other mode. The lookup result is handed to a new UpLevelInfoHandler bound to the same
 * activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.UserInfo4

class MovieTicketHandler(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // Any mode other than 4 or 5 skips the lookup; for example, mode 3 goes straight to the
        // event post.
        if (it == 4 || it == 5) {
            DataCenter.getInstance()
                .findCurrentMaxWithdrawInfo(
                    movieTicketBalanceBean,
                    UpLevelInfoHandler(activity)
                )
        } else {
            // This fallback is the same event the other handlers post when no dialog follows.
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
