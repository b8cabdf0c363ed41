/*
 * Chooses the detail request for the ids by source type and passes the result to a
 * CarouselDramaCallback built from the non-null provided items. A null type counts as 1; type 3
 * uses requestDramaDetailZP, and all others use requestDramaDetail.
 */
package com.syvetor.drama.innerbuy

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserInfo2.ConfigInfo.RecommendDrama

class CarouselSourceCallback(
    val ids: List<String>,
    val providedItems: List<RecommendDrama?>,
    val presenter: DramaInnerBuyPresenter
) : (Int?) -> Unit {

    override fun invoke(sourceType: Int?) {
        val type = sourceType ?: 1
        val callback = CarouselDramaCallback(providedItems.filterNotNull(), type, ids, presenter)
        if (type == 3) {
            DataCenter.getInstance().requestDramaDetailZP(ids) { callback(it) }
        } else {
            DataCenter.getInstance().requestDramaDetail(ids) { callback(it) }
        }
    }
}
