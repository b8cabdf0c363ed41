package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DramaInfo
import unnamed.NumberUtils
import unnamed.StringCallback
import unnamed.StringDecoder
import unnamed.WithdrawConfig

class DataCenter {

    companion object {
        const val unsetTime = Long.MIN_VALUE
        const val NEVER_EXPIRES = Long.MAX_VALUE
    }

    private var memberInfo: WithdrawConfig.ConfigInfo? = null

    private var cacheKey: String? = null

    private fun copyItems(items: List<DramaInfo>): MutableList<DramaInfo> {
        return items.mapTo(mutableListOf()) { it }
    }

    // Calculates the price text from the ecpm, the ratio configs and the member's price limits.
    private fun calculatePrice(awardData: WithdrawConfig.BalanceInfo, ecpm: String): String {
        var basePrice = ecpm
        val keywordStatus = cacheKey
        if (keywordStatus != null) {
            val keyword1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (!keywordStatus.contains(keyword1) && !keywordStatus.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (containsKeyword2(cacheKey)) {
                    // The message values below are built but not used further.
                    val keywordMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey
                    val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
                    val ecpmRatio = BigDecimal(awardData.ecpmRatio).multiply(BigDecimal(0.01))
                    val ratioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmRatio
                    var price = BigDecimal(ecpm).multiply(ecpmRatio).setScale(4, RoundingMode.HALF_UP).toString()
                    val priceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                    val ratioTiers = awardData.ratioTiers
                    if (ratioTiers != null) {
                        // The first tier whose threshold is reached scales the price.
                        for (tier in ratioTiers) {
                            if (awardData.rewardCount + 1 >= tier.minCount) {
                                val multiplier = BigDecimal(tier.multiplier)
                                val multiplierMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + multiplier
                                val tieredPrice = BigDecimal(price).multiply(multiplier).setScale(4, RoundingMode.HALF_UP).toString()
                                val tieredMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tieredPrice
                                price = NumberUtils.multiplyDecimal(tieredPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                                val adjustedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                                val finalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                                break
                            }
                        }
                    }
                    return NumberUtils.formatString(price)
                }
            } else {
                val userWithdrawInfo = awardData.userWithdrawInfo
                val dramlaCfgId = userWithdrawInfo?.configId
                if (dramlaCfgId != null) {
                    val cfgId = dramlaCfgId
                    val configIdMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cfgId
                    val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
                    val withdrawBalanceRatioConfigs = awardData.withdrawBalanceRatioConfigs
                    if (withdrawBalanceRatioConfigs != null) {
                        withdrawBalanceRatioConfigs.forEachIndexed { _, withdrawRatioConfig ->
                            if (withdrawRatioConfig != null && withdrawRatioConfig.configId == cfgId) {
                                val configMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioConfig
                                // The user's own cashback ratio wins unless it is unset.
                                val cashbackRatio = if (awardData.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(awardData.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(withdrawRatioConfig.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val withdrawRatio = BigDecimal(withdrawRatioConfig.withdrawRatio).multiply(BigDecimal(0.01))
                                val cashbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio
                                val withdrawMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
                                val memberConfigInfo = memberInfo
                                if (memberConfigInfo != null) {
                                    val minPrice = NumberUtils.formatNumber(memberConfigInfo.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    if (!NumberUtils.isGreaterThan(ecpm, minPrice)) {
                                        basePrice = minPrice
                                    }
                                }
                                val basePriceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + basePrice
                                var cashbackPrice = BigDecimal(basePrice).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                                val cashbackPriceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                                val maxConfigInfo = memberInfo
                                if (maxConfigInfo != null && NumberUtils.isGreaterThan(cashbackPrice, maxConfigInfo.maxEcpm)) {
                                    cashbackPrice = maxConfigInfo.maxEcpm
                                }
                                val cappedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                                val finalPrice = BigDecimal(cashbackPrice).divide(withdrawRatio, 4, RoundingMode.HALF_UP).toString()
                                val finalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalPrice
                                return NumberUtils.formatString(finalPrice)
                            }
                        }
                    }
                }
            }
        }
        return NumberUtils.formatString(ecpm)
    }

    private fun invokeCallback2(callback: StringCallback?) {
        when {
            callback != null -> callback.invoke(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    private fun emitEmptyList(emitter: ObservableEmitter<List<DramaInfo>>) {
        emitter.onNext(mutableListOf())
    }

}
