/*
 * Always closes the second loading view, and shows the new-user tip as well unless the caller asks
 * to go straight to the next step.
 */
package com.syvetor.drama.main

class NewUserTipSuccessCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(directlyShowNext: Boolean) {
        if (directlyShowNext) {
            presenter.view?.dismissNewUserRedPocketLoadingView2()
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView2()
            presenter.view?.showNewUserTip(true)
        }
    }
}
