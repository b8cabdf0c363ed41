/*
 * Shows a short text message as a dark, centered label laid over the current activity's content
 * area, fading it in and removing it after a delay; the constructor sets its look and showToast
 * attaches it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

class DramaToastDialogView(context: Context) : TextView(context) {

    init {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#CC000000"))
        gravity = Gravity.CENTER
        // Padding is 12dp horizontally and half that vertically; on a density of 3.0 that is 36px
        // by 18px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    fun showToast(text: String, fadeDuration: Long, showDuration: Long) {
        // Falls back to resolving the activity from a wrapped context; with no activity or no
        // content view the toast is silently skipped.
        val activity = context as? Activity ?: ActivityUtils.getActivityByContext(context) ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        this.text = text
        // Starts fully transparent so the animation below fades it in over fadeDuration.
        alpha = 0f
        content.addView(this, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        animate().alpha(1f).setDuration(fadeDuration).start()
        // Removal runs showDuration after this call, counted from the start of the fade, and asks
        // whatever parent holds the view at that time.
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, showDuration)
    }
}
