/*
 * Looks up the lock-episode view in the play activity's layout, doing a fresh lookup on every call
 * with no caching.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

internal class IvDramaPlayLockEpisodeLookup(private val activity: DramaPlayActivity) : kotlin.jvm.functions.Function0<android.view.View> {
    override operator fun invoke(): android.view.View {
        val view = activity.findViewById<View>(R.id.iv_drama_play_lock_episode)
        return view
    }
}
