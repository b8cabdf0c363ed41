/*
 * Mutable set of boolean state flags, each false by default, with data-class equality and copy.
 */
package unnamed

data class ViewFlags(
    var isResumed: Boolean = false,
    var isHidden: Boolean = false,
    var isRemoving: Boolean = false,
    var isDetached: Boolean = false,
    var isStarted: Boolean = false,
    var isCreated: Boolean = false,
    var isAdded: Boolean = false,
    var isAttached: Boolean = false,
    var isEnabled: Boolean = false,
    var isChecked: Boolean = false,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false,
    var isLocked: Boolean = false
) {
    /**
     * Sets only the added, started, created and resumed flags to true; every other flag keeps its
     * value, and no flag is cleared.
     */
    fun activate() {
        isAdded = true
        isStarted = true
        isCreated = true
        isResumed = true
    }
}
