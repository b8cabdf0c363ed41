/*
 * Four strings, each decoded once by StringDecoder when the object first loads; @JvmField makes
 * each one a static field for Java callers.
 */
package unnamed

object TextConstants {

    @JvmField
    val titleText = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val messageText = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val labelText = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val hintText = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
}
