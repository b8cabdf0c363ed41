/*
 * Runs several ad loads side by side for one request, waits until none is still pending, then
 * picks the ready one whose price times weight is highest. startLoads creates one AdController3
 * per key in request.results, files a WAITING LoadEntry for it under the request and starts the
 * load. Each controller's onSuccess or onFailed goes to updateEntries, which marks that entry
 * READY or FAIL and, once no other entry is WAITING, runs selectEntry and reports success or
 * rejection on the main thread. launchPage later runs the same selection to show the winner, and
 * unregister drops the request's entries; requestEntries is the only state they share.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.CountedText
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Singleton with a private constructor; instance, getInstance() and lazyInstance() all return the
 * same lazily built object, so every caller shares one requestEntries map.
 */
class ACompareLoadCenter private constructor() {
    /**
     * Entries per request, keyed by the LoadRequest object; LoadRequest as shown defines no
     * equals, so the same instance must be passed to startLoads, launchPage and unregister.
     * Listener callbacks read these lists while startLoads adds to them, which the copy-on-write
     * list and concurrent map allow without locking.
     */
    private val requestEntries = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>>()

    companion object {
        private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // instance.
        private val lazyInstance: ACompareLoadCenter by lazy { ACompareLoadCenter() }

        /**
         * 获取单例实例
         */
        @get:JvmName("instanceValue")
        val instance: ACompareLoadCenter
            get() = lazyInstance

        fun getInstance(): ACompareLoadCenter = lazyInstance

        fun lazyInstance(): ACompareLoadCenter = lazyInstance
    }

