/*
 * When the result is true, waits until the main service is ready, then shows the new-user red
 * pocket dialog again.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class NewUserRedPocketDialogCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(result: Boolean, code: Int) {
        if (result) {
            ComponentManager.getInstance().getMainService().runWhenReady {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }

}
