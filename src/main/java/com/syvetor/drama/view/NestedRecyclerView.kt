/*
 * A RecyclerView subclass that overrides the nested-scrolling and touch-interception hooks. Each
 * override passes its arguments to the RecyclerView implementation and returns that result
 * unchanged, so scrolling and fling behaviour match a plain RecyclerView. Along the way, most
 * overrides build a string from their arguments and from the parent's result. The call order
 * follows the nested-scrolling contract: startNestedScroll finds a cooperating parent,
 * dispatchNestedPreScroll runs before this view scrolls, and dispatchNestedScroll runs after it.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var minTop: Int = DimenUtils.getDimenPx(R.dimen.gz_dp_84)

    /**
     * The consumed flag tells the nested parent whether this view itself handled the fling.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * A true result means the nested parent took the fling, so this view should not fling itself.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY).also {
        }
    }

    /**
     * Runs before this view scrolls by dx and dy. During the super call the parent writes the
     * amounts it takes into consumed[0] and consumed[1]. The type argument separates touch scrolls
     * from non-touch ones such as flings.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // Trace messages are built but not emitted
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // Indexing is guarded because callers may pass no consumed array.
        if (consumed != null) {
            // These values are read before the super call, so they show the array as it was before
            // the parent filled it in.
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * The variant without a type argument carries the consumed and leftover distances after this
     * view has scrolled.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        return super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        ).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return super.isNestedScrollingEnabled().also {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * A true result from RecyclerView means it takes the gesture away from its children. Only
     * down, move and up get a branch. Cancel and other actions, or a null event, match nothing.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev).also {
            when (ev?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                }

                MotionEvent.ACTION_MOVE -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                }

                MotionEvent.ACTION_UP -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                }
            }

        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * The axes argument is a bit mask of scroll axes. The result is true when a nested parent
     * accepted the scroll.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type).also {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
        }
    }

    /**
     * The typed variant lets the parent tell touch scrolling apart from non-touch scrolling for
     * the leftover dx and dy.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        return super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        ).also {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it

        }
    }
}
