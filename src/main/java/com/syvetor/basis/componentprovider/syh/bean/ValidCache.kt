/*
 * Value record whose natural order puts the highest ecpm first, e.g. 3.0 before 2.5.
 */
package com.syvetor.basis.componentprovider.syh.bean

class ValidCache(
    val packageName: String,
    val ecpm: Double,
    val validValue: Double
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        val byEcpm = other.ecpm.compareTo(ecpm)
        // Equal ecpm falls back to packageName in ascending order; validValue never affects
        // ordering.
        return if (byEcpm != 0) byEcpm else packageName.compareTo(other.packageName)
    }
}
