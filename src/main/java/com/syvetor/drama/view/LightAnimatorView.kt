/*
 * Plays two looping effects inside an inflated layout: a translate animation that sweeps the light
 * image, and a Lottie animation. startLightAnimation creates the translate animation and looks up
 * the Lottie view only on its first call, then restarts both. stopLightAnimation halts both
 * effects. The Lottie asset is chosen once, from UserUtil.guideType, when the Lottie view is first
 * found.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var contentView: View? = null
    /**
     * Lazy, so the lookup runs only after init has inflated the layout into contentView.
     */
    private val lightImage by lazy {
        contentView?.findViewById<ImageView?>(R.id.light_iv)
    }

    init {
        // With a non-null root, inflate attaches the layout and returns that root, so contentView
        // is this view.
        contentView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null

    fun stopLightAnimation() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startLightAnimation() {
        if (slideAnimation == null) {
            // Moves from minus one to plus one of the image's own width and height, so the image
            // sweeps diagonally from top left to bottom right.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                1f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightImage?.startAnimation(slideAnimation)
        if (lottieView == null) {
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
                ?.apply {
                    // The asset is picked only when the Lottie view is first found, so later
                    // changes to guideType have no effect.
                    if (UserUtil.guideType == 1) {
                        this.setAnimation(StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()))
                    } else {
                        this.setAnimation(StringDecoder.decodeToString(byteArrayOf(), byteArrayOf()))
                    }
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }
        }
        lottieView?.playAnimation()
    }
}
