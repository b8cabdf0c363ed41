/*
 * Holds two string constants that Java sees as static fields through @JvmField on the companion.
 */
package unnamed

class Constants4 {
    companion object Marker {
        @JvmField
        val PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEPARATOR: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
}
