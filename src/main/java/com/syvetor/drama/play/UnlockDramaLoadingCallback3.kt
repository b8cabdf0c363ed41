/*
 * Hides the loading indicator; success or failure makes no difference.
 */
package com.syvetor.drama.play

class UnlockDramaLoadingCallback3(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
