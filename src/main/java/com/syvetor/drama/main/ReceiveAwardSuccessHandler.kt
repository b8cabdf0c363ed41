/*
 * Handles a successful award: clears the new-user cache flag and reports the award price through
 * the main service. It then either passes the result to the presenter's view or, when quiet, posts
 * a balance event after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceEventSubscriber
import unnamed.DramaPopupReporter
import unnamed.ReceiveAwardBean
import unnamed.ThreadUtils2

class ReceiveAwardSuccessHandler(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(it: ReceiveAwardBean) {
        UserUtil.setNewUserCache(false)
        ComponentManager.getInstance().getMainService().execute {
            DramaPopupReporter.reportRedpacketPrice(it.price)
        }
        if (!quiet) {
            presenter.view?.receiveAward(true, it)
        } else {
            // In quiet mode the view is not told; only the delayed BalanceEventSubscriber post on
            // the default EventBus signals the award.
            ThreadUtils2.runDelayed({
                EventBus.getDefault().post(BalanceEventSubscriber())
            }, 300)
        }
    }
}
