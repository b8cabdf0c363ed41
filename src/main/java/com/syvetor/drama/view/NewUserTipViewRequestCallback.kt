/*
 * Invoked with a source type, it fills tipView.dramaItems so they line up index by index with
 * tipView.configList and then calls applyDramas. For source type 1 it fires two DataCenter
 * requests, one per id list, and a local checkDone merges their results only after both callbacks
 * have run; any other source type builds the list synchronously through DramaUtil.buildItemList.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem2

class NewUserTipViewRequestCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView
) : (Int) -> Unit {

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            val csjDramaItemList = mutableListOf<DramaItem2?>()
            // The done flags decide readiness, not the list contents, so an empty response still
            // counts as finished.
            var csjDramaItemDone = false
            val zpDramaItemList = mutableListOf<DramaItem2?>()
            var zpDramaItemDone = false

            // Once both requests have finished, puts the loaded items back into the order of the config list
            fun checkDone() {
                if (csjDramaItemDone && zpDramaItemDone) {
                    tipView.dramaItems.clear()
                    val map = hashMapOf<Int, DramaItem2>()
                    for ((index, recommend) in tipView.configList.withIndex()) {
                        val id = recommend.id
                        // DramaUtil.containsText picks which response an id is looked up in; a
                        // matched item is removed from its list, so a repeated id in configList
                        // can only match a second equal item, never the same one twice.
                        if (DramaUtil.containsText(id)) {
                            val zpItm = zpDramaItemList.find {
                                it != null && it.dramaId == id
                            }
                            if (zpItm != null) {
                                map[index] = zpItm
                                zpDramaItemList.remove(zpItm)
                            }
                        } else {
                            for (csjItem in csjDramaItemList) {
                                if (csjItem != null && csjItem.dramaId == id) {
                                    map[index] = csjItem
                                    csjDramaItemList.remove(csjItem)
                                    break
                                }
                            }
                        }
                    }
                    tipView.dramaItems.clear()
                    // Positions with no matching item stay null; for example, a three-entry
                    // configList where only index 1 matched yields [null, item, null].
                    for (i in tipView.configList.indices) {
                        tipView.dramaItems.add(null)
                    }
                    for (i in tipView.dramaItems.indices) {
                        tipView.dramaItems[i] = map[i]
                    }
                    tipView.applyDramas(sourceType, tipView.configList)
                }
            }

            DataCenter.instance.requestDramaDetail(recommendDramaConfigIds) {
                csjDramaItemList.clear()
                csjDramaItemList.addAll(it)
                csjDramaItemDone = true
                checkDone()
            }
            DataCenter.instance.requestZpDramas(zpRecommendDramaConfigIds) {
                zpDramaItemList.clear()
                zpDramaItemList.addAll(it)
                zpDramaItemDone = true
                checkDone()
            }
        } else {
            val csjItems = DramaUtil.buildItemList(sourceType, tipView.configList)
            // An empty build result leaves the previous dramaItems in place, yet applyDramas still
            // runs.
            if (csjItems.isNotEmpty()) {
                tipView.dramaItems.clear()
                tipView.dramaItems.addAll(csjItems)
            }
            tipView.applyDramas(sourceType, tipView.configList)
        }
    }
}
