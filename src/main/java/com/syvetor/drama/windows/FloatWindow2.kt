/*
 * Keeps one DramaOverallWebView floating over whichever activity is resumed, moving it into that
 * activity's content view and driving it by loading script strings. show checks the user mode
 * through DataCenter, then creates or reloads the view, attaches it and registers a lifecycle
 * listener; hide detaches and destroys it and unregisters. The switching flag guards each move:
 * handleActivityResume sets it, and a delayed showPage attaches and fades in the view, then clears
 * the flag and runs pendingTasks. onPageChange queues tasks there while a switch is running or no
 * page is current. currentPage holds the host activity's local class name and decides which
 * activity may send events.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityLifecycleListener2
import unnamed.ResultCallback5
import unnamed.AppHelper
import unnamed.DramaEvent
import unnamed.DramaWebViewHelper
import unnamed.ThreadUtils2
import unnamed.WebViewHelper
import unnamed.ViewUtils
import unnamed.li1ilIl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class FloatWindow2 : DramaWebViewHelper {

    companion object {
        @JvmField
        val TAG: String = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * Built lazily on first use, and the same instance is passed to both register and unregister,
     * so the unregister matches the earlier register.
     */
    private val lifecycleCallback by lazy { ActivityLifecycleListener2(this) }

    /**
     * Local class names of every activity showPage has run for; hide never clears it, so
     * isPageVisited stays true across hide and show.
     */
    private val visitedPages = mutableSetOf<String>()

    // 状态
    private var visible = false
    /**
     * An empty value means no activity hosts the view yet, which makes onPageChange queue its work
     * instead of attaching.
     */
    private var currentPage = ""
    /**
     * Simple class name recorded by onPageCreate; showPage calls onPageChange only when the shown
     * activity's simple name differs from it.
     */
    private var lastPageClass: String? = null

    // 控制
    private val switching = AtomicBoolean(false)
    /**
     * Work deferred by onPageChange; runPendingTasks runs it in the order it was added.
     */
    private val pendingTasks = CopyOnWriteArrayList<() -> Unit>()

    private var webView : DramaOverallWebView? = null
    /**
     * True until the first positive refresh result posts its delayed message; hide sets it back to
     * true.
     */
    private var canShow = true

    /**
     * Bound to the main looper, so the posted showPage runs on the UI thread.
     */
    private val showHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun handleActivityResume(activity: Activity) {
        logPageState(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + activity)
        // Only one switch runs at a time; a call made while a switch is in progress is dropped,
        // not retried.
        if (switching.compareAndSet(false, true)) {
            webView?.let {
                val content = activity.findViewById<View>(android.R.id.content)
                // The view already sits in this activity's content, so the flag is cleared and
                // nothing is moved.
                if (content is ViewGroup && it.parent == content) {
                    switching.set(false)
                    return
                }
                // A View can have only one parent, so it is detached from the old activity and its
                // web view paused before the new host is used.
                ViewUtils.removeFromParent(it)
                it.getWebView()?.onPause()
            }
            // Attach the web view to the new activity after a short delay
            showHandler.removeCallbacksAndMessages(null)
            // Clearing the queue first means only the latest activity's showPage runs. showPage is
            // posted even with no web view and still updates currentPage.
            showHandler.postDelayed({ showPage(activity) }, 10L)
        }
    }

    private fun showPage(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        if (content is ViewGroup) {
            logPageState(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
            webView?.apply {
                // Stays false here, so tryRunJs returns false until other code turns this on.
                this.enableOnBackPressed = false
                this@FloatWindow2.webView?.let { content.addView(it) }
                this.getWebView()?.onResume()
                // Fade the web view in from fully transparent
                animate()?.cancel()
                logPageState(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
                // Alpha is forced to 0 after cancelling any running animation, then animated to 1
                // for a fade in.
                alpha = 0f
                animate()?.cancel()
                logPageState(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
                animate()?.alpha(1f)?.start()
            }
        }
        // Set even when the content is not a ViewGroup or no web view exists.
        currentPage = activity.localClassName

        // Example: onPageCreate of A stores "A", so showing on A skips this branch. Showing on B
        // calls onPageChange, which queues attachPage because switching is still true, and
        // runPendingTasks below then runs it.
        if (activity::class.simpleName != lastPageClass) {
            val pageName = activity.javaClass.simpleName
            onPageChange(activity, pageName)
        }
        visitedPages.add(activity.localClassName)
        // Cleared before the queued tasks run, so they see no switch in progress.
        switching.set(false)
        runPendingTasks()
    }

    private fun logPageState(message: String) {
        // Logging is disabled.
    }

    override fun onPageCreate(activity: Activity) {
        lastPageClass = activity::class.simpleName
    }

    override fun onPageShown(activity: Activity) {
        sendPageEvent(activity, null)
    }

    override fun show(activity: Activity) {
        DataCenter.instance.getUserMode { key: String? ->
            if (DataCenter.instance.containsKeyword2(key)) {
                val service = ComponentManager.getInstance().getMainService()
                service.execute {
                    // The user mode check and execute are asynchronous, so the activity may be
                    // gone by now.
                    if (activity.isDestroyed) {
                        return@execute
                    }

                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        // An existing view is reused across activities instead of being rebuilt.
                        webView?.reloadIfNeeded()
                    }

                    handleActivityResume(activity)
                    // visible makes sure the lifecycle listener is registered only once per
                    // show/hide cycle.
                    if (!visible) {
                        visible = true
                        AppHelper.getApplication()?.registerActivityLifecycleCallbacks(lifecycleCallback)
                    }
                }
            }
        }
    }

    override fun hide() {
        webView?.let { ViewUtils.removeFromParent(it) }
        // The web view is destroyed and the field cleared, so the next show builds a new one.
        webView?.getWebView()?.destroy()
        webView = null
        currentPage = ""
        canShow = true
        visible = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(lifecycleCallback)
    }

    override fun reload() {
        webView?.getWebView()?.let {
            try {
                val url = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
                logEvent(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun sendPageEvent(activity: Activity, data: org.json.JSONObject?) {
        // Only the activity currently hosting the view may push page events. With null data a
        // fixed script is loaded; otherwise the data is wrapped between two fixed pieces.
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let {
                try {
                    val jsData = data?.let {
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + it +
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    } ?: li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    it.loadUrl(jsData)
                    SensorsDataAutoTrackHelper.loadUrl2(it, jsData)

                    logEvent(jsData)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Posts DramaEvent 0 or 1 only while currentPage contains DramaPlayActivity's simple name; any
     * other page value does nothing.
     */
    override fun onSwitch(page: String) {
        if (page == li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            val s = DramaPlayActivity::class.simpleName
            if (s != null && currentPage.contains(s)) {
                EventBus.getDefault().post(DramaEvent(0))
            }
        } else if (page == li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())) {
            val s = DramaPlayActivity::class.simpleName
            if (s != null && currentPage.contains(s)) {
                EventBus.getDefault().post(DramaEvent(1))
            }
        }
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        logPageState(
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + pageName +
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + switching.get() +
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + currentPage
        )
        // Deferred work runs from runPendingTasks once showPage finishes the move.
        if (currentPage.isEmpty() || switching.get()) {
            pendingTasks.add { attachPage(activity, pageName) }
        } else {
            attachPage(activity, pageName)
        }
    }

    override fun isPageVisited(activity: Activity): Boolean {
        return visitedPages.contains(activity.localClassName)
    }

    /**
     * Returns true only when back-press handling is enabled, an inner web view exists and the
     * script call throws nothing. A web view that is not a BaseWebView makes the cast throw, and
     * false is returned.
     */
    override fun tryRunJs(): Boolean {
        webView?.let {
            if (it.enableOnBackPressed) {
                it.getWebView()?.let { m ->
                    try {
                        WebViewHelper.runJavascript(
                            m as BaseWebView,
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        )
                    } catch (e: Exception) {
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun reportState(finish: Int, type: Int, epsUrl: String) {
        webView?.let {
            it.getWebView()?.let { m ->
                try {
                    // Puts type, epsUrl and finish into one JSON object, which is embedded between
                    // two fixed pieces to form the loaded script.
                    val data = JSONObject().apply {
                        this.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), type)
                        this.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), epsUrl)
                        this.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), finish)
                    }
                    val url = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + data +
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    m.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(m, url)
                    logPageState(
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + data +
                            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Formats the JSON only to pass it to logPageState, which discards it.
     */
    private fun logEvent(url: String, data: JSONObject = JSONObject()) {
        logPageState(
            url + li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                JsonUtils.formatJson(data.toJSONString())
        )
    }

    /**
     * Matches on local class name, the same form showPage stores.
     */
    private fun isCurrentPage(page: Activity): Boolean {
        return currentPage == page.localClassName
    }

    private fun attachPage(activity: Activity, pageName: String) {
        logPageState(
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + pageName +
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + currentPage +
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + webView +
                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        )
        // A refresh callback is installed only for the hosting activity; for any other activity
        // the call has no effect.
        if (isCurrentPage(activity)) {
            webView?.setRefreshCallback(object : ResultCallback5<Boolean> {
                // Sends the page name, then turns canShow off so later refreshes send at once.
                private fun postRefresh(availCanShow: FloatWindow2, navigate: String) {
                    availCanShow.sendMessage(navigate)
                    availCanShow.canShow = false
                }

                override fun onResult(result: Boolean?) {
                    if (result != null && result) {
                        // The first positive result after a show/hide cycle waits 200 ms before
                        // sending; later positive results send immediately. Null or false results
                        // are ignored.
                        if (canShow) {
                            ThreadUtils2.runDelayed({ postRefresh(this@FloatWindow2, pageName) }, 200L)
                        } else {
                            sendMessage(pageName)
                        }
                    }
                }
            })
        }
    }

    override fun sendMessage(s: String) {
        webView?.getWebView()?.let {
            try {
                // The string goes under a single key, and the JSON is placed after a fixed prefix
                // and closed with ")".
                val data = JSONObject().apply {
                    this.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), s)
                }
                val js = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + data + ")"
                it.loadUrl(js)
                SensorsDataAutoTrackHelper.loadUrl2(it, js)
                logEvent(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun runPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            // Tasks run in insertion order and the list is emptied afterwards.
            pendingTasks.forEach { it() }
            pendingTasks.clear()
        }
    }
}
