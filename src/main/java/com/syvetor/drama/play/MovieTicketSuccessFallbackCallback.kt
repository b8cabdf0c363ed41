/*
 * Handles a Boolean result for the ticket flow. On true it tracks the pop event, marks the
 * activity to go to the withdraw page once a movie ticket can be used, and requests the ticket
 * from the presenter. On false it either shows the balance guide or tracks the event and requests
 * the ticket, the same choice MovieTicketSuccessShowGuideCallback makes.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2.Episode
import unnamed.DramaTracker
import unnamed.UserInfo4
import unnamed.StringDecoder

internal class MovieTicketSuccessFallbackCallback(
    private val activity: DramaPlayActivity,
    private val episode: Episode,
    private val movieTicketBalanceBean: UserInfo4
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Set before the request starts, so the flag is already in place whenever the
            // presenter acts on the result.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            (activity.presenter as DramaPlayPresenter?)!!.requestUserMovieTicket(
                episode, movieTicketBalanceBean
            )
        } else {
            // When the guide shows, no ticket is requested here. Instead the bean, with the
            // episode attached, is kept as lastLockMovieTicketBalanceBean and shown in the balance
            // view.
            if (activity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalanceBean.hasSignedToday = true
                movieTicketBalanceBean.playbackInfo = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
            } else {
                DramaTracker.trackPopEvent51(
                    activity.dramaItem,
                    activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The event is posted only for source type 1.
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaEvent(1))
                }
                (activity.presenter as DramaPlayPresenter?)!!.requestUserMovieTicket(
                    episode, movieTicketBalanceBean
                )
            }
        }
    }
}
