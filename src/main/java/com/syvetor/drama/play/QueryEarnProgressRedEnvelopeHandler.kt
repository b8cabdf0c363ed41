/*
 * Applies at most one red-packet bean from a fetched UserInfo2 to the presenter's activity host,
 * preferring the progress bean over the radar one.
 */
package com.syvetor.drama.play

import unnamed.UserInfo2

class QueryEarnProgressRedEnvelopeHandler(
    private val presenter: DramaPlayPresenter
) : (UserInfo2?) -> Unit {
    override fun invoke(homeConfig: UserInfo2?) {
        // A null result, or a null activity host, makes the call do nothing.
        if (homeConfig == null) return
        if (homeConfig.progressRedpackBean != null) {
            presenter.activityHost?.applyProgressRedpackBean(homeConfig.progressRedpackBean!!)
        } else if (homeConfig.radarRedpackBean != null) {
            presenter.activityHost?.applyRadarRedpackBean(homeConfig.radarRedpackBean!!)
        }
    }
}
