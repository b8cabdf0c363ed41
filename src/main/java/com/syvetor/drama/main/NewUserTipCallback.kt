/*
 * Passes a new-user lookup result through unchanged to an optional callback, and does nothing when
 * that callback is null.
 */
package com.syvetor.drama.main

class NewUserTipCallback(private val callback: ((Boolean)->Unit)?):(Boolean)->Unit {

    override fun invoke(it: Boolean) {
        if(it) {//新用户
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
