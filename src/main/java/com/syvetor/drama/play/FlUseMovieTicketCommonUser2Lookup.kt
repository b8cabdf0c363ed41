/*
 * Looks up the second common-user movie-ticket TextView in the play activity's layout, doing a
 * fresh lookup on every call with no caching.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

internal class FlUseMovieTicketCommonUser2Lookup(private val activity: DramaPlayActivity) : kotlin.jvm.functions.Function0<android.widget.TextView> {
    override operator fun invoke(): android.widget.TextView {
        val view = activity.findViewById<TextView>(R.id.fl_use_movie_ticket_common_user2)
        return view
    }
}
