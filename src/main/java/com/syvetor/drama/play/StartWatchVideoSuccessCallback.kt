/*
 * On success, first runs the view's hide callback, then passes the position array and added amount
 * to the shared done handler.
 */
package com.syvetor.drama.play

internal class StartWatchVideoSuccessCallback(private val outer: DoubleItRedEnvelopeView, private val addBalance:String) : Function1<IntArray?, Unit> {
    override fun invoke(p1: IntArray?) {
        outer.hideCallback?.invoke()
        StartWatchVideoHelper.invokeDoubleItSuccessRedEnvelopeViewDone(outer, p1, addBalance)
    }
}
