/*
 * Each invoke builds a new UnlockDramaDialog3 bound to the given activity.
 */
package com.syvetor.drama.play

class UnlockDramaDialog3Factory(val activity: DramaPlayActivity) : () -> UnlockDramaDialog3 {
    override fun invoke() = UnlockDramaDialog3(activity)
}
