package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

internal class RadarRedpackShowTracker(
    private val activity: DramaPlayActivity
) : (String?) -> Unit {

    override fun invoke(bizId: String?) {
        if (bizId != null) {
            DramaTracker.trackPopupShow(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTracker.trackPopupClose(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
