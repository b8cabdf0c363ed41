/*
 * Presenter for an in-app purchase screen that loads goods, loads carousel dramas and runs
 * purchases, reporting each result to the bound view. The carousel flow gathers ids here, hands
 * them with the raw list to a source-type callback, and later padCarouselList and
 * computeSelectedIndex shape the final list. After a payment, a 500 ms timer polls an index
 * refresh until it succeeds or refreshCount reaches mMaxRefreshCount. The view reference is
 * cleared by destroy, so every report goes through a safe call.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.DramaItem2
import unnamed.InnerBuyView
import unnamed.UserInfo2
import unnamed.UserInfo2.MemberInfo
import unnamed.UserInfo2.ConfigInfo.RecommendDrama
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class DramaInnerBuyPresenter(
    var callback: InnerBuyView?
) : BasePresenter {

    val rawKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var refreshCount = 0
    private val mMaxRefreshCount = 3
    private var refreshDisposable: Disposable? = null

    /**
     * 充值数据获取
     */
    fun fetchGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ResultCallback<List<MemberInfo.MemberGoods>>() {

            override fun onResult(list: List<MemberInfo.MemberGoods>?) {
                // A null result is reported as an empty list, so the view never receives null.
                if (list == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(list)
                }
            }

        })

    }

    fun bindView(view: InnerBuyView) {
        callback = view
    }

    override fun destroy() {
        callback = null
    }

    fun requestCarouselDramas() {
        DataCenter.fetchInstance().getCarouselDramas { list ->
            if (list == null || list.isEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            val ids = ArrayList<String>()
            for (ru in list) {
                // Null or id-less entries are left out of ids, but list is passed on whole.
                if (ru != null && !TextUtils.isEmpty(ru.id)) {
                    ids.add(ru.id)
                }
            }
            DataCenter.fetchInstance()
                .fetchDramaSourceType(CarouselSourceCallback(ids,list,this))
        }
    }

    /**
     * 购买商品
     */
    fun buyCommodity(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode type: Int) {

        // The first callback starts membership polling with its string as the order id; the second
        // reports failure with its string on the main thread.
        InnerPay.getInstance().pay(activity, commodityId, type, object : ResultCallback<String>() {

            override fun onResult(s: String?) {
                startRefreshMemberTimer(s)
            }

        }, object : ResultCallback<String>() {

            override fun onResult(s: String?) {
                ThreadUtils2.runOnMainThread {
                    callback?.orderWithCommodityCallback(false, s)
                }
            }

        })
    }

    fun startRefreshMemberTimer(orderId: String?) {
        // Disposing the previous timer keeps only one poll running.
        refreshDisposable?.dispose()
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Ticks arrive on an io thread every 500 ms, the first one after 500 ms.
                refreshMemberUser(this, orderId,it)
            }
    }

    private fun refreshMemberUser(presenter: DramaInnerBuyPresenter, orderId: String?, it: Long?) {

        DataCenter.fetchInstance().requestIndexIfStale { success ->

            refreshCount += 1

            // For example, three failed refreshes in a row report false on the third, while any
            // success reports true at once; either way the timer is stopped.
            if (success || refreshCount >= mMaxRefreshCount) {

                refreshDisposable?.dispose()

                ThreadUtils2.runOnMainThread {
                    callback?.orderWithCommodityCallback(success, orderId)
                }
            }

        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    internal fun computeSelectedIndex(
        jsonItems: List<RecommendDrama>,
        padded: List<DramaItem2?>
    ): Int {
        // The first item with center == 1 sets the target; if none has it, both stay empty.
        var expectedId = ""
        var expectedName = ""
        for (item in jsonItems) {
            if (item.center == 1) {
                expectedId = item.id ?: ""
                expectedName = item.dramaName ?: ""
                break
            }
        }

        val paddedSize = padded.size

        val iterator = padded.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            // skip the copies added at both ends by padCarouselList
            if (paddedSize >= 6 && (index <= 1 || index >= paddedSize - 2)) {
                index++
                continue
            }

            // Matches on the id text or on videoUrl equal to the drama name, and 0 is returned
            // when nothing matches.
            if (item?.dramaId.toString() == expectedId || item?.videoUrl == expectedName) {
                return index
            }
            index++
        }
        return 0
    }


    /**
     * The last two items are copied to the front and the first two to the end, so a looping
     * carousel can scroll past either end; for example, [A,B,C] becomes [B,C,A,B,C,A,B]. Lists of
     * 0 or 1 items come back unpadded.
     */
    internal fun padCarouselList(list: List<DramaItem2>): List<DramaItem2> {
        val padded = ArrayList<DramaItem2>()
        val size = list.size
        if (size >= 2) {
            padded.add(list[size - 2])
            padded.add(list[size - 1])
            padded.addAll(list)
            padded.add(list[0])
            padded.add(list[1])
        } else {
            padded.addAll(list)
        }
        return padded
    }
}
