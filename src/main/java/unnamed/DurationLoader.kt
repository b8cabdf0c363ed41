/*
 * Loads one ad through AdController3 and hands a single number to a callback: the reported ecpm,
 * or 0.0 on failure. init builds the controller and starts the load, and both listener outcomes
 * route into setValue. setCallback may be called before or after the result arrives, because it
 * shares one lock and a ready flag with setValue.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class DurationLoader private constructor() {

    private var player: AdController3? = null
    private var callback: ((Double) -> Unit)? = null
    private var value = 0.0
    private var ready = AtomicBoolean(false)
    private val lock = Object()

    /**
     * Returns true when any of the seven UserUtil status checks passes; evaluation stops at the
     * first true.
     */
    fun canPlay(drama: Int): Boolean {
        return UserUtil.isStatus4(drama)
                || UserUtil.isStatus9(drama)
                || UserUtil.isStatus13(drama)
                || UserUtil.isStatus11(drama)
                || UserUtil.isStatus12(drama)
                || UserUtil.isStatus10(drama)
                || UserUtil.isStatus14(drama)
    }

    fun init(context: Context, key: String) {
        player = AdController3(AdParams().apply {
            setContext(context)
            setAdUnitId(key)
        })
        player?.setListener(object : AdListener4() {
            override fun onFailed(msg: String?) {
                super.onFailed(msg)
                // the message is built but never emitted
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                setValue(0.0)
            }

            override fun onLoaded() {
                super.onLoaded()
                if (DebugFlags.isEnabled()) {
                    val ecpm = DramaDebug.getEcpm()
                    if (ecpm.isNotEmpty()) {
                        setValue(ecpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm.toDouble()
                        return
                    }
                }
                // Falls back to 0.0 when the controller or its params are null.
                setValue(player?.getAdParams()?.getEcpm() ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
            }
        })
        player?.loadWithTimeout(20 * 1000L)
    }

    fun setCallback(callback: (Double) -> Unit) {
        // The lock makes check-and-store atomic with setValue, so a value that arrives in between
        // is not missed. A callback set after the result runs at once with the stored value.
        synchronized(lock) {
            if (ready.get()) callback.invoke(value)
            else this.callback = callback
        }
    }

    fun setValue(value: Double) {
        synchronized(lock) {
            this.value = value
            ready.set(true)
            // A callback stored earlier runs here, under the lock, once per setValue call.
            callback?.invoke(this.value)
        }
    }

    companion object Factory {
        /**
         * Only InstanceHolder calls the private constructor, so every caller shares one loader.
         */
        val sharedInstance: DurationLoader = InstanceHolder.getInstance()
    }

    object InstanceHolder {
        private val instance = DurationLoader()

        fun getInstance(): DurationLoader = instance
    }
}
