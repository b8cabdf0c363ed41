/*
 * On each resume, shows the DramaWebViewHelper float window if the helper reports the activity's
 * page as visited, or if a BaseTitleBarActivity's class name contains a decoded string, ignoring
 * case. The other lifecycle callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleListener2(private val floatWindow: DramaWebViewHelper) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (floatWindow.isPageVisited(activity)){
            floatWindow.show(activity)
        }
        else{
            // Only title-bar activities get the name check, so an unvisited activity of any other
            // type never gets the window from this callback.
            if (activity is BaseTitleBarActivity<*>){
                // 类名匹配时也显示
                val nameMatches = activity.javaClass.name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                if (nameMatches){
                    floatWindow.show(activity)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
