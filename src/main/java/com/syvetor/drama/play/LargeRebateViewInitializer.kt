/*
 * Returns rv_red_packet as a RadarRedPacketsView, looked up on each call; a missing view throws.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class LargeRebateViewInitializer(
    private val activity: DramaPlayActivity
) : () -> RadarRedPacketsView {
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById(R.id.rv_red_packet) as RadarRedPacketsView
    }
}
