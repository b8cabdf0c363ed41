/*
 * Animation callback for a CSJ splash ad: when the animation ends, it shows the ad's click-eye
 * view in the host activity's content root and then resets the splash manager.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdManager.AnimationCallback {
    public final SplashClickEyeLauncher host;
    public final CSJSplashAd            splashAd;
    public final SplashAdManager        listener;

    public SplashClickEyeCallback(SplashClickEyeLauncher h, CSJSplashAd ad, SplashAdManager l) {
        host        = h;
        splashAd    = ad;
        listener    = l;
    }

    /**
     * Nothing happens when the animation starts, and type is ignored.
     */
    @Override
    public void onStart(int type) {
        long ts = System.currentTimeMillis();
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1713948057957L) {
            System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onEnd() {
        long ts = System.currentTimeMillis();
        try {
            splashAd.showSplashClickEyeView((ViewGroup) host.activity.findViewById(android.R.id.content)); // 把activity的布局视图传进去
            // Reset comes after the show call, so the manager is cleared only once the view is
            // handed over; an exception from the show call skips it.
            listener.reset();
        } finally {
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1713948057957L) {
                System.out.println((ts2 - ts) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
