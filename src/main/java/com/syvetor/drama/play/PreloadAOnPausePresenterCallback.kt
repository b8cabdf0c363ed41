/*
 * Pause-time preload callback that leaves the status decision to the presenter and preloads the
 * quaternary-label page when isRestrictedUser returns true.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.DramaTextProvider
import unnamed.StringDecoder

/**
 * 暂停时的预加载回调。
 *
 * 由 presenter 判断用户状态，满足时加载页面。
 *
 * @param presenter 用于判断用户状态的 DramaPlayPresenter 实例
 * @param activity 用于加载页面的 Activity
 */
internal class PreloadAOnPausePresenterCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(userStatus: Int) {
        // For any status the presenter does not treat as restricted, the callback returns without
        // loading anything.
        if (presenter.isRestrictedUser(userStatus)) {
            // 拼接的信息未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getQuaternaryLabel()

            // 加载页面
            CPOnSPage.preload(
                activity, DramaTextProvider.getQuaternaryLabel()
            )
        }
    }
}
