/*
 * Shared String callback that does nothing, passed as requestDramaPage's last handler.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

object InnerDramaPlayFragmentOnVideoPlayLambda3 : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(it: String) {
    // ignore
  }
}