    /**
     * Sent when every load has settled but selectEntry found no READY entry with a source id.
     */
    private fun notifyRejected(request: LoadRequest) {
        if (request.callback != null) request.callback!!.onFailed(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Sent when request.results is an empty map, before any controller is created.
     */
    private fun notifyRejectedNoEntries(request: LoadRequest) {
        if (request.callback != null) request.callback!!.onFailed(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Sent by launchPage when nothing can be shown; the CountedText carries -1 as its number.
     */
    private fun notifyError(request: LoadRequest) {
        if (request.callback != null) request.callback!!.onError(
            CountedText(
                (
                    -1
                ),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
    }

    /**
     * Sent once all loads have settled and at least one entry qualifies for display.
     */
    private fun notifySuccess(request: LoadRequest) {
        if (request.callback != null) request.callback!!.onSuccess()
    }

    /**
     * Called from each controller's onSuccess and onFailed. Does nothing if the request has been
     * unregistered, so callbacks that arrive after unregister are dropped. Example with keys a, b
     * and c: a succeeds while b and c are still WAITING, so nothing is reported; b fails, c
     * succeeds, and on c's call no entry is WAITING any more, so the selection runs and the result
     * is reported.
     */
    private fun updateEntries(key: String, request: LoadRequest, controller: AdController3) {
        if (requestEntries.containsKey(request)) {
            val entries = requestEntries[request]
            val params = controller.adParams
            var isOk = false
            // Success is judged by whether the controller's params carry a non-empty sourceId, not
            // by which listener method fired, so an onSuccess without a source id still counts as
            // a failure.
            if (!TextUtils.isEmpty(params.sourceId)) {
                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(key)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(params.ecpm).toString()
                }
                isOk = true
            } else {
                isOk = false

                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(key).toString()
                }
            }
            // Stays true only if every entry other than this controller's own is no longer
            // WAITING; an entry still at status 0 counts as settled.
            var isAll = true
            if (entries != null) {
                for (entry in entries) {
                    // Entries are matched to the reporting controller by equality, so each entry's
                    // status is set only by its own controller.
                    if (entry.controller == controller) {
                        if (isOk) entry.status = LoadEntry.STATUS_READY else entry.status =
                            LoadEntry.STATUS_FAIL
                    } else {
                        if (entry.status == LoadEntry.STATUS_WAITING) isAll = false
                    }
                }
                // Only the call that settles the last pending entry reaches this branch and
                // decides the outcome.
                if (isAll) {
                    StringBuilder().apply {
                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        append(request.results).toString()
                    }
                    val finalEntry = selectEntry(request)
                    if (finalEntry != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Callbacks are posted to the main thread because the load callbacks can
                        // arrive on other threads.
                        ThreadUtils2.runOnMain { this.notifySuccess(request) }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ThreadUtils2.runOnMain { this.notifyRejected(request) }
                    }
                } else {

                    StringBuilder().apply {
                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        append(request.results).toString()
                    }
                }
            }
        }
    }

    /**
     * Picks the winning entry. Only READY entries whose params have a non-empty sourceId take
     * part. The score is ecpm times the entry's Result.weight, or 1.0 when there is no Result.
     * Example: a with ecpm 10 and weight 1.0 scores 10, and b with ecpm 8 and weight 1.5 scores
     * 12, so b wins. isShow only decides which side of the two isShow conditionals runs; the
     * choice is the same either way.
     */
    private fun selectEntry(request: LoadRequest, isShow: Boolean = false): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isShow) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(request.results).toString()
        }
        var selected: LoadEntry? = null
        val entries: CopyOnWriteArrayList<LoadEntry>? =
            if (requestEntries.containsKey(request)) requestEntries[request] else null
        if (entries != null) {
            for (current in entries) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val controller = current.controller
                // FAIL and WAITING entries are skipped, so a request whose loads have not finished
                // may still get a winner from the entries already ready.
                if (current.status == LoadEntry.STATUS_READY) {
                    val params =
                        if (controller != null) controller.adParams else null
                    if ((params != null) && !TextUtils.isEmpty(params.sourceId)) {
                        StringBuilder().apply {
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(current.key)
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(params.ecpm)
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(current.result?.weight)
                            append('\u300d').toString()
                        }
                        // The first qualifying entry in list order, which follows the order of the
                        // results map, becomes the first candidate.
                        if (selected == null) {

                            StringBuilder().apply {
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                append(current.key)
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                append(params.ecpm)
                                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                append(current.result?.weight)
                                append('\u300d').toString()
                            }
                            selected = current
                        } else {
                            val selectedParams = selected.controller?.adParams
                            val selectedPrice = selectedParams?.ecpm
                            val currentPrice = params.ecpm
                            // If either price is null the comparison is skipped and the current
                            // winner stays.
                            if ((selectedPrice != null) && (currentPrice != null)) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val selectedScore =
                                    NumberUtils.multiplyDoubles(
                                        selectedPrice,
                                        selected.result?.weight ?: 1.0
                                    )
                                StringBuilder().apply {
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(selected.key)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(selectedPrice)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(selected.result?.weight)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(selectedScore)
                                    append('\u300d').toString()
                                }
                                val currentScore =
                                    NumberUtils.multiplyDoubles(
                                        currentPrice,
                                        current.result?.weight ?: 1.0
                                    )

                                StringBuilder().apply {
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(current.key)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(currentPrice)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(current.result?.weight)
                                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    append(currentScore)
                                    append('\u300d').toString()
                                }
                                // Strictly greater: on equal scores the entry seen earlier keeps
                                // the win.
                                if (currentScore > selectedScore) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringBuilder().apply {
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(current.key)
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(currentPrice)
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(current.result?.weight)
                                        append('\u300d').toString()
                                    }
                                    selected = current
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringBuilder().apply {
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(selected.key)
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(selectedPrice)
                                        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        append(selected.result?.weight)
                                        append('\u300d').toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (selected == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else {
            StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(selected.key)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(selected.controller?.adParams?.ecpm)
                append('\u300d').toString()
            }
        }
        if (isShow) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return selected
    }

    /**
     * Runs the selection again at show time. A winner whose Result.state is STATE_READY (1) opens
     * CPOnSPage on the current top activity with the entry's key and the request's callback. Any
     * other state, including the default -1, shows the ad through the controller in
     * request.activity. Every other path, such as no winner or no top activity, ends in
     * notifyError.
     */
    fun launchPage(request: LoadRequest) {
        val finalEntry = selectEntry(request, true)
        if (finalEntry != null && finalEntry.result != null) {
            val controller = finalEntry.controller
            val state = finalEntry.result!!.state
            // Result.state is set by the caller and is separate from LoadEntry.status; a
            // STATE_READY winner that has no top activity or no key does not fall back to
            // controller.show.
            if (state == LoadRequest.Result.STATE_READY) {
                if (ActivityUtils.getTopActivity() != null) {
                    val key = finalEntry.key
                    if (key != null) {
                        CPOnSPage.launch(
                            ActivityUtils.getTopActivity(),
                            key,
                            request.callback
                        )
                        return
                    }
                }
            } else {
                if (controller != null) {
                    controller.show(request.activity)
                    return
                }
            }
        }
        ThreadUtils2.runOnMain { this.notifyError(request) }
    }

    /**
     * After this, updateEntries ignores late callbacks and selectEntry finds no entries, so
     * launchPage reports an error.
     */
    fun unregister(request: LoadRequest) {
        requestEntries.remove(request)
    }

    /**
     * A null results map makes this return without any callback, while an empty map is rejected
     * through notifyRejectedNoEntries. Calling it twice with the same request adds the new entries
     * to the existing list rather than replacing it.
     */
    fun startLoads(request: LoadRequest, timeout: Long? = null) {
        if ((request.results != null) && request.results!!.isEmpty()) {
            ThreadUtils2.runOnMain { this.notifyRejectedNoEntries(request) }
            return
        }
        if (request.results != null) {
            // Each map key is used as the placement of its own controller; the paired Result
            // becomes the entry's weight and state.
            for ((key, weight) in request.results!!) {
                val default = weight.weight
                val params = AdParams().apply {
                    setActivity(request.activity)
                    setPlacement(key)
                }

                val controller = AdController3(params)
                // Forwards lifecycle events to request.callback; only onSuccess and onFailed reach
                // updateEntries, and the other events are passed through without changing any
                // entry.
                controller.setListener(object : AdListener4() {
                    override fun onStart() {
                        super.onStart()
                        if (request.callback != null) request.callback!!.onStart()
                    }

                    override fun onReady() {
                        super.onReady()
                        if (request.callback != null) request.callback!!.onReady()
                    }

                    override fun onSuccess() {
                        super.onSuccess()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringBuilder().apply {
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(key)
                            append(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )

                            append(default).toString()
                        }
                        // Both outcomes go through updateEntries, which decides READY or FAIL from
                        // the controller's params.
                        updateEntries(key, request, controller)
                    }

                    override fun onClick() {
                        super.onClick()
                        if (request.callback != null) request.callback!!.onClick()
                    }

                    override fun onFailed(reason: String?) {
                        super.onFailed(reason)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringBuilder().apply {
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(key)
                            append(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                            append(default).toString()
                        }
                        updateEntries(key, request, controller)
                    }

                    override fun onClose() {
                        super.onClose()
                        if (request.callback != null) request.callback!!.onClose()
                    }

                    override fun onReward() {
                        super.onReward()
                        if (request.callback != null) request.callback!!.onReward()
                    }

                    override fun onShowStart() {
                        super.onShowStart()
                        if (request.callback != null) request.callback!!.onShowStart()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        if (request.callback != null) request.callback!!.onComplete()
                    }

                    override fun onDismiss() {
                        super.onDismiss()
                        if (request.callback != null) request.callback!!.onDismiss()
                    }

                    override fun onError(error: CountedText?) {
                        super.onError(error)
                        if (request.callback != null) request.callback!!.onError(error)
                    }
                })
                // Reuses the request's list if one exists, else starts a new one, so the null
                // check that follows always passes.
                val entries: CopyOnWriteArrayList<LoadEntry>? =
                    if (requestEntries.containsKey(request)) requestEntries[request] else CopyOnWriteArrayList()
                if (entries != null) {
                    val entry = LoadEntry().apply {
                        status = LoadEntry.STATUS_WAITING
                        this.controller = controller
                        this.key = key
                        this.result = weight
                    }

                    entries.add(entry)
                    // Storing the list again is harmless when it was already present and is what
                    // registers a new list.
                    requestEntries[request] = entries
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(key).toString()
                }
                // The entry is stored before loading starts, so a quick callback still finds it. A
                // timeout of null, zero or below uses the default load.
                if ((timeout != null) && (timeout > 0)) {
                    controller.loadWithTimeout(timeout)
                } else {
                    controller.loadDefault()
                }
            }
        }
    }

    /**
     * Uses its own controller with no listener that is not stored in requestEntries, so it never
     * takes part in a comparison.
     */
    fun preload(placement: String, activity: Activity) {
        val params = AdParams().apply {
            setActivity(activity)
            setPlacement(placement)
        }

        AdController3(params).preloadIfEnabled()
    }

    /**
     * Input to startLoads: the activity handed to each controller and to controller.show, the
     * placement-to-Result map, and the listener that receives forwarded events and the final
     * outcome.
     */
    open class LoadRequest {
        var activity: Activity? = null
        var results: Map<String, Result>? = null
        var callback: AdListener4? = null

        /**
         * weight multiplies ecpm during selection; state picks how launchPage shows the winner.
         */
        open class Result {
            var weight: Double = 1.0
            var state: Int = -1

            /**
             * Prints state and weight, closed with a parenthesis.
             */
            override fun toString(): String {
                return StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(state)
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(weight)
                    append(')')
                }.toString()
            }

            companion object {
                const val STATE_READY: Int = 1
            }
        }
    }

    /**
     * Tracks one controller inside a request. status starts at 0 and is set to WAITING by
     * startLoads, then to READY or FAIL by updateEntries.
     */
    open class LoadEntry {
        var controller: AdController3? = null
        var key: String? = null
        var result: LoadRequest.Result? = null
        var status: Int = 0

        companion object {
            /**
             * Only WAITING blocks completion in updateEntries, and only READY is eligible in
             * selectEntry.
             */
            const val STATUS_WAITING: Int = 1
            const val STATUS_READY: Int = 2
            const val STATUS_FAIL: Int = 3
        }
    }
}
