/*
 * Finds the cover RoundImageView in the item view on every invocation, so nothing is cached
 * between calls.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class DramaHolderCoverRivLookup(private val itemView: View) : (() -> RoundImageView) {
	override operator fun invoke(): RoundImageView {
		return itemView.findViewById(R.id.cover_riv)
	}
}
