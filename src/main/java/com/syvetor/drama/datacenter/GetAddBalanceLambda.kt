/*
 * Picks a random bonus amount for the current balance from a tiered stair configuration and
 * reports it to the callback as a string, together with an optional divided value. It walks
 * stairConfigs in order and takes the first tier whose range holds the balance. It then draws a
 * value between that tier's addBalanceMin and addBalanceMax and rounds it to a scale chosen by the
 * data center. When noAdDivide is set, the amount is also divided by it. If the config is missing
 * or no tier matches, the callback receives two nulls.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.StringDecoder
import unnamed.UserInfo2

class GetAddBalanceLambda(
    private val callback : (String?,String?) -> Unit,
    private val center: DataCenter
) : Function1<UserInfo2.BalanceInfo,Unit>{
    override fun invoke(bInfo: UserInfo2.BalanceInfo) {
        if (bInfo.balanceStairConfig != null && bInfo.balanceStairConfig.stairConfigs != null){
            val stairConfigs = bInfo.balanceStairConfig.stairConfigs
            val currentBalance = BigDecimal(bInfo.balance)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var currentText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            currentText += currentBalance
            for (stairConfig in stairConfigs){
                // Both bounds are inclusive, so a balance equal to a boundary shared by two tiers
                // goes to the earlier one in the list.
                if (currentBalance >= BigDecimal(stairConfig.currBalanceMin)
                    && BigDecimal(stairConfig.currBalanceMax) >= currentBalance){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var scopeText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    scopeText += stairConfig.currBalanceMin
                    scopeText += StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    scopeText += stairConfig.currBalanceMax
                    var addResult = BigDecimal(stairConfig.addBalanceMin)
                    val maxResult = BigDecimal(stairConfig.addBalanceMax)
                    // pick a random amount between the stair's min and max
                    if (addResult.compareTo(maxResult) != 0){
                        // The rounding scale is taken from the tier minimum via
                        // center.classifyDecimal, and the drawn value is rounded to that many
                        // places.
                        val scale = center.classifyDecimal(addResult)
                        // nextDouble lies in [0,1), so e.g. min 0.10, max 0.50 and a draw of 0.5
                        // give 0.30 before rounding; HALF_UP rounding can still reach max.
                        val secondResult = BigDecimal.valueOf(Random().nextDouble()).multiply(maxResult.subtract(addResult)).add(addResult)
                        addResult = secondResult.setScale(scale, RoundingMode.HALF_UP)
                    }
                    var needDivideResult : BigDecimal? = null
                    if (bInfo.balanceStairConfig.noAdDivide != null){
                        // DECIMAL64 keeps 16 significant digits, so a non-terminating quotient
                        // such as 1 divided by 3 is rounded instead of throwing; a zero divisor
                        // still throws ArithmeticException.
                        var needDivideBanlce = addResult.divide(BigDecimal(bInfo.balanceStairConfig.noAdDivide), MathContext.DECIMAL64)
                        if (needDivideBanlce != null){
                            val scale = center.classifyDecimal(needDivideBanlce)
                            needDivideBanlce = needDivideBanlce.setScale(scale, RoundingMode.HALF_UP)
                        }
                        needDivideResult = needDivideBanlce
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var addText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    addText += addResult
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var divideText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    divideText += bInfo.balanceStairConfig.noAdDivide
                    divideText += ""
                    divideText += needDivideResult
                    // The second argument is null when noAdDivide is absent, otherwise it is the
                    // rounded quotient as a string.
                    callback.invoke(addResult.toString(),if (needDivideResult == null) null else needDivideResult.toString())
                    // Stops at the first matching tier so the null, null fallback below is not
                    // also sent.
                    return
                }
            }
        }

        callback.invoke(null, null)
    }

}
