/*
 * Shows a new-user tip overlay by inflating a layout into this FrameLayout, and sets the
 * activity's navigation bar to black. Child views are looked up lazily from the inflated layout.
 * The host registers a DismissListener and can call setTopOffset to place the animated view.
 * Tapping close records a tracking event and then notifies the listener. Attaching to a window
 * records a separate tracking event.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 新手引导图
 */
class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(
    context, attrs, defStyleRes
) {

    /**
     * Assigned first in init, before any lazy lookup below is read.
     */
    private val rootView: View

    private var dismissListener: DismissListener? = null

    /**
     * Lazy lookups run on first access, which happens in init after inflation; a missing id yields
     * null, hence the nullable getters.
     */
    private val tipRootLazy = lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }

    private val closeViewLazy = lazy {
        rootView.findViewById<View>(R.id.close_v)
    }

    private val animatorViewLazy = lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // The empty listener consumes taps on the tip area so they do not reach views behind the
        // overlay.
        getTipRootLayout()?.setOnClickListener { }

        // The view never removes itself; closing only tracks and notifies, so the listener must
        // detach it.
        getCloseView()?.setOnClickListener {
            val item = DramaItem2()
            item.dramaSourceType = 2
            DramaTracker.trackPopEvent51(
                item,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            notifyDismiss()
        }

        //设置底部导航栏颜色
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        // Falls back to a lookup when the context is not itself an Activity; if none is found, the
        // navigation bar is left unchanged.
        return context as? Activity ?: ActivityUtils.getActivityByContext(context)
    }

    private fun getAnimatorView(): KSNewUserTipAnimatorView {
        return animatorViewLazy.value
    }

    private fun getTipRootLayout(): ViewGroup? {
        return tipRootLazy.value
    }

    private fun getCloseView(): View? {
        return closeViewLazy.value
    }

    /**
     * 设置顶部偏移量
     * @param topPadding 顶部偏移量
     */
    fun setTopOffset(
        topPadding: Int
    ) {
        // The cast requires the animator view's parent to be a ConstraintLayout.
        val layoutParams = getAnimatorView().layoutParams as ConstraintLayout.LayoutParams
        // Example: topPadding 100 with strokeWidth 4.0 gives a topMargin of 96.
        layoutParams.topMargin = (topPadding - getAnimatorView().strokeWidth).toInt()
        getAnimatorView().setLayoutParams(layoutParams)
    }

    fun getDismissListener(): DismissListener? {
        return dismissListener
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyDismiss() {
        dismissListener?.onDismiss(this@NewUserTipUnlockSuccessView)
    }

    /**
     * Runs on every attach, so re-adding the view records the event again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val item = DramaItem2()
        item.dramaSourceType = 2
        DramaTracker.trackPopEvent50(
            item,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "", StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    interface DismissListener {
        fun onDismiss(selfView: View)
    }
}
