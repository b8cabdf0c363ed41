/*
 * Sets one top margin on both the fragment's arrow icon and its top episode label, skipping either
 * view when it is null. Each change is posted to that view's queue and then relayouted.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import kotlin.jvm.internal.Lambda

class InnerDramaPlayFragmentLazyFetchLambda33(
  val fragment: InnerDramaPlayFragment
) : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {
  override fun invoke(p1: Boolean, p2: Int) {
    var marginTop = fragment.dp16
    // Only the pair (true, 2) gives dp62. For example, (true, 1) and (false, 2) both keep dp16.
    if (p1 && p2 == 2) {
      marginTop = fragment.dp62
    }
    val ivArrow: ImageView? = fragment.ivArrow
    if (ivArrow != null) {
      ivArrow.post {
        val layoutParams = ivArrow.layoutParams
        val flm = layoutParams as FrameLayout.LayoutParams
        flm.topMargin = marginTop
        ivArrow.requestLayout()
      }
    }
    val topDramaEpisode: TextView? = fragment.topDramaEpisode
    if (topDramaEpisode != null) {
      topDramaEpisode.post {
        val layoutParams = topDramaEpisode.layoutParams
        val flm = layoutParams as FrameLayout.LayoutParams
        flm.topMargin = marginTop
        topDramaEpisode.requestLayout()
      }
    }
  }
}
