/*
 * Looks up the user name TextView in the item view with findViewById on every call, without
 * caching it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class CommentHolderUserNameTvLookup(private val itemView: View) : (() -> TextView) {
	override operator fun invoke(): TextView {
		return itemView.findViewById(R.id.user_name_tv)
	}
}
