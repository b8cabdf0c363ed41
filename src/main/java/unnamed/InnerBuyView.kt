/*
 * View contract for a purchase screen: a drama carousel with its centered position, member goods,
 * and order results.
 */
package unnamed

import unnamed.UserInfo2.MemberInfo

interface InnerBuyView {
    fun carouselDramasCallback(dramaItemList: List<DramaItem2>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<MemberInfo.MemberGoods>)

    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
