/*
 * Looks up the item background ConstraintLayout in the item view with findViewById on every call,
 * without caching it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class GoodsHolderItemBgClLookup(private val itemView: View) : (() -> ConstraintLayout) {
	override operator fun invoke(): ConstraintLayout {
		return itemView.findViewById(R.id.item_bg_cl)
	}
}
