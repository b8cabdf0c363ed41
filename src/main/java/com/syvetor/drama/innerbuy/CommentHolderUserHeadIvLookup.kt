/*
 * Looks up the user head ImageView in the item view with findViewById on every call, without
 * caching it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

class CommentHolderUserHeadIvLookup(private val itemView: View) : (() -> ImageView) {
	override operator fun invoke(): ImageView {
		return itemView.findViewById(R.id.user_head_iv)
	}
}
