/*
 * Holds one app-wide tag string, decoded once when the object first loads.
 */
package unnamed

object AppConstants2 {
    @JvmField
    val APP_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
