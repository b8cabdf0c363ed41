/*
 * Handles the result of a ticket unlock attempt: it may report a popup click, then posts
 * DramaEvent(1), resumes red-packet scanning, turns any pending track-50 data into a track-51
 * report, and finally calls dramaRewardArrivedFail for the episode whatever success is.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class UnlockTicketResultHandler(
    private val userStatisticalData: UserInfo2.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.Episode
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // The popup click is reported only on success when totalAddTicketTimes is zero.
        if (success && userStatisticalData.totalAddTicketTimes == 0) {
            DramaPopupReporter.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
        val track50 = activity.lastUnlockDramaDialogShowTrack50Data
        if (track50 != null) {
            val track51 = DramaTracker.Track51Data(track50)
            track51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.sendTrack51(track51)
            // Clearing the stored data keeps the same track-51 report from being sent twice.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
