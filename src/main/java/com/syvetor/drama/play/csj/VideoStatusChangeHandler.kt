/*
 * Singleton factory that builds a new main-thread Handler on each call.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

object VideoStatusChangeHandler : () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
