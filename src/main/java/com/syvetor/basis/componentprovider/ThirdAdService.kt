/*
 * Shares one TTAdSdk start between callers. Every init call queues its callback, and TTAdSdk.start
 * is called only when no start is already running. The context parameter is not used.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

class ThirdAdService {
    private val pending = mutableListOf<() -> Unit>()
    private var starting = false

    fun isInitialized(): Boolean = TTAdSdk.isInitSuccess()

    fun init(context: Context, callback: () -> Unit) {
        pending.add(callback)
        if (starting) return
        starting = true
        TTAdSdk.start(object : TTAdSdk.Callback {
            // Queued callbacks run only on success. A failure drops them without calling them.
            // Either outcome clears starting, so a later init can start again.
            override fun success() {
                starting = false
                val callbacks = pending.toList()
                pending.clear()
                callbacks.forEach { it.invoke() }
            }

            override fun fail(code: Int, msg: String?) {
                starting = false
                pending.clear()
            }
        })
    }
}
