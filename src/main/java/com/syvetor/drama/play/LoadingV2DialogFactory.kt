/*
 * Builds a new LoadingV2Dialog for the play activity on each call, passing the color_000000 color
 * resource resolved through ContextCompat.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

internal class LoadingV2DialogFactory(private val activity: DramaPlayActivity) : kotlin.jvm.functions.Function0<com.syvetor.basis.base.dialog.LoadingV2Dialog> {
    override operator fun invoke(): com.syvetor.basis.base.dialog.LoadingV2Dialog {
        val dialog = LoadingV2Dialog(activity, ContextCompat.getColor(activity, R.color.color_000000))
        // Back presses and outside taps cannot dismiss it, so whoever shows it must close it in
        // code.
        dialog.setCancelable(false)
        return dialog
    }
}
