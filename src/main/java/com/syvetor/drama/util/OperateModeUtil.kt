/*
 * Sorts the current user into one of seven numeric operating modes and answers feature questions
 * from that mode. getOperateMode and fetchRealOperateMode each resolve their mode once: they ask
 * DataCenter for a mode string, test it against decoded substrings in a fixed order, and cache the
 * result in companion fields that every instance shares. The asynchronous check methods wrap
 * getOperateMode and map the mode to a Boolean. The synchronous is-properties only read the cache,
 * so they report false until a lookup has stored a mode.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Mode state lives in the companion, so the shared getInstance object and any directly constructed
 * instance see the same cached values.
 */
class OperateModeUtil {
    /**
     * Reads the cache only, so it returns false before getOperateMode stores a mode, because
     * MODE_NONE (0) never equals MODE_FIVE.
     */
    fun isOperateModeFive(): Boolean = operateMode == MODE_FIVE

    fun isRealModeSix(): Boolean = realOperateMode == MODE_SIX

    fun isRealModeSeven(): Boolean = realOperateMode == MODE_SEVEN

    /**
     * The JVM getter of an is-prefixed property keeps the name isOperateModeFive(), which would
     * clash with the function above; JvmName renames the getter to avoid that clash.
     */
    @get:JvmName("operateModeFive")
    val isOperateModeFive: Boolean
        get() = operateMode == MODE_FIVE

    @get:JvmName("realModeSix")
    val isRealModeSix: Boolean
        get() = realOperateMode == MODE_SIX

    @get:JvmName("realModeSeven")
    val isRealModeSeven: Boolean
        get() = realOperateMode == MODE_SEVEN

    /**
     * True only when the cached mode is MODE_FOUR and DataCenter reports it is loaded; reading it
     * never starts a lookup.
     */
    val isOperateModeFourAvailable: Boolean
        get() {
            if (operateMode == MODE_FOUR && DataCenter.fetchInstance().isLoaded()) {
                return true
            }
            return false
        }

    /**
     * SOURCE retention drops this annotation from compiled classes, so it has no effect at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * The holder object is initialised on its first access, so the shared instance is created on
     * the first getInstance call.
     */
    private object SingletonHolder {
        val instance: OperateModeUtil = OperateModeUtil()
    }

