/*
 * Handles a successful unlock. It adds the episode at the top drama's current index to the
 * fragment's unlocked list, clears the lock on the item's cached episode if one exists, tracks the
 * unlock, and reports onCoinsEarned with the current index.
 */
package com.syvetor.drama.play.inner

import kotlin.jvm.internal.Lambda

import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.UserInfo2

class InnerDramaPlayFragmentOnVideoPlayLambda1(
  val fragment: InnerDramaPlayFragment,
  val dramaItem: DramaItem2,
  val gzZPDrama: UserInfo2.ConfigInfo.TopDrama
) : Lambda<Unit>(1), Function1<Int, Unit> {
  override fun invoke(unLockEpisodeIndex: Int) {
    fragment.hasUnLockList.add(dramaItem.getEpisode(gzZPDrama.current))
    dramaItem.cachedIndex?.let {
      dramaItem.getEpisode(it)?.locked = false
    }
    DramaTracker.trackEpisodeUnlock8(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    fragment.dramaPlayCallBack?.onCoinsEarned(gzZPDrama.current)
  }
}
