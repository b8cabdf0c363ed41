/*
 * Handles the primary button of the weak-network red-pocket success view. It reports a popup
 * click, sets the fragment's needShowNewUserTip flag and opens the withdraw guide. It then stops
 * the view's timer and animation and dismisses the view, the same steps as the secondary action.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaPopupReporter
import unnamed.StringDecoder

class WeakNetEarnRedPocketPrimaryAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView,
) : () -> Unit {
    override fun invoke() {
        DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        fragment.needShowNewUserTip = true
        DramaRouterPath.instance.openWithdrawGuideNoShow(fragment.activity, true)
        view.stopTimerAndAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
