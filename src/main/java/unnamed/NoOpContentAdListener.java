/*
 * Supplies a ContentAdListener that reacts to no event: each callback only times its own empty
 * body, and getAdId returns an empty string. It can be passed wherever a listener is required but
 * the caller does not care about request, load, show, click or close events, or about load errors.
 * Each method prints the elapsed milliseconds only if they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class NoOpContentAdListener implements ContentAdListener {
    /**
     * Neither the ad type nor the event string is read, so null is accepted for both.
     */
    @Override
    public void onAdEvent(ContentAdType adType, String event) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is released or forwarded when the ad closes.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(ContentAdType adType) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks are not counted or forwarded; the ad type argument is ignored.
     */
    @Override
    public void onAdClicked(ContentAdType adType) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested(ContentAdType adType) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty string rather than null, so a caller that reads the id gets a non-null
     * value from this listener.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public void onLoaded() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error message is dropped, so a load failure reported to this listener leaves no log or
     * state behind.
     */
    @Override
    public void onLoadedError(String msg) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
