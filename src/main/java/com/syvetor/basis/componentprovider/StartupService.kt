/*
 * Holds tasks back until the app signals readiness. Before markReady, runWhenReady and its four
 * aliases queue tasks. markReady sets the flag once, replays the queue on the main thread in
 * submission order, then tells every registered listener false. After that, submitted tasks go
 * straight to the main thread.
 */
package com.syvetor.basis.componentprovider

import android.os.Handler
import android.os.Looper

class StartupService {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Runnable>()
    private val pendingListeners = java.util.concurrent.CopyOnWriteArrayList<unnamed.ResultCallback5<Boolean>>()

    @Volatile
    private var ready = false

    fun isPending(): Boolean = !ready

    /**
     * The flag and the queue change together under the pending lock, so a concurrent runWhenReady
     * either lands in the snapshot or sees ready and runs its task directly. Tasks run outside the
     * lock. A second call returns early, so listeners hear false only once.
     */
    fun markReady() {
        val queued: List<Runnable>
        synchronized(pending) {
            if (ready) return
            ready = true
            queued = ArrayList(pending)
            pending.clear()
        }
        queued.forEach { runOnUi(it) }
        pendingListeners.forEach { it.onResult(false) }
    }

    fun addPendingListener(listener: unnamed.ResultCallback5<Boolean>) {
        pendingListeners.add(listener)
    }

    fun removePendingListener(listener: unnamed.ResultCallback5<Boolean>) {
        pendingListeners.remove(listener)
    }

    fun runWhenReady(task: Runnable) {
        synchronized(pending) {
            if (!ready) {
                pending.add(task)
                return
            }
        }
        runOnUi(task)
    }

    fun execute(task: Runnable) = runWhenReady(task)

    fun runOnReady(task: Runnable) = runWhenReady(task)

    fun runAfterInit(task: Runnable) = runWhenReady(task)

    fun slaveDotAsync(task: Runnable) = runWhenReady(task)

    /**
     * On the main thread the task runs synchronously inside this call; from any other thread it is
     * posted and runs later.
     */
    fun runOnUi(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }
}
