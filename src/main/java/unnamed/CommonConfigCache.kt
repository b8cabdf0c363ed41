/*
 * Process-wide flag that records whether the common config has loaded; @Volatile makes a write
 * from one thread visible to readers on others.
 */
package unnamed

object CommonConfigCache {
    @Volatile
    var configLoaded: Boolean = false

    @JvmStatic
    fun isConfigLoaded(): Boolean = configLoaded
}
