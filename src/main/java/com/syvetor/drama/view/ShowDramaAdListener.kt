/*
 * Drives a NewUserTipView from ad lifecycle callbacks. Closing, skipping, or failing before the ad
 * has started each cancel the view's timer and move on through goToWatch. onAdStart stamps the
 * start time so that close reports carry how long the ad was on screen. For statuses 1101 to 1104
 * it also queues, through postReport, a block that repeats the close handling. The shown flag is
 * only set in onAdStart, and onAdFail checks it, so a failure after start leaves navigation to the
 * other callbacks.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.CountedText
import unnamed.DramaPopupReporter
import unnamed.StringDecoder

/**
 * Ad listener of [NewUserTipView]: shows the loaded ad, dismisses the tip view
 * and reports how long the ad stayed on screen.
 */
class ShowDramaAdListener(
    private val view: NewUserTipView,
    private val adController: AdController3,
    private val status: Int,
) : AdListener4() {
    /**
     * Set to elapsedRealtime in onAdStart; for example, a start at 10000 ms and a close at 25500
     * ms reports 15500 ms. If start never fired, it stays 0 and the reported duration equals the
     * device uptime.
     */
    var startTime: Long = 0
    var shown = false

    override fun onAdShow() {
        super.onAdShow()
        NewUserTipView.cancelTimer(view)
        // The ad is presented in the tip view's activity only after its timer has been stopped.
        adController.show(NewUserTipView.getActivity(view))
    }

    override fun onAdClose() {
        super.onAdClose()
        NewUserTipView.cancelTimer(view)
        view.goToWatch()
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaPopupReporter.reportAdCloseWithTime(
            NewUserTipView.getAdController(view)?.getAdParams()?.getAdId(),
            label,
            SystemClock.elapsedRealtime() - startTime
        )
    }

    override fun onAdSkip(value: String?) {
        super.onAdSkip(value)
        var message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        message += value
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        NewUserTipView.cancelTimer(view)
        view.goToWatch()
    }


    override fun onAdReady() {
        super.onAdReady()
        // The view's close dialog, if present, is hidden as soon as the ad is ready.
        NewUserTipView.getCloseDialog(view)?.hide()
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        shown = true
        UserUtil.run {
            if (isStatus1101(status) || isStatus1102(status)
                || isStatus1103(status) || isStatus1104(status)
            ) {
                // The block reads startTime when it runs, not when it is queued, so its duration
                // is measured from this start.
                NewUserTipView.postReport(view) {
                    NewUserTipView.cancelTimer(view)
                    view.goToWatch()
                    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaPopupReporter.reportAdCloseWithTime(
                        NewUserTipView.getAdController(view)?.getAdParams()?.getAdId(),
                        label,
                        SystemClock.elapsedRealtime() - startTime
                    )
                }
            }
        }
    }

    override fun onAdFail(info: CountedText?) {
        super.onAdFail(info)
        if (!shown) {
            NewUserTipView.cancelTimer(view)
            view.goToWatch()
        }
    }

}
