/*
 * Groups six preference key strings, each decoded once when the object is first accessed;
 * @JvmField makes Java callers see them as plain static fields without getters.
 */
package unnamed

object ConstantKeys {
    @JvmField
    val PREF_KEY_ONE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY_TWO = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY_THREE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY_FOUR = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY_FIVE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY_SIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())


}
