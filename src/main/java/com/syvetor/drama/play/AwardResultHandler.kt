/*
 * Acts on the operate mode for an award popup and picks one follow-up action. Mode 5 wins first;
 * then the shared flags are checked in the order Test2 and Test4; every remaining case falls to
 * the success callback. Every branch first records a trackPopEvent51 event from the activity's
 * drama item, module name, module order and search keywords. Only the final branch uses the icon
 * locations stored at construction.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * The two location arrays are captured when the handler is built, so the callback gets the
 * positions from that moment.
 */
class AwardResultHandler(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (ivMoveTicketLocation: IntArray?, ivRedPocketLocation: IntArray?) -> Unit,
    private val ivMoveTicketLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        // In mode 5 the popup is tracked and its click reported before navigating, so both events
        // are sent even if navigation is skipped.
        if (it == 5) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaPopupReporter.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // getActivityByContext can return null, and then the withdraw-guide route is simply
            // not opened.
            ActivityUtils.getActivityByContext(activity)
                ?.let {
                    DramaRouterPath
                        .openWithdrawGuideDefault(it)
                }
            // The event is posted whether or not the route opened.
            EventBus.getDefault().post(DramaEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaPopupReporter.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Test2 opens a web page for the current drama id with the arguments 2 and 1 and posts
            // no event.
            DramaCommonWebView.getInstance().openPage(2, 1, activity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaPopupReporter.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // Test4 shows the guide on top of the current activity instead of opening a page.
            DramaCommonWebView.getInstance()
                .showGuide(activity)
        } else {
            // This branch runs when the mode is not 5 and neither Test2 nor Test4 is set, so it
            // always tracks, whatever Test123 holds.
            DramaTracker.trackPopEvent51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The click is reported only under Test123; with no flag set, only the tracking event
            // is sent before the callback.
            if (isWithdrawGuideTest123.element) {
                DramaPopupReporter.reportPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            // The callback gets the locations exactly as given to the constructor, and they may be
            // null.
            successMovieTicketDramaDialogRunnable(
                ivMoveTicketLocation,
                ivRedPocketLocation
            )
        }
    }
}
