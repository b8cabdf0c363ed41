/*
 * Zero-argument callback that records a tab change for the drama item with the fragment's module
 * name, order and search keywords.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem2
import unnamed.DramaTracker

class InnerDramaPlayFragmentDetailResultLambda3(
  val dramaItem: DramaItem2,
  val fragment: InnerDramaPlayFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    DramaTracker.trackTabChange56(
      dramaItem, fragment.moduleName, fragment.moduleOrder,
      fragment.searchKeywords
    )
  }
}
