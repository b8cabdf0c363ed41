/*
 * Turns the ScrollView's stream of scroll-position changes into start and stop events: the first
 * change reports a start, and a stop is reported once no change has arrived for 100 ms.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    /**
     * True between the reported start and stop, so onScrollStart fires once per run.
     */
    private var scrolling = false
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Each change cancels the pending stop and re-arms it; changes at 0, 40 and 90 ms give one
        // stop at about 190 ms.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, 100)
    }
}