    /**
     * 大额的退款 提现逻辑
     */
    fun checkBigCashBackMode(callback: (Boolean) -> Unit) {
        // Modes 2, 3, 6 and 7 pass outright. Mode 1 passes only if DataCenter reports a withdraw
        // level of at least 1. Mode 4, mode 5 and any other value fail.
        getOperateMode { operateMode ->
            when (operateMode) {
                MODE_TWO,
                MODE_THREE,
                MODE_SIX,
                MODE_SEVEN -> {
                    callback.invoke(true)
                }

                MODE_ONE -> {
                    // The callback runs wherever DataCenter delivers its reply and is not posted
                    // again through runOnMain.
                    DataCenter.fetchInstance().checkLotteryAndLevelWithdraw { _, level ->
                        callback(level >= 1)
                    }
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 弱网版的返现逻辑
     */
    fun checkWeakNetEarnMode(callback: (Boolean) -> Unit) {
        // True for mode 1 or mode 2; for example, mode 3 gives false.
        getOperateMode { operateMode ->
            when (operateMode) {
                MODE_TWO -> {
                    callback.invoke(true)
                }

                MODE_ONE -> {
                    callback(true)
                }

                else -> {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 提现逻辑 模式1
     */
    fun checkLotteryWithdrawMode1(callback: (Boolean) -> Unit) {
        // Ignores the operating mode and decides from the level alone: level 0 gives false, level
        // 1 or higher gives true.
        DataCenter.fetchInstance().checkLotteryAndLevelWithdraw { _, level ->
            if (level < 1) {
                callback.invoke(false)
                return@checkLotteryAndLevelWithdraw
            }
            callback.invoke(true)
        }
    }

    /**
     * 提现逻辑 模式2
     */
    fun checkLotteryWithdrawMode2(callback: (Boolean) -> Unit) {
        DataCenter.fetchInstance().checkLotteryAndLevelWithdraw { _, level ->
            if (level < 1) {
                callback.invoke(false)
                return@checkLotteryAndLevelWithdraw
            }
            callback.invoke(true)
        }
    }

    /**
     * 大额返现试用模式逻辑
     */
    fun checkBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        // False for modes 1, 2 and 5, and true for every other value, including 3 and 4.
        getOperateMode { operateMode ->
            when (operateMode) {
                MODE_TWO,
                MODE_ONE,
                MODE_FIVE -> {
                    callback.invoke(false)
                }

                else -> {
                    callback(true)
                }
            }
        }
    }

    /**
     * 提现逻辑
     */
    fun checkLotteryWithdrawMode(callback: (Boolean) -> Unit) {
        // False for modes 2, 4 and 5, so modes 1 and 3 give true.
        getOperateMode { operateMode ->
            when (operateMode) {
                MODE_TWO, MODE_FOUR, MODE_FIVE -> {
                    callback.invoke(false)
                }

                else -> {
                    callback(true)
                }
            }
        }
    }

    /**
     * vip模式逻辑
     */
    fun checkVipMode(callback: (Boolean) -> Unit) {
        // Only mode 2 gives true.
        getOperateMode { operateMode ->
            when (operateMode) {
                MODE_TWO -> {
                    callback.invoke(true)
                }

                else -> {
                    callback(false)
                }
            }
        }
    }

    /**
     * 获取运营模式，已缓存时直接在主线程回调，否则向服务器查询并同时拉取真实运营模式
     */
    fun getOperateMode(callback: (Int) -> Unit) {
        // A value other than MODE_NONE means a mode is already cached, so the callback is answered
        // without asking DataCenter.
        if (com.syvetor.drama.util.OperateModeUtil.Companion.operateMode != MODE_NONE) {
            ThreadUtils2.runOnMain({ callback(com.syvetor.drama.util.OperateModeUtil.Companion.operateMode) }, false)
        } else {
            // The cache is written only inside the posted block, so calls made before it runs also
            // go to DataCenter.
            DataCenter.fetchInstance().getUserMode { operateMode ->
                ThreadUtils2.runOnMain({
                    // A null or empty reply falls back on membership: a member becomes mode 2 and
                    // anyone else mode 1.
                    if (operateMode == null || operateMode.isEmpty()) {
                        // This callback fires from isMemberUser's reply and is not wrapped in
                        // runOnMain again.
                        DataCenter.fetchInstance().isMemberUser { isMemberUser ->
                            if (isMemberUser) {
                                Companion.operateMode = MODE_TWO
                                callback(MODE_TWO)
                            } else {
                                Companion.operateMode = MODE_ONE
                                callback(MODE_ONE)
                            }
                        }
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        // The first match wins, tested in the order mode 3, then 4, then 5, and a
                        // reply matching none of them becomes mode 1.
                        Companion.operateMode = MODE_THREE
                        callback(MODE_THREE)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.operateMode = MODE_FOUR
                        callback(MODE_FOUR)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.operateMode = MODE_FIVE
                        callback(MODE_FIVE)
                    } else {
                        Companion.operateMode = MODE_ONE
                        callback(MODE_ONE)
                    }
                }, false)
            }
            // Starts the real-mode lookup without a callback, right after the request above is
            // issued rather than after it completes, so the real-mode cache fills alongside.
            fetchRealOperateMode()
        }
    }

    /**
     * The real mode is fetched only after the operating mode is known, and the callback receives
     * both. With a null callback this call only warms the two caches.
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        getOperateMode { operateMode ->
            fetchRealOperateMode { realOperateMode ->
                callback?.invoke(operateMode, realOperateMode)
            }
        }
    }

    /** 获取真实运营模式，已缓存时直接在主线程回调 */
    fun fetchRealOperateMode(callback: ((Int) -> Unit)? = null) {
        // Same caching rule as getOperateMode, but applied to realOperateMode.
        if (com.syvetor.drama.util.OperateModeUtil.Companion.realOperateMode != MODE_NONE) {
            ThreadUtils2.runOnMain({ callback?.invoke(realOperateMode) }, false)
        } else {
            DataCenter.fetchInstance().getRealUserMode { operateMode ->
                ThreadUtils2.runOnMain({
                    // Unlike getOperateMode, a null or empty reply maps to MODE_THREE here, while
                    // an unmatched reply maps to MODE_ONE.
                    if (operateMode == null || operateMode.isEmpty()) {
                        Companion.realOperateMode = MODE_THREE
                        callback?.invoke(MODE_THREE)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        // Tested in the order six, seven, three, four, five, and the first
                        // substring found decides the mode.
                        Companion.realOperateMode = MODE_SIX
                        callback?.invoke(MODE_SIX)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.realOperateMode = MODE_SEVEN
                        callback?.invoke(MODE_SEVEN)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.realOperateMode = MODE_THREE
                        callback?.invoke(MODE_THREE)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.realOperateMode = MODE_FOUR
                        callback?.invoke(MODE_FOUR)
                    } else if (operateMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        Companion.realOperateMode = MODE_FIVE
                        callback?.invoke(MODE_FIVE)
                    } else {
                        Companion.realOperateMode = MODE_ONE
                        callback?.invoke(MODE_ONE)
                    }
                }, false)
            }
        }
    }

    /**
     * These helpers test the mode passed in and never read the cache.
     */
    fun isOperateModeOne(operateMode: Int): Boolean {
        return operateMode == MODE_ONE
    }

    fun isFourMode(operateMode: Int): Boolean {
        if (operateMode == MODE_FOUR) {
            return true
        } else {
            return false
        }
    }

    fun isFiveMode(operateMode: Int): Boolean {
        if (operateMode == MODE_FIVE) {
            return true
        } else {
            return false
        }
    }

    companion object {
        /**
         * The cached operating mode, where MODE_NONE means not yet resolved. It is set only by
         * getOperateMode and never reset in this class.
         */
        private var operateMode = MODE_NONE

        /**
         * Set only by fetchRealOperateMode, with MODE_NONE as the unresolved marker.
         */
        private var realOperateMode = MODE_NONE

        /**
         * The private sentinel 0 lies below every assignable mode (1 to 7).
         */
        private const val MODE_NONE: Int = 0

        const val MODE_ONE: Int = 1

        const val MODE_TWO: Int = 2

        const val MODE_THREE: Int = 3

        const val MODE_FOUR: Int = 4

        const val MODE_FIVE: Int = 5

        const val MODE_SIX: Int = 6

        const val MODE_SEVEN: Int = 7

        /**
         * JvmStatic lets Java callers write OperateModeUtil.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): OperateModeUtil = SingletonHolder.instance
    }
}
