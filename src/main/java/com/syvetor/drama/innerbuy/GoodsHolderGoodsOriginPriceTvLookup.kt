/*
 * Looks up the original price TextView in the item view with findViewById on every call, without
 * caching it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class GoodsHolderGoodsOriginPriceTvLookup(private val itemView: View) : (() -> TextView) {
	override operator fun invoke(): TextView {
		return itemView.findViewById(R.id.goods_origin_price_tv)
	}
}
