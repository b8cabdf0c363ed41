/*
 * Handles a successful login by deciding how the caller learns that index config is ready. If the
 * data center's cache is valid for the given timestamp, the callback gets true on the UI thread at
 * once. Otherwise, the caller that flips fetchingFlag joins the listener list and starts a status
 * request. Any other caller posts a task that either reports ready or joins the listener list.
 * onError does nothing, so a failed login never reaches the callback.
 */
package com.syvetor.drama.datacenter

import unnamed.LoginCallback2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo3

class RequestIndexNeedConfigCallback(
    private val timestamp: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : LoginCallback2 {
    override fun onSuccess(userInfo: UserInfo3?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val time = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                this.timestamp)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val client = center.isCacheValid(timestamp)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (client) {
            ThreadUtils2.runOnUiThread {
                notifyReady(
                    callback
                )
            }
            return
        }
        // compareAndSet succeeds only for a caller that finds the flag false. So only that caller
        // starts requestStatus, and the rest take the else branch.
        if (center.fetchingFlag.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The listener is added before the request starts, so it is already registered if the
            // request completes quickly.
            center.listeners.add(callback)
            center.requestStatus(true, DataCenterRequestIndexNeedConfig1Success2(center))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Re-checks state in a posted task rather than now, giving the running fetch time to
            // progress.
            ThreadUtils2.post({
                requestConfigWhenReady(
                    center,
                    callback
                )
            }, true)
        }
    }

    /**
     * Login errors are swallowed, and callback is not invoked.
     */
    override fun onError(error: String?) {}


    companion object {
        private fun notifyReady(callback: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }

        private fun notifyReadyLater(callback: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }

        private fun requestConfigWhenReady(
            center: DataCenter,
            callback: (Boolean) -> Unit
        ) {
            // Ready is reported only when no fetch is running and the cache is valid for
            // Long.MAX_VALUE. Otherwise the callback waits in the listener list like the one that
            // started the fetch.
            if (!center.fetchingFlag.get() && center.isCacheValid(Long.MAX_VALUE)
            ) {
                ThreadUtils2.runOnUiThread {
                    notifyReadyLater(
                        callback
                    )
                }
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.listeners.add(callback)
        }
    }
}
