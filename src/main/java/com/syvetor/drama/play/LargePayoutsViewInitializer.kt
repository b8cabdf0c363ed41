/*
 * Returns double_it_red_envelope_view as a DoubleItRedEnvelopeView, looked up on each call; a
 * missing view throws.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class LargePayoutsViewInitializer(
    private val activity: DramaPlayActivity
) : () -> DoubleItRedEnvelopeView {
    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById(R.id.double_it_red_envelope_view) as DoubleItRedEnvelopeView
    }

}
