/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

internal object BalanceNumHandlerFactory : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
