/*
 * Caches screen metrics in static fields and offers unit conversions, layout scaling, text stroke
 * styling and bitmap helpers built on them. initMetrics, called directly or through initIfNeeded,
 * reads DisplayMetrics into density, screen size and the width and height scales. It then calls
 * updateScreenSize, which fills the real display size through reflection, and computeOrientation,
 * which derives orientation from those sizes. The conversion and scale methods read these shared
 * statics, so until init has run with a usable context they work from the defaults (density 1,
 * scales 1, zero sizes). The bitmap helpers do not use that state: combineDrawables and
 * applyDrawableMask turn drawables into bitmaps through drawableToBitmap and pass them to
 * composeMaskedBitmap, which fits a source image into a mask's shape.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Every field and method is static, so one process-wide copy of the metrics exists, and any init
 * or setter call overwrites it for all callers.
 */
public class DisplayUtils2 {

    /**
     * Stroke widths in pixels passed to setStroke; setBoldStroke and setThickStroke pass the
     * literals 3 and 4 instead of a named constant.
     */
    public static final int STROKE_THIN = 1;
    public static final int STROKE_NORMAL = 2;
    /**
     * 标识
     */
    private static boolean initialized = false;
    /**
     * 密度
     */
    public static float density = 1.0f;
    /**
     * scaledDensity
     */
    public static float scaledDensity;
    /**
     * touchSlop
     */
    public static int touchSlop = 15;
    /**
     * width
     */
    public static int screenWidth = 0;
    /**
     * height
     */
    public static int screenHeight = 0;
    /**
     * screen orientation (1=portrait, 2=landscape)
     */
    public static int orientation = 0;
    public static int viewMode = 0;
    /**
     * width override amount
     */
    private static int widthOverride = -1;
    public static int heightOverride = 0;
    /**
     * upper bound for the width override
     */
    private static int maxWidth = -1;
    /**
     * the screen width scale (actual width / 480 or 800)
     */
    private static float widthScale = 1.0f;
    /**
     * the screen height scale (actual height / 800 or 480)
     */
    private static float heightScale = 1.0f;
    // the actual display size
    /**
     * realWidth
     */
    private static int realWidth = 0;
    /**
     * realHeight
     */
    private static int realHeight = 0;
    /**
     * densityDpi
     */
    public static int densityDpi;
    /**
     * real width minus screen width
     */
    private static int extraWidth = 0;
    /**
     * real height minus screen height
     */
    private static int extraHeight = 0;
    /**
     * top inset
     */
    private static int topInset = -1;
    /**
     * bottom inset
     */
    private static int bottomInset = -1;
    /**
     * Display class
     */
    private static Class displayClass = null;
    /**
     * Method
     */
    private static Method sizeMethod = null;
    /**
     * Method
     */
    private static Method metricsMethod = null;

    /**
     * 返回模式
     * @return integer值
     */
    public static int getMaxWidth() {
        // Stays -1 until setWidthBounds stores a value.
        return maxWidth;
    }

