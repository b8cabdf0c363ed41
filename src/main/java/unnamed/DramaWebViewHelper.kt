/*
 * Contract for a web page hosted in an Activity: create and shown hooks, show, hide and reload,
 * page events with JSON data, page switches, a visited check, a JavaScript run attempt, state
 * reports and raw string messages.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

interface DramaWebViewHelper {
    fun onPageCreate(activity: Activity)
    fun onPageShown(activity: Activity)
    fun show(activity: Activity)
    fun hide()
    fun reload()
    fun sendPageEvent(activity: Activity, data: JSONObject?)
    fun onSwitch(page: String)
    fun onPageChange(activity: Activity, pageName: String)
    fun isPageVisited(activity: Activity): Boolean
    fun tryRunJs(): Boolean
    fun reportState(finish: Int, type: Int, epsUrl: String)
    fun sendMessage(s: String)
}
