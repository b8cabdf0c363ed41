/*
 * Reports an activity event through EventTracker3, but only when the opened route equals the
 * cash-detail path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.EventTracker3

/**
 * 打开的路由为埋点页面时上报
 */
object CheckSensorsTrackLambda : ((String) -> Unit) {
    override operator fun invoke(it_path: String) {
        if(it_path == DramaRouterPath.getCashDetailPath()){
            EventTracker3.trackActivity()
        }
    }

}
