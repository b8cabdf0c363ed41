/*
 * A no-argument callback that hides the owner activity's loading indicator when invoked.
 */
package com.syvetor.drama.play

class RadarRedpackCallback4Hide(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        owner.hideLoading()
    }
}
