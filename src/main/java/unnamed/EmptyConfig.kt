/*
 * Exposes one decoded string as a static Java field through its companion object.
 */
package unnamed

class EmptyConfig {

    companion object {
        @JvmField
        val VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
