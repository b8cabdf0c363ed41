/*
 * Chains a second page listener once the first page is shown, and restarts preloading when a page
 * fails. onShown registers an inner listener under the primary label. That inner listener forwards
 * shown, hidden and failed events to the outer listener, passing its own player first. Both
 * failure paths and the inner stop path post preloadUnLockShowKPA through ThreadUtils2, so a fresh
 * page is prepared.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.DramaTextProvider
import unnamed.ThreadUtils2

/**
 * 展示后注册下一层监听器；失败时回调外部监听器并重新调用 preloadUnLockShowKPA。
 *
 * @param activity 当前 Activity，用于注册监听器和重新预加载
 * @param listener 外部传入的监听器，用于透传状态
 * @param presenter DramaPlayPresenter 实例，负责预加载
 */
internal class OpenPresenterListener(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaAwareListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaAwareListener() {

    override fun onShown() {
        super.onShown()
        // 注册内部监听器，拦截显示与消失事件并转发给外部监听器
        CPOnSPage.registerListener(
            activity,
            DramaTextProvider.getPrimaryLabel(),
            object : CPOnSPage.DramaAwareListener() {
                override fun onShown() {
                    super.onShown()
                    // setPlayer runs before each forwarded event, so the outer listener holds this
                    // inner listener's player while handling it.
                    listener.setPlayer(player)
                    listener.onShown()
                }

                override fun onHidden() {
                    super.onHidden()
                    listener.setPlayer(player)
                    listener.onHidden()
                }

                // The outer listener is told first, and the reload is posted rather than run
                // inline, so it starts only after this callback returns.
                override fun onFailed(errorMsg: String?) {
                    super.onFailed(errorMsg)

                    listener.setPlayer(player)
                    listener.onFailed(errorMsg)

                    // 失败后通过 ThreadUtils2 重新调用 preloadUnLockShowKPA
                    ThreadUtils2.post {
                        openPresenterPageFromCallback(presenter, activity)
                    }
                }

                // A stop is not forwarded to the outer listener; it only posts another preload.
                override fun onStopped() {
                    super.onStopped()

                    // 停止后通过 ThreadUtils2 重新调用 preloadUnLockShowKPA
                    ThreadUtils2.post {
                        openPresenterPageOnStop(presenter, activity)
                    }
                }

                /**
                 * 失败后的重新预加载。
                 */
                private fun openPresenterPageFromCallback(
                    presenter: DramaPlayPresenter,
                    activity: Activity
                ) {
                    presenter.preloadUnLockShowKPA(activity)
                }

                /**
                 * 停止后的重新预加载。
                 */
                private fun openPresenterPageOnStop(ViewPresenter: DramaPlayPresenter, activity: Activity) {
                    ViewPresenter.preloadUnLockShowKPA(activity)
                }
            }
        )

    }


    /**
     * Failure of the first page follows the same forward-then-post order, but no inner listener
     * exists here because registration happens only in onShown.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)

        // 回调给外部监听器
        listener.setPlayer(player)
        listener.onFailed(errorMsg)

        // 失败后通过 ThreadUtils2 重新调用 preloadUnLockShowKPA
        ThreadUtils2.post {
            openPresenterPage(presenter, activity)
        }
    }

    companion object {
        /**
         * 失败后的重新预加载。
         */
        private fun openPresenterPage(ViewPresenter: DramaPlayPresenter, activity: Activity) {
            ViewPresenter.preloadUnLockShowKPA(activity)
        }
    }

}
