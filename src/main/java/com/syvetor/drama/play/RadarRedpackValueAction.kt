/*
 * Passes the presenter's current red envelope value to the callback, and skips the call when the
 * value is null.
 */
package com.syvetor.drama.play

class RadarRedpackValueAction(private val dramaActivity: DramaPlayActivity) :
    ((String) -> Unit) -> Unit {
    override fun invoke(valueCallback: (String) -> Unit) {
        dramaActivity.presenter.getCurrentRedEnvelopeValue()?.let(valueCallback)
    }
}
