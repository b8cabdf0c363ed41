/*
 * Reacts to the steps of an episode-unlock ad shown from DramaPlayActivity. When the ad appears,
 * it hides the loading indicator. When the ad closes, it reads ecpm and source type from the
 * player's ad params, raises the unlock ad count in AppStatsCache, shows loading and asks the
 * presenter to add a movie ticket for the episode. When the ad fails, it raises the same count and
 * still asks for a ticket, marked with the ERROR source type.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStatsCache
import unnamed.DramaItem2
import unnamed.StringDecoder

class UnlockDramaAdCallback(val activity: DramaPlayActivity, val unlockEpisode:DramaItem2.Episode, val tag: String?) :
    CPOnSPage.DramaAwareListener() {
    override fun onAdShowed() {
        super.onAdShowed()
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Nothing is requested if the activity has no drama item or getPlayer() returns null.
        activity.dramaItem?.let { issueItem ->
            getPlayer()?.let {
                val ecpm = it.adParams.ecpm
                // A missing source type falls back to type 1.
                val adType = it.adParams.sourceType?.type ?: 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adType + ""
                // The count goes up before the ticket request, so it grows even if that request
                // later fails.
                AppStatsCache.incrementUnlockAdCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val unlockAdCountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsCache.getUnlockAdCount()
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                val userStatus = DataCenter.getInstance().userStatus
                val inspected = UserUtil.isStatus1103(userStatus)
                // Users whose status passes isStatus1103 go through addMovieTicketWithCallback,
                // which also carries the tag; all others use addMovieTicket5, which has no tag.
                if (inspected) {
                    activity.presenter.addMovieTicketWithCallback(
                        issueItem,
                        issueItem.progress,
                        unlockEpisode.episodeIndex.toInt(),
                        tag,
                        ecpm.toString(),
                        adType,
                        OnAdClosedHideLoading1(activity)
                    )
                } else {
                    activity.presenter.addMovieTicket5(
                        issueItem,
                        issueItem.progress,
                        unlockEpisode.episodeIndex.toInt(),
                        ecpm.toString(),
                        adType,
                        OnAdClosedHideLoading2(activity)
                    )
                }
            }
        }
    }

    override fun onAdFailed(errMsg: String?) {
        super.onAdFailed(errMsg)
        activity.hideLoading()
        // A failed ad also raises the unlock ad count, the same as a closed ad.
        AppStatsCache.incrementUnlockAdCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val unlockAdCountText =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStatsCache.getUnlockAdCount()
        // The ticket request is still made on failure, with an empty ecpm string and the ERROR
        // type, whatever the user status.
        activity.dramaItem?.let { issueItem ->
            activity.presenter.addMovieTicket5(
                issueItem,
                issueItem.progress,
                unlockEpisode.episodeIndex.toInt(),
                "",
                AInfoAdSourceType.ERROR.type,
                OnAdFailedNoop
            )
        }
    }
}
