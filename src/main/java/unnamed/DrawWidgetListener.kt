/*
 * IDPDrawListener subclass that holds a DrawAdProvider and a DrawWidgetHolder and overrides no
 * callbacks.
 */
package unnamed

import com.bytedance.sdk.dp.IDPDrawListener

class DrawWidgetListener(
    private val provider: DrawAdProvider,
    private val holder: DrawWidgetLoader.DrawWidgetHolder
) : IDPDrawListener()
