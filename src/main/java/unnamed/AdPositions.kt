/*
 * Returns two position names, decoded again by StringDecoder on every call rather than cached.
 */
package unnamed

object AdPositions {

    fun unlockSplashPosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun pausePosition(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
