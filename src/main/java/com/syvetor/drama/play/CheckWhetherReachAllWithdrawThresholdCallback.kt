/*
 * Handles the result of the all-withdraw threshold check. When the threshold is reached, it
 * computes the next reach count from the user's withdraw info. It reports that count with the
 * ticket value and the configured limit, then writes the same count to DataCenter and then to
 * DramaNetModel. Nothing happens when isReach is false.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.EventTracker3
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 处理是否达到全部提现门槛的结果
 * 达到全部提现门槛时将提现次数加1，上报并通知数据中心和网络模型
 */
internal object CheckWhetherReachAllWithdrawThresholdCallback :
    (Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?) -> Unit {
    
    /**
     * With a null userWithdrawInfo, both counts fall back to 0, so the new count becomes 1 and the
     * reported limit is 0. A stored count of 2 yields 3 in all three places.
     */
    override fun invoke(
        isReach: Boolean,
        ticket: Double,
        userWithdrawInfo: UserInfo2.BalanceInfo.UserWithdrawInfo?
    ) {
        // 拼接的检查结果信息未被使用
        WithdrawUtil.logTag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isReach
        
        // 如果达到提现门槛，则执行提现记录和数据同步
        if (isReach) {
            // 获取当前已达到的提现次数，如果userWithdrawInfo为null则初始化为0
            val reachConfigAllWithdrawTimes =
                userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0
            // 提现次数加1
            val reachConfigAllWithdrawTimesNew = reachConfigAllWithdrawTimes + 1
            // 获取配置的全部提现次数限制
            val configAllWithdrawTimes = userWithdrawInfo?.configAllWithdrawTimes ?: 0
            
            // 上报提现达成事件到事件跟踪器
            EventTracker3.trackThresholds(
                reachConfigAllWithdrawTimesNew,
                ticket,
                configAllWithdrawTimes
            )
            
            // 通知数据中心更新提现达成次数
            DataCenter.instance.updateReachConfigAllWithdrawTimes(reachConfigAllWithdrawTimesNew)
            
            // 通知网络模型更新提现达成次数
            DramaNetModel.instance.updateReachConfigAllWithdrawTimes(reachConfigAllWithdrawTimesNew)
        }
    }
}
