/*
 * Error callback that still reports onCoinsEarned to the play callback with the top drama's
 * current episode index.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.UserInfo2

class InnerDramaPlayFragmentOnVideoPlayLambda2(
  val fragment: InnerDramaPlayFragment,
  val gzZPDrama: UserInfo2.ConfigInfo.TopDrama
) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(error: String) {
    fragment.dramaPlayCallBack?.onCoinsEarned(gzZPDrama.current)
  }
}
