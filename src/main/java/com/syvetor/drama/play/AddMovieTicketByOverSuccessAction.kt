/*
 * Handles the result of a movie ticket claim by showing one of two dialogs on the play activity.
 * When isOver is true, it attaches close and open runnables to the end-of-drama dialog and shows
 * it. Otherwise, if the balance still holds tickets, it marks the balance as over and shows the
 * success dialog. That dialog's buttons post DramaEvent(1), play the balance animation in
 * activity.flAni, and for the go button route to another page and finish the activity after one
 * second.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEvent
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo4

// 电影票领取成功回调
class AddMovieTicketByOverSuccessAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalance: UserInfo4
) : Function1<Boolean, Unit> {

    // 电影票领取成功回调
    override fun invoke(isOver: Boolean) {
        if (isOver) {
            // Both runnables are set before show() is called, so the dialog already has these
            // actions when it appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(DramaEvent(1))
            }
            // 跳转页面
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                // Navigation runs first and finish() second, so the next page is started from this
                // activity before it closes.
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())).navigation()
                // 关闭页面
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A count of exactly 0 shows no dialog and leaves isOver unchanged; any other count
            // goes on.
            if (movieTicketBalance.currMovieTicket == 0) {
                return
            }
            // 使用电影票开启成功弹窗
            movieTicketBalance.isOver = true
            // The block configures the dialog passed in as it and ends by calling show() on it.
            activity.successMovieTicketDramaDialog {
                it.ticketBalance = movieTicketBalance
                // oldPoint and newPoint go straight to dramaBalanceView.show, which animates
                // inside activity.flAni using the same balance object.
                it.onCloseAction = { oldPoint, newPoint ->
                    EventBus.getDefault().post(DramaEvent(1))
                    // 进行动画展示
                    activity.dramaBalanceView.show(activity.flAni, oldPoint, newPoint, movieTicketBalance)
                }
                it.onGoAction = { oldPoint, newPoint ->
                    // 进行动画展示
                    activity.dramaBalanceView.show(activity.flAni, oldPoint, newPoint, movieTicketBalance)
                    ThreadUtils2.postDelayed({
                        // This runs 1000 ms after the animation starts, so the animation gets a
                        // second to play before navigation and finish().
                        ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()))
                            .navigation()
                        // 关闭页面
                        activity.finish()
                    }, 1000L)
                }
                it.show()
            }
        }
    }
}
