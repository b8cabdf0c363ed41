/*
 * Keeps app counters, timestamps and short text values in key-value stores from MmkvManager: a
 * stats store, a config store and an exposure store, whose names and keys come from StringDecoder.
 * Most accessors fetch their store on every call and, when none comes back, do nothing or return
 * null, zero, an empty list or a fallback. The DailyStats and UsageStats records are stored as
 * JSON. Each is loaded, given a new count under a same-day-versus-new-day rule, and written back
 * whole. Other values are plain getter and setter pairs sharing a key, and exposure entries store
 * the episode beside the time so a read only matches the same episode.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

// 存储键名
private val statsStoreName = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Holds the DailyStats record as JSON in the stats store; saveDailyStats writes it and
 * getDailyStats reads it.
 */
private val dailyStatsKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Holds the UsageStats record as JSON in the stats store, separate from the DailyStats key, so the
 * two records never overwrite each other.
 */
private val usageStatsKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val configStoreName = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val pendingValueKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Config-store key written by setLastValue and read back by getCountKeyValue.
 */
private val lastValueKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Config-store key written by setLastText and read by getDailyStatsJson, so that getter returns
 * whatever text setLastText stored, not the DailyStats record.
 */
private val lastTextKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Despite its name, this key holds the text that setExposureText stores and getExposureText
 * returns in the config store.
 */
private val countKeyPrefix = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Config-store key written by setTextLast and read by getPendingTextValue.
 */
private val pendingTextKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val firstSeenKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val exposureStoreName = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Joined in front of the caller's key in getCount and incrementCount, so each caller key gets its
 * own Long counter in the stats store.
 */
private val countKeyName = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Stats-store key for the JSON string array handled by saveStringList and getStringList.
 */
private val dailyStatsJsonKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Stats-store key for the formatted date that saveDate writes and isToday compares; it is separate
 * from dateValueKey in the config store.
 */
private val dateKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

// Store key for session time
private val sessionTimeKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Written by setPendingText and read by getExposureStoreText.
 */
private val versionKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val shownTextKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val deviceTextKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Written by setTextValue and read by getTextValueAlt.
 */
private val textValueKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Written by setTextValueLegacy and read by getTextValue, so setTextValue and getTextValue do not
 * share a key.
 */
private val pendingTextValueKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val flagKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val deviceIdKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val listKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

private val unlockAdCountKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Config-store key written by setDateText and read by getConfigText.
 */
private val dateValueKey = StringDecoder.decode(
    byteArrayOf(),
    byteArrayOf()
)

/**
 * Replaces the whole stored DailyStats with its JSON form; when no store comes back the write is
 * dropped without notice.
 */
private fun saveDailyStats(dailyStats: DailyStats) {
    val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
    if (mmkv == null) {
        return
    }
    mmkv.encode(dailyStatsKey, JSON.toJSONString(dailyStats))
}

/**
 * Returns null both when nothing is stored and when parsing throws, so callers treat corrupt JSON
 * the same as a missing record.
 */
private fun loadUsageStats(): UsageStats? {
    val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
    if (mmkv != null) {
        try {
            val statsJson = mmkv.decodeString(usageStatsKey, "")
            if (!TextUtils.isEmpty(statsJson)) {
                return JSON.parseObject(statsJson, UsageStats::class.java)
            }
        } catch (e: Exception) {
        }
    }
    return null
}

private fun saveUsageStats(stats: UsageStats) {
    val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
    if (mmkv == null) {
        return
    }
    mmkv.encode(usageStatsKey, JSON.toJSONString(stats))
}

/**
 * Holds no state of its own; each method looks up its store on every call, so a value written
 * through a key is seen by the next read of that key.
 */
object AppStatsCache {

