/*
 * Forwards only the level to the presenter's callback, dropping exp; nothing happens while that
 * callback is null.
 */
package com.syvetor.drama.home

class UserLevelCallback(private val presenter: DramaHomePresenter) : (Long, Int) -> Unit {

    override fun invoke(exp: Long, level: Int) {
        presenter.callback?.userLevelCallback(level)
    }
}
