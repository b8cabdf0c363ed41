/*
 * Turns play-screen view events into actions on the activity, DataCenter requests and EventBus
 * DramaEvent posts. Several handlers share activity.onVideoStatus: a ticket-count change sets it
 * to 0, and reward, module and progress changes set it to 1. onLoginComplete reads it to choose
 * which event to post. Each DataCenter request gets a small callback object that carries the
 * activity and the item or episode, so a separate class handles each result.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.StringDecoder

class DramaPlayCallBack(private val activity: DramaPlayActivity) :
    DramaPlayActivity.DramaPlayViewCallback {
    override fun onMovieTicketUseClick(dramaItem: DramaItem2) {
        // The user mode result goes to OnDramaOverCallback along with the clicked item.
        DataCenter.fetchInstance().getUserMode(OnDramaOverCallback(dramaItem, activity))
    }

    override fun onOpenClick() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaLockedClick(dramaItem: DramaItem2) {
        // Only stores the locked item; onRewardStatusChanged later reports whichever item is
        // stored here.
        activity.dramaItem = dramaItem
    }

    override fun onTicketCountChanged(index: Int) {
        // Shows the lock icon and sets status 0, so a later login posts DramaEvent(1).
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onRewardStatusChanged(index: Int) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(DramaEvent(1))
        val dramaIndex =
            DataCenter.fetchInstance().getDramaIndexByCache()
        val statisticalData = dramaIndex?.userStatisticalData
        // Reports only when cached statistics exist and show no viewed episodes; a null index,
        // null statistics or a totalViewEpisode of 1 skips the report.
        if (dramaIndex != null && statisticalData != null && statisticalData.totalViewEpisode == 0) {
            DramaPopupReporter.reportDramaItemState(activity.dramaItem)
        }
    }

    override fun onDialogDismiss() {
        activity.pauseScanRedPacked()
    }

    override fun onWithdrawGuideConfirmed(episode: DramaItem2.Episode) {
        // Makes the same flag request as onEpisodeWatched, but a false result leads to a loading
        // indicator and a movie-ticket request instead of the ticket check.
        DataCenter.fetchInstance().fetchNewUserFlag(ShowAdIfNeededCallback(activity, episode))
    }

    override fun onModuleChanged(index: Int) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onEpisodeWatched(episode: DramaItem2.Episode) {
        DataCenter.fetchInstance().fetchNewUserFlag(CheckUseMovieTicketCallback(activity, episode))
    }

    override fun onLoginComplete() {
        // Any value other than 0 or 1 posts nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(DramaEvent(1))
            }
            1 -> {
                // Status 1 posts DramaEvent(0) and then calls showAOnPause on the presenter, which
                // must be a DramaPlayPresenter or the cast throws.
                EventBus.getDefault().post(DramaEvent(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
        }
    }

    override fun onLevelUp(index: Int) {
        // Unlike the other change handlers, this hides the lock without changing onVideoStatus.
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun onAdClosed() {
        activity.resumeScanRedPacked()
    }

    override fun onProgressUpdated(index: Int) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onCoinsEarned(episodeIndex: Int) {
        // The lottery-and-level-withdraw result goes to a callback chain that carries the episode
        // index toward the new-user award.
        DataCenter.fetchInstance().checkLotteryAndLevelWithdraw(
            ViewDrama1FinishNewUserCallback(activity, episodeIndex)
        )
    }


    companion object {

        private fun postDialogCloseEvent() {
            EventBus.getDefault().post(
                DramaEvent(1)
            )
        }

        private fun openNextAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ).navigation()
            // Finishing after navigation takes the play screen off the back stack.
            activity.finish()
        }

        /**
         * Posts DramaEvent(0) on opening and DramaEvent(1) when the dialog is closed; the open
         * action navigates away and then finishes this activity.
         */
        fun setupDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault()
                .post(
                    DramaEvent(0)
                )
            // Both actions are assigned before show() so they are in place once the dialog is
            // visible.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                postDialogCloseEvent()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                openNextAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()
        }
    }
}
