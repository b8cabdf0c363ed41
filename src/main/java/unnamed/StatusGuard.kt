/*
 * Gates behaviour on the API level. isRestrictedVersion is true from API level Q (29) upward, and
 * all three outer checks negate it, so each returns true only below Q.
 */
package unnamed

import android.os.Build

object StatusGuard {

    fun isAllowedState(): Boolean = !StatusChecker.isRestrictedVersion()

    fun passesCheck(): Boolean = !StatusChecker.isRestrictedVersion()

    fun isValidState(): Boolean = StatusChecker.isValidState()

    object StatusChecker {

        @JvmStatic
        fun isRestrictedVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        @JvmStatic
        fun isValidState(): Boolean = !isRestrictedVersion()
    }
}
