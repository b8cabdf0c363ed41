/*
 * Shows a non-cancelable dialog whose open and close buttons each store the matching caller-set
 * Runnable and then dismiss, and callDismiss runs the stored one after the base dismissal. Set
 * openRunnable and closeRunnable before a click, because they are read at click time.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

/**
 * 短剧推短剧弹窗
 */
class DramaOverDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var openRunnable : Runnable? = null
    var closeRunnable : Runnable? = null

    private var title: TextView? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches do not close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        title = findViewById(R.id.tv_title)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            title?.text = it
        }

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
    }

    // Runnable chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs after super.callDismiss, and stays null, so nothing runs, unless a button was
        // clicked.
        runnable?.run()
    }

}
