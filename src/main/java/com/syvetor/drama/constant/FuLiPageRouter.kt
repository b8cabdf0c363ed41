/*
 * Turns an operate mode into a page address and passes it to the callback given at construction;
 * requestFuLiPage hands an instance to getOperateMode.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class FuLiPageRouter(private val callback: (String) -> Unit) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val userUtil = UserUtil
        // Modes matching any of the three statuses get the page path plus an extra piece; every
        // other mode gets the withdraw path.
        val targetPath = if (userUtil.isStatus1102(mode) || userUtil.isStatus1103(mode) || userUtil.isStatus1104(mode)) {
            DramaRouterPath.getPagePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            DramaRouterPath.getWithdrawPath()
        }

        callback(targetPath)
    }
}
