/*
 * Acts on the operate mode delivered after the award-success step. It logs a pop event, then runs
 * exactly one branch chosen from the mode and three withdraw-guide flags. Mode 5 opens the default
 * withdraw guide and posts DramaEvent(1). The B2 flag posts DramaEvent(1). The B4 flag opens the
 * common web view for some user statuses and otherwise posts the event. Every other case runs the
 * supplied success-dialog callback with the two icon locations stored at construction.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class ReceiveAward1SuccessModeCallback(
    private val activity: DramaPlayActivity, 
    private val isWithdrawGuideTest2: Ref.BooleanRef, 
    private val isWithdrawGuideTest4: Ref.BooleanRef, 
    private val isWithdrawGuideTest123: Ref.BooleanRef, 
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit, 
    private val ivMoveTicketLocation: kotlin.IntArray?, 
    private val ivRedPocketLocation: kotlin.IntArray?
) : (Int) -> Unit {
    /**
     * The flags are read here, at call time, through their Ref holders, so changes the creator
     * makes after construction are seen.
     */
    override operator fun invoke(it: kotlin.Int): kotlin.Unit {
        // Logged for every mode, before any branch runs.
        DramaTracker.trackPopEvent51(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Conditions are tested in order and only the first match runs: mode 5 wins even when a
        // flag is set, and B2 wins over B4.
        when {
            it == 5 -> {
                DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                // If no Activity can be found for the context, the guide is skipped, but the event
                // is still posted.
                val activityByContext = ActivityUtils.getActivityByContext(activity)
                if (activityByContext != null) {
                    DramaRouterPath.openWithdrawGuideDefault(activityByContext)
                }
                EventBus.getDefault().post(DramaEvent(1))
            }

            isWithdrawGuideTest2.element -> {
                // B2 提现引导：点击上报
                DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                EventBus.getDefault().post(DramaEvent(1))
            }

            isWithdrawGuideTest4.element -> {
                // B4 提现引导：点击上报
                DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                // The web view opens only when UserUtil.isStatus12, isStatus13 or isStatus14
                // accepts this status; any other status falls back to posting the event.
                val status = DataCenter.getInstance().getUserStatus()
                if (UserUtil.isStatus12(status) || UserUtil.isStatus13(status) || UserUtil.isStatus14(status)) {
                    DramaCommonWebView.getInstance().open(activity)
                } else {
                    EventBus.getDefault().post(DramaEvent(1))
                }
            }

            else -> {
                // B 1 2 3 提现引导：点击上报
                if (isWithdrawGuideTest123.element) {
                    // The B123 flag only decides whether a click is reported; the dialog below
                    // runs either way.
                    DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
                // This is the only branch that shows the success dialog, using the two locations
                // captured when this callback was built.
                successMovieTicketDramaDialogRunnable.invoke(ivMoveTicketLocation, ivRedPocketLocation)
            }
        }
        return kotlin.Unit
    }
}
