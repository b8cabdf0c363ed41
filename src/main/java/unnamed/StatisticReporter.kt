/*
 * Uploads a level only when it is higher than the level saved so far. loadLevel reads the saved
 * level from MMKV into cachedLevel the first time it is needed, and reportLevel compares the new
 * level against it. Only a successful upload callback calls saveLevel, which updates both the
 * cache and MMKV. A failed or throwing upload leaves the saved level unchanged, so the same level
 * is tried again on the next call.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 等级上报，只上报高于已保存等级的值
 */
object StatisticReporter {

    const val CODE_LEVEL_MINUS_THREE: Int = -3
    const val CODE_LEVEL_MINUS_TWO: Int = -2
    const val CODE_LEVEL_MINUS_ONE: Int = -1
    const val CODE_LEVEL_MINUS_FOUR: Int = -4

    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    // -5 表示尚未从 MMKV 读取
    private var cachedLevel = -5

    private fun handleSuccess(level: Int, result: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + level
        saveLevel(level)
    }

    private fun saveLevel(level: Int) {
        cachedLevel = level
        MMKV.defaultMMKV()?.putInt(storageKey, level)
        val message = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + level
    }

    private fun loadLevel(): Int {
        if (cachedLevel == -5) {
            cachedLevel = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedLevel
    }

    private fun handleError(level: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + level
    }

    /**
     * 上报等级
     * @param level 等级
     */
    fun reportLevel(level: Int) {
        val message = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + level +
            StringDecoder.decode(byteArrayOf(),byteArrayOf()) + loadLevel()

        // Equal levels are skipped as well. With 3 saved, reporting 3 returns early and reporting
        // 4 is uploaded. An empty store (-5) lets any level above -5 through.
        if (level <= loadLevel()){
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            return
        }

        try {
            StatisticNetModel.Companion.getInstance().uploadLevel(level,
                { jsonObject ->
                    handleSuccess(level, jsonObject)
                },
                { volleyError ->
                    handleError(level, volleyError)
                }
            )
        }catch (e: Exception){
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + e
        }
    }
}
