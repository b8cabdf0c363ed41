/*
 * Measures the gap between successive log calls using one shared timestamp and counter. The first
 * call only stores the time, and each later call builds a line with the count, the message and the
 * elapsed milliseconds.
 */
package unnamed

/**
 * 时间记录日志
 *
 * 用于跟踪程序运行时间
 */
object TimingLogger {

    @JvmField
    val logTag = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * 上次记录的时间戳 (毫秒)
     */
    private var lastTimestamp = 0L

    /**
     * 调用计数器
     */
    private var callCount = 1

    /**
     * 记录一条时间日志
     *
     * @param msg 要记录的消息
     */
    fun log(msg: String) {
        val start = System.currentTimeMillis()
        if (lastTimestamp == 0L) {
            lastTimestamp = start
            // 首次调用，记录基准消息
            val baseMsg = "$msg${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            // 计数器递增
            callCount++
            // 构建格式化日志消息
            val logMsg = buildString {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(callCount.toString())
                append(",")
                append(msg)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Calls at 1000 ms and then 1250 ms give 250 here, with the counter at 2.
                append(start - lastTimestamp)
            }
        }
        // 更新时间戳
        lastTimestamp = start
    }
}
