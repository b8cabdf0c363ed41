/*
 * Mutable holder for a today flag and a counter, starting at false and 0.
 */
package unnamed

class InspireVideoLocal {
    var isInspireVideoToday: Boolean = false
    var doubleIt2Num: Int = 0
}
