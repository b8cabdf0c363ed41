/*
 * Holds splash ad state and animates the ad view from where it sits into a small box near a bottom
 * corner of a parent layout. showSplashAnimation moves the view into the parent at its own size,
 * scales and slides it to the box, then on animation end re-hosts it inside a new FrameLayout
 * sized to the box and placed by translation. The margins, alignment, target size and fallback
 * parent size it reads are public fields on the singleton. reset drops only the ad and view
 * references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {
    public static volatile SplashAdManager instance;

    /**
     * Same double-checked locking as PendingRouteHolder; the first call runs the constructor,
     * which reads AppBootstrap.getApplication() for dp conversion.
     */
    public static SplashAdManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                };
            };
        };
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057965L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return instance; }
    }


    /**
     * A SoftReference lets the garbage collector clear the ad under memory pressure, so get() can
     * return null.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    /**
     * Fallback size used when the parent reports 0 width or height, as it does before layout.
     */
    public int parentWidth;
    public int parentHeight;
    public View splashView;
    public int[] location = new int[2];
    public int animationDuration;
    public boolean showing = false;
    public int margin;
    public int bottomMargin;
    public int alignment;
    /**
     * Size of the final box in pixels; the constructor does not set it, and while it is 0 the view
     * scales to nothing.
     */
    public int targetWidth;
    public int targetHeight;

    public SplashAdManager() {
        Application app = AppBootstrap.getApplication();
        margin = ViewUtils.dpToPx(app, 16);
        bottomMargin = ViewUtils.dpToPx(app, 100);
        // Alignment 0 puts the box at the left margin; any other value, including this default of
        // 1, puts it at the right.
        alignment = 1;
        // Passed to setDuration, so it is in milliseconds.
        animationDuration = 300;
    }

    /**
     * Returns null when view or parent is null. Otherwise it returns the container at once, though
     * the container stays empty and unattached until the animation ends.
     */
    public ViewGroup showSplashAnimation(final View view, final ViewGroup parent, final AnimationCallback callback) {
        long start = System.currentTimeMillis();
        if (view == null || parent == null) {
            { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057965L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return null; }
        }

        // This local, not the field of the same name, keeps the view's screen position from before
        // re-parenting; onAnimationEnd uses it.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        final Context context = parent.getContext();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int parentWidth1 = parent.getWidth();
        int parentHeight1 = parent.getHeight();
        if (parentWidth1 == 0) {
            parentWidth1 = this.parentWidth;
        }
        if (parentHeight1 == 0) {
            parentHeight1 = this.parentHeight;
        }

        // Example: a 1080x1920 view and a 300x500 target give scales of about 0.278 and 0.260.
        // With a 1080x1920 parent, margin 32 and bottom margin 200 (16dp and 100dp at density 2),
        // alignment 1 gives x = 1080-32-300 = 748 and y = 1920-200-500 = 1220. A view width or
        // height of 0 makes the float division infinite rather than throwing.
        final float scaleX = (float) targetWidth / viewWidth;
        final float scaleY = (float) targetHeight / viewHeight;
        final float x = alignment == 0 ? margin : parentWidth1 - margin - targetWidth;
        final float y = parentHeight1 - bottomMargin - targetHeight;
        ViewUtils.removeFromParent(view);
        parent.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight));

        final FrameLayout container = new FrameLayout(context);
        // Pivot at the top-left corner keeps that corner fixed while scaling, so x and y land it
        // exactly on the box corner.
        view.setPivotX(0);
        view.setPivotY(0);
        // Tension 0 removes the overshoot, leaving an ease-out curve.
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(x)
                .y(y)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        long start = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onStart(animationDuration);
                        };
                        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057893L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); };
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        long start = System.currentTimeMillis();
                        // Transforms are cleared because the container now carries position and
                        // size, with the view filling it.
                        ViewUtils.removeFromParent(view);
                        view.setScaleX(1);
                        view.setScaleY(1);
                        view.setX(0);
                        view.setY(0);
                        int[] parentLoc = new int[2];
                        parent.getLocationOnScreen(parentLoc);
                        // Shifts the target position by the view's original screen offset minus
                        // the parent's current one; with both at screen x 0, finalX stays 748.
                        float finalX = x - parentLoc[0] + location[0];
                        float finalY = y - parentLoc[1] + location[1];
                        container.addView(view, -1, -1);
                        parent.addView(container, new FrameLayout.LayoutParams(targetWidth, targetHeight));
                        container.setTranslationX(finalX);
                        container.setTranslationY(finalY);
                        if (callback != null) {
                            callback.onEnd();
                        };
                        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057893L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); };
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        long start = System.currentTimeMillis();
                        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057893L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        long start = System.currentTimeMillis();
                        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057893L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
                    }
                });

        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057965L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return container; }
    }

    /**
     * Keeps layout fields and the singleton itself.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948057965L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    /**
     * onStart gets the duration in milliseconds as the animation begins; onEnd runs after the view
     * has been moved into the container.
     */
    public interface AnimationCallback {
        void onStart(int animationDuration);

        void onEnd();
    }
}
