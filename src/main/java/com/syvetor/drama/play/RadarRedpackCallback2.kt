/*
 * Triggers the presenter's earn-progress red envelope query; owner.presenter must be a
 * DramaPlayPresenter, or the cast throws ClassCastException.
 */
package com.syvetor.drama.play

class RadarRedpackCallback2(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        (owner.presenter as DramaPlayPresenter).queryEarnProgressRedEnvelope()
    }
}
