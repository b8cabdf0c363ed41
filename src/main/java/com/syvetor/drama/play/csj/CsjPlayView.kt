/*
 * A FrameLayout that watches the touch gestures going to its children and decides, only when the
 * finger lifts, whether to take over the gesture or run a tap callback. The down event records the
 * start point. Each move classifies the latest step as horizontal or vertical and stores that as
 * shared state. The up event compares the total displacement against the system touch slop and a
 * quarter-height limit. Horizontal distance is halved before every comparison, so a step must be
 * clearly sideways to count as horizontal.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.StringDecoder

/**
 * The JvmOverloads constructor lets the view be inflated from XML with an attribute set, or built
 * in code with only a context.
 */
class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Position of the previous event, so each move measures one step rather than the distance from
     * the down point.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var touchSlop: Int
    /**
     * Direction of the most recent move step; it is reset to false on each down and read on up
     * when vertical travel dominates.
     */
    private var isHorizontal = false

    /**
     * Start point of the gesture; up measures the whole displacement from here.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Largest vertical travel, in pixels, for which a vertical-dominant lift can still be taken
     * over; it starts at a quarter of the screen height until the first layout replaces it.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4

    init {
        val configuration = ViewConfiguration.get(context)
        // The scaled slop is in pixels for this display and is the smallest movement the system
        // treats as a drag.
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * Returning true takes the event stream away from the children, which then receive
     * ACTION_CANCEL; down and move always return false, so interception can only happen on up.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isHorizontal = false

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                downX = ev.x
                downY = ev.y

                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY

                // X is weighted by half and Y by one, so a step of 30 px across and 20 px down
                // becomes 15 against 20.
                val deltaXAbs = abs(deltaX) * 0.5f
                val deltaYAbs = abs(deltaY) * 1f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val slopText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXAbsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaXAbs
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYAbsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaYAbs

                lastX = ev.x
                lastY = ev.y

                // Steps at or under the slop on both axes fall to the last branch and are marked
                // horizontal.
                if (deltaXAbs > touchSlop || deltaYAbs > touchSlop) {
                    // A step steeper than 5:1 is vertical and one flatter than 3:1 is horizontal;
                    // between those, the horizontal size decides. With a slop of 8, a weighted
                    // step of 14 across and 50 down lies between 42 and 70, and counts as
                    // horizontal because 14 exceeds 12.
                    if (deltaYAbs > 5 * deltaXAbs) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        isHorizontal = false
                    } else if (deltaYAbs < 3 * deltaXAbs) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        isHorizontal = true
                    } else {

                        if (deltaYAbs < deltaXAbs) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            isHorizontal = true
                        } else if (deltaXAbs < touchSlop) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            isHorizontal = false
                        } else if (deltaXAbs > touchSlop * 1.5) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            isHorizontal = true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            isHorizontal = false
                        }
                    }

                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    isHorizontal = true
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Measured from the down point, so this is the net gesture rather than the last
                // step.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY

                val deltaXAbs = abs(deltaX) * 0.5f
                val deltaYAbs = abs(deltaY) * 1f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val slopText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaXAbsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaXAbs
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaYAbsText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaYAbs

                if (deltaXAbs > touchSlop || deltaYAbs > touchSlop) {
                    // With a 2000 px tall view the threshold is 500, so a 300 px downward lift
                    // after a horizontal last step is intercepted, while a 600 px one never is.
                    if (deltaYAbs > deltaXAbs) {
                        return deltaYAbs <= verticalThreshold && isHorizontal
                    }
                    // Gestures past the slop whose weighted horizontal travel is at least the
                    // vertical are always intercepted.
                    return true
                } else {
                    // Movement within touch slop counts as a tap
                    tapAction?.run()
                    // Intercepting here sends the child ACTION_CANCEL instead of this up, so the
                    // child does not also handle the tap as its own click.
                    return true
                }
            }
        }

        // Cancel and all other actions fall through here without changing state.
        return false
    }

    /**
     * Run only on the tap path of onInterceptTouchEvent; when it is null, taps are still
     * intercepted.
     */
    private var tapAction: Runnable? = null

    fun setTapAction(runnable: Runnable?) {
        this.tapAction = runnable
    }

    fun getTapAction(): Runnable? = tapAction

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Integer division on the view's own height, so after layout the threshold follows the
        // view's size rather than the screen's.
        verticalThreshold = height / 4
    }
}
