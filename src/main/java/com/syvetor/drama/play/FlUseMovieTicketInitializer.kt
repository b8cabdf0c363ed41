/*
 * Returns the fl_use_movie_ticket view as a ViewGroup, looked up anew on each call; a missing view
 * throws.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketInitializer(
    private val activity: DramaPlayActivity
) : () -> ViewGroup {
    override fun invoke(): ViewGroup {
        return activity.findViewById(R.id.fl_use_movie_ticket) as  ViewGroup
    }
}
