/*
 * Stateless singleton callback that accepts a Boolean and does nothing with it.
 */
package com.syvetor.drama.play

/**
 * 广告失败时的空回调。
 */
internal object OnAdFailedNoop : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {}
}
