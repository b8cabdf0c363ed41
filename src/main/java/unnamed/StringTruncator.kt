/*
 * Shortens strings longer than maxLength to their first maxLength minus 3 characters plus a
 * decoded suffix.
 */
package unnamed

/**
 * 超过最大长度时截断并追加后缀返回
 */
object StringTruncator {

    fun truncate(input: String, maxLength: Int): String {
        if (input.length > maxLength) {
            // For a 10-character input and maxLength 8, this keeps 5 characters; maxLength must be
            // at least 3, or substring throws.
            val truncated = input.substring(0, maxLength - 3)
            return truncated + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return input
    }
}
