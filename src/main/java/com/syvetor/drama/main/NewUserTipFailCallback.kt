/*
 * Shows the new-user tip again, or does nothing when no view is attached.
 */
package com.syvetor.drama.main

class NewUserTipFailCallback(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserTip(true)
    }
}
