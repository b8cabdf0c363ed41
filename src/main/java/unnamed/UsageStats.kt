/*
 * Mutable counters that all start at zero: two Int counts and a Long lastTime; nothing here
 * updates them.
 */
package unnamed

class UsageStats {
    var dailyCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0L
}
