/*
 * Dimming overlay with a clear hole over bounds from a BalanceAnimHolder. setBalanceProvider must
 * run before startGuide, which reads the bounds once in this view's coordinates, shows the view
 * and redraws. Without a provider the whole view is dimmed.
 */
package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import unnamed.BalanceAnimHolder

class GuideView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * In Kotlin this hex literal is a Long because it exceeds Int range; toInt keeps the same 32
     * colour bits.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
    private var balanceProvider: BalanceAnimHolder? = null
    private var target: Rect? = null

    fun setBalanceProvider(provider: BalanceAnimHolder) {
        balanceProvider = provider
    }

    fun startGuide() {
        target = balanceProvider?.getBoundsIn(this)
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mask = Path()
        mask.fillType = Path.FillType.EVEN_ODD
        mask.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // EVEN_ODD leaves the overlap of both rectangles unpainted, which forms the hole.
        target?.let {
            mask.addRect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat(), Path.Direction.CW)
        }
        canvas.drawPath(mask, maskPaint)
    }
}
