/*
 * Base fragment that creates its presenter in onCreate and forwards onResume and onPause to it.
 * The presenter is unset before onCreate, and no destroy call is forwarded.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

abstract class BasePresenterFragment<T : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: T

    abstract fun newBasePresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }
}
