/*
 * Handles a user-statistics callback in a fixed order: it posts DramaEvent(1) on the default
 * EventBus, resumes the activity's red-packet scan, sends any pending close tracking event, and
 * finally reports the episode's reward as failed through dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2.Episode
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2.UserStatistics

class UnlockDramaCloseCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserStatistics) {
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
        val showData = activity.lastUnlockDramaDialog2ShowTrack50Data
        // A Track51 event is sent only while a Track50 record is pending. Clearing that record
        // afterwards stops a repeat callback from sending it twice.
        if (showData != null) {
            val closeData = DramaTracker.Track51Data(showData)
            closeData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.sendTrack51(closeData)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
