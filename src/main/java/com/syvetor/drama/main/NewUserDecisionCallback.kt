/*
 * When entry is refused, asks UserUtil whether the user is new, and shows the presenter view's
 * new-user tip only in that case.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

internal class NewUserDecisionCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(canEnter: Boolean) {
        if (!canEnter) {
            UserUtil.isNewUser { isNew ->
                if (isNew) {
                    presenter.view?.showNewUserTip(true)
                }
            }
        }
    }
}
