/*
 * Passes true to the callback only when status is 4, and false for every other value.
 */
package com.syvetor.drama.main

class FloatWindowStatusHandler(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
