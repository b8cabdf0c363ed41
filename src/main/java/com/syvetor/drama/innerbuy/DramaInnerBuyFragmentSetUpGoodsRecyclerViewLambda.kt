/*
 * Stores the string it receives as stayDialog's expireTime, only when stayDialog exists.
 */
package com.syvetor.drama.innerbuy

internal class DramaInnerBuyFragmentSetUpGoodsRecyclerViewLambda(
  private val `fragment`: DramaInnerBuyFragment,
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    `fragment`.stayDialog?.expireTime = p1
  }
}
