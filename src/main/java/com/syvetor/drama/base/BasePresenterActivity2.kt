/*
 * Base activity that fixes the setup order for presenter-driven screens. onCreate runs
 * initBeforeContentView, sets the layout, styles the status bar and creates the presenter, then
 * calls initView, so initView can use both views and presenter. Resume, pause and destroy are
 * forwarded to the presenter.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

abstract class BasePresenterActivity2<T : BasePresenter> : BaseTitleBarActivity<T>() {

    /**
     * Set in onCreate; because it is lateinit, reading it earlier throws.
     */
    lateinit var presenter: T

    abstract fun newBasePresenter(): T

    abstract fun layoutResID(): Int

    abstract fun initView()

    abstract fun titleBarOptions(): TitleBarOptions?

    open fun initBeforeContentView() {
    }

    open fun statusBarMColor(): Int = android.R.color.white

    /**
     * A colour resource id, not a colour value, resolved with ContextCompat.getColor and used only
     * when isNeedTranslateBar returns false.
     */
    open fun statusBarColor(): Int = statusBarMColor()

    open fun isNeedTranslateBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
        presenter = newBasePresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        presenter.destroy()
        super.onDestroy()
    }
}
