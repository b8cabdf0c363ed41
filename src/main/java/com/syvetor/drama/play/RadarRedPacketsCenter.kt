/*
 * Picks high-eCPM ad caches from AHighEcpmPool as red-packet candidates and hands them out one at
 * a time. startScanRedPacked registers a pool callback, scans at once, posts a follow-up scan 60
 * seconds later on the main-thread Handler and loads the pool. Each scan prunes pendingPackets
 * against the pool's valid caches, then offers the first new cache that beats the pending head and
 * passes ThresholdChecker to onCheckRedPacket. redPacketShowing and scanPaused make later scans
 * return early until the dismiss callback, resumeScanLater or stopScan clears them.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.AppHelper
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {
    /** 注册到高价广告池的回调，触发红包扫描 */
    private var adListener: ((AHighEcpmDramaA) -> Unit)? = null
    /**
     * Posts scans to the main looper. It is created lazily on first use.
     */
    private val scheduledScanning: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One-shot timer task: checkScanRedPacked cancels it on entry, and only restartScanTimer and
     * the dismiss callback post it again.
     */
    private val scheduledScanningRunnable: Runnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked(false)
        }
    }

    // 正在展示的红包
    private var redPacketShowing = false
    /**
     * Set by pauseScan and cleared by resumeScanLater and stopScan. Posted scans still run but
     * exit early.
     */
    private var scanPaused = false
    /**
     * Order and duplicate detection follow ValidCache's comparator, not the package name. Entries
     * are pruned when their package leaves the pool and cleared when the pool is empty.
     */
    private val pendingPackets: TreeSet<ValidCache> = sortedSetOf()
    /**
     * Nothing in this class removes entries, so a package added here never again triggers
     * onCandidateFound.
     */
    private val shownPackets: TreeSet<ValidCache> = sortedSetOf()
    private val adLoader: AdController3

    /**
     * The application context keeps the ad controller independent of any Activity.
     */
    init {
        val adParams = AdParams()
        adParams.setContext(AppHelper.getApplication())
        adParams.setSourceName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adLoader = AdController3(adParams)
    }

    // 检查包名是否在pendingPackets中
    private fun isPendingPackage(packageName: String): Boolean {
        // Linear search by package name, because TreeSet membership uses the comparator rather
        // than packageName.
        for (cache in pendingPackets) {
            if (cache.packageName == packageName) {
                return true
            }
        }
        return false
    }

    // 检查包名是否在shownPackets中
    private fun isShownPackage(packageName: String): Boolean {
        for (cache in shownPackets) {
            if (cache.packageName == packageName) {
                return true
            }
        }
        return false
    }

    /** 扫描结果回调 */
    var onScanResults: ((Set<ValidCache>) -> Unit)? = null

    /**
     * 检查红包回调
     *
     * @param checkShowRedPacket 是否检查红包展示
     */
    var onCheckRedPacket: ((Boolean, ValidCache, onDismiss: () -> Unit) -> Unit)? = null

    /** 当找到一个新的红包候选时回调 */
    var onCandidateFound: ((ValidCache) -> Unit)? = null

    // 重置扫描定时器：立即扫描并延迟重启
    private fun restartScanTimer() {
        // 立即扫描
        checkScanRedPacked(false)
        // 清除已有定时器并创建新的
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        // Follow-up scan after scanIntervalMillis (60 s).
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    /**
     * 开始观看大视频广告，关闭后请求数据并回调
     *
     * @param activity 当前Activity
     * @param cache 视频缓存
     * @param callback 视频播放结果回调
     */
    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        pageNum: Int,
        categoryId: Int,
        callback: (String?) -> Unit,
    ) {
        // The listener captures this call's activity and callback.
        adLoader.setListener(
            object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoader.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // A loaded ad also triggers a scan.
                    checkScanRedPacked(false)
                }

                override fun onAdError(adError: String?) {
                    super.onAdError(adError)
                    // A load error reports null instead of a URL.
                    callback.invoke(null)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Runs only after the ad closes. A categoryId of 0 is sent as 1 (0 → 1, 5 →
                    // 5).
                    DataCenter.instance.requestDramaUrl(pageNum, if (categoryId == 0) 1 else categoryId, 1) { url ->
                        callback.invoke(url)
                    }
                }
            },
        )
        adLoader.loadDefault()
    }

    /** 暂停扫描 */
    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Only sets the flag and leaves posted tasks in place.
        scanPaused = true
    }

    /** 停止扫描并移除广告池回调 */
    fun stopScan() {
        // Uses the same lambda instance that startScanRedPacked added, so the pool can match it
        // for removal.
        adListener?.let { listener ->
            AHighEcpmPool.instance.removeCallback(listener)
        }
        // Cancels the timer, the 10-second resume task and the post-dismiss task. The pending and
        // shown sets are kept.
        scheduledScanning.removeCallbacksAndMessages(null)
        scanPaused = false
        redPacketShowing = false
    }

    /** 启动扫描流程 */
    fun startScanRedPacked() {
        // Created once so that repeated starts and stopScan all refer to one instance.
        if (adListener == null) {
            adListener = {
                checkScanRedPacked(false)
            }
        }
        adListener?.let { listener ->
            AHighEcpmPool.instance.addCallback(listener)
        }
        // Clears a stale showing flag so the immediate scan is not blocked. scanPaused is left as
        // it is.
        redPacketShowing = false
        restartScanTimer()
        AHighEcpmPool.instance.loadAll()
    }

    /** 尝试轮询红包 */
    fun tryPollRedPacket(): Boolean {
        // Returns true if a pending entry was consumed or any valid cache passes the threshold. It
        // does not change redPacketShowing.
        val validCaches = AHighEcpmPool.instance.validCaches
        // Unlike checkScanRedPacked, an empty pool keeps pendingPackets untouched here.
        if (!validCaches.isEmpty()) {
            val toRemove = sortedSetOf<ValidCache>()
            for (pending in pendingPackets) {
                if (validCaches.none { it.packageName == pending.packageName }) {
                    toRemove.add(pending)
                }
            }
            pendingPackets.removeAll(toRemove)
        }
        if (pendingPackets.isNotEmpty()) {
            // Removes the head. For example, with pending {A, B} and pool {A}, B is pruned, A is
            // polled and the result is true.
            pendingPackets.pollFirst()
            return true
        }
        if (!validCaches.isEmpty()) {
            for (cache in validCaches) {
                // A null config makes every cache fail, so the method falls through to false.
                val dramaConfig = DataCenter.instance.dramaIndexByCache
                if (dramaConfig != null && ThresholdChecker.isWithinThreshold(
                        dramaConfig.highEcpmJudgeList,
                        dramaConfig.highEcpmComparePre,
                        cache.ecpm.toString(),
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /** 稍后恢复扫描（10秒后） */
    fun resumeScanLater() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        scanPaused = false
        // This anonymous task is not matched by removeCallbacks(scheduledScanningRunnable), so
        // only stopScan cancels it. Repeated calls stack scans.
        scheduledScanning.postDelayed({
            checkScanRedPacked(false)
        }, 10000)
    }

    /**
     * 扫描红包核心方法
     *
     * @param checkShowRedPacket 是否检查红包展示
     */
    fun checkScanRedPacked(checkShowRedPacket : Boolean = false) {
        // 移除现有扫描任务
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)

        // 检查扫描暂停状态
        if (scanPaused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 检查红包展示状态
        if (redPacketShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 获取当前有效缓存
        val validCaches = AHighEcpmPool.instance.validCaches
        // 处理有效缓存
        if (!validCaches.isEmpty()) {
            // 检查并记录新候选
            for (cache in validCaches) {
                // Fires for at most one cache per scan: the first one in pool order not yet shown,
                // whether or not it passes the threshold.
                val packageName = cache.packageName
                if (!isShownPackage(packageName)) {
                    onCandidateFound?.invoke(cache)
                    break
                }
            }

            var tempMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
            val toRemove = sortedSetOf<ValidCache>()

            // 构建待移除集合
            for (pending in pendingPackets) {
                // Drops pending entries whose package no longer appears among the valid caches.
                if (validCaches.none { it.packageName == pending.packageName }) {
                    toRemove.add(pending)
                }
            }
            pendingPackets.removeAll(toRemove)

            tempMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingPackets
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 检查缓存是否符合条件
            for (cache in validCaches) {
                val cachePackage = cache.packageName
                // Already-pending caches go to the else branch and are not offered again.
                if (!isPendingPackage(cachePackage)) {
                    tempMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                    // 优先级比较
                    if (pendingPackets.isNotEmpty()) {
                        val firstPending = pendingPackets.first()
                        // Stops the whole loop. For example, a pending head with ecpm 50 stops a
                        // cache with ecpm 40, while a cache with ecpm 60 goes on to the threshold
                        // check.
                        if (firstPending.ecpm >= cache.ecpm) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            break
                        }
                    }

                    // 检查阈值
                    val dramaConfig = DataCenter.instance.dramaIndexByCache
                    if (dramaConfig != null) {
                        val highEcpmList = dramaConfig.highEcpmJudgeList
                        val comparePre = dramaConfig.highEcpmComparePre
                        // The ecpm is passed as a string against the configured list and
                        // comparison setting.
                        if (ThresholdChecker.isWithinThreshold(
                                highEcpmList,
                                comparePre,
                                cache.ecpm.toString(),
                            )
                        ) {
                            tempMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                            // Adding to shownPackets here is what later suppresses
                            // onCandidateFound for this package.
                            pendingPackets.add(cache)
                            shownPackets.add(cache)
                            tempMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingPackets
                            // Passes the live TreeSet, so receivers see later changes to it.
                            onScanResults?.invoke(pendingPackets)
                            redPacketShowing = true
                            // Sets the showing flag before the callback. Dismissing clears it and
                            // schedules the timer task in 10 seconds.
                            onCheckRedPacket?.invoke(checkShowRedPacket,cache) {
                                redPacketShowing = false
                                scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                                scheduledScanning.postDelayed(scheduledScanningRunnable, 10000)
                            }
                            // Returning here skips the final onScanResults call.
                            return
                        }
                    }
                } else {
                    // Can fire once per pending cache, so one scan may report several times.
                    onScanResults?.invoke(pendingPackets)
                }
            }
        } else {
            // An empty pool discards every pending entry. shownPackets is kept.
            pendingPackets.clear()
        }
        // Reached after a full loop, after a priority break, or on an empty pool.
        onScanResults?.invoke(pendingPackets)
    }

    companion object {
        /**
         * Exposed as a static field to Java callers.
         */
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val scanIntervalMillis: Long = 60000

        // 单例实例
        private val INSTANCE: RadarRedPacketsCenter by lazy { RadarRedPacketsCenter() }

        val instance: RadarRedPacketsCenter
            get() = INSTANCE
    }
}
