/*
 * Chooses label text for four label slots from the cached drama index ad config, test-group
 * membership and user status. The primary, secondary and quaternary getters check whether
 * interactionAdType equals 1, then whether the user is in the test group, and otherwise fall back
 * to a default. The primary getter also checks user status 7 and a count from AppStatsCache. All
 * strings are decoded once when the object initializes, so the getters only compare state and
 * return preloaded values.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object DramaTextProvider {

    @JvmField
    val LABEL_FIRST = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_SECOND = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_THIRD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_FOURTH = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val TERTIARY_DEFAULT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TERTIARY_TEST_GROUP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_DEFAULT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_INTERACTION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val PRIMARY_TEST_GROUP = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_FIFTH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_DEFAULT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_INTERACTION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val SECONDARY_TEST_GROUP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_SIXTH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val QUATERNARY_DEFAULT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val QUATERNARY_INTERACTION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val QUATERNARY_TEST_GROUP = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Built once with three decoded entries; it is a mutable ArrayList, so any change a caller
     * makes is seen by every later reader.
     */
    val optionsList: ArrayList<String> = ArrayList<String>().apply {
        add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getPrimaryLabel(): String {
        val userInfo = DataCenter.getInstance().dramaIndexByCache
        // A null cached index or null fastAdConfig makes this comparison false, so missing data
        // falls through to the next branch instead of failing.
        val isInteractionAd = userInfo?.fastAdConfig?.interactionAdType == 1

        // Branch order sets priority: an interaction ad wins over test-group membership, which
        // wins over user status 7; a test user with interactionAdType 1 gets PRIMARY_INTERACTION.
        return when {
            isInteractionAd -> PRIMARY_INTERACTION
            UserGroupTestManager.getInstance().isTestUser -> PRIMARY_TEST_GROUP
            DataCenter.getInstance().userStatus == 7 -> {
                // 计数未达到 1 次前返回 TERTIARY_DEFAULT
                val count = AppStatsCache.getCount(TERTIARY_DEFAULT)
                if (count < 1) TERTIARY_DEFAULT else PRIMARY_DEFAULT
            }
            else -> PRIMARY_DEFAULT
        }
    }

    fun getSecondaryLabel(): String {
        val userInfo = DataCenter.getInstance().dramaIndexByCache
        val isInteractionAd = userInfo?.fastAdConfig?.interactionAdType == 1

        return when {
            isInteractionAd -> SECONDARY_INTERACTION
            UserGroupTestManager.getInstance().isTestUser -> SECONDARY_TEST_GROUP
            else -> SECONDARY_DEFAULT
        }
    }

    /**
     * Unlike the other getters it ignores the ad config, so a user with interactionAdType 1 still
     * gets the default or test-group text.
     */
    fun getTertiaryLabel(): String {
        return if (UserGroupTestManager.getInstance().isTestUser) {
            TERTIARY_TEST_GROUP
        } else {
            TERTIARY_DEFAULT
        }
    }

    fun getQuaternaryLabel(): String {
        val userInfo = DataCenter.getInstance().dramaIndexByCache
        val isInteractionAd = userInfo?.fastAdConfig?.interactionAdType == 1

        return when {
            isInteractionAd -> QUATERNARY_INTERACTION
            UserGroupTestManager.getInstance().isTestUser -> QUATERNARY_TEST_GROUP
            else -> QUATERNARY_DEFAULT
        }
    }
}
