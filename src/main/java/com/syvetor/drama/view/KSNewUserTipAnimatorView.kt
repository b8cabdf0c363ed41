/*
 * Draws an animated dashed outline around a rounded rectangle, coloured by a bitmap shader. On the
 * first layout, onLayout builds the outline path and measures its perimeter. It then splits that
 * perimeter into four dash intervals and starts a looping ValueAnimator. On each frame the
 * animator swaps in a DashPathEffect with a new phase and calls invalidate, and onDraw strokes the
 * path with the shared paint. Detaching from the window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtils
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) :
    View(context, attrs, defStyleRes) {

    /**
     * Six dp in pixels. Every path coordinate is inset by half of this so the whole stroke stays
     * inside the view.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    private var path: Path? = null
    private val paint = Paint()
    private val cornerRadius = DimenUtils.dimenToPx(R.dimen.gz_dp_20)
    /**
     * Zero means the perimeter has not been measured yet, and onLayout uses this as its
     * first-layout flag.
     */
    private var pathLength = 0f
    private var animator: ValueAnimator? = null
    /**
     * Alternating on, off, on, off lengths whose sum equals pathLength, so the pattern covers the
     * outline exactly once.
     */
    private var dashIntervals: FloatArray? = null
    val logTag: String = StringDecoder.decodeToString(byteArrayOf(), byteArrayOf())

    //沿圆角矩形描边，向内偏移半个线宽
    private fun buildPath(height: Int, width: Int) {
        // Starts at the top of the left edge and runs down, along the bottom, up the right side
        // and back along the top, ending where it began.
        path?.let {
            val label = StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()) + bottom
            it.moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)
            it.lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            // A negative sweep runs counterclockwise on screen, and each arc starts where the
            // previous straight line ended.
            it.arcTo(
                RectF(
                    strokeWidth / 2,
                    height - cornerRadius * 2 - strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    height - strokeWidth / 2
                ), 180f, -90f
            )
            it.lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            it.arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    height - strokeWidth / 2 - cornerRadius * 2,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ), 90f, -90f
            )
            it.lineTo(width - strokeWidth / 2, cornerRadius + strokeWidth / 2)
            it.arcTo(
                RectF(
                    width - strokeWidth / 2 - cornerRadius * 2,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2
                ), 0f, -90f
            )
            it.lineTo(cornerRadius + strokeWidth / 2, strokeWidth / 2)
            it.arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2,
                    strokeWidth / 2 + cornerRadius * 2
                ), 270f, -90f
            )
        }
    }

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        //设置线条接口圆角
        paint.strokeJoin = Paint.Join.ROUND
        //设置渐变色
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        val shader =
            BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // CLAMP places the bitmap unscaled at the view origin and repeats its edge pixels beyond
        // it.
        paint.shader = shader

    }


    private fun startDashAnimation() {
        if (animator == null) {
            // Moving the phase from 0 to pathLength shifts the pattern by one full period, so each
            // restart lines up with the first frame.
            val animator = ValueAnimator.ofFloat(0f, pathLength)
            this.animator = animator
            animator.duration = 3000
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART

            animator.addUpdateListener {
                if (dashIntervals != null) {
                    // The phase is fixed when a DashPathEffect is built, so a new effect is
                    // created on every frame.
                    paint.pathEffect = DashPathEffect(dashIntervals, it.animatedValue as Float)
                    invalidate()
                }
            }
        }
        animator?.start()
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decodeToString(byteArrayOf(), byteArrayOf())
        // Nothing is drawn until onLayout has created the path.
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only once, so later size changes keep the first geometry.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            //圆角矩形周长
            pathLength =
                (2 * ((bottom - top) - strokeWidth - 2 * cornerRadius) + 2 * ((right - left) - strokeWidth - 2 * cornerRadius) + 2 * Math.PI * cornerRadius).toFloat()
            // Each entry holds one quarter circle plus fractions of the sides. Vertical fractions
            // 3/4, 1/2, 1/2, 1/4 and horizontal fractions 3/4, 1/4, 1/3, 2/3 each add up to 2, so
            // the sum equals pathLength. With the example above this gives ≈377.8, 195.3, 221.2
            // and 297.0.
            dashIntervals = floatArrayOf(
                (2 * Math.PI * cornerRadius / 4 + 3 * ((bottom - top) - strokeWidth - 2 * cornerRadius) / 4 + 3 * ((right - left) - strokeWidth - 2 * cornerRadius) / 4).toFloat(),
                (2 * Math.PI * cornerRadius / 4 + (right - left - strokeWidth - 2 * cornerRadius) / 4 + (bottom - top - strokeWidth - 2 * cornerRadius) / 2).toFloat(),
                (2 * Math.PI * cornerRadius / 4 + (bottom - top - strokeWidth - 2 * cornerRadius) / 2 + (right - left - strokeWidth - 2 * cornerRadius) / 3).toFloat(),
                (2 * Math.PI * cornerRadius / 4 + 2 * ((right - left) - strokeWidth - 2 * cornerRadius) / 3 + (bottom - top - strokeWidth - 2 * cornerRadius) / 4).toFloat()
            )
            // This is the only call that starts the animation, and it runs only on the layout that
            // first sets pathLength.
            startDashAnimation()
        }
    }
}
