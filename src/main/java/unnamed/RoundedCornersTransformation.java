/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds the corners
 * with a fixed radius. The identity methods give Glide's caches a key based on the radius.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String transformId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final int radius;

    private static final byte[] idBytes = StringDecoder.decode(new byte[]{},
            new byte[]{}).getBytes(Key.CHARSET);

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on radius, so Glide treats two instances with the same radius as
        // the same transformation for caching.
        return obj instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal radii give equal hashes.
        return 31 * transformId.hashCode() + radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounding apply to the final output size, not to the source
        // bitmap.
        Bitmap centerCropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, centerCropBitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // ByteBuffer is big-endian by default, so radius 16 adds bytes 00 00 00 10. If the
        // transform output ever changes, the id bytes must change too, or stale disk-cache entries
        // are reused.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
