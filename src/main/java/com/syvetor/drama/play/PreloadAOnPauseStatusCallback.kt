/*
 * Pause-time preload callback that preloads the quaternary-label page when UserUtil matches the
 * given status against any of four checks.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTextProvider
import unnamed.StringDecoder

/**
 * 暂停时的预加载回调。
 *
 * 用户状态匹配任一条件时加载页面。
 *
 * @param activity 用于加载页面的 Activity
 */
internal class PreloadAOnPauseStatusCallback(
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(currentUserStatus: Int) {
        // 检查当前用户状态是否匹配任一条件
        val userUtil = UserUtil.instance
        // The checks short-circuit in order, so a later one runs only if the earlier ones are
        // false. For example, a status passing isStatus1102 skips isStatus1103 and isStatus1104
        // and goes straight to the preload.
        if (userUtil.isStatus1005(currentUserStatus) ||
            userUtil.isStatus1102(currentUserStatus) ||
            userUtil.isStatus1103(currentUserStatus) ||
            userUtil.isStatus1104(currentUserStatus)
        ) {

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
