/*
 * Starts the red packet return animation. It stops any running red packet animation and the full
 * tip, hides the add-balance tip and animation layers, and shows the balance number. It then
 * slides llBalanceNum from the given end translation back to the start translation. The
 * translation values and showRadarRedPacket come from the caller, and completion is handed to
 * RedPacketAniAnimatorListener.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RedPacketAniStartCallback(
    private val radarView: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The background color is set only if ivRedPocket was still running, before the cancel
        // below stops it.
        radarView.ivRedPocket?.apply {
            if (isRunning()) {
                radarView.tvBalanceAdd.setBackgroundColor(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            }
        }
        radarView.ivRedPocket?.cancel()
        // Hiding the tip layers and showing llBalanceNum first makes the number visible while it
        // slides back.
        radarView.llBalanceAddTip?.visibility = View.INVISIBLE
        radarView.flAnimation?.visibility = View.INVISIBLE
        radarView.llBalanceNum?.visibility = View.VISIBLE
        radarView.tvFullTip?.cancel()
        // Moves the red packet back from its end position to its start position
        radarView.redPocketAniSet = AnimatorSet().apply {
            // Both axes use the same 500 ms accelerating timing, so X and Y arrive together and
            // the path is a straight line.
            playTogether(
                ValueAnimator.ofFloat(
                    ivRedPocketTempAniEndTranslationX,
                    ivRedPocketTempAniStartTranslationX
                ).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    addUpdateListener {
                        // Only llBalanceNum's translation changes here; ivRedPocket itself does
                        // not move.
                        radarView.llBalanceNum?.translationX = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(
                    ivRedPocketTempAniEndTranslationY,
                    ivRedPocketTempAniStartTranslationY
                ).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    addUpdateListener {
                        radarView.llBalanceNum?.translationY = it.animatedValue as Float
                    }
                }
            )
            // The listener receives showRadarRedPacket, so the follow-up step depends on this set
            // running to its end.
            addListener(
                RedPacketAniAnimatorListener(
                    radarView,
                    showRadarRedPacket
                )
            )
            start()
        }
    }
}
