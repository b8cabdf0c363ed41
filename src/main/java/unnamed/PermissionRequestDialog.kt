/*
 * Abstract dialog using the common animation style that holds close and go callbacks, a ticket
 * balance and a tip flag for subclasses.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class PermissionRequestDialog(activity: Activity) : BaseNavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var onCloseAction: ((IntArray?, IntArray?) -> Unit)? = null

    var onGoAction: ((IntArray?, IntArray?) -> Unit)? = null

    var ticketBalance: UserInfo4? = null

    var showTip: Boolean = false
}
