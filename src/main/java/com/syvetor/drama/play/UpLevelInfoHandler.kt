/*
 * Receives the withdraw info found for the next level and either posts DramaEvent(1) when there is
 * none or prepares and schedules the level-up dialog. The dialog's close and acknowledge callbacks
 * are replaced before its content is refreshed, and its show is queued on the main handler.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.MainHandler
import unnamed.UserInfo2.WithdrawInfo

// 数据回调
class UpLevelInfoHandler(
    private val activity: DramaPlayActivity
) : Function1<WithdrawInfo?, Unit> {

    override fun invoke(upLevelWithdrawInfo: WithdrawInfo?) {
        // A null result means there is nothing to show, so the same fallback event as elsewhere is
        // posted.
        if (upLevelWithdrawInfo == null) {
            EventBus.getDefault().post(DramaEvent(1))
        } else {
            // Both callbacks are set before the dialog can appear, so any button press reaches
            // handlers bound to this activity.
            activity.upLevelDramaDialog.closeRunnable = DialogCloseHandler(activity)
            activity.upLevelDramaDialog.iSeeRunnable = DialogISeeHandler(activity)
            activity.upLevelDramaDialog.refreshWithdrawInfo(upLevelWithdrawInfo)
            // Removing any pending copy first leaves at most one queued show, so repeated results
            // within 800 ms restart the delay instead of showing twice.
            MainHandler.removeCallbacks(activity.upLevelDramaDialogRunnable)
            MainHandler.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
        }
    }
}
