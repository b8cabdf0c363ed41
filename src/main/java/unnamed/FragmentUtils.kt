/*
 * Returns true when the host is null, has no activity, has a destroyed activity, or is detached or
 * not added.
 */
package unnamed

import androidx.fragment.app.Fragment

fun isUnavailable(fragment: Fragment, host: Fragment?): Boolean {
    if (host == null) return true

    val activity = host.activity

    return when {
        activity != null -> activity.isDestroyed || host.isDetached || !host.isAdded
        else -> true
    }
}
