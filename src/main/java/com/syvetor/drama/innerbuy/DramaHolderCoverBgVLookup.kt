/*
 * Finds the plain cover background View in the item view each time it is invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class DramaHolderCoverBgVLookup(private val itemView: View) : (() -> View) {
	override operator fun invoke(): View {
		return itemView.findViewById(R.id.cover_bg_v)
	}
}
