/*
 * Callback that asks the play activity's presenter to query the earn-progress red envelope.
 */
package com.syvetor.drama.play

class ProgressRedpackQueryAction(private val dramaActivity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        dramaActivity.presenter.queryEarnProgressRedEnvelope()
    }
}
