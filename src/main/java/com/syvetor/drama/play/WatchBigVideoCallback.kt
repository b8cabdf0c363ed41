/*
 * Handles the result of watching the big video. A null award posts a failure event and closes
 * everything. Any other award is shown on tvBalanceNum with close and go handlers, reported
 * through onRadarFinish, and followed by the tip views.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEventSubscriber
import unnamed.StringDecoder

class WatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : Function1<String?, Unit> {
    override fun invoke(awardNumber: String?) {
        // No award: report the failure and close
        if (awardNumber == null) {
            EventBus.getDefault().post(PlayEventSubscriber().apply {
                // A type of -1 marks this event as a failure for subscribers.
                type = -1
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun()
            radarView.hideRadarView()
            // Returning here means no handlers are wired and onRadarFinish is not called when
            // there is no award.
            return
        }

        radarView.tvBalanceNum.setAwardNumber(awardNumber)
        radarView.tvBalanceNum.setCloseRunnable(
            WatchBigVideoCloseCallback(
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                awardNumber
            )
        )
        radarView.tvBalanceNum.setGoRunnable(
            WatchBigVideoGoCallback(
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                awardNumber
            )
        )
        // The finish is reported before the award view is shown.
        radarView.onRadarFinish?.invoke(validCache.validValue.toString(), active)

        radarView.fullTipViews()

        radarView.tvBalanceNum.show()
    }
}
