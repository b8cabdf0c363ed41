package com.syvetor.drama.play

import unnamed.AdController3
import unnamed.AdListener4
import unnamed.ThreadUtils2

/**
 * 处理广告加载相关回调的扩展类。
 *
 * @param callback 广告加载结果回调
 * @param presenter 用于加载失败后的重新预加载
 * @param adController 成功时回调给 callback 的对象
 */
internal class PresenterAdListener(
    private val callback: (AdController3?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adController: AdController3
) : AdListener4() {

    override fun onSuccess() {
        super.onSuccess()

        // 成功时将 adController 回调给 callback
        callback.invoke(adController)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)

        // 失败时回调 null
        callback.invoke(null)

        // 通过 ThreadUtils2 重新预加载
        ThreadUtils2.post {
            reloadPresenterData(presenter)
        }
    }

    companion object {
        /**
         * 失败后重新调用 preloadUnLockSuccessAd。
         */
        private fun reloadPresenterData(ViewPresenter: DramaPlayPresenter) {
            ViewPresenter.preloadUnLockSuccessAd()
        }
    }
}
