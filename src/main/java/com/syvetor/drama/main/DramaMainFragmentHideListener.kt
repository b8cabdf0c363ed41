/*
 * Runs onEnd when the animation ends; Android also calls onAnimationEnd after a cancel, so onEnd
 * runs then too.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DramaMainFragmentHideListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
