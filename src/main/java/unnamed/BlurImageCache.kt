/*
 * Loads an image URL into an ImageView with Glide. Once the bitmap arrives, it builds a
 * downscaled, blurred copy and keeps it in memory under the hash code of the URL. loadBlurred
 * feeds scheduleBlur, which checks pendingKeys to skip keys still being blurred and bitmapCache to
 * skip keys already done. showCached later puts a finished blur into a view. Entries stay until
 * clearCache empties the map.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Collections

/**
 * The annotations limit radius to above 0 and at most 25, the range RenderScript's intrinsic blur
 * accepts; radius goes straight to renderScriptBlur, while scale is only stored.
 */
class BlurImageCache constructor(
    @param:FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 25.0
    ) val radius: Float, // 模糊半径
    @param:FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 1.0
    ) val scale: Float
) {
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 模糊背景位图内存缓存 */
    private val bitmapCache: MutableMap<Int, Bitmap> = Collections.synchronizedMap(LinkedHashMap())

    /** 模糊背景位图生成中列表 */
    private val pendingKeys: MutableSet<Int> = Collections.synchronizedSet(LinkedHashSet())

    /** 清除内存缓存 */
    public fun clearCache() {
        bitmapCache.clear()
    }

    /**
     * 加载图片到目标视图，并生成一张模糊背景位图（若未缓存）
     *
     * @param context  上下文
     * @param view     目标视图
     * @param url      图片 URL
     */
    public fun loadBlurred(context: Context, view: ImageView, url: String) {

        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object: RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (null != resource) {
                        // 生成模糊位图
                        scheduleBlur(resource, url)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(view)
    }

    /**
     * 生成一张模糊背景并进行内存缓存
     *
     * @param bitmap  原图
     * @param key     缓存 key
     */
    public fun scheduleBlur(bitmap: Bitmap, key: String) {

        // A key whose blur is still in progress is not queued a second time.
        if (pendingKeys.contains(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }

        if (!bitmapCache.containsKey(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            pendingKeys.add(key.hashCode())
            // 生成模糊
            ThreadUtils2.asyncBlock({
                // Starts as the original so that, if scaling throws, the blur still runs on the
                // full-size bitmap; for example, an 800x600 source is scaled to 100x75 before
                // blurring.
                var finalBitmap: Bitmap? = bitmap
                try {
                    // 固定按 1/8 预缩小
                    finalBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        Math.round(bitmap.width * 0.125f),
                        Math.round(bitmap.height * 0.125f),
                        false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val blurBmp = ImageUtils.renderScriptBlur(finalBitmap, radius)
                if (null != blurBmp) {
                    // 内存缓存
                    bitmapCache[key.hashCode()] = blurBmp
                }

                val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key

                // 从生成队列删除
                pendingKeys.remove(key.hashCode())
            })
        }
    }

    /**
     * 显示缓存的模糊位图
     *
     * @param view     目标视图
     * @param key      缓存 key
     */
    public fun showCached(view: ImageView, key: String) {
        // While no blur is cached for the key, the view is left unchanged.
        bitmapCache[key.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }
}
