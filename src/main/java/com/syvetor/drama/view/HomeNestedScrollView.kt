/*
 * Scroll view that shares vertical drags with a nested scrolling child so a list container slides
 * up to a fixed top margin before the child scrolls. onFinishInflate finds the container and tab
 * layout by id, and onMeasure sets the container's height to this view's own height. On upward
 * drags, onNestedPreScroll scrolls this view first and hands the rest to the child. On downward
 * drags, onNestedScroll takes whatever the child leaves once the child is at its own top.
 * isTabOnTheTop tracks which phase is active and swaps the tab background when it changes.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenUtils
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Created lazily on first use and then reused; only the stop and accepted callbacks go through
     * it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private var scaledTouchSlop = 0
    /**
     * Touch-down position in this view's coordinates, compared against the first MOVE to judge the
     * drag direction.
     */
    private var mDownX = 0
    private var mDownY = 0

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    /**
     * True once the first MOVE of a gesture has been judged, so later MOVEs skip the check; DOWN
     * and UP clear it.
     */
    private var isInSameEvent = false

    /**
     * Window y position, in pixels, at which the container's top counts as pinned.
     */
    private var mTopMargin = DimenUtils.getDimen(R.dimen.gz_dp_88)

    //tab在窗口中的位置
    private val tabOutLocation = IntArray(2)

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    //TAB还可以向上滑动的距离
    private fun getTabCanScrollY(): Int {
        // Example: with mTopMargin 264 and the container top at 400 in the window, 136 is left; at
        // 200 the result clamps to 0.
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * Reads the container's window position into the shared array; a missing container yields 0.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.run {
            getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop() = dramaTotalListLl != null && (getTabTopToWindow() <= mTopMargin)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If either id is absent from the inflated children, the field stays null and the related
        // behaviour is skipped.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            it.layoutParams.apply {
                // The check avoids reassigning layoutParams on every pass, since each assignment
                // requests another layout.
                if (height != measuredHeight) {
                    height = measuredHeight
                    it.layoutParams = this
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
                }
            }
        }
        dramaTabLayout?.run {
            dramaTabLayoutHeight = measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Only the first MOVE after DOWN can trigger interception, and only for a mainly vertical drag
     * that starts above the container. In that case this view's own scrolling takes the gesture
     * instead of its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            val x = it.x.toInt()
            val y = it.y.toInt()
            var isIntercept = false
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    super.onInterceptTouchEvent(it)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        if (abs(dy) > abs(dx)) {//上下滑动
                            dramaTotalListLl?.run {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        this@HomeNestedScrollView.scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top
                                // Adding scrollY turns the view-relative y into content
                                // coordinates comparable with top. Example: scrollY 100, y 150,
                                // top 400 gives 250 < 400, so the drag is intercepted.
                                if (y + this@HomeNestedScrollView.scrollY < top) {
                                    //点击在tab区域的上部
                                    isIntercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
            return isIntercept
        } ?: kotlin.run {
            return false
        }
    }

    //--------------------------------------------- NestedScrolling ---------------------------------------------

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted, whatever its axes or touch/fling type.
        return true
    }

    /**
     * Flings are never consumed here, so the child flings on its own.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    /**
     * Only upward movement is taken before the child; downward movement goes to the child first.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        if (isScrollUp(dy)) {
            /*
             *向上滑动时父控件先消耗距离，
             *父控件已经消耗不了时说明tab已经到顶
             */
            if (onNestedScrollInternal(dy, consumed) <= 0) {
                setTabOnTheTop(true)
            }

        }
    }

    /**
     * Left empty; children that call the NestedScrollingParent3 overload below reach that one
     * instead.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {


    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // A negative remainder means the child moved down only partly. Once the child is at its
        // top, this view scrolls back down by that remainder.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            //子控件已经滑到顶，父控件消耗子控件没消耗的dy
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * 把 tab 滑动到top或从top划下去
     * @param dy
     * @param consumed
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // Consumption is measured as the change in scrollY because scrollBy clamps to the scroll
        // range.
        val oldY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldY
        if (consumed != null) {
            // Added rather than assigned, so the amount already recorded in consumed is kept.
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    private var isTabOnTheTop = false
    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acts only on a change, so repeated scroll events don't reset the background each time.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLayout?.run {
                    setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                dramaTabLayout?.run {
                    background = null
                }
            }
        }
    }

    /**
     * 判断是否可滚动，手指从下往上滑动时
     *
     * @param view
     * @return true表示可以继续向上滚动；false表示已经到顶了，不能继续向上滚动
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * 判断是否可滚动，手指从上往下滑动时
     *
     * @param view
     * @return true表示可以继续向下滚动；false表示已经到底了，不能继续向下滚动
     */
    private fun viewCanScrollDown(view: View): Boolean {
        // canScrollVertically(-1) is true while the view still has content above its current
        // position.
        return view.canScrollVertically(-1)
    }

    //上滑
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    //下滑
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Forwards to the helper, which records the nested-scroll axes between the accepted and
        // stop callbacks.
        val helper = getScrollingParentHelper()
        helper?.onStopNestedScroll(target, type)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        val helper = getScrollingParentHelper()
        helper?.onNestedScrollAccepted(child, target, axes, type)
    }
}
