package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtils

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_3)

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@RadarRedPacketsCirqueView.strokeWidth
        color = 0xFFFFD54F.toInt()
    }

    private val arcRect = RectF()
    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null
    private var destroyed = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcRect.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcRect, -90f, sweepAngle, false, arcPaint)
    }

    fun start(durationSeconds: Int, repeatCount: Int, repeatUnit: () -> Unit) {
        animator?.cancel()
        destroyed = false
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = durationSeconds * 1000L
            if (repeatCount < 0) {
                duration = 300L
            } else {
                this.repeatCount = repeatCount
            }
            addUpdateListener {
                sweepAngle = it.animatedFraction * 360f
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    if (!destroyed) repeatUnit()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!destroyed) repeatUnit()
                }
            })
            start()
        }
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destory() {
        destroyed = true
        animator?.cancel()
        animator = null
    }
}
