/*
 * On timeout, reports a session event, closes the second loading view and shows the new-user tip
 * instead.
 */
package com.syvetor.drama.main

import unnamed.DramaPopupReporter

class NewUserTipTimeoutCallback(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        DramaPopupReporter.reportSessionEvent()
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.view?.showNewUserTip(true)
    }
}
