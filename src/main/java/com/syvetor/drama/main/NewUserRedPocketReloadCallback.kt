/*
 * When the result is true, has the presenter load its data again; the code is ignored.
 */
package com.syvetor.drama.main

class NewUserRedPocketReloadCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(result: Boolean, code: Int) {
        if (result) {
            presenter.loadData()
        }
    }
}
