/*
 * Records the first app-open time and a session-restored flag, and signals StartupService
 * readiness.
 */
package com.syvetor.basis.componentprovider

class LaunchService(private val startup: StartupService) {

    var openTime = 0L
        private set

    var sessionRestored = false
        private set

    fun openApp() {
        // Only the first call sets the time; every call still marks startup ready.
        if (openTime == 0L) {
            openTime = System.currentTimeMillis()
        }
        startup.markReady()
    }

    fun restoreSession() {
        sessionRestored = true
    }
}
