/*
 * Splash-screen ad style that shows a blurred, tinted copy of the banner image as a backdrop and
 * runs a 3-second circular countdown that ends by clicking the close button. setNativeDate finds
 * the progress view, close button and background image and keeps them in fields. It sizes the
 * progress stroke and close margins, builds the animator, calls the base binding, and then calls
 * showSplashLayout. That method reveals the content layout and posts startAnimation, which shows
 * the backdrop only on screens taller than 16:9 and starts the countdown. The banner render from
 * initBanner and the three static require accessors read the cached fields when they run. Those
 * fields are assigned only in setNativeDate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashStyleAdView extends CloseableAdView {
    /**
     * Countdown ring; it is driven by the animator's 0 to 1 value in updateProcess.
     */
    private CircleProgressView2 progressView;
    /**
     * Null until setNativeDate, and null again after cancelAnimation. Both startAnimation and
     * cancelAnimation check for null.
     */
    private ValueAnimator animator;
    /**
     * Cached close button. getCloseView returns this field, so it is null before setNativeDate
     * runs.
     */
    private View closeButton;
    /**
     * Backdrop view for the blurred bitmap. Its visibility is set both by the render, which hides
     * it when the blur fails, and by startAnimation, which uses the aspect ratio.
     */
    private ImageView bgImage;

    public SplashStyleAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int temp = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // Anonymous subclass that draws the normal banner and then also fills the backdrop with a
        // blurred copy.
        BannerImageRender renderBanner = new BannerImageRender(getBannerContainer()) {
            @Override
            public void fitBitmapToContainer(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                // The super call places the sharp image first. The blur works on the original
                // bitmap, not on the fitted one.
                super.fitBitmapToContainer(bitmap, imageView);
                // Returns null on any exception, which sends control to the hide branch below.
                Bitmap btmap = blurBitmap(imageView.getContext(), bitmap);
                if (btmap != null) {
                    // CENTER_CROP fills the whole backdrop, so a banner with a different shape is
                    // cropped rather than letterboxed.
                    requireBgImage(SplashStyleAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    requireBgImage(SplashStyleAdView.this).setImageBitmap(btmap);
                } else {
                    ViewUtils2.hide(requireBgImage(SplashStyleAdView.this));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058604L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        renderBanner.setImageStyle(1);
        setImageRender(renderBanner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 模糊效果
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap outBitmap = null;
        RenderScript rs = null;
        try {
            // The output has the input's size and ARGB_8888 (4 bytes per pixel), which matches the
            // U8_4 element used for the blur.
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context is used so the RenderScript context is not tied to an
            // activity. It is destroyed in the finally block on both success and failure.
            rs = RenderScript.create(context.getApplicationContext());
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outBitmap);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // A radius of 5 is well inside RenderScript's intrinsic range of more than 0 and up to
            // 25.
            blur.setRadius(5.0f);
            blur.setInput(overlayAlloc);
            // The blur writes into outAlloc. copyTo then moves the pixels back into outBitmap
            // before the tint is drawn on top.
            blur.forEach(outAlloc);
            outAlloc.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drawColor uses SRC_OVER by default, so a translucent colour tints the blurred image
            // instead of replacing it.
            canvas.drawColor(color);
        } catch (Exception e) {
            // Any failure, including a colour string that cannot be parsed, discards the partial
            // bitmap and returns null.
            outBitmap = null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058605L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return outBitmap;
    }

    public void showSplashLayout() {
        long startTime = System.currentTimeMillis();
        final ViewGroup bannerContainer = getBannerContainer();
        // This is the same view that getContainerView returns; it is made visible before the
        // countdown starts.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // The post delays startAnimation until after the current UI pass, so the measured sizes of
        // rootView that it reads are available.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                startAnimation();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startAnimation() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            // This is the height-to-width ratio. For a 1080x2340 root it is 2.17, which is above
            // 1.78, so the backdrop shows. For 1080x1920 it is exactly 1.78, which is not greater,
            // so the backdrop is hidden. If the width is 0 and the height is also 0, the ratio is
            // NaN and the backdrop hides; if only the width is 0, the ratio is Infinity and it
            // shows.
            float ratio = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            if (ratio > (16f / 9f)) {
                ViewUtils2.show(bgImage);
            } else {
                ViewUtils2.hide(bgImage);
            }
        }
        // The animator is null if cancelAnimation ran before this posted call, so a cancelled
        // countdown is not restarted.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAnimation() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also delivers
            // onAnimationEnd. Without this step, cancelling would trigger the auto-close click.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> data) {
        long startTime = System.currentTimeMillis();
        // These lookups must happen before anything reads the fields. The banner render and the
        // animator callbacks reach them through the require accessors.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        final Context context = progressView.getContext();
        Resources resources = context.getResources();
        // The stroke width in pixels sets both the ring's width and the close button inset below.
        final float progress_width = resources.getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progress_width);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke goes on every side of the close button; for example, a 6 px stroke
            // gives 3 px margins. The margins apply only when the parent's layout params support
            // margins.
            int padding = (int) (progress_width / 2);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(padding, padding, padding, padding);
            closeButton.setLayoutParams(layoutParams);
        }
        // Each setNativeDate call builds a new animator and overwrites the field without
        // cancelling the old one.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long startTime = System.currentTimeMillis();
                // The value runs from 0.0 to 1.0 over the duration and is passed to the ring
                // unchanged.
                float process = (float) animator.getAnimatedValue();
                requireProgressView(SplashStyleAdView.this).updateProcess(process);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long startTime = System.currentTimeMillis();
                // When the countdown completes, it clicks the cached close button, so the ad
                // closes itself through the same path as a user tap.
                requireCloseButton(SplashStyleAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // That is 3000 ms, the full countdown from an empty to a full ring.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The fields are already assigned here, so getCloseView returns the cached button to the
        // base class during this call.
        super.setNativeDate(data);
        // The animator is handed to the progress view only after the base binding; the animation
        // itself starts later in the posted startAnimation.
        progressView.setAnimator(animator);
        showSplashLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors read the field at call time, so the inner classes see the value set in
     * setNativeDate, or null if it has not run.
     */
    public static CircleProgressView2 requireProgressView(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 temp = splashStyleAdView.progressView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static View requireCloseButton(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        View temp = splashStyleAdView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static ImageView requireBgImage(SplashStyleAdView splashStyleAdView) {
        long startTime = System.currentTimeMillis();
        ImageView temp = splashStyleAdView.bgImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Only this style overrides getImageView, binding it to ad_icon.
        ImageView temp = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup temp = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // This is the same view that showSplashLayout sets to VISIBLE.
        View temp = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The field is returned instead of a lookup, so the result is null until setNativeDate has
        // cached the button.
        View temp = closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
