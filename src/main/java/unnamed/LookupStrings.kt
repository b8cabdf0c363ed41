/*
 * Decodes one private string once when the companion loads and exposes it only through
 * getLookupString.
 */
package unnamed

class LookupStrings {

    companion object {

        private val lookupString = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        /**
         * 获取查找字符串
         *
         * @return
         * - [lookupString]
         */
        fun getLookupString(): String {
            return lookupString
        }
    }
}
