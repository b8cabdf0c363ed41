/*
 * Writes the given string to dramaInnerPlayStayDialog's expireTime; does nothing while that dialog
 * is null.
 */
package com.syvetor.drama.innerbuy

class StayDialogExpireTimePlay(private val fragment: DramaInnerBuyFragmentB) : ((String) -> Unit) {
	override operator fun invoke(it: String) {
		fragment.dramaInnerPlayStayDialog?.expireTime = it
	}
}
