/*
 * Three labels, each decoded once by StringDecoder when the companion first loads; @JvmField makes
 * each one a plain static field for Java.
 */
package unnamed

class LabelConstants {

    companion object {

        @JvmField
        val firstLabel = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val secondLabel = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val thirdLabel = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
