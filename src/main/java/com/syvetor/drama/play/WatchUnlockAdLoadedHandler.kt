/*
 * Acts as an Int ad-event callback that shows the unlock ad with a tip, chosen by event type and
 * by the current user status read from DataCenter. Event 5 uses showWithTip for status-2001 users
 * and a dialog tip for everyone else. Event 4 uses showWithTip for restricted users. Every other
 * path falls through to the default showWithTip at the end.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController3
import unnamed.StringDecoder

class WatchUnlockAdLoadedHandler(
    private val adController: AdController3,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(eventType: Int) {
        // The return after this branch stops the default showWithTip below from also running for
        // event 5.
        if (eventType == 5) {
            if (UserUtil.isStatus2001(DataCenter.fetchInstance().userStatus)) {
                // The activity passed here is null when the presenter has no activity host.
                adController.showWithTip(
                    presenter.activityHost?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adController.showDialogTip(
                    presenter.activityHost?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            return
        }
        if (eventType == 4) {
            // Unlike event 5, a non-restricted user on this event gets no early return.
            if (presenter.isRestrictedUser(DataCenter.fetchInstance().userStatus)) {
                adController.showWithTip(
                    presenter.activityHost?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
        }
        // Any other event, and a non-restricted user on event 4, end up here
        adController.showWithTip(
            presenter.activityHost?.getActivity(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
