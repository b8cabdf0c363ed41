/*
 * Lifecycle callback that ties a reported config to the next activity created after the report.
 * Once nothing is tracked, the next created activity is recorded, and destroying that activity
 * clears both the activity and the config. For example, report(c) followed by creating A and then
 * B tracks only A, and destroying A clears c. State lives in the companion and is shared by all
 * instances; it only takes effect once registered on the Application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talratra.guang.content.base.model.ContentConfig

class ItemClickReporter : Application.ActivityLifecycleCallbacks {

    companion object {
        @Volatile
        var clickedConfig: ContentConfig? = null
            private set
        private var detailActivity: Activity? = null

        fun report(config: ContentConfig) {
            clickedConfig = config
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (clickedConfig != null && detailActivity == null) {
            detailActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === detailActivity) {
            detailActivity = null
            clickedConfig = null
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
