/*
 * Shows an animated loader, then has the presenter load a red envelope ad;
 * RadarRedpackCallback3Ready wraps p1 so the loader is settled before the result is forwarded.
 */
package com.syvetor.drama.play

import unnamed.AdController3

class RadarRedpackCallback3(private val owner: DramaPlayActivity) : Function1<Function1<AdController3?, Unit>, Unit> {
    override fun invoke(p1: Function1<AdController3?, Unit>) {
        owner.showLoadingWithAni()
        (owner.presenter as DramaPlayPresenter).loadRedEnvelopeAd(RadarRedpackCallback3Ready(owner, p1))
    }
}
