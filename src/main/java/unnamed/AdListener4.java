/*
 * Fans each incoming ad event out to several hook methods, all empty by default, so a subclass
 * overrides just the hook names it prefers and ignores the rest. The public entry methods such as
 * onAdLoaded, onAdShowing, onAdDismissed and onAdRewarded call their hooks in a fixed order.
 * Overriding an entry method without calling super stops all of its hooks. onAdFailed and
 * onAdError each exist as a String overload and a CountedText overload, and the two kinds are
 * routed differently.
 */
package unnamed;

public abstract class AdListener4 {

    /**
     * Runs onLoaded, then onAdReady, then onReady, so a subclass that handles the same load in two
     * of them acts twice.
     */
    public void onAdLoaded() {
        onLoaded();
        onAdReady();
        onReady();
    }

    /**
     * The String path reaches only onAdFailed(String) and onFailed; neither the CountedText hooks
     * nor onAdShowFailed are called from here.
     */
    public void onAdError(String msg) {
        onAdFailed(msg);
        onFailed(msg);
    }

    /**
     * Calls the CountedText overload of onAdError, not the String one, so this path never reaches
     * onAdFailed(String) or onFailed. The other three hooks get error unchanged, even when it is
     * null, while onAdShowFailed gets an AdErrorInfo built from the count and text, or null when
     * error is null.
     */
    public void onAdFailed(CountedText error) {
        onAdError(error);
        onAdFail(error);
        onError(error);
        onAdShowFailed(error == null ? null : new AdErrorInfo(error.getCount(), error.getText()));
    }

    public void onAdShowing() {
        onAdShowed();
        onAdShow();
        onShowStart();
        onAdVisible();
    }

    public void onAdShown() {
        onImpression();
    }

    public void onAdDismissed() {
        onAdClosed();
        onAdClose();
        onClose();
        onDismiss();
    }

    public void onAdClicked() {
        onAdClick();
        onClick();
    }

    /**
     * Invokes six reward hook names in order, so reward handling placed in more than one of them
     * runs once per hook.
     */
    public void onAdRewarded() {
        onAdReward();
        onReward();
        onSuccess();
        onRewardFinish();
        onRewardFinished();
        onStimulateSuccess();
    }

    public void onAdCompleted() {
        onVideoFinished();
        onComplete();
        onVideoFinish();
    }

    /**
     * Routes to the skip hooks, not to the completion hooks that onAdCompleted uses.
     */
    public void onAdFinished() {
        onSkippedVideo();
        onSkipped();
    }

    public void onAdPaused() {
        onAdPause();
    }

    public void onAdStart() {
        onStart();
        onVideoStart();
    }

    public void onLoaded() {
    }

    public void onAdReady() {
    }

    public void onReady() {
    }

    public void onAdFailed(String msg) {
    }

    public void onFailed(String msg) {
    }

    public void onAdError(CountedText error) {
    }

    public void onAdFail(CountedText error) {
    }

    public void onError(CountedText error) {
    }

    public void onAdShowed() {
    }

    public void onAdShow() {
    }

    public void onShowStart() {
    }

    public void onAdClosed() {
    }

    public void onAdClose() {
    }

    public void onClose() {
    }

    public void onDismiss() {
    }

    public void onAdClick() {
    }

    public void onClick() {
    }

    public void onAdReward() {
    }

    public void onReward() {
    }

    public void onSuccess() {
    }

    public void onVideoFinished() {
    }

    public void onComplete() {
    }

    public void onAdPause() {
    }

    public void onStart() {
    }

    public void onAdSkip(String value) {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }

    public void onAdResume() {
    }

    public void onAdResumed() {
    }

    public void onAdPrepared() {
    }

    public void onAdViewReady() {
    }

    public void onRefreshEvent() {
    }

    public void onPresenterRefresh() {
    }

    public void onAdVisible() {
    }

    public void onImpression() {
    }

    public void onTimeout() {
    }

    public void onRewardFinish() {
    }

    public void onRewardFinished() {
    }

    public void onStimulateSuccess() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onSkipped() {
    }

    public void onVideoStart() {
    }

    public void onAdDeclined() {
    }

    public void onInteractionFinished() {
    }
}
