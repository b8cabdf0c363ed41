/*
 * Process-wide singleton that forwards page and state calls to one FloatWindow2 and remembers
 * which activity last showed it. Several public names share one body: open, showGuide and
 * openWithdrawPage all call show, reload and refresh both reload the window, and the three (type,
 * finish, dramaId) methods all call reportState.
 */
package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject

class DramaCommonWebView private constructor() {

    companion object {
        /**
         * Built lazily on the first getInstance; Kotlin's default lazy is synchronized, so every
         * caller gets the same instance.
         */
        private val INSTANCE by lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = INSTANCE
    }

    private val floatWindow = FloatWindow2()
    /**
     * Simple class name of the activity passed to the last show; cleared by hide.
     */
    private var currentPage: String? = null

    fun attach(activity: Activity) {
        floatWindow.onPageCreate(activity)
    }

    fun show(activity: Activity) {
        currentPage = activity.javaClass.simpleName
        floatWindow.show(activity)
    }

    fun open(activity: Activity) = show(activity)

    fun showGuide(activity: Activity) = show(activity)

    fun openWithdrawPage(activity: Activity) = show(activity)

    fun hide() {
        currentPage = null
        floatWindow.hide()
    }

    fun removeActivity(pageName: String) {
        // Hides only when the named page is the one that last showed the window, so leaving some
        // other page leaves it up.
        if (pageName == currentPage) {
            hide()
        }
    }

    fun reload() = floatWindow.reload()

    fun refresh() = floatWindow.reload()

    fun preload(url: String) {
    }

    fun handleBackPressed(): Boolean = floatWindow.tryRunJs()

    fun onFloatWindowState(state: String) = floatWindow.onSwitch(state)

    fun sendResult(activity: Activity, payload: JSONObject?) = floatWindow.sendPageEvent(activity, payload)

    fun openPage(activity: Activity, pageName: String) = floatWindow.onPageChange(activity, pageName)

    /**
     * reportState receives finish before type, the reverse of this method's parameter order.
     */
    fun openPage(type: Int, finish: Int, dramaId: String) = floatWindow.reportState(finish, type, dramaId)

    fun showWithdrawGuide(type: Int, finish: Int, dramaId: String) = floatWindow.reportState(finish, type, dramaId)

    fun openWithdraw(type: Int, finish: Int, dramaId: String) = floatWindow.reportState(finish, type, dramaId)
}
