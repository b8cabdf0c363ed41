/*
 * Records the latest reward outcome as three flags that anyone can read but only these two methods
 * can set.
 */
package com.syvetor.basis.componentprovider

class RewardProvider {
    var timedOut: Boolean = false
        private set
    var requestCompleted: Boolean = false
        private set
    var showTime: Boolean = false
        private set

    fun onRewardTimeout() {
        timedOut = true
    }

    fun onRewardResult(requestCompleted: Boolean, showTime: Boolean) {
        // A result always clears timedOut, so a result that arrives after onRewardTimeout replaces
        // the timeout state.
        timedOut = false
        this.requestCompleted = requestCompleted
        this.showTime = showTime
    }
}
