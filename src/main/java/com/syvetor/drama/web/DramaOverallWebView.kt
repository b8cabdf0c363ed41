/*
 * Hosts a QuanWebView and passes touches to it only when the gesture begins inside one of the
 * areas the page reports. Init configures the web view with no pull-to-refresh, not opaque and no
 * long click. It registers a callback through which the page sets back-press enablement and the
 * touch areas, then loads the page. loadPage uses the debug float-window URL when debug flags are
 * on and that URL is non-empty, otherwise the task path; reloadIfNeeded goes through the same
 * choice. dispatchTouchEvent recomputes touchAllowed on each ACTION_DOWN and applies that decision
 * to every later event of the gesture.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugFlags
import unnamed.DisplayUtils2
import unnamed.ResultCallback5
import unnamed.StringDecoder
import unnamed.WebViewCallback

/**
 * Web page overlay; touches reach the page only inside the areas it reports.
 */
class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Null until the page reports areas; while null, touchAllowed is never recomputed and stays
     * false, so every touch is rejected.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    private var touchAllowed: Boolean = false
    private var webView: QuanWebView? = null
    /**
     * Written only by the page callback; the host can read it to decide back-press handling.
     */
    var enableOnBackPressed = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        val quanWebView = findViewById<QuanWebView>(R.id.quan_web_view)
        quanWebView.enablePullToRefresh(false)

        quanWebView.setCallbacks(null, object : WebViewCallback {
            override fun enableOnBackPressed(enable: Boolean) {
                enableOnBackPressed = enable
            }

            override fun setDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>) {
                disableTouchAreas = touchAreas
            }

        })

        quanWebView.setOpaque(false)

        quanWebView.setLongClickEnabled(false)

        loadPage(quanWebView)

        webView = quanWebView
    }

    private fun loadPage(quanWebView: QuanWebView?) {
        if (DebugFlags.isEnabled()) {
            val debugUrl: String = DramaDebug.getFloatWindowUrl()
            if (debugUrl.isNotEmpty()) {
                quanWebView?.loadUrl(debugUrl, true)
                return
            }
        }
        quanWebView?.loadUrl(DramaRouterPath.getTaskPath(), true)
    }

    // Touches pass only when the down event lands inside one of the reported areas.
    private fun updateTouchAllowed(x: Float, y: Float) {
        // Areas are in dp and converted to px. For example, x=10 and w=100 at density 2 give
        // 20..220 px. An empty list leaves touchAllowed false.
        disableTouchAreas?.let { areas ->
            touchAllowed = false
            for (it in areas) {
                val x1 = DisplayUtils2.dpToPxRound(it.x)
                val x2 = x1 + DisplayUtils2.dpToPxRound(it.w)
                val y1 = DisplayUtils2.dpToPxRound(it.y)
                val y2 = y1 + DisplayUtils2.dpToPxRound(it.h)
                val areaText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2

                // Comparisons are strict, so a touch exactly on an edge (x=20 above) is outside
                // the area; raw screen coordinates are compared with the converted values
                // directly.
                if (x <= x1 || x >= x2) {
                    continue
                }
                if (y <= y1 || y >= y2) {
                    continue
                }
                val hitText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2
                touchAllowed = true
                break
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                updateTouchAllowed(x, y)
            }

            else -> {
            }
        }
        // Returning false on ACTION_DOWN means this view gets no further events of that gesture,
        // so the touch goes to views beneath.
        if (touchAllowed) {
            return super.dispatchTouchEvent(ev)
        }
        return false
    }

    fun setRefreshCallback(callback: ResultCallback5<Boolean>) {
        webView?.setRefreshCallback(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    /**
     * Reloading through loadPage re-evaluates the debug URL rather than reloading the current
     * address.
     */
    fun reloadIfNeeded() {
        webView?.let { webView ->
            if (webView.needsReload()) {
                loadPage(webView)
            }
        }
    }
}
