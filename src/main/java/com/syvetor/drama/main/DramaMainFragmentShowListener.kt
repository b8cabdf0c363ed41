/*
 * Runs onEnd once the animation ends, including when it ends through cancel, which also reports an
 * end.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DramaMainFragmentShowListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
