/*
 * Tracks foreground state and app entry time in memory, flipped through the on* methods.
 */
package com.syvetor.basis.componentprovider

class AppService {

    var isForeground = false
        private set

    var enterTime = 0L
        private set

    var skipBackPage = false

    fun onForeground() {
        isForeground = true
    }

    fun onBackground() {
        isForeground = false
    }

    fun onAppEnter() {
        enterTime = System.currentTimeMillis()
    }

    fun onAppLeave() {
        // Zero marks that no entry is currently recorded.
        enterTime = 0L
    }

    fun shouldSkipBackPage(): Boolean = skipBackPage
}
