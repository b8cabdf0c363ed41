/*
 * Single shared entry point for member purchases. It fetches the goods list from DataCenter and
 * starts payments through the inner-buy service obtained from ComponentManager. pay always asks
 * for a quantity of one. It wraps the caller's two string callbacks in adapters that turn the
 * service's JSONObject results into strings, and a null JSON on either path is reported through
 * the failure callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

class InnerPay private constructor(){

    /**
     * 查询所有商品信息
     */
    fun queryCommodityList(completeCallback: ResultCallback<List<UserInfo2.MemberInfo.MemberGoods>>) {
        // Hands the DataCenter list to the caller unchanged, with no filtering.
        DataCenter.getInstance().getMemberGoodsConfigs {
            completeCallback.onResult(it)
        }
    }

    /**
     * 创建支付订单
     * @param commodityId 商品编号
     * @param payMode 支付方式
     * @param successCallback 支付成功回调
     * @param failureCallback 支付失败回调
     */
    fun pay(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int, successCallback: ResultCallback<String>,failureCallback: ResultCallback<String>) {
        val service = ComponentManager.getInstance().getInnerBuyService()
        val builder = ISyhInnerBuyService.Builder().apply {
            setCommodityId(commodityId)
            setQuantity(1)
        }
        // The success adapter also gets failureCallback so that a null success result is reported
        // as a failure.
        service.pay(activity, builder, payMode, PaySuccessCallback(failureCallback,successCallback), PayFailureCallback(failureCallback))
    }

    class PaySuccessCallback(private val failureCallback: ResultCallback<String>, private val successCallback: ResultCallback<String>)  :ResultCallback<JSONObject>(){
        override fun onResult(t: JSONObject?) {
            t?.let {
                // optString returns an empty string when the key is absent, so a success without
                // that field still reaches successCallback.
                val value = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successCallback.onResult(value)
            }?: run {
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    class PayFailureCallback(private val failureCallback: ResultCallback<String>) :ResultCallback<JSONObject>(){
        override fun onResult(t: JSONObject?) {
            t?.let {
                val value = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                failureCallback.onResult(value)
            }?: run {
                failureCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * Linear scan that returns the first item whose commodityId matches, or null for an empty list
     * or no match.
     */
    private fun findCommodity(commodityId: String, list: List<UserInfo2.MemberInfo.MemberGoods>) : UserInfo2.MemberInfo.MemberGoods?{
        for (item in list){
            if (item.commodityId == commodityId) {
                return item
            }
        }
        return null
    }

    companion object{
        /**
         * lazy is synchronized by default, so concurrent first calls to getInstance share one
         * instance.
         */
        private val innerPay by lazy {
            InnerPay()
        }

        fun getInstance(): InnerPay{
            return innerPay
        }
    }

}
