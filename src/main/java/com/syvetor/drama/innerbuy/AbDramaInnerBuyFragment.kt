/*
 * Base for presenter-backed fragments that keeps an optional callback, which is handed the
 * fragment and a success flag when a result is reported.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.BasePresenter

abstract class AbDramaInnerBuyFragment<T : BasePresenter> : BasePresenterFragment<T>() {

    var mInnerBuyCallback: InnerBuyCallback? = null

    interface InnerBuyCallback {
        fun onInnerBuyResult(fragment: Fragment, success: Boolean)
    }

}
