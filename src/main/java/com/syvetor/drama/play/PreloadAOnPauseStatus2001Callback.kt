/*
 * Pause-time preload callback that preloads the quaternary-label page only when UserUtil reports
 * the given status as status 2001.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTextProvider
import unnamed.StringDecoder

/**
 * 暂停时的预加载回调（状态2001）。
 *
 * 用户状态匹配时加载页面。
 *
 * @param activity 用于加载页面的 Activity
 */
internal class PreloadAOnPauseStatus2001Callback(
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(currentUserStatus: Int) {
        // 检查当前用户状态是否为状态2001
        val userUtil = UserUtil.instance
        // Unlike the presenter-based variant, this check calls UserUtil directly, and any other
        // status leaves the page unloaded.
        if (userUtil.isStatus2001(currentUserStatus)) {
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
