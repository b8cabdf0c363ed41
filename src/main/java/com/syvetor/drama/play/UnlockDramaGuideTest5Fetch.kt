/*
 * Shows an unlock dialog for an episode once the ad config arrives.
 * CanNotUserMovieTicketNested2.checkWatchVideo on that config sets the shared checkWatchVideo flag
 * and selects show2 over show. The cached user status decides which of the two dialogs opens.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem2.Episode
import unnamed.StringDecoder
import unnamed.UserInfo2.AdConfig

/**
 * checkWatchVideo is a Ref.BooleanRef, so the code that created it sees the value written here
 * once this runs.
 */
class UnlockDramaGuideTest5Fetch(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (AdConfig?) -> Unit {
    override fun invoke(adConfig: AdConfig?) {
        val userStatus = DataCenter.getInstance().getUserStatus()
        if (CanNotUserMovieTicketNested2.checkWatchVideo(adConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // Checks run in this order and the first match wins. Statuses 11, 12, 1104 and 2001
            // open unlockDramaDialog3; 1102 and every other status open unlockDramaDialog2.
            if (UserUtil.isStatus11(userStatus) || UserUtil.isStatus12(userStatus)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus1102(userStatus)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus1104(userStatus)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus2001(userStatus)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // Same status mapping as above, but the flag is false and each dialog opens through
            // show.
            checkWatchVideo.element = false
            if (UserUtil.isStatus11(userStatus) || UserUtil.isStatus12(userStatus)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus1102(userStatus)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus1104(userStatus)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isStatus2001(userStatus)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }
}
