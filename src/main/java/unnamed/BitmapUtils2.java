/*
 * Android helpers for three jobs: turning a content or file Uri from a document picker into a
 * filesystem path, decoding image files with power-of-two subsampling and EXIF-based rotation, and
 * cropping, rounding or combining bitmaps and drawables. Path lookup runs from getLegacyPath into
 * getRealPath, which branches on the Uri's authority or scheme and mostly ends in getDataColumn
 * querying the ContentResolver. Decoding runs from decodeBitmapWithRotation through
 * readPictureDegree, decodeSampledBitmap and rotateBitmap. The canvas drawing helpers each save
 * the canvas, translate and scale it, draw at the origin and restore it, so the caller's canvas
 * state is unchanged afterwards. There is no mutable state; every member is static.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {

    /**
     * 平铺缩放模式.
     * <p>bitmap不大于矩形区域时平铺重复绘制, 否则按拉伸模式绘制.</p>
     */
    public static final int MODE_TILE = 0;

    /**
     * 拉伸缩放模式.
     * <p>将bitmap按照宽高，缩放到目标矩形的区域.</p>
     */
    public static final int MODE_STRETCH = 1;

    /**
     * 居中缩放模式.
     * <p>将bitmap按照宽高比例大的方向，缩放bitmap，并居中.</p>
     */
    public static final int MODE_CENTER = 2;

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the provider whose document id is a numeric row id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        // A null authority yields false, because String.equals(null) is false; the same holds for
        // the other authority checks below.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }


    /**
     * 安卓4.4以下的版本，获得物理路径用的方法
     */
    public static String getLegacyPath(Context context, Uri uri) {
        // From API 19 on, the whole lookup is handed to getRealPath and the older branch below is
        // never reached.
        if (Build.VERSION.SDK_INT >= 19) {
            return getRealPath(context, uri);
        }
        if (uri != null) {
            String uriStr = uri.toString();
            // Drops the first ten characters of the Uri string before the prefix test; a Uri
            // string shorter than ten characters throws StringIndexOutOfBoundsException here.
            String path = uriStr.substring(10, uriStr.length());
            // A matching prefix returns null at once, without querying the provider.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;

            }
        }
        String path = null;
        String[] projection = new String[]{};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // Only the first row is read, and the cursor is closed before returning.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    /**
     * 把图片旋转为指定角度
     *
     * @param angle  角度
     * @param bitmap 源图片
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Rotation is about the origin, and createBitmap re-bases the result, so a 400x300 bitmap
        // rotated by 90 comes back as 300x400; filter=true smooths the resampled pixels.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the media document provider.
     */
    public static boolean isMediaDocument(Uri uri) {
        // Matches the Uri's authority against a decoded constant, using the same pattern as
        // isNumericIdDocument.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * 【仅对于从文件选择器返回的Uri】，适配api19以上,根据uri获取图片的绝对路径
     * <p>
     * 部分图片，此方法获取不到路径。
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    @TargetApi(19)
    public static String getRealPath(final Context context, final Uri uri) {
        // Guards the DocumentsContract calls, which exist only from API 19.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // External storage document
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator; the first part names the
                // storage volume type and the second part is the path within it.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only the one decoded volume type is resolved; any other type falls out of the
                // branch chain to the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage directory, a decoded separator, then the
                    // rest of the document id.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            // Document whose id is a row id
            else if (isNumericIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long; a non-numeric id makes Long.valueOf throw
                // NumberFormatException, which getRealPath does not catch.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                Uri contentUri = null;
                // Maps the id's type part to the image, video or audio collection; an unmatched
                // type leaves contentUri null, and that null is still passed to getDataColumn.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The decoded value is discarded; the call has no effect on the result.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Passes the second part of the document id as a selection argument for the
                // decoded selection string.
                final String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority, the last path segment is returned directly as the path, with no
            // query.
            if (hasPathAsLastSegment(uri))
                return uri.getLastPathSegment();

            // Any other Uri with this scheme is looked up through its provider.
            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the Uri's own path is the answer.
            return uri.getPath();
        }

        // Reached for document Uris from unrecognized providers, for unmatched volume types, and
        // for any other scheme.
        return null;
    }

    /**
     * 使用canvas绘制Drawable.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable, or a mode
        // outside the three constants, draws nothing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped, because drawing a recycled bitmap throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patches ignore the mode; setting the bounds lets the drawable stretch its own
            // patches to fill the rectangle.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the external storage document provider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Matches the Uri's authority against a decoded constant, using the same pattern as the
        // other authority checks.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }


    /**
     * 使用canvas绘制bitmap.
     * <p>按bitmap居中的方式绘制, 即bitmap在矩形框的正中央.</p>
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        // The save/restore pair undoes the translate and scale below, so the caller's canvas
        // matrix is kept.
        canvas.save();
        // A bitmap that fits in both dimensions is centered at its native size and is never scaled
        // up. For example, 100x50 in a 200x200 rect at (0,0) translates to (50,75).
        if (bw <= width && bh <= height) {
            canvas.translate(left + (width - bw) / 2, top + (height - bh) / 2);
        } else {
            // TODO 溢出的时候怎么处理?
            if (width * bh > height * bw) {
                float scale = height / (float) bh;
                canvas.translate(left + (width - (int) (bw * scale)) / 2, top + (height - (int) (bh * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                float scale = width / (float) bw;
                canvas.translate(left + (width - (int) (bw * scale)) / 2, top + (height - (int) (bh * scale)) / 2);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }


    /**
     * 给Drawable添加右上角标记.
     * <p>在Drawable右上方叠加另一个Drawable, 距边缘5dp.</p>
     *
     * @param ctx     Context
     * @param base    原始Drawable
     * @param overlay 要添加的Drawable
     */
    public static Drawable addBadge(Context ctx, Drawable base, Drawable overlay) {
        int baseHeight = base.getIntrinsicHeight();
        int baseWidth = base.getIntrinsicWidth();
        // Intrinsic sizes must both be positive; a drawable reporting -1 (no intrinsic size) makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int ovWidth = overlay.getIntrinsicWidth();
        int ovHeight = overlay.getIntrinsicHeight();

        base.setBounds(0, 0, baseWidth, baseHeight);
        // The base is drawn first so the overlay paints on top of it.
        base.draw(canvas);

        // Draw marker at top right
        canvas.save();
        // Places the overlay's right edge 5 dp in from the base's right edge and its top 5 dp
        // down. For example, with base width 100, overlay width 20 and 5 dp = 10 px, the offset is
        // (70, 10).
        canvas.translate(baseWidth - ovWidth - DisplayUtils2.dpToPxRound(5.0F), DisplayUtils2.dpToPxRound(5.0F));
        overlay.setBounds(0, 0, ovWidth, ovHeight);
        overlay.draw(canvas);
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // Setting the target density makes the drawable report sizes scaled to the current display
        // rather than the default density.
        drawable.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return drawable;
    }

    /*
     * 把bitmap剪切为圆角的形状.
     */
    public static Bitmap cropRoundedCorners(Bitmap bitmap, float roundPx, int swidth, int sheight) {
        // A null bitmap is returned as null.
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect src = new Rect(0, 0, width, height);
        if (width != swidth || height != sheight) {
            // std is the uniform scale at which the bitmap covers the target. It starts from the
            // height ratio and switches to the width ratio if the scaled width would fall short.
            float std = (sheight + 0.0f) / height;
            if (width * std < swidth) {
                std = (swidth + 0.0f) / width;
            }
            // When the scaled bitmap overhangs the target, src trims equal margins in source
            // pixels. For example, a 400x200 bitmap with a 100x100 target gives std = 0.5 and
            // tempW = 400 - 100/0.5 = 200, so x = 100 and y = 0. src becomes (100,0,300,200), the
            // center square.
            if ((width * std - swidth) > 0 || (height * std - sheight) > 0) {
                float tempW = width - swidth / std;
                int x = 0;
                if (tempW > 0) {
                    // The cast applies before the division, so this is integer halving of the
                    // truncated overhang.
                    x = (int) tempW / 2;
                }
                float tempH = height - sheight / std;
                int y = 0;
                if (tempH > 0) {
                    y = (int) tempH / 2;
                }
                src.set(x, y, width - x, height - y);
            }
        }
        // The output is always exactly swidth x sheight, whatever the source size.
        Bitmap output = Bitmap.createBitmap(swidth, sheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect dst = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(dst);

        // 抗锯齿
        paint.setAntiAlias(true);
        // 描绘输出边界
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // Paints the rounded-rectangle mask onto the transparent output; the paint colour only
        // marks where the mask is.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // 描绘输出圖片
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Under SRC_IN the bitmap's pixels survive only where the mask was painted, so the corners
        // stay transparent; src is scaled onto the full output rectangle.
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * 使用canvas绘制bitmap.
     * <p>按bitmap居中裁剪的方式绘制, 保持bitmap的纵横比.</p>
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        canvas.save();
        // Clipping to the rectangle hides the overhanging parts of the scaled bitmap.
        canvas.clipRect(left, top, right, bottom);
        // Unlike drawBitmapCenter, the scale always makes the bitmap cover the rectangle, up or
        // down. For example, 100x100 into a 200x100 rect takes the else branch: scale 2, drawn
        // 200x200, shifted up by 50, with the middle band visible.
        if (width * bh < height * bw) {
            float scale = height / (float) bh;
            canvas.translate(left + (width - (int) (bw * scale)) / 2, top + (height - (int) (bh * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) bw;
            canvas.translate(left + (width - (int) (bw * scale)) / 2, top + (height - (int) (bh * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 按目标宽高缩放bitmap, 超出部分居中裁剪.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int swidth, int sheight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // At the exact target size the same Bitmap object is returned, not a copy.
        if (width == swidth && height == sheight) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // The same covering-scale rule as cropRoundedCorners is used: height ratio first, width
        // ratio if the width would then fall short.
        float std = (sheight + 0.0f) / height;
        if (width * std < swidth) {
            std = (swidth + 0.0f) / width;
        }
        matrix.postScale(std, std);
        if ((width * std - swidth) > 0 || (height * std - sheight) > 0) {
            // The whole bitmap is scaled first, then a centered swidth x sheight window is cut
            // from it. For example, 400x200 to 100x100 scales to 200x100, with x = (200-100)/2 =
            // 50 and y = 0.
            Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int x = 0, y = 0;
            float tempW = width * std - swidth;
            if (tempW > 0) {
                x = (int) tempW / 2;
            }
            float tempH = height * std - sheight;
            if (tempH > 0) {
                y = (int) tempH / 2;
            }
            return Bitmap.createBitmap(temp, x, y, swidth, sheight);
        } else {
            // With no overhang, the scaled bitmap already has the target size.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 把图片变成圆角.
     *
     * @param bitmap 需要修改的图片
     * @param pixels 圆角的弧度
     * @return 圆角图片
     */
    public static Bitmap toRoundCorners(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }
        // The output matches the source size; unlike cropRoundedCorners, nothing is cropped or
        // scaled, and pixels is used as both corner radii.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same SRC_IN mask technique as cropRoundedCorners keeps only pixels inside the
        // rounded rectangle.
        canvas.drawBitmap(bitmap, dst, dst, paint);

        return output;
    }

    /**
     * 解析bitmap,并进行缩放.
     * <p>相当于decoder Bitmap的升级版本. 可以根据目标视图大小对图片进行缩放. 避免OOM错误.</p>
     * <p>此时不会自动调整方向.需要进行手动修正.</p>
     *
     * @param imagePath 图片路径.
     * @param Width     视图宽度.
     * @param Height    视图高度.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int Width, int Height) {
        File file = new File(imagePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode returns no bitmap but fills outWidth and outHeight.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeStream(fis, null, options);
            int Scale = 1;
            // Scale doubles while halving once more still leaves both dimensions at or above the
            // target, so the decoded image never drops below the target in either dimension. For
            // example, 4000x3000 with target 1000x700 goes 1 to 2 to 4; at 4 the next halving
            // gives 500 < 1000, so Scale = 4 and the result is about 1000x750.
            while ((options.outWidth / Scale / 2 >= Width) && (options.outHeight / Scale / 2 >= Height)) {
                Scale *= 2;
            }
            /**
             * 从这里开始正式加载Bitmap
             */
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = Scale;
            // A fresh stream is opened because the bounds pass has already consumed the first one.
            FileInputStream fileInputStream = new FileInputStream(file);
            bmp = BitmapFactory.decodeStream(fileInputStream, null, op);
            return bmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询Uri对应的数据
     *
     * @param context       上下文对象
     * @param uri           查询的Uri
     * @param selection     查询条件
     * @param selectionArgs 查询条件的参数
     * @return uri对应的数据中, 指定列的数据.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        Cursor cursor = null;
        // The decoded value is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the decoded column is
                // absent from the result.
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return of the
            // value.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the provider whose last path segment is the path.
     */
    public static boolean hasPathAsLastSegment(Uri uri) {
        // Matches the Uri's authority against a decoded constant, using the same pattern as the
        // other authority checks.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }


    /**
     * 合并两个Drawable.
     *
     * @param base    下层的Drawable.
     * @param overlay 上层的Drawable.
     */
    public static Drawable combineDrawables(Context ctx, Drawable base, Drawable overlay) {
        int baseHeight = base.getIntrinsicHeight();
        int baseWidth = base.getIntrinsicWidth();
        // The result is sized to the base, so any part of the overlay beyond the base's bounds is
        // cut off.
        Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int ovWidth = overlay.getIntrinsicWidth();
        int ovHeight = overlay.getIntrinsicHeight();

        base.setBounds(0, 0, baseWidth, baseHeight);
        base.draw(canvas);

        // The overlay is drawn at its intrinsic size, anchored at the top-left corner with no
        // offset.
        overlay.setBounds(0, 0, ovWidth, ovHeight);
        overlay.draw(canvas);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(ctx.getResources().getDisplayMetrics());
        return drawable;
    }


    /**
     * 使用canvas绘制bitmap.
     * <p>Tile模式: bitmap不大于目标矩形区域时, 按原有大小平铺重复绘制;
     * 否则按Stretch模式绘制.</p>
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bw = bitmap.getWidth();
        int width = right - left;
        // Tiling is used only when the bitmap fits in both dimensions; otherwise the branch falls
        // through to stretching.
        if (bw <= width) {
            int bh = bitmap.getHeight();
            int height = bottom - top;
            if (bh <= height) {
                Rect r = new Rect(0, 0, width, height);
                // Shader coordinates follow the canvas matrix, so translating to (left, top) lines
                // the first tile up with the rectangle's corner. For example, a 30x30 bitmap in a
                // 100x100 rect shows three full tiles and a 10 px partial tile each way.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint's previous shader is saved and put back, so the caller's Paint is
                // unchanged.
                Shader out = paint.getShader();
                paint.setShader(bitmapShader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(r, paint);
                paint.setShader(out);
                canvas.restore();
                return;
            }
        }
        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
    }


    public static void configureFitMatrix(Matrix matrix, int swidth, int sheight, int dleft, int dtop, int dright, int dbottom) {
        // setTranslate followed by preScale means points are scaled first and then shifted to
        // (dleft, dtop).
        matrix.setTranslate(dleft, dtop);

        // Each factor maps the source size onto the destination size, enlarged by 1.01. For
        // example, source 100x50 into (10,20)-(210,120) gives sx = sy = 2.02, so (100,50) maps to
        // (212,121). A zero source size yields an infinite scale, not an exception, because the
        // division is in double.
        float sx = (float) ((dright - dleft) * 1.01 / swidth);
        float sy = (float) ((dbottom - dtop) * 1.01 / sheight);
        matrix.preScale(sx, sy);
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag reads as ORIENTATION_NORMAL.
            int orientation = exifInterface.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; flips, transposes and undefined
            // values leave degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The angle is logged on every call, including the default 0.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    /**
     * 使用canvas绘制bitmap.
     * <p>Stretch模式: 按目标矩形的大小绘制bitmap.</p>
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        float width = right - left;
        float height = bottom - top;
        // Float division keeps fractional scales. For example, a 50x25 bitmap into a 200x100 rect
        // gives scalex = scaley = 4. The two axes scale independently, so aspect ratio is not
        // preserved.
        float scalex = width / bitmap.getWidth();
        float scaley = height / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scalex, scaley);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * 根据图片路径，按照指定宽高采样，并按Exif方向旋转图像.
     *
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @param imagePath    图片的路径
     */
    public static Bitmap decodeBitmapWithRotation(String imagePath, int targetWidth, int targetHeight) {
        try {
            // 首先, 采用指定的宽高比例进行采样
            int Degree = readPictureDegree(imagePath);  // 翻转的角度
            // Sampling happens before rotation, so the target sizes apply to the stored
            // orientation. After a 90 or 270 rotation, the returned width is at least targetHeight
            // and the height at least targetWidth.
            Bitmap targetBitmap = decodeSampledBitmap(imagePath, targetWidth, targetHeight);
            // With no rotation, the sampled bitmap is returned as is, and it may be null if
            // decoding failed.
            if (Degree == 0) {
                return targetBitmap;
            } else {
                Bitmap rotatedBitmap = rotateBitmap(Degree, targetBitmap);
                return rotatedBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



}
