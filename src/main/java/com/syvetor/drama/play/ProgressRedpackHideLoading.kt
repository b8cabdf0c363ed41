/*
 * Callback that hides the drama play activity's loading indicator when invoked.
 */
package com.syvetor.drama.play

class ProgressRedpackHideLoading(private val dramaActivity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        dramaActivity.hideLoading()
    }
}
