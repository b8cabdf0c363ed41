/*
 * Zero-argument callback that resumes the fragment's video, forwards onAdClosed to the play
 * callback and tracks a ticket content click with the fragment's module data.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem2
import unnamed.DramaTracker

class InnerDramaPlayFragmentDetailResultLambda2(
  val fragment: InnerDramaPlayFragment,
  val dramaItem: DramaItem2
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    fragment.resumeVideo()
    fragment.dramaPlayCallBack?.onAdClosed()
    DramaTracker.trackTicketContentClick59(
      dramaItem, fragment.moduleName,
      fragment.moduleOrder,
      fragment.searchKeywords
    )
  }
}
