/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.syvetor.drama.play

internal object TestCallback : Function0<Unit> {
    override fun invoke() {

    }
}
