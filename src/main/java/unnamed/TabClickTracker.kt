/*
 * Reports a tab click to AnalyticsTracker with a fixed action name and the position as text.
 */
package unnamed

object TabClickTracker {
    private const val TAB_CLICK = "main_tab_click"

    @JvmStatic
    fun trackByPosition(position: Int) {
        AnalyticsTracker.trackAction(TAB_CLICK, position.toString())
    }
}