    fun getDailyStatsJson(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(lastTextKey, null)
        }
        return null
    }

    fun getConfigText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(dateValueKey, null)
        }
        return null
    }

    /**
     * An empty value, a parse exception or a missing store all give null, and recordUsage then
     * starts from a fresh DailyStats.
     */
    fun getDailyStats(): DailyStats? {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            try {
                val statsJson = mmkv.decodeString(dailyStatsKey, "")
                if (!TextUtils.isEmpty(statsJson)) {
                    return JSON.parseObject(statsJson, DailyStats::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun getDeviceText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(deviceTextKey, null)
        }
        return null
    }

    fun getTextValue(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(pendingTextValueKey, null)
        }
        return null
    }

    fun getTextValueAlt(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(textValueKey, null)
        }
        return null
    }

    fun setTextValue(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(textValueKey, value)
    }

    fun getStringList(): List<String> {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            val listJson = mmkv.decodeString(dailyStatsJsonKey, "")
            if (!TextUtils.isEmpty(listJson)) {
                try {
                    // A parse failure falls through to the empty list, so callers cannot tell
                    // corrupt data from no data.
                    return JSON.parseArray(listJson, String::class.java)
                } catch (e: Exception) {
                }
            }
        }
        return emptyList()
    }

    /**
     * When the stored value is 0 or the store is missing, this stores a time one hour ahead and
     * returns it. At now = 1,000,000 ms about 4,600,000 is both written and returned; the two come
     * from separate clock reads and can differ by a few milliseconds.
     */
    fun getLaunchTime(): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        var time = 0L
        if (mmkv != null) {
            time = mmkv.decodeLong(sessionTimeKey, 0L)
        }
        // If session time is not set, set it to current time + 1 hour
        if (time == 0L) {
            resetSessionTime()
            return System.currentTimeMillis() + 60 * 60 * 1000
        }
        return time
    }

    fun getUsageCount(): Int {
        val stats = loadUsageStats()
        if (stats != null) {
            // The daily counter is returned without checking its date, so a count from an earlier
            // day stays visible until updateUsageStats runs again.
            return stats.dailyCount
        }
        return 0
    }

    fun setFlag(value: Boolean) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(flagKey, value)
    }

    fun setListText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(listKey, value)
    }

    fun resetUnlockAdCount() {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        mmkv.encode(unlockAdCountKey, 0)
    }

    fun getPendingValue(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(pendingValueKey, null)
        }
        return null
    }

    fun setTextLast(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(pendingTextKey, value)
    }

    fun setFirstSeenText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(shownTextKey, value)
    }

    fun setPendingValue(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            mmkv.encode(pendingValueKey, value)
        }
    }

    fun saveStringList(stringList: List<String>) {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            mmkv.encode(dailyStatsJsonKey, JSON.toJSONString(stringList))
        }
    }

    /**
     * Adds 60 * 60 * 1000 = 3,600,000 ms, one hour, to the current time.
     */
    fun resetSessionTime() {
        saveSessionTime(System.currentTimeMillis() + 60 * 60 * 1000)
    }

    fun setDeviceText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(deviceTextKey, value)
    }

    fun setTextValueLegacy(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(pendingTextValueKey, value)
    }

    /**
     * Stores the given time unchanged; getLaunchTime treats a stored 0 as unset and replaces it.
     */
    fun saveSessionTime(currentTime: Long) {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            mmkv.encode(sessionTimeKey, currentTime)
        }
    }

    fun getExposureText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(countKeyPrefix, null)
        }
        return null
    }

    fun getShownText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(shownTextKey, null)
        }
        return null
    }

    fun getUnlockAdCount(): Int {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            return mmkv.decodeInt(unlockAdCountKey, 0)
        }
        return 0
    }

    /**
     * Returns true when the store is missing or when the stored id differs from the current cached
     * id, compared case-sensitively. Before saveDeviceId has run, the stored side is the empty
     * default.
     */
    fun isDeviceChanged(): Boolean {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            val currentDeviceId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication())
            val storedDeviceId = mmkv.decodeString(deviceIdKey, "")
            return !storedDeviceId.equals(currentDeviceId, ignoreCase = false)
        }
        return true
    }

    fun setDateText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(dateValueKey, value)
    }

    fun setFirstSeenTime(time: Long) {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(firstSeenKey, time)
    }

    fun setExposureText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        mmkv.encode(countKeyPrefix, value)
    }

    fun setPendingText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            mmkv.encode(versionKey, value)
        }
    }

    fun getCountKeyValue(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(lastValueKey, null)
        }
        return null
    }

    /**
     * Adds one to the stored count, which starts at 0 when absent, so the first call stores 1.
     */
    fun incrementUnlockAdCount() {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            val currentCount = mmkv.decodeInt(unlockAdCountKey, 0)
            mmkv.encode(unlockAdCountKey, currentCount + 1)
        }
    }

    /**
     * Records the current cached id, so isDeviceChanged returns false until that id changes.
     */
    fun saveDeviceId() {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv == null) {
            return
        }
        // Save current device ID
        val currentDeviceId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication())
        mmkv.encode(deviceIdKey, currentDeviceId)
    }

    /**
     * Formats today with the same style saveDate writes; a missing stored date gives null, so the
     * result is false.
     */
    fun isToday(): Boolean {
        val dateValue = getDateValue()
        val currentDate = DateUtils2.formatWithStyle(Date(), DateStyle.YYYY_MM_DD)
        return currentDate == dateValue
    }

    fun getPendingTextValue(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(pendingTextKey, null)
        }
        return null
    }

    fun getExposureStoreText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(versionKey, null)
        }
        return null
    }

    fun getDateValue(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(dateKey, null)
        }
        return null
    }

    /**
     * A key that was never incremented reads as 0.
     */
    fun getCount(key: String): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            return mmkv.decodeLong(countKeyName + key, 0L)
        }
        return 0L
    }

    /**
     * Defaults to true when the flag was never set; the result is null only when the config store
     * is missing.
     */
    fun getFlag(): Boolean? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeBool(flagKey, true)
        }
        return null
    }

    /**
     * Loads UsageStats or starts a new one, applies the day rule, raises the lifetime total,
     * stamps the current time and writes the record back. With dailyCount 5, totalCount 20 and
     * lastTime yesterday, the result is dailyCount 1 and totalCount 21; a second call the same day
     * gives 2 and 22.
     */
    fun updateUsageStats() {
        var stats = loadUsageStats()
        if (stats == null) {
            stats = UsageStats()
        }
        
        val currentDailyCount = stats.dailyCount
        val currentTotalCount = stats.totalCount
        
        // 检查是否是新的一天
        if (DateUtils.isToday(stats.lastTime)) {
            stats.dailyCount = currentDailyCount + 1
        } else {
            stats.dailyCount = 1
        }
        
        stats.totalCount = currentTotalCount + 1
        stats.lastTime = System.currentTimeMillis()
        
        saveUsageStats(stats)
    }

    /**
     * The drama id comes from gzdpDrama for source type 1 and from gzZPDrama for type 3. Any other
     * type, or a null nested drama, falls back to a blank key and episode 0, while a null item or
     * a missing store writes nothing. For episode 7 and time 123456 the stored value is 7,123456.
     */
    fun saveExposureTime(dramaItem: DramaItem2?, exposureTime: Long) {
        val mmkv = MmkvManager.getInstance().getMmkv(exposureStoreName)
        if (mmkv != null && dramaItem != null) {
            val cacheKey: String
            val episodeCurrent: Int
            val sourceType = dramaItem.dramaSourceType
            
            if (sourceType == 1) {
                val gzdpDrama = dramaItem.gzdpDrama
                if (gzdpDrama != null) {
                    cacheKey = gzdpDrama.id.toString()
                    episodeCurrent = gzdpDrama.current
                } else {
                    cacheKey = ""
                    episodeCurrent = 0
                }
            } else if (sourceType == 3) {
                val gzZPDrama = dramaItem.gzZPDrama
                if (gzZPDrama != null) {
                    cacheKey = gzZPDrama.dramaId
                    episodeCurrent = gzZPDrama.current
                } else {
                    cacheKey = ""
                    episodeCurrent = 0
                }
            } else {
                cacheKey = ""
                episodeCurrent = 0
            }
            
            // 编码格式为 "集数,曝光时间"
            mmkv.encode(cacheKey, episodeCurrent.toString() + "," + exposureTime)
        }
    }

    fun setLastText(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            mmkv.encode(lastTextKey, value)
        }
    }

    /**
     * Reads through getCount, which fetches the store again, then writes count + 1 under the same
     * prefixed key; the first call for a key stores 1.
     */
    fun incrementCount(key: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            val currentCount = getCount(key)
            mmkv.encode(countKeyName + key, currentCount + 1L)
        }
    }

    /**
     * Writes the date in the form isToday compares against, so isToday returns true for the rest
     * of that calendar day as this format renders it.
     */
    fun saveDate() {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            mmkv.encode(dateKey, DateUtils2.formatWithStyle(Date(), DateStyle.YYYY_MM_DD))
        }
    }

    fun getListText(): String? {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            return mmkv.decodeString(listKey, null)
        }
        return null
    }

    fun setLastValue(value: String) {
        val mmkv = MmkvManager.getInstance().getMmkv(configStoreName)
        if (mmkv != null) {
            mmkv.encode(lastValueKey, value)
        }
    }

    /**
     * With no stored time, the current time is the default, so calls made before setFirstSeenTime
     * return a moving value, not a fixed one.
     */
    fun getFirstSeenTime(): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(statsStoreName)
        if (mmkv != null) {
            return mmkv.decodeLong(firstSeenKey, System.currentTimeMillis())
        }
        return System.currentTimeMillis()
    }

    /**
     * Applies the same counting rule as updateUsageStats to the DailyStats record under its own
     * key; the two records advance independently.
     */
    fun recordUsage() {
        var stats = getDailyStats()
        if (stats == null) {
            stats = DailyStats()
        }
        
        val currentDailyCount = stats.dailyCount
        val currentTotalCount = stats.totalCount
        
        // 检查是否是新的一天
        if (DateUtils.isToday(stats.lastTime)) {
            stats.dailyCount = currentDailyCount + 1
        } else {
            stats.dailyCount = 1
        }
        
        stats.totalCount = currentTotalCount + 1
        stats.lastTime = System.currentTimeMillis()
        
        saveDailyStats(stats)
    }

    /**
     * Derives the key and episode with the same source-type rules as saveExposureTime. It returns
     * the stored time only when the stored episode equals the item's current episode, and 0
     * otherwise.
     */
    fun getExposureTime(dramaItem: DramaItem2?): Long {
        val mmkv = MmkvManager.getInstance().getMmkv(exposureStoreName)
        if (mmkv != null && dramaItem != null) {
            val episodeCurrent: String
            val cacheKey: String
            val sourceType = dramaItem.dramaSourceType
            
            if (sourceType == 1) {
                val gzdpDrama = dramaItem.gzdpDrama
                if (gzdpDrama != null) {
                    cacheKey = gzdpDrama.id.toString()
                    episodeCurrent = "" + gzdpDrama.current
                } else {
                    cacheKey = ""
                    episodeCurrent = ""
                }
            } else if (sourceType == 3) {
                val gzZPDrama = dramaItem.gzZPDrama
                if (gzZPDrama != null) {
                    cacheKey = gzZPDrama.dramaId
                    episodeCurrent = "" + gzZPDrama.current
                } else {
                    cacheKey = ""
                    episodeCurrent = ""
                }
            } else {
                cacheKey = ""
                episodeCurrent = ""
            }
            
            val encodedValue = mmkv.decodeString(cacheKey, "")
            // A drama with no entry reads as the empty default and goes straight to the 0 result.
            if (!TextUtils.isEmpty(encodedValue) && encodedValue != null) {
                // 检查集数是否一致
                val parts = encodedValue.split(*arrayOf<String>(), ignoreCase = true, limit = 0)
                if (parts[0] == episodeCurrent) {
                    try {
                        // A missing time field or a non-numeric time is caught here and gives 0,
                        // not an exception.
                        return parts[1].toLong()
                    } catch (e: Exception) {
                        return 0L
                    }
                }
            }
        }
        return 0L
    }
}
