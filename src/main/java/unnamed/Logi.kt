/*
 * Top-level forwarder to StringDecoder.decode; from Java it is called as LogiKt.logi.
 */
package unnamed

fun logi(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
