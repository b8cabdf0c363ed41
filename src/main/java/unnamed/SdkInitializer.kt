/*
 * A Builder collects the application and an optional tag, and build both returns the new instance
 * and publishes it as current, replacing any earlier one. start needs a prior build: with no
 * current instance it returns without setting isStarted. The companion fields are volatile so
 * other threads see the latest values, and start has no guard, so each call repeats the register
 * and init calls.
 */
package unnamed

import android.app.Application

/**
 * Stand-in for the SDK start the main business service runs: keeps the application and tag it is
 * given, records that it was started and starts the content SDK service (registers it, then its
 * initSdk).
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
            val initializer = current ?: return
            // isStarted is set before the service calls, so it stays true even if registerProvider
            // or initSdk throws.
            isStarted = true
            val sdkService = com.syvetor.basis.componentprovider.ComponentManager.getInstance().getThirdGGSdkService()
            sdkService.registerProvider()
            sdkService.initSdk(initializer.application)
        }
    }
}
