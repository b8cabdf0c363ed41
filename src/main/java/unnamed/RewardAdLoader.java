/*
 * Decides whether a reward ad may run, waits up to five seconds for a reward value, loads a reward
 * ad with that value and reports the loaded ad's details to a server. checkAndLoad and
 * onRewardValue can arrive in either order: a value that comes first is held in pendingValue,
 * while a value that comes during a wait is used at once and cancels the timer. Every outcome ends
 * in updateState, which posts a sticky settings event and tells the reward provider, except the
 * timeout, which posts the event and calls onRewardTimeout instead. In debug mode a hand-entered
 * number can replace the ad load with a direct report.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdLoader {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile RewardAdLoader instance;

    /**
     * 无奖励值的标记
     */
    public static final long NO_REWARD = -1;

    /**
     * 是否已经判断过符合条件
     */
    private Boolean eligible = null;

    /**
     * 广告加载实例
     */
    public AdComponent request;

    /**
     * 待处理的奖励值，0表示还没拿到，需要等待
     */
    private final AtomicLong pendingValue = new AtomicLong(0);

    /**
     * 是否正在等待奖励值
     */
    private AtomicBoolean waitingForValue = new AtomicBoolean(false);

    /**
     * 超时Disposable
     */
    private Disposable timerDisposable;

    /**
     * 单例模式，私有化构造函数
     */
    private RewardAdLoader() {
    }

    /**
     * 获取单例实例
     *
     * @return RewardAdLoader 实例
     */
    public static RewardAdLoader getInstance() {
        // The unlocked check keeps the common path lock-free; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RewardAdLoader.class) {
                if (instance == null) {
                    instance = new RewardAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否可以触发广告上报
     */
    public boolean canShowAd() {
        // Checks run in a fixed order and the first match wins: a disabled feature means no, an
        // expiry by days means yes even with a user tag, a non-empty user tag or the flag means
        // no, and anything else means yes.
        if (eligible == null) {
            if (!AppSettings.getInstance().isFeatureEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = false;
                return false;
            }
            if (AppSettings.getInstance().isExpiredByDays()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserTag()) || AppSettings.getInstance().getSettingFlagDefaultFalse()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligible = false;
                return false;
            }
            eligible = true;
        }
        return eligible;
    }

    /**
     * 收到奖励值的回调
     */
    public void onRewardValue(long value) {
        // While a wait is open, the value is used directly and is not stored; otherwise it is kept
        // for the next checkAndLoad.
        if (waitingForValue.get()) {
            waitingForValue.set(false);
            disposeTimer();

            if (value != NO_REWARD) {
                loadAd(value);
            } else {
                updateState(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    /**
     * 等待奖励值超时后的通知
     */
    private void resetAndNotify() {
        // The timeout path calls onRewardTimeout rather than onRewardResult, so the reward
        // provider sees timeouts apart from finished results.
        notifyChange(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardTimeout();
    }

    /**
     * 尝试触发广告加载
     */
    public void checkAndLoad() {
        if (canShowAd()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
            long value = pendingValue.get();

            // Zero means no value has arrived yet: the flag is raised so a later onRewardValue
            // loads at once, and the timer ends the wait after five seconds if none comes.
            if (value == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForValue.set(true);
                scheduleTimeout();
            } else if (value == NO_REWARD) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForValue.set(false);
                updateState(false, false);
            } else {
                waitingForValue.set(false);
                loadAd(value);
            }
        } else {
            waitingForValue.set(false);
            updateState(false, false);
        }
    }

    /**
     * 加载广告
     */
    private void loadAd(long value) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // A debug report replaces the ad load completely, so when it returns true no ad is
        // requested.
        if (tryReportReward()) {
            return;
        }
        // Destroys any earlier ad before a new one takes the shared field, so only one load is
        // active and the listener below sees the current request.
        releaseRequest();

        AdParams params = new AdParams();
        params.setContext(AppHelper.getApplication());
        // The reward value goes to the ad as a string, for example 300 becomes "300".
        params.setRewardValue(String.valueOf(value));
        request = ComponentManager.Companion.getInstance().getAdProvider().createRewardAd(params);

        // 设置广告加载监听器
        request.setListener(new AdListener4() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The request may have been released by a newer loadAd before this callback fires;
                // the attempt is then closed as finished without a report.
                if (request == null) {
                    updateState(true, false);
                    return;
                }

                AdInfo3 adInfo = request.getAdInfo();
                if (adInfo == null) {
                    updateState(true, false);
                    return;
                }

                sendRewardReport(adInfo);
            }

            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                updateState(true, false);
            }
        });

        // 启动广告加载
        request.load();
    }

    /**
     * Sends the ad id, eCPM, source type and position id in one JSON body; the network reply ends
     * in onReportSuccess or onRequestError, each of which calls updateState once.
     */
    private void sendRewardReport(AdInfo3 adInfo) {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdId());
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceType());
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString();
            EncryptedApiClient.getInstance().postWithRetry(
                    requestJson,
                    response -> {
                        onReportSuccess(adInfo, response);
                    },
                    error -> {
                        onRequestError(error);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            updateState(true, false);
        }
    }

    /**
     * 释放广告加载资源
     */
    private void releaseRequest() {
        if (request != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            request.destroy();
            request = null;
        }
    }

    /**
     * 调试模式下用手动填写的数值直接上报，返回是否已上报
     */
    private boolean tryReportReward() {
        // Reports only in debug mode, with a non-empty edited value that differs from the decoded
        // string; for example "12.5" is sent as eCPM 12.5 on a reward-video ad info.
        if (DebugFlags.isDebugMode()) {
            String string = InformationEdit.getEditedValue();
            if (!TextUtils.isEmpty(string)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                    AdInfo3 adInfo = new AdInfo3();
                    adInfo.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    adInfo.setSourceName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        adInfo.setEcpm(Double.parseDouble(string));
                    } catch (NumberFormatException e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A value such as "abc" fails to parse, and returning false lets loadAd
                        // fall back to a real ad load.
                        return false;
                    }
                    sendRewardReport(adInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 上报成功回调
     */
    private void onReportSuccess(AdInfo3 adinfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only a successful report stores the boolean setting and the eCPM as text, for example
        // 12.5 is kept as "12.5".
        AppSettings.getInstance().applyBooleanSetting(true);
        AppSettings.getInstance().setStringSetting(String.valueOf(adinfo.getEcpm()));

        // The only call with showTime true, so listeners see true only after the server accepted a
        // report.
        updateState(true, true);
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        updateState(true, false);
    }

    // 通过 EventBus 发送粘性事件，通知数据已变更
    private void notifyChange(boolean showTime) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + showTime;
        // Settings are refreshed before the event is posted, so subscribers that react to it read
        // the refreshed values.
        ComponentManager.Companion.getInstance().getSettingsProvider().refreshSettings();
        // A sticky post keeps the latest event for subscribers that register later, so a screen
        // opened after the result still receives it.
        EventBus.getDefault().postSticky(new SettingsChangeEvent(showTime));
    }

    /**
     * The first argument tells whether a load or report was attempted, and the second whether it
     * succeeded.
     */
    private void updateState(boolean onRequestCompleted, boolean showTime) {
        notifyChange(showTime);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(onRequestCompleted, showTime);
    }

    /**
     * 处理超时逻辑
     */
    private void onTimeout(Long timestamp) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the flag first makes a value that arrives after the timeout be stored in
        // pendingValue instead of starting a load.
        waitingForValue.set(false);
        resetAndNotify();
    }


    /**
     * 启动超时定时器
     */
    private void scheduleTimeout() {
        // The timer fires once on an io thread, so onTimeout and the calls it makes run off the
        // main thread.
        timerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }

    /**
     * Public so callers can cancel a pending timeout; disposing an already disposed timer does
     * nothing, so repeated calls are harmless.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
