/*
 * Draws a filled disc with a gradient ring that sweeps clockwise from twelve o'clock, driven by a
 * ValueAnimator. onLayout must run before drawing so that the center, radius and arc bounds are
 * set. startAnimation creates the animator, whose update listener writes sweepAngle and
 * invalidates. Its listeners hand each completed pass and the final end to the caller's lambdas.
 * The pause, resume, start2, repeat-count and cancel methods act on the latest animator and do
 * nothing before one exists.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Lazy, so the shader is built on first draw after onLayout has set centerX and centerY, and
     * later size changes keep that first center. The -90° rotation moves the gradient's start from
     * three o'clock to the top, matching the arc's start angle.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix()
                matrix.setRotate(-90f, centerX, centerY)
                setLocalMatrix(matrix)
            }
        }
    }

    private var radius = 0F
    private var centerX = 0F
    private var centerY = 0F

    private var arcRect: RectF? = null
    private var sweepAngle = 0f

    private var animator: ValueAnimator? = null
    private var isCancelled = false

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        arcRect?.apply {
            canvas.drawArc(this, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 更新中心点坐标
        centerX = (width / 2F)
        centerY = height / 2F
        radius = width / 2F
        // Inset by half the stroke so the ring stays inside the view: a width of 100 with a stroke
        // of 6 gives bounds from 3 to 97.
        arcRect = RectF(
            0F + strokeWidth / 2,
            0F + strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }

    fun startAnimation(
        delaySeconds: Int, repeatCount: Int, repeatUnit: () -> Unit, endUnit: () -> Unit
    ) {
        // 使用 ValueAnimator 从 0 到 360 进行动画
        animator = ValueAnimator.ofFloat(0F, 360F)
        animator?.apply {

            addUpdateListener {
                // animatedFraction runs from 0 to 1 within each pass, so a fraction of 0.25 draws
                // a 90° arc.
                sweepAngle = it.animatedFraction * 360F
                invalidate()
            }
            interpolator = LinearInterpolator()
            duration = delaySeconds * 1000L
            // A negative repeatCount gives a single 300 ms pass and ignores delaySeconds.
            // Otherwise delaySeconds 3 with repeatCount 2 gives three passes of 3000 ms each.
            if (repeatCount < 0) {
                duration = 300L
            } else {
                this.repeatCount = repeatCount
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) { // 动画结束
                    super.onAnimationEnd(animation)
                    // cancel sets this flag before cancelling because a cancelled animator still
                    // ends, which would otherwise call endUnit.
                    if (isCancelled) return
                    endUnit.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) { // 完成一次重复后，进行重复下一个动画
                    super.onAnimationRepeat(animation)
                    if (isCancelled) return
                    repeatUnit.invoke()
                }
            })
            start()
        }
    }

    fun pause() {
        animator?.pause()
    }

    fun incrementRepeatCount() {
        animator?.apply {
            repeatCount += 1
        }
    }

    fun start2() {
        animator?.apply {
            start()
        }
    }

    fun resume() {
        animator?.resume()
    }

    fun decrementRepeatCount() {
        animator?.apply {
            val nextRepeatCount = repeatCount - 1
            // Clamped at zero, so a count of 0 stays 0 and the current pass becomes the last.
            repeatCount = if (nextRepeatCount < 0) 0 else nextRepeatCount
        }
    }

    fun cancel() {
        isCancelled = true
        animator?.cancel()
    }
}
