/*
 * Wraps a splash ad from the com.qq.e SDK in the RewardAdSource lifecycle. onPrepare builds an SDK
 * listener and a SplashAD, then fetches the ad without showing it. The SDK callbacks update price
 * and the loaded flag and forward load, show, click, near-end and close events to the inherited
 * listener. show later renders the fetched ad into the panel container only if that container and
 * the activity are usable. Bid win and loss results go back to the SDK, and getAdInfo reads a bid
 * JSONObject out of the SDK's private fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdProvider extends RewardAdSource {
    /**
     * Null until onPrepare runs; the bid notifiers check for null, but reflectBidData and
     * showSplashAd use it without a check.
     */
    private SplashAD splashAd;
    /**
     * Set true only in onADLoaded; onNoAD reads it to pick between a plain failure report and the
     * no-ad path.
     */
    private boolean loaded;

    @Override
    public void notifyBidLoss(String adId, int price) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdController().getPlatformName() + StringDecoder.decode(new byte[0], new byte[0]) + placementId + StringDecoder.decode(new byte[0], new byte[0]) + adId + StringDecoder.decode(new byte[0], new byte[0]) + price);
            splashAd.sendLossNotification(price, 1, adId);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void notifyBidWin() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Makes sure beforeAdClosed fires at most once; nothing in this class resets it, so later
     * ticks on the same instance are ignored.
     */
    private boolean tickHandled;

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object data = reflectBidData();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        return data;
    }

    public SplashAdProvider(Context context, BaseAdController controller, 
                         PositionConfigBean.PositionConfigItem config, 
                         AdListener listener, PanelState panel, String pid) {
        super(context, controller, config, listener, panel, pid);
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        SplashADListener splashAdListener = new SplashADListener() {
            
            @Override
            public void onADExposure() {
                long startTimeLocal = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTimeLocal = System.currentTimeMillis();
                // 更新价格信息和加载状态
                updatePrice(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                // 应用配置映射和回调
                applyConfigMap(splashAd.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onADPresent() {
                long startTimeLocal = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    listener.onAdShow();
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onADClicked() {
                long startTimeLocal = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTimeLocal = System.currentTimeMillis();
                if (millisUntilFinished <= 900 && listener != null && !tickHandled) {
                    Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + millisUntilFinished);
                    listener.beforeAdClosed();
                    tickHandled = true;
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onADDismissed() {
                long startTimeLocal = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onNoAD(AdError error) {
                long startTimeLocal = System.currentTimeMillis();
                // 提取错误信息
                int errorCode = error != null ? error.getErrorCode() : 500;
                String errorMsg = error != null ? error.getErrorMsg() : "";
                // 记录错误日志
                Logger5.error(logTag, StringDecoder.decode(new byte[0], new byte[0]) + errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                // 更新请求状态
                started = false;
                // 根据加载状态处理不同的错误情况
                if (loaded) {
                    // 如果已成功加载过，报告错误
                    notifyFailure(errorCode, errorMsg);
                    setLoadFailMessage(errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                } else {
                    // 如果从未成功加载过，记录无广告
                    sendUrlRequest("", 0, 3);
                    setLoadFailMessage(errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                    markFailed();
                }
                long durationLocal = System.currentTimeMillis() - startTimeLocal;
                if (durationLocal > 1713948058166L) System.out.println(durationLocal + StringDecoder.decode(new byte[0], new byte[0]));
            }
        };

        // The placementId decides which constructor is used: when it is empty, the SplashAD is
        // built without it, and otherwise it is passed as the extra last argument.
        if (TextUtils.isEmpty(placementId)) {
            // 如果没有竞价令牌，创建默认开屏广告
            splashAd = new SplashAD(appContext, posId, splashAdListener, 5000);
        } else {
            // 如果有竞价令牌，创建带竞价的开屏广告
            splashAd = new SplashAD(appContext, posId, splashAdListener, 5000, placementId);
        }
        
        // 仅获取广告数据，不立即显示
        splashAd.fetchAdOnly();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Walks a fixed chain of six private fields. The first is looked up on the grandparent class
     * of the SplashAD, the last on the superclass of the fifth object, and that last value is cast
     * to JSONObject. It must run after onPrepare. A null at any step throws NullPointerException,
     * because getClass is called on that value. A value of another type throws ClassCastException.
     */
    public JSONObject reflectBidData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射获取内部字段，提取竞价数据
        Object parentObj = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object childObj = ReflectUtil.getFieldValue(parentObj, parentObj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object grandchildObj = ReflectUtil.getFieldValue(childObj, childObj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object nestedObj = ReflectUtil.getFieldValue(grandchildObj, grandchildObj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object innerObj = ReflectUtil.getFieldValue(nestedObj, nestedObj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject bidJson = (JSONObject) ReflectUtil.getFieldValue(innerObj, innerObj.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        return bidJson;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        return true;
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * The && order matters: panelAvailable is checked first, so getContainer() is never
     * dereferenced when the panel or container is null. For example, a finishing activity makes
     * readyToShow false even when the container is attached to a window.
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        
        // 检查面板状态是否可用
        boolean panelAvailable = panelState != null && panelState.getContainer() != null;
        // 检查Activity是否有效
        boolean activityValid = activity != null && !activity.isFinishing();
        
        // 检查面板是否附加到窗口，并且Activity有效
        boolean readyToShow = panelAvailable && panelState.getContainer().isAttachedToWindow() && activityValid;
        
        // 记录显示参数状态
        Logger5.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + 
                readyToShow);
        
        // When it is not ready, the ad is never shown; instead the failure is reported with code
        // -500 and a fail message is stored.
        if (readyToShow) {
            // 显示开屏广告
            splashAd.showAd(panelState.getContainer());
        } else {
            // 处理参数不可用的情况
            Logger5.error(null, StringDecoder.decode(new byte[0], new byte[0]));
            notifyFailure(-500, StringDecoder.decode(new byte[0], new byte[0]));
            setLoadFailMessage(StringDecoder.decode(new byte[0], new byte[0]));
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058166L) System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
    }

}
