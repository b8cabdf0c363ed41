/*
 * Calls lazyFetchData once, on the first onResume of each fragment instance.
 */
package com.syvetor.drama.base

import unnamed.BasePresenter

abstract class BasePresenterFragment2<T : BasePresenter> : BasePresenterFragment<T>() {

    /**
     * Not saved in state, so a recreated fragment fetches again.
     */
    private var dataFetched = false

    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }
}
