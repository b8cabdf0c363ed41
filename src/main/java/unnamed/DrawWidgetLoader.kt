/*
 * Creates a DPSdk draw widget and returns a holder with the widget and its fragment. Refresh and
 * progress style come from the caller, and the content, channel and hidden-control options are
 * fixed. The holder is created before the widget, so the same instance goes to DrawWidgetListener
 * along with the provider. It also implements the provider's AdLoadCallback, whose next and
 * previous calls move the widget one page from currentPage.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

class DrawWidgetLoader {


    fun loadDrawWidget(
        enableRefresh: Boolean = true,
        progressStyle: Int = 2,
        provider: DrawAdProvider
    ): DrawWidgetHolder {
        val drawWidgetHolder = DrawWidgetHolder()
        val drawWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true,null)
                .listener(DrawWidgetListener(provider, drawWidgetHolder))
                .adListener(DrawAdListener()),

        )
        drawWidgetHolder.widget = drawWidget
        drawWidgetHolder.fragment = drawWidget?.fragment
        return drawWidgetHolder
    }

    class DrawWidgetHolder : DrawAdProvider.AdLoadCallback {
        var widget: IDPWidget? = null
        /**
         * 当前加载的 Fragment
         */
        var fragment: Fragment? = null

        /**
         * -1 means no page yet, and paging is relative to this value, so with -1 nextPage asks the
         * widget for page 0.
         */
        var currentPage: Int = -1

        override fun nextPage() {
            try {
                widget?.setCurrentPage(currentPage+1)
            }catch (exception:Exception){}
        }

        override fun previousPage() {

            try {
                widget?.setCurrentPage(currentPage-1)
            }catch (exception:Exception){}
        }

        override fun resume() {
        }

        override fun pause() {
        }
    }
}
