/*
 * Invoked with an optional ad config, it builds an ACompareLoadCenter.LoadRequest whose results
 * map holds weighted entries, attaches the host activity and a listener, and starts the loads.
 * withdrawGuideTest picks how the weights are filled: under the 1002 and 1004 checks one entry
 * gets weight 1.0 and the other gets a value parsed from rewardVideoEcpmDiscount, and otherwise
 * the map stays empty. The listener drives the tip view through the ad lifecycle, hiding its
 * loading state and either refreshing it or showing the reward dialog.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener4
import unnamed.CountedText
import unnamed.DoubleParser
import unnamed.StringDecoder
import unnamed.UserInfo2

class NewUserTipViewShowDramaCallback(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int
) : (UserInfo2.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserInfo2.AdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        // LinkedHashMap keeps the entries in insertion order, with the fixed-weight entry first.
        val weightMap: MutableMap<String, ACompareLoadCenter.LoadRequest.Result> =
            LinkedHashMap()

        if (UserUtil.isStatus1002(withdrawGuideTest)) {
            val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val result1 = ACompareLoadCenter.LoadRequest.Result()
            result1.weight = 1.0
            weightMap[key1] = result1

            val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val result2 = ACompareLoadCenter.LoadRequest.Result()
            // The only difference from the 1004 branch is the second argument to parseSegment, 1
            // here and 0 there; adConfig may be null, in which case null is passed as the segment
            // source.
            result2.weight = DoubleParser.parseSegment(adConfig?.rewardVideoEcpmDiscount, 1)
            weightMap[key2] = result2

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val info =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(
                    adConfig?.rewardVideoEcpmDiscount,
                    1
                )
        } else if (UserUtil.isStatus1004(withdrawGuideTest)) {
            val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val result1 = ACompareLoadCenter.LoadRequest.Result()
            result1.weight = 1.0
            weightMap[key1] = result1

            val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val result2 = ACompareLoadCenter.LoadRequest.Result()
            result2.weight = DoubleParser.parseSegment(adConfig?.rewardVideoEcpmDiscount, 0)
            weightMap[key2] = result2

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val info =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(
                    adConfig?.rewardVideoEcpmDiscount,
                    0
                )
        }
        request.results = weightMap

        request.activity = tipView.hostActivity()
        request.callback = object : AdListener4() {
            // Closing launches the page for this request first and unregisters it afterwards; the
            // show, failure, reward and error paths never unregister it here.
            override fun onAdClosed() {
                super.onAdClosed()
                tipView.hideLoading()
                ACompareLoadCenter.instance.launchPage(request)
                ACompareLoadCenter.instance.unregister(request)
            }

            override fun onAdShow() {
                super.onAdShow()
                tipView.hideLoading()
                tipView.refreshView()
            }

            override fun onAdFailed(info: String?) {
                super.onAdFailed(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info
                tipView.hideLoading()
                tipView.refreshView()
            }

            // Reward shows the dialog without hiding loading and leaves that to the other
            // callbacks.
            override fun onAdReward() {
                super.onAdReward()
                tipView.showRewardDialog()
            }

            override fun onAdError(info: CountedText?) {
                super.onAdError(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + info?.text
                tipView.hideLoading()
                tipView.refreshView()
            }
        }
        // Loading starts only after results, activity and callback are all set on the request.
        ACompareLoadCenter.instance.startLoads(request)
    }

}
