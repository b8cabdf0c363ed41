/*
 * Keeps one lazily created pool of four ad-unit wrappers that share a single load callback. That
 * callback passes each loaded wrapper to every registered listener in the order they were added.
 * removeCallback only matches the same function object given to addCallback. validCaches merges
 * each unit's cached entries.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

/** 管理多个高ECPM广告位的池 */
class AHighEcpmPool private constructor() {

    companion object {
        val instance by lazy { AHighEcpmPool() }

        fun get(): AHighEcpmPool = instance
    }

    private val dramaAds = mutableListOf<AHighEcpmDramaA>()

    private val callbacks = mutableListOf<(a: AHighEcpmDramaA) -> Unit>()

    /**
     * The list is read on each load, so listeners added after construction still get later loads.
     */
    private val adLoadedCallback = fun(a: AHighEcpmDramaA) {
        callbacks.forEach { it.invoke(a) }
    }

    init {
        // The four wrappers are built once, when instance is first read.
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
    }

    fun loadAll() {
        dramaAds.forEach {
            it.load()
        }
    }

    fun removeCallback(callback: (a: AHighEcpmDramaA) -> Unit) {
        callbacks.remove(callback)
    }

    fun addCallback(callback: (a: AHighEcpmDramaA) -> Unit) {
        callbacks.add(callback)
    }


    val validCaches: MutableSet<ValidCache>
        get() {
            // A fresh sorted set is built on every read, so entries that compare equal across
            // units appear once.
            val set = sortedSetOf<ValidCache>()
            dramaAds.forEach {
                ComponentManager.getInstance()
                    .getService()
                    .getValidCaches(it.adUnitId, 6).run {
                        if (this.isNotEmpty()) {
                            set.addAll(this)
                        }
                    }
            }
            return set
        }
}
