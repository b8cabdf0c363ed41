/*
 * Starts a red envelope ad for one progress red packet, passing the presenter the bean's ad type,
 * a fixed -2, a loading-hiding callback and a result callback.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedPacketBean

class ProgressRedpackWatchAction(
    private val dramaActivity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedPacketBean
) : ((String) -> Unit) -> Unit {
    override fun invoke(startWatchVideoFunction: (String) -> Unit) {
        // The animated loading shows before the request, so the ProgressRedpackHideLoading passed
        // below has something to dismiss.
        dramaActivity.showLoadingWithAni()
        dramaActivity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.adType, -2,
            ProgressRedpackHideLoading(dramaActivity),
            ProgressRedpackWatchCallback(dramaActivity, startWatchVideoFunction)
        )
    }
}
