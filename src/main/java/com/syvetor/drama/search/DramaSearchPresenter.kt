/*
 * Presents drama search results, search suggestions, saved search history and two recommended
 * drama lists, and hands each result to the DramaSearchView callback. Search and suggestions go
 * through DataCenter's searchDrama, and each result is bracketed by analytics events. History is
 * read through RxJava and written through ThreadUtils2. The callback and two disposables are
 * shared state: destroy cancels the subscriptions and nulls the callback, so any result that
 * arrives later is dropped by the safe calls.
 */
package com.syvetor.drama.search

import android.text.TextUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsEvents
import unnamed.AppStatsCache
import unnamed.BasePresenter
import unnamed.DramaItem2
import unnamed.DramaSearchView
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 短剧搜索页presenter
 */
class DramaSearchPresenter(private var callback: DramaSearchView? = null) : BasePresenter {
    /**
     * Set again on every loadSearchRecords call so that destroy can cancel the latest pending
     * history read.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Tracks the current suggestion subscription, which searchTips disposes before starting a new
     * one.
     */
    private var tipDisposable: Disposable? = null
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Nulling the callback after disposing also silences searchDrama and
        // getRecommendDramaList, whose DataCenter callbacks have no disposable to cancel.
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        callback = null
    }

    /**
     * 搜索短剧
     */
    fun searchDrama(key: String, from: String) {
        // A null or empty key returns an empty list at once, with no analytics and no request.
        if (TextUtils.isEmpty(key)) {
            callback?.searchDramaResultCallback(emptyList())
        } else {
            // One event is logged before the request and another with the result count afterwards,
            // so 5 results give trackTypeFour(key, from, 5).
            AnalyticsEvents.trackTypeThree(key, from)
            DataCenter.fetchInstance().searchDrama(key) { info ->
                AnalyticsEvents.trackTypeFour(key, from, info.size)
                callback?.searchDramaResultCallback(info)
            }
        }
    }

    /**
     * 加载搜索记录
     */
    fun loadSearchRecords() {
        // Reads the stored history on the io scheduler and delivers it on the main thread; the
        // emitter sends a single onNext and never completes.
        recordDisposable = Observable.create<List<String>> { emitter ->
            emitter.onNext(AppStatsCache.getStringList())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback?.searchRecordListCallback(it)
            }
    }

    /**
     * 加载搜索建议
     */
    fun searchTips(key: String) {
        // Disposing first means that if an older key's request is still in flight, its late
        // emitter.onNext is ignored, so only the newest key's suggestions reach the view.
        tipDisposable?.dispose()
        if (TextUtils.isEmpty(key)) {
            callback?.searchDramaTipCallback(emptyList())
        } else {
            val from = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            AnalyticsEvents.trackTypeThree(key, from)
            // With no schedulers set, the subscriber runs on whichever thread DataCenter calls the
            // emitter from.
            tipDisposable = Observable.create<List<DramaItem2>> { emitter ->
                DataCenter.fetchInstance().searchDrama(key) {
                    emitter.onNext(it)
                }
            }
                .subscribe { result ->
                    val from = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    AnalyticsEvents.trackTypeFour(key, from, result.size)
                    callback?.searchDramaTipCallback(result)
                }
        }
    }

    /**
     * 清除搜索记录
     */
    fun clearRecordsAsync() {
        ThreadUtils2.execute {
            // Clearing stores an empty list, so a later loadSearchRecords delivers an empty list.
            clearRecordsNow()
        }
    }

    private fun clearRecordsNow() {
        AppStatsCache.saveStringList(emptyList())
    }

    /**
     * 获取推荐短剧
     */
    fun getRecommendDramaList() {
        // The first callback fills the all-see list and the second fills the guess-you-like list,
        // and each one turns its ids into details through requestDramaDetail.
        DataCenter.fetchInstance().loadDramaList({ dramaIds ->
            DataCenter.fetchInstance().requestDramaDetail(dramaIds) { results ->
                if (dramaIds.size > results.size) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    // Used only when fewer details come back than ids were requested, for example
                    // 8 details for 10 ids; this list passes 1 and the other list passes 2.
                    DramaUtil.fetchUpDpDramaAtTheEnd(dramaIds, results, 1){ mutableItems ->
                        callback?.allSeeDramaListCallback(mutableItems)
                    }
                } else {
                    // Every requested id has a detail here, so the results are passed on
                    // unchanged.
                    callback?.allSeeDramaListCallback(results)
                }

            }
        }, { dramaIds ->
            DataCenter.fetchInstance().requestDramaDetail(dramaIds) { results ->
                if (dramaIds.size > results.size) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    DramaUtil.fetchUpDpDramaAtTheEnd(dramaIds, results, 2){ mutableItems ->
                        callback?.guestYouLikeDramaListCallback(mutableItems)
                    }

                } else {
                    callback?.guestYouLikeDramaListCallback(results)
                }
            }
        })
    }

    /**
     * 存储搜索记录
     */
    fun saveSearchRecords(stringList: List<String>) {
        // The caller's full list goes to AppStatsCache.saveStringList, the same call that
        // clearRecordsNow makes with an empty list.
        ThreadUtils2.execute {
            saveRecordsNow(stringList)
        }
    }

    private fun saveRecordsNow(stringList: List<String>) {
        AppStatsCache.saveStringList(stringList)
    }
}
