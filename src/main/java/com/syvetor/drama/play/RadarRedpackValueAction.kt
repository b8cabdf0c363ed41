package com.syvetor.drama.play

class RadarRedpackValueAction(private val dramaActivity: DramaPlayActivity) :
    ((String) -> Unit) -> Unit {
    override fun invoke(valueCallback: (String) -> Unit) {
        valueCallback.invoke(dramaActivity.presenter.getCurrentRedEnvelopeValue())
    }
}