    /**
     * 通过反射读取实际屏幕尺寸并更新方向
     */
    private static void updateScreenSize(Context context) {
        if (context != null) {
            // The service name, the Display class name and the method name used below are all
            // produced at run time by EncodedTextCodec3.decode; any failure in the reflective
            // lookup or invocation lands in the catch.
            final Display display = ((WindowManager) context.getSystemService(EncodedTextCodec3.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();

            try {
                // The Class is looked up once and cached in displayClass for every later call.
                if (displayClass == null) {
                    displayClass = Class.forName(EncodedTextCodec3.decode(new byte[]{}, new byte[]{}));
                }

                final Point realWidthHeightDiffFromPoint = new Point();
                // The invoked method fills the Point in place, and its x and y become realWidth
                // and realHeight.
                displayClass.getMethod(EncodedTextCodec3.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realWidthHeightDiffFromPoint);

                realWidth = realWidthHeightDiffFromPoint.x;
                realHeight = realWidthHeightDiffFromPoint.y;

                // Each extra size is the real size minus the metrics size. For example, a real
                // size of 1080x2400 with metrics of 1080x2280 gives extraWidth 0 and extraHeight
                // 120. This relies on initMetrics having set screenWidth and screenHeight first.
                extraWidth = realWidth - screenWidth;
                extraHeight = realHeight - screenHeight;
            } catch (final Exception e) {
                // On any exception the real size falls back to the metrics size and extraHeight to
                // 0, while extraWidth keeps whatever value it already had.
                realWidth = screenWidth;
                realHeight = screenHeight;
                extraHeight = 0;
            }
        }
        // Orientation is recomputed even when context is null, in that case from whatever real and
        // screen sizes are already stored.
        orientation = computeOrientation();
    }

    /**
     * 返回顶部内边距
     * @return integer值
     */
    public static int getTopInset() {
        return DisplayUtils2.topInset;
    }

    /**
     * initIfNeeded
     * @return 无返回值
     */
    public static void initIfNeeded(final Context context) {
        // After initMetrics has run past its null checks, later calls return at once. If the
        // context or its resources were null, initialized stays false and the next call tries
        // again.
        if (initialized) {
            return;
        }

        initMetrics(context);
    }


    /**
     * 薄笔划
     * @return 无返回值
     */
    public static void setThinStroke(final TextView textView) {
        setStroke(textView, STROKE_THIN);
    }

    /**
     * widthOverride 是否小于 maxWidth
     * @return boolean值
     */
    public static boolean isSmallWidth() {
        // With both defaults at -1 this is false; for example, setWidthBounds(320, 480) makes it
        // true.
        return widthOverride < maxWidth;
    }

    /**
     * 设置底部和顶部内边距
     * @return 无返回值
     */
    public static void setInsets(final int bottom, final int top) {
        // The bottom inset comes first in the parameter list. Both insets read -1 until this is
        // called.
        DisplayUtils2.topInset = top;
        DisplayUtils2.bottomInset = bottom;
    }

    /**
     * px 转 dp（截断）
     * @return integer值
     */
    public static int pxToDp(final float px) {
        // Truncates toward zero; for example, 100px at density 3 gives 33.33 and then 33.
        // pxToDpRound rounds instead.
        return (int) (px / density);
    }

    /**
     * 返回额外高度
     * @return integer值
     */
    public static int getExtraHeight() {
        return extraHeight;
    }

    /**
     * 按宽度比例缩放
     * @return integer值
     */
    public static int scaleWidth(final int input) {
        // A scale of 0 or exactly 1 returns input unchanged; otherwise the product is truncated.
        // For example, on a 1080-wide portrait screen widthScale is 2.25, so input 100 gives 225.
        return ((widthScale == 0) || (widthScale == 1)) ? input : (int) (input * widthScale);
    }

    /**
     * 返回底部内边距
     * @return integer值
     */
    public static int getBottomInset() {
        return bottomInset;
    }


    /**
     * 尺寸转像素
     * @return 数据
     */
    public static float dipToPx(float dip) {
        // Keeps the fractional part; the int variants below either truncate or round.
        return dip * density;
    }

    /**
     * dpToPx（截断）
     * @return integer值
     */
    public static int dpToPxInt(float dpValue) {
        // Truncates; for example, 1.5dp at density 2.75 gives 4.125 and then 4.
        return (int)(dpValue * density);
    }

    /**
     * 把位图裁剪成圆形
     * @return Bitmap
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        //获取位图的宽和高中较小的那个
        int length = bitmap.getWidth() <= bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();

        // _y stays 0, so the crop always starts at the top row. A portrait or square image
        // therefore uses its top square.
        float _x = 0;
        float _y = 0;
        float _right;
        float _width;

        //以较小的值作为边
        if (bitmap.getWidth() <= bitmap.getHeight()) {
            //以宽作为截取的边，从顶部截取
            _x = 0;
            _right = bitmap.getWidth();
            _width = bitmap.getWidth();
        } else {
            //以高作为截取的边，宽和高的差值的一半用来移动剪切的位置
            float offset = (bitmap.getWidth() - bitmap.getHeight()) / 2;
            // For a wide image the square is centred horizontally. For example, a 300x200 image
            // gives offset 50, so columns 50 to 250 and all 200 rows are used.
            _x = offset;
            _right = bitmap.getWidth() - offset;
            _width = bitmap.getHeight();
        }

        //圆的半径
        int r = length / 2;

        // The output is a square with the shorter side and an alpha channel, so pixels outside the
        // circle stay transparent.
        Bitmap canvasBitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();

        //剪切位图范围
        Rect src = new Rect((int) _x, (int) _y, (int) _right, (int) _width);
        // The destination covers the whole canvas, so the cropped square is drawn at full size
        // with no scaling.
        Rect dst = new Rect(0, 0, (int) _width, (int) _width);

        RectF dstF = new RectF(dst);

        paint.setAntiAlias(true);

        //清空画布
        canvas.drawARGB(0, 0, 0, 0);

        //绘制一个圆形
        paint.setColor(0xff424242);
        // The circle's colour never reaches the result. It only supplies alpha for the SRC_IN
        // step, which keeps the bitmap's pixels where the circle was drawn.
        canvas.drawCircle(r, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //在画布上的圆形中绘制剪切范围，形成剪切位图
        canvas.drawBitmap(bitmap, src, dst, paint);

        return canvasBitmap;

    }

    /**
     * 设置 widthOverride 和 maxWidth
     * @return 无返回值
     */
    public static void setWidthBounds(final int widthMultiplier, int mode) {
        // The first argument becomes widthOverride and the second becomes maxWidth;
        // scaleByOverride, scaleByMaxWidth and isSmallWidth read them.
        widthOverride = widthMultiplier;
        maxWidth = mode;
    }


    /**
     * 初始化屏幕参数
     * @return 无返回值
     */
    public static void initMetrics(final Context context) {
        // Returns without setting initialized, so initIfNeeded can retry later with a usable
        // context.
        if ((context == null) || (context.getResources() == null)) {
            return;
        }

        // initialized is set before any metrics are read, so an exception later in this method
        // still stops initIfNeeded from running it again.
        initialized = true;

        final DisplayMetrics machinePars = context.getResources().getDisplayMetrics();
        density = machinePars.density;
        scaledDensity = machinePars.scaledDensity;
        screenWidth = machinePars.widthPixels;
        screenHeight = machinePars.heightPixels;
        densityDpi = machinePars.densityDpi;
        final boolean isHorizontal = screenWidth > screenHeight;
        // The base design size depends on orientation: 800x480 in landscape and 480x800 in
        // portrait. For example, a 1080x2400 portrait screen gives widthScale 1080/480 = 2.25 and
        // heightScale 2400/800 = 3.
        final int baseWidth = isHorizontal ? 800 : 480;
        final int baseHeight = isHorizontal ? 480 : 800;

        widthScale = (float) screenWidth / baseWidth;
        heightScale = (float) screenHeight / baseHeight;

        // Only an Error thrown here is caught. In that case touchSlop keeps its default of 15 or
        // whatever earlier call set it.
        try {
            final ViewConfiguration vc = ViewConfiguration.get(context);
            if (vc != null) {
                touchSlop = vc.getScaledTouchSlop();
            }
        } catch (final Error e) {
            // keep the default touch slop
        }

        // Must run after screenWidth and screenHeight are set, because the extra sizes and the
        // orientation are computed against them.
        updateScreenSize(context);
    }

    /**
     * px 转 dp（四舍五入）
     * @return integer值
     */
    public static int pxToDpRound(float px) {
        // Adding 0.5 before truncating rounds to nearest for non-negative values. For example, at
        // density 3, 100px gives 33.83 and then 33, while 101px gives 34.17 and then 34.
        return (int) (px / density + 0.5f);
    }

    /**
     * 按 maxWidth 的百分比计算
     * @param percent 对应百分比
     * @return integer值
     */
    public static int scaleByMaxWidth(final float percent) {
        // Truncates the product; for example, 0.25 with maxWidth 480 gives 120. Before
        // setWidthBounds is called, maxWidth is -1.
        return (int) (percent * maxWidth);
    }


    /**
     * 普通笔划
     * @return 无返回值
     */
    public static void setNormalStroke(final TextView textView) {
        setStroke(textView, STROKE_NORMAL);
    }

    /**
     * 返回 widthOverride
     * @return integer值
     */
    public static int getWidthOverride() {
        return widthOverride;
    }

    /**
     * bitmap 转 base64（JPEG）
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Returns null for a null bitmap or when an IOException is caught.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                /**
                 * compress
                 * 第一个参数 图片格式 ,第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // toByteArray is still valid after close, because closing a ByteArrayOutputStream
                // keeps its buffer.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the encoded text into lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Whenever the stream was created, the finally block flushes and closes it again on
            // every path.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 获取屏幕高度
     * @return integer值
     */
    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * dp 转 px（四舍五入）
     * @return integer值
     */
    public static int dpToPxRound(float pxValue) {
        // Converts dp to px despite the parameter name, rounding half up for non-negative values.
        // For example, 10dp at density 2.625 gives 26.25 + 0.5 and then 26.
        return (int) (pxValue * density + 0.5f);
    }

    /**
     * 设置文字笔划宽度
     * @return 无返回值
     */
    public static void setStroke(final TextView textView, final int mode) {
        // this will slim stroke to a minimum of 0
        final int strokeWidth = (mode < 0) ? 0 : mode;
        // FILL_AND_STROKE fills each glyph and also strokes its outline, so a larger width draws
        // heavier text. The width is in pixels: 1, 2, 3 or 4 through the shortcut methods.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    /**
     * 粗笔划
     * @return 无返回值
     */
    public static void setThickStroke(final TextView textView) {
        // Thick uses 4px, one more than setBoldStroke's 3.
        setStroke(textView, 4);
    }

    /**
     * 按 widthOverride 的百分比计算
     * @return integer值
     */
    public static int scaleByOverride(final float percent) {
        // Truncates the product; for example, 0.5 with widthOverride 300 gives 150. Before
        // setWidthBounds is called, the override is -1.
        return (int) (percent * widthOverride);
    }


    /**
     * 计算屏幕方向
     * @return integer值
     */
    public static int computeOrientation() {
        // Portrait is returned only when the real width is larger than the metrics width. Equal
        // widths, including the fallback after a failed reflective call, give landscape.
        final boolean portraitByDimensions = realWidth > screenWidth;

        return portraitByDimensions ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取实际宽度
     * @return integer值
     */
    public static int getRealWidth() {
        return realWidth;
    }

    /**
     * 用遮罩合成两个 Drawable
     * @param context 上下文管理器
     * @param bit     源图
     * @param src     遮罩
     * @return BitmapDrawable
     */
    public static BitmapDrawable combineDrawables(Context context, Drawable bit, Drawable src) {
        BitmapDrawable result = null;
        try {

            Bitmap bit_maps = null;
            Bitmap src_maps = null;
            // A null drawable stays null. A null mask then makes composeMaskedBitmap return null,
            // and a null source gives a transparent bitmap the size of the mask.
            if (bit != null) {
                bit_maps = bit instanceof BitmapDrawable ? ((BitmapDrawable) bit).getBitmap() : drawableToBitmap(bit);
            }
            if (src != null) {
                src_maps = src instanceof BitmapDrawable ? ((BitmapDrawable) src).getBitmap() : drawableToBitmap(src);
            }

            // Any exception, including one thrown from drawableToBitmap, becomes a null result.
            result = composeMaskedBitmap(context, bit_maps, src_maps);

        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * 获取屏幕宽度
     * @return integer值
     */
    public static int getScreenWidth() {
        return screenWidth;
    }


    /**
     * drawable 转 bitmap
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // Opaque drawables use RGB_565 and all others use ARGB_8888 to keep transparency. A
            // drawable with no intrinsic size reports -1 here, and createBitmap rejects that with
            // an IllegalArgumentException that this method does not catch.
            bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888 :
                    Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            // will return null
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the bitmap size makes the drawable fill it; this also changes the
        // drawable's own bounds for later use.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 按高度比例缩放
     * @return integer值
     */
    public static int scaleHeight(final int input) {
        // Same rule as scaleWidth. For example, on a 2400-high portrait screen heightScale is 3,
        // so input 100 gives 300.
        return ((heightScale == 0) || (heightScale == 1)) ? input : (int) (input * heightScale);
    }

    /**
     * 用遮罩 Drawable 合成位图
     * @return BitmapDrawable
     */
    public static BitmapDrawable applyDrawableMask(Context context, Bitmap bit, Drawable src) {
        BitmapDrawable result = null;
        try {
            // Works like combineDrawables, except the source is already a bitmap, so only the mask
            // drawable is converted.
            result = composeMaskedBitmap(context, bit, src != null ?
                    (src instanceof BitmapDrawable ? ((BitmapDrawable) src).getBitmap() : drawableToBitmap(src)) :
                    null);

        } catch (Exception e) {
            return null;
        }

        return result;
    }


    /**
     * base64 bitmap
     * @return Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String input) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * 返回额外宽度
     * @return integer值
     */
    public static int getExtraWidth() {
        return extraWidth;
    }

    /**
     * 加粗笔划
     * @return 无返回值
     */
    public static void setBoldStroke(final TextView textView) {
        setStroke(textView, 3);
    }

    /**
     * 把位图缩放居中后用遮罩裁剪
     * @param context      上下文管理器
     * @param bitmap       位图
     * @param bitmapMask   位图
     * @return BitmapDrawable
     */
    public static BitmapDrawable composeMaskedBitmap(Context context, Bitmap bitmap, Bitmap bitmapMask) {
        // The mask sets the output size, so without a mask there is nothing to draw into.
        if (bitmapMask == null) {
            return null;
        }
        try {
            final int maskWidth = bitmapMask.getWidth();
            final int maskHeight = bitmapMask.getHeight();
            final Bitmap resultBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            final Canvas mCanvas = new Canvas(resultBitmap);

            if (bitmap != null) {
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                // A zero-sized source returns null before the scale below would divide by zero.
                if ((width == 0) || (height == 0)) {
                    return null;
                }
                final Matrix scaleMatrix = new Matrix();

                float scaleParam = 0;
                int left = 0;
                int top = 0;

                // The source is cropped to a centred square, then scaled so that the square's side
                // matches the mask height for a wide source, or the mask width otherwise. For
                // example, a 400x200 source on a 100x100 mask gives left 100, a 200x200 crop and
                // scale 0.5, which yields a 100x100 image.
                if (width > height) {
                    left = (width - height) / 2;
                    scaleParam = (float) maskHeight / height;
                } else {
                    top = (height - width) / 2;
                    scaleParam = (float) maskWidth / width;
                }

                scaleMatrix.postScale(scaleParam, scaleParam);

                // The matrix scales the cropped region, and the final true turns on filtering.
                bitmap = Bitmap.createBitmap(bitmap, left, top, width - (2 * left), height - (2 * top), scaleMatrix,
                        true);

                // The scaled image is aligned to the bottom and centred horizontally. Math.max
                // stops either offset going negative when the image is larger than the mask.
                top = Math.max(0, maskHeight - bitmap.getHeight());
                left = Math.max(0, (maskWidth - bitmap.getWidth()) / 2);

                if (!bitmap.isRecycled()) {
                    mCanvas.drawBitmap(bitmap, left, top, null);
                }
            }

            final Paint paint = new Paint();
            // DST_IN keeps what is already on the canvas only where the mask has alpha, scaling it
            // by the mask's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (!bitmapMask.isRecycled()) {
                mCanvas.drawBitmap(bitmapMask, 0, 0, paint);
            }

            // A null context throws here; the catch below turns that into a null result.
            return new BitmapDrawable(context.getResources(), resultBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取实际高度
     * @return integer值
     */
    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * 按比例换算
     * @return integer值
     */
    public static int proportionalScale(final float input, final float input_max, final float output_max) {
        // Maps input from the range 0..input_max onto 0..output_max and truncates; for example, 30
        // of 60 onto 200 gives 100. With an input_max of 0 the float is infinite or NaN, and the
        // int cast turns that into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        return (int) (input * (output_max / input_max));
    }

    /**
     * 三次缓出插值
     * @return float值
     */
    public static float easeOutCubic(final float start, final float finish, final float delta) {
        // delta is the progress from 0 to 1, and the result is start + (finish - start) * (1 -
        // reverse cubed). For example, start 0, finish 100 and delta 0.5 give reverse 0.5, then 1
        // - 0.125 = 0.875, then 87.5.
        final float reverse = 1 - delta;

        return start + ((finish - start) * (1 - (reverse * reverse * reverse)));
    }
}
