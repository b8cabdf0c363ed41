/*
 * Sets the top margin of the arrow and episode views to dp62 only when shown in landscape, and to
 * dp16 otherwise. For example, shown in portrait gives dp16.
 */
package com.syvetor.drama.play.csj

import android.content.res.Configuration
import android.widget.FrameLayout

class TopMarginUpdater(
    private val fragment: CSJDramaPlayFragment
) : Function2<Boolean, Int, Unit> {

    override fun invoke(show: Boolean, orientation: Int) {
        val margin = if (show && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.dp62
        } else {
            fragment.dp16
        }

        // Posting defers each change to the view's message queue, and the cast requires
        // FrameLayout layout params.
        fragment.ivArrow?.let { iv ->
            iv.post {
                (iv.layoutParams as FrameLayout.LayoutParams).topMargin = margin
                iv.requestLayout()
            }
        }

        fragment.topDramaEpisode?.let { drama ->
            drama.post {
                (drama.layoutParams as FrameLayout.LayoutParams).topMargin = margin
                drama.requestLayout()
            }
        }
    }
}
