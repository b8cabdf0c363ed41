/*
 * Same scaling as InnerBuyViewPagerTransformer but with a minimum scale of 0.9, so side pages
 * shrink only slightly. Each page's pivot sits on the edge facing the current page, and its scale
 * depends only on its position.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    //定义最小的缩放值
    private val mMinScale = 0.9f

    //定义默认的缩放值
    private val mDefaultScale = 1.0f
    override fun transformPage(page: View, position: Float) {
        val pageW = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageW / 2).toFloat() //默认pivotX是pageW/2,这里改变pivot，用来改变缩小方向
        if (position < -1) { //左边屏幕外
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = pageW.toFloat() //这里代表Y方向不管，X方向像左边缩小，方便有序排列
        } else if (position <= 1) { // 显示的部分将要被切换走的页面
            if (position < 0) {
                // At position -0.5 the scale is 0.5 × 0.1 + 0.9 = 0.95. It reaches 1.0 at 0 and
                // holds at 0.9 from -1 outward.
                val scale = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scale
                page.scaleY = scale
                page.pivotX = pageW.toFloat()
            } else { // 表现是将要被右边的页面切换进来的页面
                // At 0.5 the scale is again 0.95. Beyond 1 it stays at 0.9, with the pivot on the
                // left edge.
                val scale = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scale
                page.scaleY = scale
                page.pivotX = 0f
            }
        } else { //右边屏幕外
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
