/*
 * Rebuilds the carousel list in the server's order from the fetched drama details, then has the
 * presenter pad it and pick the selected index before notifying the view. Entries without an id
 * are built locally from the server item, and entries with an id are matched by dramaId against
 * the fetched list. If fewer items were matched than ids requested, a further fetch by index runs
 * first. Both paths end in the same pad, select and callback sequence.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem2
import unnamed.UserInfo2.ConfigInfo.RecommendDrama
import unnamed.StringDecoder
import java.util.ArrayList

/**
 * 轮播短剧回调
 *
 * @param sourceType 短剧源
 * @param ids 轮播短剧id
 * @param providedItems 轮播列表数据
 */
class CarouselDramaCallback(
    val providedItems: List<RecommendDrama>,
    val sourceType: Int,
    val ids: List<String>,
    val presenter: DramaInnerBuyPresenter
) : (List<DramaItem2?>?) -> Unit {

    override fun invoke(fetchedList: List<DramaItem2?>?) {
        val ordered = ArrayList<DramaItem2>()
        for (serverItem in providedItems) {
            // An entry without an id still gets a slot, built from the server data and the source
            // type, so its carousel position is kept.
            if (TextUtils.isEmpty(serverItem.id)) {
                ordered.add(DramaUtil.createItem(sourceType, serverItem))
                continue
            }

            // Skipping instead of returning lets later id-less entries still be added when nothing
            // was fetched.
            if (fetchedList == null || fetchedList.isEmpty()) continue

            for (fetched in fetchedList) {
                // Only the first fetched item with a matching dramaId is taken, and an unmatched
                // id leaves no slot.
                if (fetched != null && serverItem.id == fetched.dramaId) {
                    ordered.add(fetched)
                    break
                }
            }
        }

        // For example, 5 ids but only 3 items in ordered goes to the extra fetch, and its result
        // replaces ordered.
        if (ids.size > ordered.size) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaUtil.fetchUpDpDramaByIndex(ids, ordered) { it2 ->
                val padded = presenter.padCarouselList(it2)
                val indexSelected = presenter.computeSelectedIndex(providedItems, padded)
                presenter.callback?.carouselDramasCallback(padded, indexSelected)
            }

            return
        }
        val padded = presenter.padCarouselList(ordered)
        val indexSelected = presenter.computeSelectedIndex(providedItems, padded)
        presenter.callback?.carouselDramasCallback(padded, indexSelected)
    }



}
