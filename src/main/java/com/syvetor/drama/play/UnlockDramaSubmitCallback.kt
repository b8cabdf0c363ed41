/*
 * Takes the balance string produced by dealShowFanli and opens the unlock dialog with it. Before
 * that, it builds a clickable Track50 show event with the ad's ecpm as popButton, stores it as the
 * activity's last show record, and sends it. The dialog mode follows the same rule as the no-ad
 * path of UnlockDramaPreloadCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem2.Episode
import unnamed.DramaTracker
import unnamed.StringDecoder

class UnlockDramaSubmitCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: Episode,
    private val ecpm: Double
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        val trackData = DramaTracker.Track50Data()
        val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
        val addTicketTimes: Int? = dramaIndex?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = activity.dramaItem
        trackData.moduleName = activity.moduleName
        trackData.moduleOrder = activity.moduleOrder
        trackData.searchKeywords = activity.searchKeywords
        val popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.popName = popName
        trackData.popButton = ecpm.toString()
        trackData.isClickable = true
        trackData.viewTime = (addTicketTimes ?: 1) + 1
        activity.lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTracker.sendTrack50(trackData)
        // The balance is assigned before show is called, so it is already in place when the dialog
        // opens.
        activity.unlockDramaDialog.addBalance = addBalance
        if (activity.ksDramaPlayFragment == null
            && !UserGroupTestManager.getInstance().matchesToken()
        ) {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
        } else {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
        }
    }
}
