/*
 * Two decoded string constants, exposed to Java as static fields.
 */
package unnamed

class EventConstants {
    companion object {
        @JvmField
        val TAG_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
