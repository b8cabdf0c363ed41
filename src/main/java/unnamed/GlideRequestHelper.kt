/*
 * Picks a Glide RequestManager, swapping an Activity for its Application so the requests follow
 * the application lifecycle, not the activity's.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideRequestHelper {

    /**
     * Activity 时使用其 Application 获取 request manager，其余直接使用传入的 context
     */
    fun getRequestManager(context: Context): RequestManager {
        (context as? Activity)?.let {
            return Glide.with(it.application)
        }
        return Glide.with(context)
    }
}
