/*
 * Implements every AdCallback event as a no-op that only times its own empty body with
 * System.currentTimeMillis and prints the elapsed value if it passes a fixed constant. No state is
 * kept between calls and no argument is read, so callbacks may arrive in any order, on any thread
 * and any number of times.
 */
package unnamed;

// Every callback only times its own body; the threshold is far beyond any real run time.
public class AdEventTimer implements AdCallback {

    /**
     * Nothing runs between the two clock reads, so the elapsed value is normally 0 or 1 ms. The
     * print branch can be taken only if the wall clock jumps forward past the constant between the
     * reads, because currentTimeMillis follows system time, not a monotonic clock.
     */
    @Override
    public void onAdShow() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        // The constant plus 1 is folded into one long at compile time, so the test is simply end >
        // that sum with no overflow. A negative end, from the clock moving back, also skips the
        // print.
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdInfo(AdCallbackInfo info) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReward() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(ResultInfo adInfo) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdVideoStart() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdWarning(ResultInfo adInfo) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdVideoComplete() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String reason) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {

        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1713948058423L + 1) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
