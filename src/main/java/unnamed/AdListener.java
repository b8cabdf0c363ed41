/*
 * Declares callbacks for ad load, show, click, close, video and reward events; the two default
 * methods do nothing unless overridden.
 */
package unnamed;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdVideoStart();

    void onAdVideoComplete();

    void onAdReward();

    void onSkippedVideo();

    default void beforeAdClosed() {
    }

    default void onAdShowFailed() {
    }
}
