/*
 * Callback for the unlock-success preload. On true it preloads the primary-label page. Unless the
 * user status matches any of six status checks, it also asks ACompareLoadCenter to preload for the
 * same activity. On false nothing is done.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTextProvider
import unnamed.StringDecoder

/**
 * 回调
 * 结果为 true 时加载页面，并在用户状态都不匹配时通过 ACompareLoadCenter 预加载
 */
internal class PreLoadUnLockSuccessAdCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // 当广告加载成功时执行后续操作
        if (isSuccess) {
            // 拼接的信息未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getPrimaryLabel()
            // 加载指定页面
            CPOnSPage.preload(activity, DramaTextProvider.getPrimaryLabel())
            // 获取请求次数并检查用户状态
            val userStatus = DataCenter.instance.getUserStatus()
            // The status is read once and tested against all six checks, and the second preload is
            // issued only when every check is false.
            val userUtil = UserUtil.instance
            // 如果用户状态不符合特定条件，则预加载
            if (
                !userUtil.isStatus9(userStatus) &&
                !userUtil.isStatus13(userStatus) &&
                !userUtil.isStatus11(userStatus) &&
                !userUtil.isStatus12(userStatus) &&
                !userUtil.isStatus10(userStatus) &&
                !userUtil.isStatus14(userStatus)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Runs after the page preload call, so both requests start from the same
                // invocation when the status qualifies.
                ACompareLoadCenter.lazyInstance().preload(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                )
            }
        }
    }
}
