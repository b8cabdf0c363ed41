/*
 * Stores the Application from init and the epoch-millisecond time of the last refresh call, 0
 * before any.
 */
package com.syvetor.basis.componentprovider

import android.app.Application

class GoldService {

    var application: Application? = null
        private set

    var lastRefreshTime = 0L
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun refresh() {
        lastRefreshTime = System.currentTimeMillis()
    }
}
