/*
 * On close, first runs the view's close callback, then passes the position array and added amount
 * on to the shared done handler.
 */
package com.syvetor.drama.play

internal class StartWatchVideoCloseCallback(
    private val outer: DoubleItRedEnvelopeView,
    private val addBalance: String
) : Function1<IntArray?, Unit> {
    override fun invoke(p1: IntArray?) {
        outer.closeCallback?.invoke()
        StartWatchVideoHelper.invokeDoubleItSuccessRedEnvelopeViewDone(outer, p1, addBalance)
    }
}
