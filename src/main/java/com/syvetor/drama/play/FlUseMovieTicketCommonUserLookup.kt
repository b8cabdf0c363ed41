/*
 * Looks up the common-user movie-ticket container in the play activity's layout, doing a fresh
 * lookup on every call with no caching.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

internal class FlUseMovieTicketCommonUserLookup(private val activity: DramaPlayActivity) : kotlin.jvm.functions.Function0<android.view.ViewGroup> {
    override operator fun invoke(): android.view.ViewGroup {
        val view = activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
        return view
    }
}
