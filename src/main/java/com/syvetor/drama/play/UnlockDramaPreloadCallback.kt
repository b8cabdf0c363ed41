/*
 * Handles the result of the presenter's unlock-ad preload and hides the loader first in every
 * case. A controller with an ad key leads to dealShowFanli with the ad's ecpm, and its result goes
 * to UnlockDramaSubmitCallback. A null controller or a null key instead sends a non-clickable
 * Track50 show event and opens the unlock dialog straight away with no balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController3
import unnamed.DramaItem2.Episode
import unnamed.DramaTracker
import unnamed.NumberUtils
import unnamed.StringDecoder

class UnlockDramaPreloadCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode
) : (AdController3?) -> Unit {
    override fun invoke(adController: AdController3?) {
        activity.hideLoading()
        // Both the controller and its ad key must be non-null; if either is missing, the code
        // falls through to the dialog-only path.
        if (adController != null && adController.getAdParams().getKey() != null) {
            val ecpm = adController.getAdParams().getEcpm()
            DataCenter.getInstance().dealShowFanli(
                NumberUtils.divide2(ecpm, 1000.0).toString(),
                UnlockDramaSubmitCallback(activity, unLockEpisode, ecpm)
            )
        } else {
            val trackData = DramaTracker.Track50Data()
            val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
            val addTicketTimes: Int? = dramaIndex?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            val popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            trackData.popName = popName
            trackData.popButton = ""
            trackData.isClickable = false
            // viewTime is one more than the cached total ticket-add count, or 2 when no cached
            // index or count exists. For example, a count of 3 gives 4.
            trackData.viewTime = (addTicketTimes ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTracker.sendTrack50(trackData)
            activity.unlockDramaDialog.addBalance = ""
            // Mode 1 is used only when ksDramaPlayFragment is null and the user does not match the
            // group-test token; in all other cases mode 2 is used.
            if (activity.ksDramaPlayFragment == null
                && !UserGroupTestManager.getInstance().matchesToken()
            ) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
