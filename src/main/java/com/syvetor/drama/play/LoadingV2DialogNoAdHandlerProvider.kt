/*
 * Creates a new Handler on the main looper on each call, so anything posted to it runs on the UI
 * thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

internal object LoadingV2DialogNoAdHandlerProvider : kotlin.jvm.functions.Function0<android.os.Handler> {
    override operator fun invoke(): android.os.Handler {
        val handler = Handler(Looper.getMainLooper())
        return handler
    }
}
