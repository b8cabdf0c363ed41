/*
 * Makes an activity's status bar transparent with dark icons and its navigation bar white; a null
 * activity is ignored.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils

object ActivityUiHelper {
    @JvmStatic
    fun setup(activity: Activity?) {
        activity ?: return
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, true)
        BarUtils.setNavBarColor(activity, Color.WHITE)
    }
}
