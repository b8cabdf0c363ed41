/*
 * One string, decoded once by StringDecoder and exposed as a static field.
 */
package unnamed

class ResourceConstants {

    companion object {

        @JvmField
        val resourceString = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
