/*
 * Reacts to the end of a SplashAdManager animation for a CSJ splash ad. onEnd shows the ad's
 * click-eye view inside the holder's container and then resets the SplashAdManager singleton,
 * while onStart ignores its duration and does nothing else.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashEyeCallback implements SplashAdManager.AnimationCallback {

    public final SplashAdHolder.SplashClickEyeHolder clickEyeHolder;
    public final CSJSplashAd splashAd;

    public SplashEyeCallback(SplashAdHolder.SplashClickEyeHolder clickEyeHolder, CSJSplashAd splashAd) {
        this.clickEyeHolder = clickEyeHolder;
        this.splashAd = splashAd;
    }

    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();

        // The container is read from the holder passed at construction, so a null holder fails
        // here at the end of the animation rather than when the callback is built.
        splashAd.showSplashClickEyeView(clickEyeHolder.container);
        SplashAdManager.getInstance().reset();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948057906L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int duration) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948057906L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
