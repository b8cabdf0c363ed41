/*
 * Sends the view to the inner buy page, except that users in the test group go there only when
 * needRatDays is true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

class MainFlowBuyPageCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(needRatDays: Boolean) {
        if (UserGroupTestManager.getInstance().isInTestGroup()) {
            if (needRatDays) {
                presenter.view?.goToInnerBuyPage(needRatDays)
                return
            }
        } else {
            presenter.view?.goToInnerBuyPage(needRatDays)
        }
    }
}
