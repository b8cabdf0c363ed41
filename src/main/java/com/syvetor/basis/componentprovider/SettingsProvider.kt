/*
 * refreshSettings only stamps refreshedAt with the wall-clock time in milliseconds; refreshedAt
 * stays 0 until the first call.
 */
package com.syvetor.basis.componentprovider

class SettingsProvider {
    var refreshedAt: Long = 0L
        private set

    fun refreshSettings() {
        refreshedAt = System.currentTimeMillis()
    }
}
