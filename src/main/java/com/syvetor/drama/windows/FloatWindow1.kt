/*
 * Shows a DramaOverallWebView as a separate window over an activity. show records the activity,
 * creates the web view once, and schedules attachView on the main looper after 100 ms. attachView
 * waits until the activity's decor view has a window token, then fetches a WindowManager from that
 * activity, puts the token into the shared layout params and adds the view a single time. The
 * remaining helper callbacks have empty bodies.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.DramaWebViewHelper
import unnamed.StringDecoder

class FloatWindow1 : DramaWebViewHelper {

    private var webView: DramaOverallWebView? = null
    /**
     * Built on first use by init and reused for every addView, with the token filled in only once
     * attachView finds one.
     */
    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }
    /**
     * Bound to the main looper, so attachView and addView run on the UI thread whichever thread
     * called show.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var windowManager: WindowManager? = null
    private var hostActivity: Activity? = null
    private var isAttached: Boolean = false

    init {
        windowParams.type = 1003
        windowParams.height = -1
        windowParams.width = -1
        windowParams.format = -3
        windowParams.windowAnimations = android.R.style.Animation_Toast
        windowParams.flags = 42
    }

    // Retries every 100 ms until the host activity's window has a token to attach to.
    private fun attachView() {
        hostActivity?.window?.decorView?.windowToken?.let {
            // The token set here ties the added window to the host activity's window.
            windowManager =
                hostActivity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = it
            addWindowView()
        } ?: run {
            // Clearing every pending message first keeps at most one retry queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachView() }, 100)
        }
    }

    private fun addWindowView() {
        try {
            if (isAttached) return

            // The flag is set before addView and never cleared, so the view is added at most once
            // per instance, even if addView throws.
            isAttached = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun show(activity: Activity) {
        try {
            hostActivity = activity
            // The web view is created only on the first show, with that call's activity, and
            // reused by later calls.
            if (webView == null) webView = DramaOverallWebView(activity)

            // Any earlier pending attach is dropped, so repeated show calls leave a single
            // scheduled attempt.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachView() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showWithTag(activity: Activity, tag: String) {
    }

    override fun hide() {}

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun release() {}

    override fun onPause(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onEvent(eventType: Int, state: Int, message: String) {
    }

    override fun onLoadUrl(url: String) {
    }

    override fun onJsEvent(activity: Activity, json: JSONObject?) {
    }

    override fun onError(errorMsg: String) {
    }
}
