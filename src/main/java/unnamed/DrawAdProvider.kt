/*
 * Contract for a draw-style ad. It creates the ad's view inside a parent, receives info, success,
 * error, dismiss and click notices with ad info maps (the error and click maps may be null), and
 * binds a root view with a string list, two ints, a click listener and options. The nested
 * AdLoadCallback drives paging, pause and resume.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

interface DrawAdProvider {

    fun createView(parent: ViewGroup): View

    fun onAdInfo(adInfo: Map<String, Any>)

    fun onAdSuccess(adInfo: Map<String, Any>)

    fun onAdError(error: Int, adInfo: Map<String, Any>?)

    fun onAdDismiss()

    fun onAdClick(adInfo: Map<String, Any>?)

    fun bindView(
        adRootView: View,
        list: List<String>,
        id: Int,
        s: Int,
        listener: AdClickListener,
        options: Map<String, Any>
    )

    interface AdClickListener

    interface AdLoadCallback {
        fun nextPage()

        fun previousPage()

        fun resume()

        fun pause()
    }
}
