/*
 * Moves a splash ad held by the SplashAdManager singleton into a click-eye view placed in the
 * given activity's content view. It then registers a listener that removes that view when the ad
 * reports the click-eye closed. showClickEye resets the manager and returns when no splash is
 * showing, and returns without a reset when the ad, content view or splash view is missing. Both
 * the ad and the click-eye view are held through SoftReference, so either may be gone when it is
 * read.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeLauncher {

    /**
     * The activity whose content view receives the click-eye view and whose transition animation
     * is suppressed.
     */
    public final Activity activity;

    public SplashClickEyeLauncher(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long s=System.currentTimeMillis();
        SplashAdManager manager = SplashAdManager.getInstance();
        // Nothing is showing, so the manager's state is cleared instead of running the animation.
        if (!manager.showing) {
            manager.reset();
            long e=System.currentTimeMillis();
            if(e-s>1713948057949L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        SplashAdManager currentManager = SplashAdManager.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = currentManager.splashAdRef;
        // Garbage collection can clear a soft reference, which leaves splashAd null and skips the
        // animation.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ViewGroup clickEyeView = null;
        if (splashAd != null) {
            ViewGroup content = this.activity.findViewById(android.R.id.content);
            SplashClickEyeCallback callback = new SplashClickEyeCallback(this, splashAd, currentManager);
            if (content != null) {
                View splashView = currentManager.splashView;
                if (splashView != null) {
                    // Returns the view that the animation leaves in the content area; null means
                    // there is nothing to attach a listener to.
                    clickEyeView = currentManager.showSplashAnimation(splashView, content, callback);
                }
            }
        }

        if (clickEyeView == null) {
            long e=System.currentTimeMillis();
            if(e-s>1713948057949L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Passing zero for both the enter and exit animations stops a default activity transition
        // from playing alongside the click-eye animation.
        this.activity.overridePendingTransition(0, 0);
        SoftReference<CSJSplashAd> listenerAdRef = manager.splashAdRef;
        CSJSplashAd listenerAd = listenerAdRef != null ? listenerAdRef.get() : null;
        ClickEyeListener listener = new ClickEyeListener(clickEyeView, listenerAd);
        // Without an ad, the listener is built but never registered.
        if (listenerAd != null) {
            listenerAd.setSplashClickEyeListener(listener);
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948057949L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Soft so the listener does not keep the view alive; it is set to null after close, so a
         * second close skips the view work.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd splashAd) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            long s=System.currentTimeMillis();
            long e=System.currentTimeMillis();
            if(e-s>1713948057965L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long s=System.currentTimeMillis();
            long e=System.currentTimeMillis();
            if(e-s>1713948057965L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            long s=System.currentTimeMillis();
            // Hides the view before detaching it from its parent; the manager reset below runs
            // even if the view was already collected.
            if (this.viewRef != null && this.viewRef.get() != null) {
                ((View) this.viewRef.get()).setVisibility(View.GONE);
                ViewUtils.removeFromParent((View) this.viewRef.get());
                this.viewRef = null;
            }

            SplashAdManager manager = SplashAdManager.getInstance();
            manager.reset();
            long e=System.currentTimeMillis();
            if(e-s>1713948057965L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
