/*
 * Handles the boolean result of a watch-video unlock. Success resets the unlock ad count in
 * AppStatsCache and hides loading. Failure keeps the count and shows a loading message that hides
 * itself.
 */
package com.syvetor.drama.play

import unnamed.AppStatsCache
import unnamed.StringDecoder

class WatchVideoUnlockCallback(val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatsCache.resetUnlockAdCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
