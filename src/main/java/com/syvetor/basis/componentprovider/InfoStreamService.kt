/*
 * Keeps only the application context of whatever init receives, so no Activity is retained; null
 * before init.
 */
package com.syvetor.basis.componentprovider

import android.content.Context

class InfoStreamService {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
