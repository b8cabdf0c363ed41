package com.syvetor.drama.play

import unnamed.HomeConfig

class QueryEarnProgressRedEnvelopeHandler(
    private val presenter: DramaPlayPresenter
) : (HomeConfig?) -> Unit {
    override fun invoke(homeConfig: HomeConfig?) {
        if (homeConfig == null) return
        if (homeConfig.progressRedpackBean != null) {
            presenter.getActivityHost()?.applyProgressRedpackBean(homeConfig.progressRedpackBean!!)
        } else if (homeConfig.radarRedpackBean != null) {
            presenter.getActivityHost()?.applyRadarRedpackBean(homeConfig.radarRedpackBean!!)
        }
    }
}
