/*
 * Builds a new main-looper Handler per call, so its posted callbacks run on the UI thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object LoadingPayV2DialogHandlerLazy : (() -> Handler) {
	override operator fun invoke(): Handler {
		return Handler(Looper.getMainLooper())
	}
}
