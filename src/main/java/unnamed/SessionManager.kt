/*
 * A process-wide singleton that caches an id string in memory and in an MMKV store, and can open a
 * route carrying the user id. cachedValue loads from storage lazily when it is empty. whenReady
 * fills it from the component provider's current id if it is still empty, saves it, then passes it
 * to the callback. saveCachedValue ignores empty values, so an empty string never overwrites the
 * stored one.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    companion object Companion {
        /**
         * The instance comes from SingletonHolder and is created once, when that holder object is
         * first initialized.
         */
        private val INSTANCE = SingletonHolder.getInstance()
        @JvmField
        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun getInstance(): SessionManager {
            return INSTANCE
        }
    }

    val callbacks = CopyOnWriteArrayList<(String) -> Unit>()
    val isLoading = AtomicBoolean(false)
    var userId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var cachedValue: String = ""
        get() {
            if (field.isEmpty()) {
                field = MmkvManager.getInstance().getMmkv(storeName).decodeString(storeKey, "") ?: ""
            }
            return field
        }
        private set

    fun whenReady(callback: (String) -> Unit) {
        if (cachedValue.isEmpty()) {
            // If the provider also returns an empty id, saveCachedValue does nothing and the
            // callback receives an empty string.
            saveCachedValue(readCurrentId())
        }
        callback.invoke(cachedValue)
    }


    private fun readCurrentId(): String {
        return ComponentManager.getInstance().getProvider().getCurrentId() ?: ""
    }

    fun saveCachedValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance().getMmkv(storeName).encode(storeKey, value)
        }
    }

    fun removeCallback(callback: (String) -> Unit) {
        callbacks.remove(callback)
    }


    fun navigateToRoute() {
        // userId is a public var, so whatever value it holds at call time is the one sent as the
        // last route extra.
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
                .navigation()
        }
    }

    object SingletonHolder {
        private val instance = SessionManager()
        fun getInstance(): SessionManager {
            return instance
        }
    }

}
