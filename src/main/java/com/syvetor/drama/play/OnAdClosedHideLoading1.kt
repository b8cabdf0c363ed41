/*
 * Ignores the Boolean it receives and hides the play activity's loading indicator.
 */
package com.syvetor.drama.play

/**
 * 广告关闭后隐藏 loading — 调用 [DramaPlayActivity.hideLoading]。
 */
internal class OnAdClosedHideLoading1(
    private val activity: DramaPlayActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }
}
