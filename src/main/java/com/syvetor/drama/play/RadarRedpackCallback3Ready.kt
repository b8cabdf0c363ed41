/*
 * Wraps a caller's ad-ready callback so the owner's loading indicator is dealt with before the ad
 * result is passed on.
 */
package com.syvetor.drama.play

import unnamed.AdController3
import unnamed.StringDecoder

class RadarRedpackCallback3Ready(private val owner: DramaPlayActivity, private val readyCallback: Function1<AdController3?, Unit>) : Function1<AdController3?, Unit> {
    override fun invoke(p1: AdController3?) {
        // A null controller still reaches readyCallback, so callers must handle null.
        if (p1 == null) {
            owner.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            readyCallback.invoke(null)
        } else {
            // Hidden first so the loader is gone before readyCallback runs.
            owner.hideLoading()
            readyCallback.invoke(p1)
        }
    }
}
