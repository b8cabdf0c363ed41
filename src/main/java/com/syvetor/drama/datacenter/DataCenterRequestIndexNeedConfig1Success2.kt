/*
 * On success, sets center.lastAwardTime to the time elapsed since boot. Then, on the main thread,
 * it posts the result to each non-null listener and resets the shared fetch state.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2
import android.os.SystemClock
import unnamed.li1ilIl

class DataCenterRequestIndexNeedConfig1Success2(val center: DataCenter) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            center.lastAwardTime = SystemClock.elapsedRealtime()
        }
        ThreadUtils2.runOnMain({
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            center.listeners.forEach {
                if (it != null) {
                    ThreadUtils2.post {
                        it.invoke(success)
                    }
                }
            }
            // This runs before the posted listeners do, so the list is already empty when they are
            // called.
            center.listeners.clear()
            center.fetchingFlag.set(false)
        }, true)
    }
}
