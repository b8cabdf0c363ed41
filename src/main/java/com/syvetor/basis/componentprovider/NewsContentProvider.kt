/*
 * Creates single-channel news fragments through DPSdk and remembers which widget produced each
 * fragment so configureFragment can refresh it later.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPWidget
import unnamed.StringPair
import java.util.WeakHashMap

class NewsContentProvider {

    /**
     * Weak keys let an entry drop once its fragment is no longer referenced elsewhere.
     */
    private val widgets = WeakHashMap<Fragment, IDPWidget>()

    fun createChannelFragment(context: Context?, channel: String?, position: StringPair, callback: (Fragment) -> Unit) {
        val widget = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain().channelCategory(channel).showRefreshAnim(true)
        )
        val fragment = widget.fragment
        widgets[fragment] = widget
        callback(fragment)
    }

    fun configureFragment(fragment: Fragment, needRefresh: Boolean, mode: Int) {
        if (needRefresh) {
            // Fragments not created here have no entry, so the refresh is skipped.
            widgets[fragment]?.refresh()
        }
    }
}
