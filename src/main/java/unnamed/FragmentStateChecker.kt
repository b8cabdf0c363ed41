/*
 * Reports a fragment as unusable when it is null, not added, detached or removing, or when its
 * activity is missing, finishing or destroyed.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentStateChecker {
    @JvmStatic
    fun isInvalid(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) return true
        val activity = fragment.activity ?: return true
        return activity.isFinishing || activity.isDestroyed
    }
}
