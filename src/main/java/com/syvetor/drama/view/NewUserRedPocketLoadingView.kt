/*
 * A FrameLayout that inflates a layout holding a Lottie animation and a text view into itself. It
 * then sets the text and consumes clicks on itself. The owner starts the animation through
 * playLottieAnimation.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    var callback: ((Boolean) -> Unit)? = null

    /**
     * The lookup is lazy and first runs on access. That access must come after init assigns
     * rootView, or the lateinit read throws.
     */
    private val lottieAnimationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDesc by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    private lateinit var rootView: View

    /**
     * Because inflate is called with attachToRoot true, it returns this FrameLayout, not the
     * layout's top view. So rootView is this view and searches its own children.
     */
    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        // This first access to tvDesc triggers its lazy lookup, which is why it comes after
        // rootView is set.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallow clicks so they don't pass through to views underneath
        rootView.setOnClickListener {

        }
    }

    private fun getActivity(): Activity? {
        val activity: Activity? = if (this.context is Activity) {
            this.context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(this.context)
    }

    /**
     * The ?. skips the call when the lookup returned null.
     */
    fun playLottieAnimation() {
        lottieAnimationView?.playAnimation()
    }



    companion object {
        @JvmField
        val DEFAULT_LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
