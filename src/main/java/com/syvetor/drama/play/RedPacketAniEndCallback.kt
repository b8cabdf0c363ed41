/*
 * Runs after the red packet animation: it calls showRadarRedPacket first, then resets tvBalanceAdd
 * by setting a decoded background color and removing its child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RedPacketAniEndCallback(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView
) : Function0<Unit> {
    override fun invoke() {
        showRadarRedPacket.invoke()
        radarView.tvBalanceAdd.setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        radarView.tvBalanceAdd.removeAllViews()
    }
}
