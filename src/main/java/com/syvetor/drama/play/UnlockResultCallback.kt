/*
 * Handles the ad config result of an unlock attempt and chooses between a watch-video unlock and a
 * KP unlock, based on a boolean flag that is shared by reference. Both branches first check the
 * activity for pending show-track data. If any is there, they build a track-51 event from it with
 * an ecpm value, send it, and clear the activity field. The watch-video branch then splits again
 * on the withdraw guide test value.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

class UnlockResultCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String?,
    private val unLockEpisode: DramaItem2.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String?,
) : Function1<UserInfo2.AdConfig?, Unit> {
    override fun invoke(adConfig: UserInfo2.AdConfig?) {
        // Ref.BooleanRef is a mutable holder, so this reads the flag's value at call time rather
        // than at construction.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dictKey: ByteArray = byteArrayOf()
            val advarArray17 = byteArrayOf()
            val showTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (null != showTrack50Data) {
                val track51Data = DramaTracker.Track51Data(showTrack50Data)
                track51Data.ecpm = StringDecoder.decode(dictKey, advarArray17)
                DramaTracker.sendTrack51(track51Data)
                // Clearing the field keeps a later callback from sending the same track-51 event
                // again.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // If either UserUtil status check passes, the unlock call also gets the full balance
            // string; any other value unlocks with only the activity and the episode.
            if (UserUtil.isStatus1102(withdrawGuideTest) || UserUtil.isStatus1104(withdrawGuideTest)) {
                CanNotUserMovieTicketNested2.watchVideoUnlock1102(
                    activity,
                    unLockEpisode,
                    addBalance
                )
            } else {
                CanNotUserMovieTicketNested2.watchVideoUnlock(activity, unLockEpisode)
            }

        } else {
            val showTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (null != showTrack50Data) {
                val dictKey: ByteArray = byteArrayOf()
                val advarArray15 = byteArrayOf()
                val track51Data = DramaTracker.Track51Data(showTrack50Data)
                track51Data.ecpm = StringDecoder.decode(dictKey, advarArray15)
                DramaTracker.sendTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Passes the KP ecpm and the half balance instead of the full balance.
            UnlockDramaGuideTest5Callback.watchKPUnlock(
                activity,
                kpEcpm,
                unLockEpisode,
                addBalanceHalf
            )
        }
    }
}
