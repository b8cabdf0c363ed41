/*
 * Wraps one ad component made by the component manager's ad service and passes load, show, pause,
 * resume, reset and destroy calls on to it. The component's callbacks go through an inner listener
 * wrapper, which forwards them to a caller-supplied listener. loadWithTimeout arms a handler timer
 * that reports an error if nothing cancels it first. The shared timeoutFired flag then makes the
 * wrapper drop the component's next late error or dismiss, so the caller hears of the failure
 * once. The show methods queue tip text or a dialog config, which the wrapper shows on the top
 * activity when the ad starts showing and then clears. When debug flags match, load and show skip
 * the component and replay simulated callbacks after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController3 {

    /**
     * Created once per controller and never replaced, so every call and callback in this class
     * targets the same component.
     */
    private final AdComponent adComponent;
    /**
     * Stays null after the params-only constructor until setListener runs; the timeout and
     * simulated callbacks check for null and then do nothing.
     */
    private ListenerWrapper listener;
    /**
     * Bound to the looper of the thread that builds the controller; it only carries the load
     * timeout, and every load or show call starts by clearing it.
     */
    private Handler handler = new Handler();
    /**
     * Tip waiting for the next onAdShowing, which consumes it and clears it so it appears once.
     */
    private String tipText;
    /**
     * Set after the timeout has reported an error; the wrapper then drops the next onAdError or
     * onAdDismissed and clears the flag, and loadWithTimeout clears it before arming a new timer.
     */
    private boolean timeoutFired = false;
    /**
     * Dialog waiting for the next onAdShowing, cleared there after use.
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * No listener is attached here, so until setListener runs no callbacks reach a caller and the
     * timeout reports nothing.
     */
    public AdController3(AdParams aParam) {
        this.adComponent = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(aParam);
    }

    public AdParams getAdParams2() {
        return this.adComponent.getParams();
    }

    /**
     * Returns the component's ad info, while getAdParams2 returns its params.
     */
    public AdInfo3 getAdParams() {
        return this.adComponent.getAdInfo();
    }

    /**
     * Each callback runs the base AdListener4 handling first and then forwards to the delegate;
     * onAdError and onAdDismissed also cancel the pending timeout and honour timeoutFired, and
     * onAdShowing adds counting and the queued tip or dialog.
     */
    public class ListenerWrapper extends AdListener4 {
        private final AdListener4 delegate;
        private final AdComponent adComponent;
        public ListenerWrapper(AdComponent adComponent, AdListener4 adListenerAdapter) {
            this.adComponent = adComponent;
            this.delegate = adListenerAdapter;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            delegate.onAdLoaded();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            delegate.onAdShown();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            // Cancelling here stops the timer from reporting an error after the ad has already
            // closed.
            handler.removeCallbacksAndMessages(null);
            // If the timeout already told the delegate of a failure, this late close is dropped
            // once and the flag is reset.
            if (timeoutFired) {
                timeoutFired = false;
                return;
            }
            delegate.onAdDismissed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            delegate.onAdRewarded();
        }

        @Override
        public void onAdError(String s) {
            super.onAdError(s);
            // 超时已回调过失败时不再转发
            handler.removeCallbacksAndMessages(null);
            if (timeoutFired) {
                timeoutFired = false;
                return;
            }
            delegate.onAdError(s);
        }

        @Override
        public void onAdFinished() {
            super.onAdFinished();
            delegate.onAdFinished();
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            delegate.onAdPaused();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            delegate.onAdCompleted();
        }

        @Override
        public void onAdShowing() {
            super.onAdShowing();

            // Counts each showing per position id in AppStatsCache; this is skipped when the
            // params or the position id is null.
            if (adComponent.getParams() != null && adComponent.getParams().getPositionId() != null) {
                AppStatsCache.INSTANCE.incrementCount(adComponent.getParams().getPositionId());
            }

            // 有提示文案时显示提示
            if (!TextUtils.isEmpty(tipText)) {
                // The tip goes on whichever activity is on top now, not on the one passed to show;
                // with no activity on top, the tip is dropped.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView adTipView = new AdTipView(activity);
                    adTipView.bind(getAdParams2().getPositionId(), tipText, null);
                    adTipView.show(getAdParams2().getPositionId());
                }
                // Cleared even when no activity was found, so a stale tip cannot appear on a later
                // showing.
                tipText = null;
            }
            // 有弹窗配置时显示弹窗
            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                dialogConfig = null;
            }
            // The delegate hears onAdShowing only after the tip and dialog have been started.
            delegate.onAdShowing();
        }

        @Override
        public void onAdStart() {
            super.onAdStart();
            delegate.onAdStart();
        }

        @Override
        public void onAdFailed(CountedText countedText) {
            super.onAdFailed(countedText);
            delegate.onAdFailed(countedText);
        }
    }

    /**
     * Builds AdParams from the context and position id, then attaches the wrapper straight to the
     * component through setListener; the next constructor adds a banner container.
     */
    public AdController3(Context context, String mobPositionIdAdp, AdListener4 adListenerAdapter) {
        AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setPositionId(mobPositionIdAdp);
        adComponent = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adParams);
        listener = new ListenerWrapper(adComponent, adListenerAdapter);
        adComponent.setListener(listener);
    }

    public AdController3(Context context, String mobPositionIdAdp, ViewGroup bannerContainer, AdListener4 adListenerAdapter) {
        AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setPositionId(mobPositionIdAdp);
        adParams.setBannerContainer(bannerContainer);
        adComponent = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adParams);
        listener = new ListenerWrapper(adComponent, adListenerAdapter);
        adComponent.setListener(listener);
    }

    public AdController3(AdParams aParam, AdListener4 adListenerAdapter) {
        adComponent = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(aParam);

        listener = new ListenerWrapper(adComponent, adListenerAdapter);
        adComponent.setListener(listener);
    }

    /**
     * Creates a separate component only to preload it, so nothing is tied to a controller. A
     * positive delay, such as 3000, defers the work through ThreadUtils2; zero or a negative delay
     * runs it at once on the caller's thread.
     */
    public static void preload(AdParams aParam, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            ThreadUtils2.runDelayed(() -> {
                ComponentManager.Companion.getInstance()
                        .getAdService()
                        .createAdComponent(aParam)
                        .preload();
            }, delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance()
                    .getAdService()
                    .createAdComponent(aParam)
                    .preload();
        }
    }

    public void resetAd() {
        adComponent.reset();
    }

    public boolean isReady() {
        return adComponent.isReady();
    }

    public void pauseAd() {
        adComponent.pause();
    }

    public void resumeAd() {
        adComponent.resume();
    }

    public void destroyAd() {
        adComponent.destroy();
    }

    /**
     * Preloads this controller's own component only while AppSettings reports the feature enabled.
     */
    public void preloadIfEnabled() {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            adComponent.preload();
        }
    }

    public void loadDefault() {
        loadWithTimeout(5000L);
    }

    /**
     * The error goes through the wrapper while timeoutFired is still false, so it reaches the
     * delegate. Setting the flag only afterwards is what makes the wrapper drop the component's
     * own later error or dismiss; setting it first would swallow this timeout error itself.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timeoutFired = true;
    }

    private void simulateDismiss() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void loadWithTimeout(long ms) {
        // Cancels any timer left from an earlier load, so at most one timeout is pending.
        handler.removeCallbacksAndMessages(null);
        // When the debug flag and the stored setting match, nothing is loaded and no timer is
        // armed; only a dismiss is simulated after 2 s.
        if (DebugFlags.isEnabled() &&
                MediaStoreSettings.getInstance()
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 2秒后按关闭回调
            ThreadUtils2.runDelayed(() -> {
                simulateDismiss();
            }, 2000L);
            return;
        }

        // 使用DramaDebug调试时，默认按失败回调
        if (DebugFlags.isEnabled() && DramaDebug.isDebugSwitchOn()) {
            // 2秒后认为是失败的
            ThreadUtils2.runDelayed(() -> {
                reportError();
            }, 2000L);
            return;
        }
        // Starts loading, resets the flag from any earlier timeout, then arms the timer. For
        // example, loadWithTimeout(3000) reports an error at 3 s unless an error or dismiss from
        // the component, or one of the show methods, cancels the timer first; onAdLoaded does not
        // cancel it.
        adComponent.load();
        timeoutFired = false;
        handler.postDelayed(() -> {
            onTimeout();
        }, ms);
    }

    private void reportError() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void simulateShowAndClick() {
        if (listener != null) {
            listener.onAdShowing();
            listener.onAdClicked();
        }
    }

    private void simulateShowAndClick2() {
        if (listener != null) {
            listener.onAdShowing();
            listener.onAdClicked();
        }
    }

    private void simulateShowAndClick3() {
        if (listener != null) {
            listener.onAdShowing();
            listener.onAdClicked();
        }
    }

    /**
     * Queues the tip and dialog for the wrapper's onAdShowing, then shows the ad. Clearing the
     * handler first means the load timer cannot fire while the ad is showing.
     */
    public void showWithConfig(Activity activity, String tipText, Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        // In this debug path nothing is queued, so the simulated onAdShowing shows only a tip or
        // dialog left from earlier.
        if (DebugFlags.isEnabled() &&
                MediaStoreSettings.getInstance()
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 调试开关打开时直接模拟展示与点击
            ThreadUtils2.runDelayed(() -> {
                simulateShowAndClick();
            }, 1L);
            return;
        }

        this.tipText = tipText;
        this.dialogConfig = config;
        adComponent.show(activity);
    }

    public void showDialogTip(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled() &&
                MediaStoreSettings.getInstance()
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 调试开关打开时直接模拟展示与点击
            ThreadUtils2.runDelayed(() -> {
                simulateShowAndClick2();
            }, 1L);
            return;
        }

        // Replaces any queued dialog with a fresh one that carries only the tip, and passes a
        // duration of -1 to Dialog2 as is. The tipText field is left alone, so a tip queued
        // earlier that has not yet shown would still appear.
        dialogConfig = new Dialog2.Config();
        dialogConfig.duration = -1L;
        dialogConfig.tip = tipText;
        adComponent.show(activity);
    }

    /**
     * Passing null clears any queued tip, and onAdShowing's isEmpty check then shows none.
     */
    public void show(Activity activity) {
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String tipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled() &&
                MediaStoreSettings.getInstance()
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 调试开关打开时直接模拟展示与点击
            ThreadUtils2.runDelayed(() -> {
                simulateShowAndClick3();
            }, 1L);
            return;
        }

        // Overwrites any queued tip but leaves a queued dialog config in place.
        this.tipText = tipText;
        adComponent.show(activity);
    }

    /**
     * Replaces the wrapper and registers it on the component's params through setAdListener,
     * whereas the constructors use the component's setListener. The listener field, used by the
     * timeout and the simulated callbacks, also points to the new wrapper.
     */
    public void setListener(AdListener4 aListenerAdapter) {
        this.listener = new ListenerWrapper(adComponent, aListenerAdapter);
        adComponent.getParams().setAdListener(listener);
    }
}
