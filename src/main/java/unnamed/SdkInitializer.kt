package unnamed

import android.app.Application

/**
 * Stand-in for the SDK start the main business service runs: keeps the application and tag it is
 * given and records that it was started.
 */
class SdkInitializer private constructor(val application: Application, val tag: String?) {

    class Builder(private val application: Application) {
        private var tag: String? = null

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun build(): SdkInitializer {
            val initializer = SdkInitializer(application, tag)
            current = initializer
            return initializer
        }
    }

    companion object {
        @Volatile
        var current: SdkInitializer? = null
            private set

        @Volatile
        var isStarted = false
            private set

        @JvmStatic
        fun start() {
            if (current != null) {
                isStarted = true
            }
        }
    }
}
