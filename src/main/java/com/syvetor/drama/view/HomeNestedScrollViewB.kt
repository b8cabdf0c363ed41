/*
 * Splits vertical drags between this ScrollView and a scrolling child inside the list container,
 * using nested scrolling. On upward drags, onNestedPreScroll scrolls this view first; once it
 * cannot move any further, it marks the tab as pinned and the child gets the rest of the drag. On
 * downward drags, onNestedScroll takes only the distance the child left unused after reaching its
 * own top, and unpins the tab. onMeasure makes the container as tall as this view, and
 * onInterceptTouchEvent takes a vertical gesture that starts above the container.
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

import kotlin.math.absoluteValue
import kotlin.math.max

import unnamed.DimenUtils
import unnamed.StringDecoder

/**
 * 首页嵌套滑动的ScrollView，逻辑大体如下：
 *
 *  1。向上滑动时，先滑动自身；自身无法再滑动时，Tab吸顶。
 *
 *  2。向下滑动时，内部的滑动View无法再向下滚动后，由自身处理剩余的滑动距离，Tab取消吸顶。
 *
 *  3。上下滑动且按下位置在列表布局上方时，拦截事件由自身处理。
 */
class HomeNestedScrollViewB: ScrollView, NestedScrollingParent3 {

    val TAG = StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf())

    /**
     * Reused output buffer for getLocationInWindow; index 1 holds the container's window y.
     */
    private val tabOutLocation = IntArray(2)

    /**
     * Window y at or above which the container counts as having reached the top.
     */
    private var mTopMargin = DimenUtils.getPixel(R.dimen.gz_dp_88)

    /**
     * Set in the three-argument constructor, which both shorter constructors delegate to.
     */
    private val scaledTouchSlop: Int

    /**
     * 中间Tab的布局的外局Linear Layout
     */
    private var dramaTotalListLl: View? = null

    /**
     * Tab的Tab Layout
     */
    private var dramaTabLayout: TabLayout? = null

    /**
     * 中间Tab的布局
     */
    private var dramaTabLl: View? = null

    /**
     * tab的高度
     */
    private var dramaTabLayoutHeight = 0

    /**
     * Cached pinned state, so the background is changed only when the state flips.
     */
    private var isTabOnTheTop = false

    /**
     * 初始化相关的资源
     *
     * @param context 上下文
     */
    constructor(context: Context) : this(context, null)

    /**
     * context + atts
     *
     * @param context 上下文
     * @param attrs attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * def style
     *
     * @param context 上下文
     * @param attrs attrs
     * @param defStyleAttr 默认的style
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var mScrollingParentHelper : NestedScrollingParentHelper? = null

    /**
     * Creates the helper on first use; every later call returns the same instance.
     */
    private fun getScrollingParentHelper() : NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }

        return mScrollingParentHelper
    }

    /**
     * 获取Tab可以滑动的距离 pixel
     */
    private fun getTabCanScrollY(): Int {
        // Clamped at zero. With the container at window y 300 and a margin of 200 this gives 100;
        // at y 150 it gives 0.
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * 获取Tab所在布局到window顶部的距离
     */
    private fun getTabTopToWindow(): Int {
        // Returns 0 when the container was not found during inflation.
        dramaTotalListLl?.let { totalList ->
            totalList.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * 判断是否Tab滑动到了顶部
     */
    private fun isTabScrolledTop(): Boolean {
        // A missing container yields null, which the comparison below turns into false.
        val result = dramaTotalListLl?.let {
            getTabTopToWindow() <= mTopMargin
        }
        return result == true
    }

    /**
     * 滑动自身，返回实际滑动的距离并计入consumed
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // ScrollView clamps scrollBy to its own range, so the real distance comes from scrollY
        // before and after. At scrollY 380 with a maximum of 400, dy 50 moves 20, adds 20 to
        // consumed[1] and leaves 30 for the child.
        val beforeScroll = scrollY
        scrollBy(0, dy)
        val afterScroll = scrollY
        val scrolled = afterScroll - beforeScroll
        if (consumed != null) {
            // Added rather than assigned, so anything already recorded in consumed is kept.
            consumed[1] += scrolled
        }
        return scrolled
    }

    /**
     * 设置Tab Layout 是否在顶部
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop

            val message = StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + isTabOnTheTop

            if (onTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                // 清除背景
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * view 是否能够向下滚动
     */
    private fun viewCanScrollDown(view: View): Boolean {
        // A negative direction asks whether the content can still move toward its start; false
        // means the child is at its top.
        return view.canScrollVertically(-1)
    }

    /**
     * view是否能够向上滚动
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the children exist; any missing id leaves its field null.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    // 是否拦截事件，主要是上下滑动的事件
    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false
    /**
     * The decision is made only on the first MOVE after a DOWN. isInSameEvent makes later MOVEs
     * return false until the next DOWN or UP.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var result = false

        ev?.also {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // Lets ScrollView record its drag start, but the DOWN itself is never
                    // intercepted.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isInSameEvent) {
                       return@also
                    }

                    val deltaY = y - mDownY
                    val deltaX = x - mDownX

                    // The horizontal/vertical tie goes to not intercepting.
                    if (deltaY.absoluteValue > deltaX.absoluteValue) {
                        dramaTotalListLl?.also { totalList ->
                            val message = StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + totalList.top
                            // Adding scrollY turns the touch y into content coordinates. With
                            // scrollY 100, y 250 and a container top of 400, 350 < 400, so the
                            // gesture is intercepted.
                            result = scrollY + y < totalList.top
                        }
                    }

                    isInSameEvent = true
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.let { totalList ->
            val layoutParams = totalList.layoutParams
            // Only writes when the height differs; setting layoutParams requests another layout,
            // and the check stops that from repeating forever.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight

                totalList.layoutParams = layoutParams

                val message = StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        StringDecoder.getDecodeStr(byteArrayOf(), byteArrayOf())
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        // Downward pre-scrolls are not taken, so the child scrolls its own content first. The type
        // is ignored, so fling steps are handled the same way.
        if (isScrollUp(dy)) {
            val pixel = onNestedScrollInternal(dy, consumed)
            // Zero means this view was already at its limit, which is when the tab becomes pinned.
            if (pixel <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Returning false leaves every fling to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int,consumed: IntArray) {
        // The tab is unpinned even when this view itself had no room left to scroll.
        if (isScrollDown(dyUnconsumed)) { // 向下滑动
            if (!viewCanScrollDown(target)) { // 不可以再向下滑动
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * Has no body; the overload with a consumed array does the work.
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

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Accepts every nested scroll, whatever its axis or type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * Negative dy means the content moves toward its top (finger dragging down); positive means
     * the reverse.
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
