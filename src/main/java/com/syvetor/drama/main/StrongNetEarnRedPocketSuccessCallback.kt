/*
 * Handles a success callback that takes a DramaItem2 and a button text and drives the fragment's
 * new-user red-pocket success dialog. Both dialog listeners are bound to this item and text before
 * anything is shown, so the dialog already has them when it appears. The rest runs in a block
 * handed to the main service's runWhenReady. That block may report a popup event for
 * withdraw-guide test-group users, then shows the dialog and posts a balance event 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceEventSubscriber
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class StrongNetEarnRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean,
) : (DramaItem2, String) -> Unit {
    override fun invoke(firstDrama: DramaItem2, btnText: String) {
        fragment.newUserRedPocketSuccessDialog.setOnButtonClickListener(StrongNetFirstDramaLambda1(firstDrama))
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener(StrongNetWithdrawLambda(isCanWithdraw, firstDrama, fragment, btnText))
        ComponentManager.getInstance()
            .getMainService().runWhenReady {
                // The popup report happens only inside this callback when the user is in the
                // group; the dialog is shown either way.
                UserUtil.instance.isWithdrawGuideTestGroup { hasWithdrawGuideCase ->
                    if (hasWithdrawGuideCase) {
                        DramaPopupReporter.reportPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
                    }
                }
                fragment.newUserRedPocketSuccessDialog.show()
                // The balance event is posted on the default EventBus, 300 ms after show() is
                // called.
                ThreadUtils2.postDelayed({
                    EventBus.getDefault().post(BalanceEventSubscriber())
                }, 300)
            }
    }
}
