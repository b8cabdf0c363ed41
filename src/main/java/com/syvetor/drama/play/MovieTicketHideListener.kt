/*
 * When the movie-ticket bar's animation ends, this listener detaches itself and schedules a
 * slide-down of the bar 2000 ms later. It then resumes red-packet scanning. The pending hide
 * runnable is kept on the activity, so a later run can cancel it before posting a new one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 观影券栏目动画监听器：动画结束后延时收起栏目，并恢复扫描红包
 */
internal class MovieTicketHideListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // A view reuses one animator, so the listener must be cleared here or later animations on
        // the bar would call back into this method.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // Without an attached handler no hide is scheduled, but scanning still resumes.
        if (activity.flUseMovieTicket.handler != null) {
            // Cancelling the earlier runnable means only one delayed hide is ever pending.
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.handler.removeCallbacks(activity.flUseMovieTicketHideRunnable)
            }
            activity.flUseMovieTicketHideRunnable = Runnable { hideMovieTicketView(activity) }
            activity.flUseMovieTicket.handler.postDelayed(activity.flUseMovieTicketHideRunnable, 2000)
        }
        activity.resumeScanRedPacked()
    }

    companion object {
        /**
         * 隐藏观影券栏目的view的动画
         */
        private fun hideMovieTicketView(activity: DramaPlayActivity) {
            // Slides the bar down by its own height over 300 ms; for example, a 120 px bar ends
            // 120 px lower, just out of view.
            activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat()).setDuration(300).start()
        }
    }
}
