/*
 * Checks that DramaInnerBuyPresenter.fetchGoodsList hands the member goods held by DataCenter to
 * the view's goodsListCallback. Two plans built by goods() are written into DataCenter's private
 * carouselInfo by reflection, and the view collects what it receives. No looper is idled, so the
 * callback must run within fetchGoodsList.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.syvetor.drama.datacenter.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DramaItem2;
import unnamed.InnerBuyView;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DramaInnerBuyPresenterTest {

    /**
     * Builds a plan named "plan <id>" with the given first price; its other fields keep their
     * defaults.
     */
    private static UserInfo2.MemberInfo.MemberGoods goods(String id, String price) {
        UserInfo2.MemberInfo.MemberGoods goods = new UserInfo2.MemberInfo.MemberGoods();
        goods.commodityId = id;
        goods.commodityName = "plan " + id;
        goods.firstPrice = price;
        return goods;
    }

    @Test
    public void thePlansOfTheMemberConfigReachTheScreen() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        UserInfo2.MemberInfo member = new UserInfo2.MemberInfo();
        member.memberGoodsConfigs = new ArrayList<>();
        member.memberGoodsConfigs.add(goods("1", "9.9"));
        member.memberGoodsConfigs.add(goods("2", "19.9"));
        // carouselInfo is private, so it is written by reflection on the singleton; renaming the
        // field makes getDeclaredField throw NoSuchFieldException.
        Field field = DataCenter.class.getDeclaredField("carouselInfo");
        field.setAccessible(true);
        field.set(DataCenter.Companion.getInstance(), member);

        List<UserInfo2.MemberInfo.MemberGoods> shown = new ArrayList<>();
        // Only goodsListCallback records anything; the carousel and order callbacks are left
        // empty.
        new DramaInnerBuyPresenter(new InnerBuyView() {
            @Override
            public void carouselDramasCallback(List<? extends DramaItem2> dramaItemList, int centerPosition) {
            }

            @Override
            public void goodsListCallback(List<? extends UserInfo2.MemberInfo.MemberGoods> goodsList) {
                shown.addAll(goodsList);
            }

            @Override
            public void orderWithCommodityCallback(boolean success, String value) {
            }
        }).fetchGoodsList();

        // Both plans arrive in their stored order, the second being id "2".
        assertEquals(2, shown.size());
        assertEquals("2", shown.get(1).commodityId);
    }
}
