/*
 * Each invocation creates a new Handler bound to the main thread's looper.
 */
package com.syvetor.drama.play.inner

import android.os.Handler
import android.os.Looper

internal object ResumePauseHandler : Function0<Handler> by {
    Handler(Looper.getMainLooper())
}
