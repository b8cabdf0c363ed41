/*
 * Creates a new DoubleItSuccessRedEnvelopeViewDialog for the stored context each time it is
 * invoked.
 */
package com.syvetor.drama.play

import android.content.Context

internal class DoubleItSuccessRedEnvelopeViewDialogFactory(private val context: Context) :
    Function0<DoubleItSuccessRedEnvelopeViewDialog> {
    override fun invoke(): DoubleItSuccessRedEnvelopeViewDialog {
        return DoubleItSuccessRedEnvelopeViewDialog(context)
    }
}
