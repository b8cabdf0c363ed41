/*
 * Chooses how the ad controller loads from a possibly null config: a positive first-ad timeout
 * gives a timed load, and anything else gives the default load.
 */
package com.syvetor.drama.main

import unnamed.AdController3
import unnamed.UserInfo2

class NewUserAdConfigHandler(private val dramaA: AdController3) : (UserInfo2.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserInfo2.AdConfig?) {
        val timeoutSec = adConfig?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0.0) {
            // A timeout of 2.5 seconds becomes (2.5 + 1) × 1000 = 3500 ms.
            dramaA.loadWithTimeout((timeoutSec + 1).times(1000).toLong())
        } else {
            dramaA.loadDefault()
        }
    }
}
