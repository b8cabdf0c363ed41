package unnamed

/**
 * 切分字符串后解析指定位置的 Double
 *
 * 如果切分后只有一段且索引为 0，则整个字符串就是要解析的 Double
 *
 */
object DoubleParser {

     /**
      * 切分字符串后解析指定位置的 Double
      *
      * @param times 要解析的源字符串
      * @param index 要提取的段索引（从0开始）
      * @return 成功返回解析出的 Double 值，否则返回默认值 1.0
      */
     fun parseSegment(times: String?, index: Int): Double {
         // 确保索引有效且字符串不为空
         if (!times.isNullOrEmpty() && index >= 0) {
             try {
                 val segments = times.split(*arrayOf<String>())
                 // 如果只有一个数字并且请求的索引是0，直接转换
                 val result = if (segments.size == 1 && index == 0) times.toDouble()
                 else {
                   //  获取指定索引的段
                   segments[index].toDouble()
                 }
                 if (result > 0.0) {
                     return result
                 }
                 return result
             }
             catch (exception:Exception){
                 exception.printStackTrace()
             }
         }
         // 返回默认值
         return 1.0
     }

}
