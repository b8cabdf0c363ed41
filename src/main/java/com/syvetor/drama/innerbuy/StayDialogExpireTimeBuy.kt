/*
 * Writes the given string to the fragment's stayDialog expireTime; does nothing while stayDialog
 * is null.
 */
package com.syvetor.drama.innerbuy

class StayDialogExpireTimeBuy(private val fragment: DramaInnerBuyFragmentB) : ((String) -> Unit) {
	override operator fun invoke(it: String) {
		fragment.stayDialog?.expireTime = it
	}
}
