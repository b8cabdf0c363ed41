/*
 * Callback that shows the presenter's float window unless the user is new and the status is 2. If
 * the presenter's view is null, nothing is shown.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 展示悬浮窗口处理器
 */
class ShowFloatWindowHandler(val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isNewUser: Boolean, status: Int) {
        if (isNewUser && status == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            //非新用户或状态不为2，展示悬浮窗
            presenter.view?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
