/*
 * Holds the Application passed to init; null until init is called.
 */
package com.syvetor.basis.componentprovider

import android.app.Application

class ASyncService {

    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
