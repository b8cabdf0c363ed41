/*
 * Renders an ad's material into a container ViewGroup and resizes either the container or the
 * content to fit the content's aspect ratio. showMaterial takes one of two paths: if the presenter
 * supplies a ready view, that view is moved into the container and sized by fitViewHeight or
 * fitMediaLayout, depending on videoMode; otherwise the first image URL is loaded through
 * ImageLoader2 into an ImageView built by createImageView. On success, fitBitmapToContainer
 * applies the bitmap through a post on the container, sets the container height, and waits for a
 * layout change if the container has no width yet. On failure, requestLoad issues a single retry.
 * videoMode is read when showMaterial runs, so setVideoMode must come first; imageStyle is read
 * later, inside the layout and bitmap callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends AspectRatioBase {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Default style; the fit methods compare imageStyle with it to choose between the content's
     * own ratio and a fixed one.
     */
    public static final int STYLE_PORTRAIT = 1;

    /**
     * Receives the ad view or the image view; the fit methods rewrite its layout params height, so
     * it must already have layout params from its parent.
     */
    public ViewGroup container;
    @ImageStyle
    private int imageStyle = STYLE_PORTRAIT;
    @VideoMode
    private int videoMode = 0;

    /**
     * First image URL from the presenter; loadImage does nothing while it is null or empty, and a
     * retry reuses it.
     */
    private String currentUrl;
    private boolean autoCircle;
    /**
     * Set only by the four-corner constructor; createImageView checks it after autoCircle and
     * cornerRadius > 0.
     */
    private boolean customCorners;
    /**
     * A value of -1, the default from the shorter constructors, or any value <= 0 means no uniform
     * rounding.
     */
    private int cornerRadius;
    private int topLeftCorner;
    private int bottomRightCorner;
    private int topRightCorner;
    private int bottomLeftCorner;

    // 加载次数
    private int loadCount;

    /**
     * Makes fitBitmapToContainer register at most one layout-change listener while the container
     * width is still zero.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Counts layout-change callbacks; only the one that finds the count at 0 re-runs
     * fitBitmapToContainer, so the deferred fit happens once.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        // A -1 radius gives square corners unless autoCircle is set.
        this(container, autoCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * create a renderer which draw image into ImageView
     *
     * @param container a ViewGroup which contains ImageView
     * @param autoCircle whether draw bitmap as circle
     * @param cornerRadius corner radius(pixel). ignored when autoCircle=true
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Corners arrive as top-left, bottom-right, bottom-left, top-right and are stored by name;
     * createImageView passes them on in top-left, top-right, bottom-right, bottom-left order.
     * cornerRadius is forced to -1 so that createImageView reaches the custom-corner branch.
     */
    public BannerImageRender(ViewGroup container, int topLeftCorner, int bottomRightCorner, int bottomLeftCorner, int topRightCorner) {
        this.container = container;
        this.autoCircle = false;
        customCorners = true;
        this.cornerRadius = -1;
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        loadCount = 0;
    }

    /**
     * Static accessors that let the anonymous listeners reach this renderer's state.
     */
    public static AtomicInteger getPendingCount(BannerImageRender render) {
        return render.pendingCount;
    }

    public static int getImageStyle(BannerImageRender render) {
        return render.imageStyle;
    }

    /**
     * Used as the failure path of the image listener; the same listener is passed again, so a
     * successful retry still ends in fitBitmapToContainer.
     */
    public static void retryLoad(BannerImageRender render, SimpleImageLoadingListener callback) {
        render.requestLoad(callback);
    }

    @Override
    public void showMaterial(NativeAdPresenter<?> presenter) {
        if (container == null || presenter == null) {
            return;
        }
        // A view from the presenter takes priority; image URLs are used only when it is null.
        View view = presenter.getAdView();
        if (view != null) {
            // A View can have only one parent, so it is detached first; otherwise addView would
            // throw.
            ViewUtils2.removeFromParent(view);
            // -1 is MATCH_PARENT for both width and height.
            container.addView(view, -1, -1);
            // Mode 0 fits the container to the view, mode 1 fits the view to the container, and
            // any other value leaves all sizes as they are.
            if (videoMode == 0) {
                fitViewHeight(view);
            } else if (videoMode == 1) {
                fitMediaLayout(view);
            }
            return;
        }

        List<String> urls = presenter.getImageUrls();
        if (urls == null || urls.size() == 0) {
            return;
        }
        final ImageView imageView = createImageView();
        // Only the first URL is used; the rest of the list is ignored.
        currentUrl = urls.get(0);
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl);
        // The load starts before the ImageView is added below, and the posted apply runs later on
        // the container's queue, so it runs after that add.
        loadImage(new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 在post中执行，确保视图已就绪
                container.post(() -> applyBitmap(bitmap, imageView));
            }

            private void applyBitmap(Bitmap bitmap, ImageView imageView) {
                fitBitmapToContainer(bitmap, imageView);
            }

            @Override
            public void onLoadingFailed(String url, View view, FailReason reason) {
                // The first load in showMaterial bypasses requestLoad and is not counted, so
                // loadCount goes 0 to 1 on the first failure (a retry is issued) and 1 to 2 on the
                // second (loading stops).
                retryLoad(BannerImageRender.this, this);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * adjusts the container height to the media view's aspect ratio once it is laid out
     */
    public void fitViewHeight(final View mediaView) {
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the resize runs on the first global layout
                // only.
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = mediaView.getWidth();
                int height = mediaView.getHeight();
                double widthHeightRate = (double) width / height;
                // isVideo is true for STYLE_PORTRAIT. A wide view with another style uses 0.5625
                // (9:16), and a tall or square view with STYLE_PORTRAIT uses 16:9; in the other
                // two cases the view's own ratio is kept.
                boolean isVideo = getImageStyle(BannerImageRender.this) == BannerImageRender.STYLE_PORTRAIT;
                if (height < width) {
                    if (!isVideo) {
                        widthHeightRate = 0.5625;
                    }
                } else {
                    if (isVideo) {
                        widthHeightRate = 1.7777778F;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example: a container width of 1080 with a ratio of 1.7777778 gives about 607.5,
                // truncated to 607; with 0.5625 it gives 1920.
                double dHeight = containerWidth / widthHeightRate;
                int newHeight = (int) dHeight;
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // An equal height is skipped to avoid an extra layout pass.
                if (newHeight != containerHeight) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * resizes the media view to the container width, using a 16:9 ratio for portrait media
     */

    public void fitMediaLayout(final View mediaView) {
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For a MediaViewLayout, the inner content view is measured and resized instead of
                // the wrapper.
                View view = mediaView;
                if (view instanceof MediaViewLayout) {
                    view = ((MediaViewLayout) view).getContentView();
                }
                int w = view.getWidth();
                int h = view.getHeight();
                // The view is not measured yet; returning keeps the listener, so the next layout
                // pass tries again.
                if (w == 0 || h == 0) {
                    return;
                }
                double widthHeightRate = (double) w / h;
                boolean fitTop;
                // Wide content keeps its own ratio, so newWidth ends up about the container width.
                // Tall or square content gets a 16:9 height and is narrowed to keep its ratio, and
                // fitTop marks that case for the background fill.
                if (h < w) {
                    fitTop = false;
                } else {
                    widthHeightRate = 1.7777778F;
                    fitTop = true;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                int newHeight = (int) (containerWidth / widthHeightRate);
                // Example: a container width of 1080 and a 720x1280 content view give a newHeight
                // of 607 and a newWidth of 607 * 0.5625, truncated to 341.
                int newWidth = (int) (newHeight * ((double) w / h));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                if ((newHeight != containerHeight || newWidth != containerWidth)) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    view.getLayoutParams().height = newHeight;
                    if (newWidth != 0) {
                        view.getLayoutParams().width = newWidth;
                    }
                    if (fitTop) {
                        mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // The listener is removed only after a resize is applied; while the sizes
                    // already match, it stays registered and runs on every layout.
                    mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }

        });
    }

    private void loadImage(ImageLoadingListener listener) {
        if (!TextUtils.isEmpty(currentUrl)) {
            ImageLoader2.getInstance().loadImage(currentUrl, ImageLoaderHelper.getConfig(), listener);
        }
    }

    public void setVideoMode(@VideoMode int mode) {
        this.videoMode = mode;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public ImageView createImageView() {
        ImageView imageView;
        // Checks run in order (circle, uniform radius > 0, custom corners, then a plain
        // ImageView), and the first match wins.
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        }else if (customCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; fitBitmapToContainer switches to FIT_XY when it sizes the
        // container to the bitmap's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private void requestLoad(SimpleImageLoadingListener callback) {
        loadCount++;
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        // Every request is counted, including refused ones, so after the single retry any further
        // failure only logs.
        if (loadCount > 1) {
            Logger5.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(callback);
    }

    public void fitBitmapToContainer(Bitmap bitmap, ImageView imageView) {
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int cWidth = container.getWidth();
        // notice that the width maybe zero at the very beginning,
        // because container hasn't layouted when image has downloaded.
        // so we add one onLayoutChangeListener to it,
        // until the width is valid
        if (cWidth != 0) {
            // The 16:9 height for the container width; for example, 1080 gives 607.
            int defaultHeight = (int) (cWidth / 1.7777778F);
            double heightWidthRate = (double) bitmapWidth / bitmapHeight;
            // heightWidthRate is actually width divided by height. The fixed 16:9 height is used
            // only for STYLE_PORTRAIT with a bitmap at most 0.8 as wide as it is tall, such as
            // 800x1200 (0.667), and CENTER_CROP then trims the image.
            boolean isLargerWidth = imageStyle == STYLE_PORTRAIT && heightWidthRate <= 0.8;
            int newHeight;

            if (isLargerWidth) {
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                newHeight = defaultHeight;
            } else {
                // Otherwise the container follows the bitmap: 1200x600 (ratio 2) at width 1080
                // gives 540, and FIT_XY fills that without cropping.
                newHeight = (int) (cWidth / heightWidthRate);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            }

            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + cWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            // 设置容器高度
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The height is always written, but requestLayout is called only when it differs from
            // the 16:9 default.
            params.height = newHeight;
            if (defaultHeight != newHeight) {
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.requestLayout();
            }
        } else {
            // A width of 0 means the container has not been laid out. The bitmap is still set
            // below, and the fit is repeated from the image view's first layout change.
            if (!layoutListenerAdded) {
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // will modify container LayoutParams in OnLayoutChange method
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // remove listener from imageView
                        imageView.removeOnLayoutChangeListener(this);
                        // getAndIncrement returns the old count, so only the first callback for
                        // this renderer re-enters. If the width is still zero on re-entry, no new
                        // listener is added, because layoutListenerAdded is already true.
                        if (getPendingCount(BannerImageRender.this).getAndIncrement() == 0) {
                            fitBitmapToContainer(bitmap, imageView);
                        }
                    }
                });
            }
        }
        // This runs on both branches, so in the deferred case the bitmap is set twice: once now
        // and again after the re-run fit.
        imageView.setImageBitmap(bitmap);
    }
}
