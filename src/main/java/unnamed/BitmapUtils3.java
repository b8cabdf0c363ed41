/*
 * Static helpers that draw bitmaps and drawables onto a Canvas, resize, crop, rotate, round and
 * encode Bitmap objects, and resolve a content or file Uri to a file system path. The class holds
 * no mutable state; its only fields are the MODE_ constants that choose how drawDrawable lays out
 * a bitmap, and a log tag. Drawing helpers wrap their transforms in canvas.save and canvas.restore
 * so the caller's matrix and clip come back unchanged. Bitmap helpers return new Bitmap objects,
 * or the input itself when nothing needs to change. Path lookup flows from getPathFromUri into
 * getPath, which picks a branch with the authority tests at the end of the class and queries
 * providers through getDataColumn. Each method reads System.currentTimeMillis at entry and before
 * returning normally, and prints the difference with a string from StringDecoder only when it
 * exceeds the fixed constant it is compared with.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Some methods to support bitmap image manipulation
 */
public class BitmapUtils3 {

	/**
	 * Draw a drawable to a canvas. The drawable image maybe tiled, stretched
	 * or fitted with the box defined by the rectangle.
	 * @param mode Tile, Stretch or Fit
	 */
	public static void drawDrawable(Canvas canvas, Drawable drawable,int mode,
			int left, int top, int right, int bottom,Paint paint){
		long begin = System.currentTimeMillis();
		
		// Only BitmapDrawable and NinePatchDrawable are drawn. Any other drawable type, a null or
		// recycled bitmap, or a mode other than the three MODE_ constants draws nothing.
		if(drawable instanceof BitmapDrawable){
			BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap!=null && !bitmap.isRecycled()){
				switch(mode){
				case MODE_TILE:
					drawBitmapTiled(canvas,bitmap,left,top,right,bottom,paint);
					break;
				case MODE_STRETCH:
					drawBitmapStretched(canvas,bitmap,left,top,right,bottom,paint);
					break;
				case MODE_FIT:
					drawBitmapFit(canvas,bitmap,left,top,right,bottom,paint);
					break;
				}
			}
			
		}else{
			// 9-patch drawable
			if(drawable instanceof NinePatchDrawable){
				// Nine-patch drawables ignore mode: setBounds makes the drawable stretch its
				// patches to the box, and those bounds stay set on the drawable after the call.
				drawable.setBounds(left, top, right, bottom);
				drawable.draw(canvas);
			}
		}
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Draw a bitmap to a canvas, stretched so that it fills the box defined by
	 * left, top, right and bottom.
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap,
			int left, int top, int right, int bottom, Paint paint) {
        long begin = System.currentTimeMillis();
		// Each axis gets its own factor, so the aspect ratio is not kept: a 50x20 bitmap in a
		// 100x100 box gives scaleX 2.0 and scaleY 5.0.
		int w = right-left;
		int h = bottom-top;
		
		float scaleX = (float)w/bitmap.getWidth();
        float scaleY = (float)h/bitmap.getHeight();
        
        // save and restore to preserve canvas matrix.
	    canvas.save();
	    // Translate comes before scale, so scaling happens around the box's top-left corner; in
	    // the reverse order the left and top offsets would be scaled as well.
	    canvas.translate(left, top);
	    canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Scale a bitmap so that it covers the target size and crop the overflow
	 * equally from both sides.
	 */
	public static Bitmap scaleCenterCrop(Bitmap bitmap, int targetW, int targetH) {
		long begin = System.currentTimeMillis();
		// A null bitmap and an already-sized bitmap come back as the same instance, so a caller
		// must not recycle the input on the assumption that it received a copy.
		if (bitmap == null) {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return bitmap;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (w == targetW && h == targetH) {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return bitmap;
		}

		Matrix matrix = new Matrix();
		// Picks the smallest factor that still covers both target sides: it starts from the height
		// ratio and switches to the width ratio if that leaves the width short. For 100x200 to
		// 100x100, the height ratio gives 0.5, the width becomes 50 < 100, so scale becomes 1.0.
		float scale = targetH/(float)h;
		if(w*scale < targetW) scale = targetW/(float)w;
		matrix.postScale(scale, scale);
		float overflowX = w*scale-targetW;
		// When neither side overflows after scaling, the scaled bitmap already has the target size
		// and no crop is needed.
		if(!(overflowX>0) && !(h*scale-targetH>0)){
			Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return scaled;
		}

		Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		// The offsets center the target window in the scaled image. For 200x100 to 100x100, scale
		// is 1.0 and overflowX is 100, giving x 50 and y 0, so the middle 100x100 is kept. The int
		// cast binds before the division, so odd overflows truncate.
		int x = overflowX>0 ? (int)overflowX/2 : 0;
		float overflowY = h*scale-targetH;
		Bitmap cropped = Bitmap.createBitmap(scaled, x, overflowY>0 ? (int)overflowY/2 : 0, targetW, targetH);
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return cropped;
	}
	
	/**
	 * Layout modes accepted by drawDrawable: tile, stretch and fit.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_FIT = 2;

	/**
	 * Draw a bitmap centered in the box, scaled down keeping its aspect ratio
	 * when it does not fit.
	 */
	public static void drawBitmapFit(Canvas canvas,Bitmap bitmap,
			int left, int top, int right, int bottom, Paint paint){
		long begin = System.currentTimeMillis();

		final int bw = bitmap.getWidth();
		final int bh = bitmap.getHeight();
		int lw = right - left;
		int lh = bottom - top;
		
		canvas.save();
		// A bitmap that already fits is centered at its natural size and is never enlarged.
		if(bw<=lw && bh<=lh){
			canvas.translate(left + (lw-bw)/2, top+(lh-bh)/2);
		}else{
			// Comparing the cross products lw*bh and lh*bw compares aspect ratios without
			// division. Example: a 400x200 bitmap in a 100x100 box gives 20000 versus 40000, so
			// the width branch runs with scale 0.25 and draws 100x50, shifted 25 down.
			if(lw*bh>lh*bw){
				// scale height
				float scale = lh/(float)bh;
				// The offsets use the scaled size truncated to int to center the image, and
				// translate runs before scale so the offsets stay in box pixels.
				canvas.translate(left + (lw-(int)(bw*scale))/2, top+(lh-(int)(bh*scale))/2);
				canvas.scale(scale, scale);
			}else{
				// scale width
				float scale = lw/(float)bw;
				canvas.translate(left + (lw-(int)(bw*scale))/2, top+(lh-(int)(bh*scale))/2);
				canvas.scale(scale, scale);
			}
		}
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public static void drawBitmapTiled(Canvas canvas, Bitmap b, int left, int top, int right, int bottom, Paint paint) {
		long begin = System.currentTimeMillis();
		int w = b.getWidth();
		int lw = right-left;
		// A bitmap wider or taller than the box cannot tile without cropping, so it is stretched
		// into the box instead.
		if (w > lw) {
			drawBitmapStretched(canvas, b, left, top, right, bottom, paint);
		} else {
			int h = b.getHeight();
			int lh = bottom-top;
			if (h > lh) {
				drawBitmapStretched(canvas, b, left, top, right, bottom, paint);
			} else {
				Rect destRect = new Rect(0, 0, lw, lh);
				// REPEAT on both axes fills the rectangle with copies of the bitmap. The shader is
				// anchored at the local origin, which the translate below moves to the box corner,
				// so tiles start at left and top.
				BitmapShader bitmapShader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				// The paint belongs to the caller, so its previous shader is saved here and put
				// back after drawing; paint must not be null here.
				Shader shader = paint.getShader();
				paint.setShader(bitmapShader);
				canvas.save();
				canvas.translate(left, top);
				canvas.drawRect(destRect, paint);
				paint.setShader(shader);
				canvas.restore();
			}
		}
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Decode a bitmap file with orientation obtained from EXIF
	 */
	public static Bitmap decodeFileWithRotation(String path, int reqWidth, int reqHeight){
        long begin = System.currentTimeMillis();

		try{
			// EXIF orientation is read from the file first, and the rotation is applied after
			// sampling, so it works on the smaller decoded bitmap.
			int rotation = readExifRotation(path);
			Bitmap bitmap = decodeSampledBitmap(path,reqWidth,reqHeight);
			if(rotation!=0) bitmap = rotateBitmap(rotation,bitmap);
	        long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return bitmap;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return null;
	}
	
	/**
	 * Extract rotation from the EXIF metadata
	 */
	public static int readExifRotation(String path){
		long begin = System.currentTimeMillis();

		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			// The tag key comes from StringDecoder, and the value defaults to ORIENTATION_NORMAL
			// when the tag is absent.
			switch(exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL)){
			case ExifInterface.ORIENTATION_ROTATE_90: rotation = 90; break;
			case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;
			case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
			case ExifInterface.ORIENTATION_NORMAL:
			// Flip and transpose orientations land here and are treated as unrotated.
			default:
				rotation = 0;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+rotation);
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return rotation;
		
	}

	/**
	 * Decode a bitmap file from given path, with reqWidth and reqHeight as resize dimensions. If
	 * reqWidth or reqHeight are much smaller than the original image dimensions, more sampling will
	 * be done in order to reduce the buffer needed.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth,int reqHeight) {
        long begin = System.currentTimeMillis();

	    try {
	        // First decode with inJustDecodeBounds=true to check dimensions
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        // With inJustDecodeBounds set, the first pass only fills outWidth and outHeight and
	        // allocates no pixels.
	        options.inJustDecodeBounds = true;
	        File file = new File(path);
	        BitmapFactory.decodeStream(new FileInputStream(file), null, options);
		    int inSampleSize = 1;		    
		    // The sample size doubles while halving again would still meet both requested sizes,
		    // so the decoded image stays at least reqWidth by reqHeight. Example: 4000x3000 with
		    // 1000x700 goes 1, 2, then 4 (1000 >= 1000 and 750 >= 700), then stops because 500 <
		    // 1000, which decodes about 1000x750.
		    while( (options.outWidth/ inSampleSize)/2 >= reqWidth  && (options.outHeight/inSampleSize)/2 >= reqHeight){		    
		        inSampleSize *= 2;
		    }
	
		    // Decode bitmap with inSampleSize set
		    final BitmapFactory.Options options2 = new BitmapFactory.Options();
		    options2.inSampleSize = inSampleSize;
		    // A second FileInputStream is opened because the first one was consumed by the bounds
		    // pass.
		    return BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		finally {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Rotate bitmap along the x,y center point, with angle specified by "rotate" variable
	 */
	public static Bitmap rotateBitmap(int rotate, Bitmap bitmap){
		long begin = System.currentTimeMillis();

		  Matrix matrix = new Matrix();
		  // postRotate turns around the origin, but Bitmap.createBitmap shifts the result into its
		  // own bounds. The output is the rotated image, with width and height swapped for 90 and
		  // 270.
		  matrix.postRotate(rotate);
		  Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		  return rotatedBitmap;
	}
	
	/**
	 * Draw a bitmap scaled to cover the whole box, clipped to the box and centered.
	 */
	public static void drawBitmapCover(Canvas canvas, Bitmap bitmap,
			int left, int top, int right, int bottom, Paint paint){
		long begin = System.currentTimeMillis();

		// A null bitmap returns before canvas.save, so save and restore stay balanced.
		if(bitmap==null) {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		
		final int bw = bitmap.getWidth();
		final int bh = bitmap.getHeight();
		final int lw = right-left;
		final int lh = bottom-top;
		

		canvas.save();
		// The clip is set before scaling so it stays in box coordinates and hides the parts of the
		// scaled bitmap that stick out of the box.
		canvas.clipRect(left, top, right, bottom);
		// The test is the reverse of drawBitmapFit: the side needing the larger factor decides, so
		// the bitmap covers the box. Example: 400x200 in 100x100 gives 20000 < 40000, so scale is
		// 0.5 and the image is drawn 200x100, shifted 50 left, with equal halves clipped.
		if(lw*bh<lh*bw){
			// scale height
			float scale = lh/(float)bh;
			canvas.translate(left + (lw-(int)(bw*scale))/2, top+(lh-(int)(bh*scale))/2);
			canvas.scale(scale, scale);
		}else{
			// scale width
			float scale = lw/(float)bw;
			canvas.translate(left + (lw-(int)(bw*scale))/2, top+(lh-(int)(bh*scale))/2);
			canvas.scale(scale, scale);
		}
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Set the matrix to map a bw x bh image onto the given box, slightly enlarged.
	 */
	public static void setScaleMatrix(Matrix imageMatrix, int bw, int bh, int left, int top, int right, int bottom){
		long begin = System.currentTimeMillis();

		// setTranslate resets the matrix before preScale, so points are scaled first and then
		// moved to left and top. The factor 1.01 enlarges by one percent: a 100x50 image in a
		// 200x100 box gets 2.02 on both axes.
		imageMatrix.setTranslate(left, top);
		imageMatrix.preScale((float)((right-left)*1.01/bw),(float)((bottom-top)*1.01/bh));
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Draw the overlay on top of the background into a new drawable of the background's size.
	 */
	public static Drawable overlayDrawables(final Context context, Drawable background, Drawable overlay){
		long begin = System.currentTimeMillis();

		Bitmap bitmap;
		// The output size comes from the background's intrinsic size; Bitmap.createBitmap throws
		// IllegalArgumentException when either value is zero or negative.
		int h = background.getIntrinsicHeight();
		int w = background.getIntrinsicWidth();
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		int overlayH = overlay.getIntrinsicHeight();
		int overlayW = overlay.getIntrinsicWidth();

		background.setBounds(0, 0, w, h);
		background.draw(canvas);
		// The overlay is drawn at its own intrinsic size in the top-left corner, and anything
		// beyond the background's size is cut off by the bitmap bounds.
		overlay.setBounds( 0, 0, overlayW, overlayH);
		overlay.draw(canvas);

		// Setting the target density to the display metrics makes the new drawable report sizes
		// scaled for the screen rather than for the default density.
		background = new BitmapDrawable(bitmap);
		
		((BitmapDrawable)background)
		.setTargetDensity(context.getResources().getDisplayMetrics());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return background;
	}

	/**
	 * The notification watermark, drawn near the top right corner of the background
	 */
	public static Drawable addWatermark(final Context context, Drawable background, Drawable overlay){
		long begin = System.currentTimeMillis();

		Bitmap bitmap;
		int h = background.getIntrinsicHeight();
		int w = background.getIntrinsicWidth();
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		int overlayH = overlay.getIntrinsicHeight();
		int overlayW = overlay.getIntrinsicWidth();

		background.setBounds(0, 0, w, h);
		background.draw(canvas);
		
		canvas.save();
		// Places the overlay's right edge DensityUtils.dpToPx(5.0F) pixels from the right edge,
		// and its top that far from the top. If that value were 10, a 200-wide background with a
		// 40-wide overlay gives x 150 and y 10. save and restore keep the translate local.
		canvas.translate(w-overlayW-DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		overlay.setBounds(0, 0, overlayW, overlayH);
        overlay.draw(canvas);
        canvas.restore();

		background = new BitmapDrawable(bitmap);
		
		((BitmapDrawable)background)
		.setTargetDensity(context.getResources().getDisplayMetrics());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return background;
	}

	/**
	 * Get the file path from a URI representation
	 */
	@TargetApi(19)
	public static String getPath(final Context context, final Uri uri) {
		long begin = System.currentTimeMillis();

	    // The document branch needs API 19 calls, so it checks the runtime version in addition to
	    // the @TargetApi annotation.
	    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		// DocumentProvider
		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
		    // ExternalStorageProvider
		    if (isExternalStorageDocument(uri)) {
		        final String docId = DocumentsContract.getDocumentId(uri);
		        // The document id is split on a separator from StringDecoder into a type in
		        // split[0] and the rest in split[1]. An id without the separator has no split[1],
		        // and reading it throws ArrayIndexOutOfBoundsException.
		        final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
		        final String type = split[0];

		        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					long end = System.currentTimeMillis();
			        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		            // Only a type matching the constant gets a path; other external storage types
		            // fall through to the final null return.
		            return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
		        }
		    }
		    // DownloadsProvider
		    else if (isDownloadsDocument(uri)) {

		        final String id = DocumentsContract.getDocumentId(uri);
		        // The downloads document id must parse as a long, or Long.valueOf throws
		        // NumberFormatException.
		        final Uri contentUri = ContentUris.withAppendedId(
		                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

				long end = System.currentTimeMillis();
		        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		        return getDataColumn(context, contentUri, null, null);
		    }
		    // MediaProvider
		    else if (isMediaDocument(uri)) {
		        final String docId = DocumentsContract.getDocumentId(uri);
		        final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
		        final String type = split[0];

		        // contentUri stays null if the type matches none of the three constants, and that
		        // null is passed on to getDataColumn.
		        Uri contentUri = null;
		        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
		            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
		            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
		            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		        }

		        // The selection comes from StringDecoder, with split[1] bound as its only
		        // argument.
		        final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
		        final String[] selectionArgs = new String[] {
		                split[1]
		        };

		        String path = getDataColumn(context, contentUri, selection, selectionArgs);
				long end = System.currentTimeMillis();
		        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		        return path;
		    }
		}
		// MediaStore (and general)
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

		    // For this authority, the last path segment is returned directly without any provider
		    // query.
		    if (isGooglePhotosUri(uri)) {
		    	String lastPathSegment = uri.getLastPathSegment();
				long end = System.currentTimeMillis();
		        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		        return lastPathSegment;
		    }
	        String path = getDataColumn(context, uri, null, null);
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	        return path;
		}
		// File
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		    return uri.getPath();
		}

		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return null;
	}

	/**
	 * Get the value of the data column for this Uri. This is useful for
	 * MediaStore Uris, and other file-based ContentProviders.
	 *
	 * @param context The context.
	 * @param uri The Uri to query.
	 * @param selection (Optional) Filter used in the query.
	 * @param selectionArgs (Optional) Selection arguments used in the query.
	 * @return The value of the data column, which is typically a file path.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
	        String[] selectionArgs) {
		long begin = System.currentTimeMillis();

	    Cursor cursor = null;
	    // The value is read by column name, so getColumnIndexOrThrow throws
	    // IllegalArgumentException if the cursor lacks that column.
	    final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
	    final String[] projection = {};

	    try {
	        cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
	                null);
	        // Only the first row is read; a null cursor or an empty result leads to the null
	        // return.
	        if (cursor != null && cursor.moveToFirst()) {
	            final int index = cursor.getColumnIndexOrThrow(column);
	            return cursor.getString(index);
	        }
	    } finally {
	        // The finally block closes the cursor on every exit, including the return from inside
	        // the try.
	        if (cursor != null)
	            cursor.close();
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
	    return null;
	}


	/**
	 * Get the file path for this URI
	 */
	public static String getPathFromUri(Context context, Uri uri){
		long begin = System.currentTimeMillis();

	    // API 19 and later always go through getPath; the code below runs only on older versions.
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
	    	String str = getPath(context,uri);
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    	return str;
	    }
	    String result = null;
	    if(uri != null){
	    	String name=uri.toString();
	    	// substring(10) needs a string of at least ten characters, otherwise it throws
	    	// StringIndexOutOfBoundsException; a match on the StringDecoder prefix returns null
	    	// without a query.
	    	if(name.substring(10,name.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
				long end = System.currentTimeMillis();
		        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    		return null;	
	    	}
	    }
	    String[] proj = {};

	    Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

	    if(cursor != null){
	       // Only the first row of the cursor is read, and the cursor is closed here.
	       cursor.moveToFirst();
	       result = cursor.getString(cursor.getColumnIndex(proj[0]));
	       cursor.close();
	    }
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{})); 
	    return result;
	}



	/**
	 * Scale a bitmap with a factor
	 */
	public static Bitmap scaleByFactor(Bitmap bitmap, float factor) {
        long begin = System.currentTimeMillis();

		// Sizes are truncated toward zero: a 101x51 bitmap with factor 0.5 becomes 50x25. Factor 1
		// returns the same instance through scaleBitmap, and a factor that yields 0 makes
		// createScaledBitmap throw, which scaleBitmap turns into null.
		int w = (int)(bitmap.getWidth() * factor);
		int h = (int)(bitmap.getHeight() * factor);
		Bitmap bm = scaleBitmap(bitmap, w, h);
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return bm;
	}
	
	/**
	 * Tag used for the Log.i calls in scaleBitmap.
	 */
	private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Scale a bitmap to a targeted width and height
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int targetW, int targetH){
		long begin = System.currentTimeMillis();

		Bitmap result = null;
        if (bitmap == null) {
    		Log.i(LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
    		long end = System.currentTimeMillis();
            if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // When the size already matches, the input object itself is returned, not a copy.
        if(targetW == bitmap.getWidth() && targetH == bitmap.getHeight()){
    		long end = System.currentTimeMillis();
            if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
        	return bitmap;
        }
        
        try{
    		// filter true makes the scaling use bilinear filtering for a smoother result.
    		result = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
        }catch(OutOfMemoryError e){
    		Log.i(LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }catch(Exception ex){
    		Log.i(LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
	}

	/**
	 * Encode a bitmap as PNG bytes
	 */
	public static byte[] bitmapToBytes(Bitmap image) {
		long begin = System.currentTimeMillis();
		ByteArrayOutputStream bos = null;
		byte[] bytes = null;
		try{
			bos = new ByteArrayOutputStream();
			// PNG is lossless, so compress ignores the quality value 100. A null image throws
			// inside the try, is printed, and the method returns null.
			image.compress(Bitmap.CompressFormat.PNG, 100, bos);
			bytes = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing a ByteArrayOutputStream has no effect on its data; the close runs in
				// finally either way.
				if (bos != null)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return bytes;
	}

	/**
	 * Crop the bitmap around its center to the target aspect ratio and draw it
	 * into a targetW x targetH bitmap with rounded corners.
	 */
	public static Bitmap cropRounded(Bitmap bitmap, float radius, int targetW, int targetH) {
		long begin = System.currentTimeMillis();
		if (bitmap == null) {
			long end = System.currentTimeMillis();
	        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return bitmap;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Rect src = new Rect(0,0,w,h);
		if(w != targetW || h != targetH){
			// Uses the same cover scale as scaleCenterCrop, but the crop is computed in source
			// pixels and the scaling is left to drawBitmap.
			float scale = targetH/(float)h;
			if(w*scale < targetW) scale = targetW/(float)w;
			if(w*scale-targetW>0 || h*scale-targetH>0){
				int x = 0;
				// targetW/scale is the source width that maps onto the target, and the excess is
				// split evenly. Example: 200x100 to 50x50 gives scale 0.5 and a 100x100 source
				// window, so x is 50, y is 0, and src becomes (50,0,150,100).
				if(w>(targetW/scale)) x = (int)(w-targetW/scale)/2;
				int y = 0;
				if(h>(targetH/scale)) y = (int)(h-targetH/scale)/2;
				src.set(x, y, w-x, h-y);
				}
		}

		Bitmap output = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect r = new Rect(0, 0, output.getWidth(), output.getHeight());
		RectF rectF = new RectF(r);
		paint.setAntiAlias(true);
		// The output is cleared to transparent, then an opaque rounded rectangle is drawn as a
		// mask.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		// SRC_IN keeps bitmap pixels only where the mask already has alpha, so only the mask's
		// alpha matters and its gray color never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The source window is scaled into the whole output, so the result is always targetW by
		// targetH.
		canvas.drawBitmap(bitmap, src, r, paint);
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return output;
	}

	/**
	 * Copy the bitmap with its corners rounded by the given radius
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float radius) {
		long begin = System.currentTimeMillis();
        if (bitmap == null) {
        	long end = System.currentTimeMillis();
            if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // Same mask technique as cropRounded, but source and destination are both the full bitmap,
        // so nothing is scaled.
        Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(r);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, r, r, paint);
        long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return output;
}

	/**
	 * Whether the Uri authority is ExternalStorageProvider.
	 *
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		long begin = System.currentTimeMillis();
		// With the constant first in equals, a Uri with a null authority gives false instead of
		// throwing.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    return result;
	}
	
	/**
	 * Whether the Uri authority is DownloadsProvider.
	 *
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		long begin = System.currentTimeMillis();
		// Same authority comparison with a different StringDecoder constant; a null authority
		// gives false.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    return result;
	}

	/**
	 * Whether the Uri authority is MediaProvider.
	 *
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri) {
		long begin = System.currentTimeMillis();
		// Same authority comparison as above; only an exact, case-sensitive match returns true.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    return result;
	}

	/**
	 * Whether the Uri authority is Google Photos.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		long begin = System.currentTimeMillis();
		// Same authority comparison as above; getPath uses a true result to return the last path
		// segment directly.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long end = System.currentTimeMillis();
        if(end-begin>1713948058530L) System.out.println(end-begin+StringDecoder.decode(new byte[]{}, new byte[]{}));
	    return result;
	}
	

}
