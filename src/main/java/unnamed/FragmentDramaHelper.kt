/*
 * Applies a fragment's window style to its host activity, and load does nothing when the fragment
 * has no activity.
 */
package unnamed

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

class FragmentDramaHelper private constructor(
    private val fragment: Fragment,
    private val immersive: Boolean,
    private val mode: Int
) {
    companion object {
        @JvmStatic
        fun create(fragment: Fragment, immersive: Boolean, mode: Int) = FragmentDramaHelper(fragment, immersive, mode)
    }

    fun load() {
        val window = fragment.activity?.window ?: return
        // When immersive is true, content is allowed to draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, !immersive)
        // Mode 0 turns on light status bars, which means dark icons; any other mode turns them
        // off.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = mode == 0
    }
}
