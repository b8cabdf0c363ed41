/*
 * Two keys, each decoded once by StringDecoder on first class load and exposed to Java as static
 * fields.
 */
package unnamed

class KeyConstants {

    companion object {

        @JvmField
        val primaryKey = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val secondaryKey = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
