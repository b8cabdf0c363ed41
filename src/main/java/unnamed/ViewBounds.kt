package unnamed

import android.view.View

/**
 * 计算 View 在窗口中的区域：x, y, w, h
 * 如果未布局好，返回 null
 */

object ViewBounds {
    fun getBounds(v: View): IntArray? {
        if (v.width <= 0 || v.height <= 0) return null
        val location = IntArray(2)
        v.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], v.width, v.height)
    }
}
