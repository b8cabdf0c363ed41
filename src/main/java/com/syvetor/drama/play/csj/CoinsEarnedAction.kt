/*
 * Callback that ignores its gold string and reports the stored current value as coins earned.
 */
package com.syvetor.drama.play.csj

class CoinsEarnedAction(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : Function1<String, Unit> {

    override fun invoke(gold: String) {
        fragment.dramaPlayCallBack?.onCoinsEarned(current)
    }
}
