package unnamed

/**
 * 列表分块工具
 */
class ListChunks {

    companion object {
        /**
         * 将列表分块为指定大小的子列表
         *
         * @param list 要分块的列表
         * @param size 每个子列表的目标大小
         * @param T 列表元素的类型
         * @return 分块后的子列表列表
         */
        fun <T> chunk(list: List<T>, size: Int): List<List<T>> {
            val n = list.size
            // 计算需要多少个子列表（向上取整）
            val chunks = (n + size - 1) / size
            val result = ArrayList<List<T>>(chunks) // 预留容量
            // 遍历每个子列表
            for (i in 0 until chunks) {
                val from = i * size // 起始索引
                val to = minOf(from + size, n) // 结束索引（不包含）
                result.add(list.subList(from, to)) // 添加子列表
            }
            return result
        }

    }
}
