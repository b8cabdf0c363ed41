/*
 * Wraps a full-screen video ad from the TTAdSdk library as a bidding ad unit for the shared ad
 * controller. onPrepare asks the SDK to load an ad. On success the callback stores the ad in
 * fullScreenVideoAd, builds interactionListener and tells adListener the ad is loaded; on error it
 * resets load state and reports the failure. showAd can only display the ad once that load has
 * filled fullScreenVideoAd, and release clears it again. The static accessors read inherited
 * fields such as adListener, logTag, positionId, sourceName, appContext and panelState, and the
 * anonymous callbacks reach the outer ad through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告
 */
public class PangleFullScreenVideoAd extends BiddingAdBase {

    /**
     * Set only by the load-success callback and cleared by release; while it is null, showAd does
     * nothing and getAdInfo has no SDK object to reflect into.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created and attached in the same load-success callback that sets fullScreenVideoAd, and
     * attached again by showAd right before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every parameter straight to the base class, which holds the listener, panel state,
     * slot id and context that the static accessors later read.
     */
    public PangleFullScreenVideoAd(Context context,
                                   BaseAdController controller,
                                   PositionConfigBean.PositionConfigItem adnSlot,
                                   AdListener adListener,
                                   PanelState adInfo,
                                   String slotId) {
        super(context, controller, adnSlot, adListener, adInfo, slotId);
    }

    /**
     * Returns the ad's adListener field. getLoadListener, getLoadedListener, getCloseListener,
     * getCloseCallback, getSkipCallback, getSkipListener, getClickCallback, getClickListener,
     * getShowListener, getShowCallback, getPlayCompleteListener and getPlayCompleteCallback read
     * the same field. A callback that null-checks through one of them and then calls through
     * another is therefore acting on one object.
     */
    public static AdListener getAdListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns logTag. The click, cached, load, skip, play-complete, show and close tag accessors
     * read the same field, so every callback log line shares one tag.
     */
    public static String getLogTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener getLoadListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns positionId, the same value that getShowSlotId and getErrorSlotId give; it is used in
     * the load, show and error log lines.
     */
    public static String getAdSlotId(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }

    public static String getClickTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getShowSlotId(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }

    public static AdListener getCloseListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getLoadedListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Casts appContext to Application, so a context that is not an Application instance throws
     * ClassCastException here; getShowApplication does the same cast.
     */
    public static Application getApplication(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) ad.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return application;
    }

    public static String getCachedTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Returns sourceName; getErrorInfo and getShowInfo read the same field for their log lines.
     */
    public static String getLoadedInfo(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String info = ad.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public static Application getShowApplication(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) ad.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return application;
    }

    public static String getLoadTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Calls resetLoadState on the ad; the load error callback runs it before reportError.
     */
    public static void destroyAd(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        ad.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getCloseCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getSkipCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getClickCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Forwards the message to notifyLoadFailed; the error callback builds that message from the
     * SDK error code followed by the SDK message text.
     */
    public static void reportError(PangleFullScreenVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSkipTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getErrorInfo(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String info = ad.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public static AdListener getShowListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getSkipListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getShowInfo(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String info = ad.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public static String getPlayCompleteTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static String getShowTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    public static AdListener getShowCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns panelState. getAdInfoForShow reads the same field, so the null check in onAdShow
     * through this accessor guards the getUrl call made through the other. This static
     * one-argument method is separate from the instance getAdInfo that reflects into the SDK ad.
     */
    public static PanelState getAdInfo(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        PanelState info = ad.panelState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public static AdListener getPlayCompleteListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener getClickListener(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getErrorSlotId(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slotId;
    }

    public static PanelState getAdInfoForShow(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        PanelState info = ad.panelState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    public static AdListener getPlayCompleteCallback(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getCloseTag(PangleFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * 通过反射从广告对象内部取出 JSONObject
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two levels of fields inside the SDK ad object by reflection. A field name that the
        // linked SDK class does not have makes the lookup fail, and that failure leaves through
        // the declared Throwable.
        Object inner = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object meta = ReflectUtils.reflect(inner).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The last step invokes a method on the inner object and casts its result to JSONObject.
        // Any other return type throws ClassCastException, and a null result is returned as null.
        JSONObject json = (JSONObject) ReflectUtils.reflect(meta).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base release runs first, and then only the SDK ad reference is dropped.
        // interactionListener keeps its value, but showAd will not use it while fullScreenVideoAd
        // is null.
        super.release();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断当前广告对象是否可以展示
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Before a successful load, or after release, fullScreenVideoAd is null; a null Activity
        // also fails this check. Either case makes the call do nothing, and no display callback
        // fires.
        if (fullScreenVideoAd != null && activity != null) {
            // A fresh download tracker and the stored interaction listener are set again here, so
            // the listeners in effect during display are the ones attached just before showing.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null scene description.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载广告
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        // Each call starts an asynchronous load with an ad slot built by the base class. Results
        // arrive only through the listener below, so onPrepare returns before any outcome is
        // known.
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            /**
             * 请求广告失败
             */
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the slot id, the source name, the error code and the message, together with
                // the anonymous listener's own toString.
                Logger.error(getLogTag(PangleFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getErrorSlotId(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorInfo(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Load state is reset before the failure is reported through reportError;
                // fullScreenVideoAd is left unchanged.
                destroyAd(PangleFullScreenVideoAd.this);
                reportError(PangleFullScreenVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948057949L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频广告素材加载到本地后的回调，视频缓存成功
             */
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Only logs. Caching neither changes state nor notifies adListener, so adListener
                // is told the ad is ready by onFullScreenVideoAdLoad, not by caching.
                Logger.info(getCachedTag(PangleFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948057949L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频广告素材加载到本地后的回调，视频缓存成功
             *
             * @param ad 返回加载成功的广告信息
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // This overload does no work: the ad it receives is ignored, and fullScreenVideoAd
                // stays whatever the load callback stored.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948057949L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告加载成功，提供广告信息
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadTag(PangleFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSlotId(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedInfo(PangleFullScreenVideoAd.this));
                // Storing the ad first makes it available to showAd and getAdInfo before
                // adListener hears of the load.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for the loaded ad to the base class through
                // reportExtras.
                reportExtras(ad.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                // Built once per loaded ad. Each display event is logged and, where adListener is
                // set, forwarded to it; show and completion events also call ContextSingleton.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getCloseTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getCloseListener, getCloseCallback and getAdListener all read
                        // adListener, so this one check covers both calls. beforeAdClosed is
                        // called before onAdClosed.
                        if (getCloseListener(PangleFullScreenVideoAd.this) != null) {
                            getCloseCallback(PangleFullScreenVideoAd.this).beforeAdClosed();
                            getAdListener(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948057927L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 广告展示到屏幕上
                     */
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        // Logs the slot id and source name, then notifies onAdShow only when
                        // adListener is set.
                        Logger.info(getShowTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowSlotId(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowInfo(PangleFullScreenVideoAd.this));
                        if (getShowListener(PangleFullScreenVideoAd.this) != null) {
                            getShowCallback(PangleFullScreenVideoAd.this).onAdShow();
                        }
                        // Logs an event through the ContextSingleton for the application. It
                        // passes the panel state's URL, or an empty string when panelState is
                        // null, so a missing panel state does not throw here.
                        ContextSingleton.getInstance(getShowApplication(PangleFullScreenVideoAd.this)).logEvent(getAdInfo(PangleFullScreenVideoAd.this) != null ? getAdInfoForShow(PangleFullScreenVideoAd.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948057927L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频播放完成的回调
                     */
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getPlayCompleteTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion reaches adListener.onAdVideoComplete only when a listener is
                        // set.
                        if (getPlayCompleteListener(PangleFullScreenVideoAd.this) != null) {
                            getPlayCompleteCallback(PangleFullScreenVideoAd.this).onAdVideoComplete();
                        }
                        // Flushes the ContextSingleton for the application context, whether or not
                        // a listener was set.
                        ContextSingleton.getInstance(getApplication(PangleFullScreenVideoAd.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948057927L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频跳过的回调
                     */
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getSkipTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Skip events reach adListener.onSkippedVideo only when it is set; this
                        // handler does not call onAdVideoComplete.
                        if (getSkipListener(PangleFullScreenVideoAd.this) != null) {
                            getSkipCallback(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948057927L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 广告下载栏点击的回调
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(getClickTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and the onAdClicked call both read adListener through
                        // different accessors, so they refer to the same listener.
                        if (getClickCallback(PangleFullScreenVideoAd.this) != null) {
                            getClickListener(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948057927L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached here at load time and again in showAd, so the same
                // object receives display events whichever attachment is in effect.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // adListener hears onAdLoaded only after the ad, its extras, the download tracker
                // and the interaction listener are all set up.
                if (getLoadListener(PangleFullScreenVideoAd.this) != null) {
                    getLoadedListener(PangleFullScreenVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948057949L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for a freshly built ad slot, the same kind
        // of slot that onPrepare loads with. The token string is returned unchanged as the request
        // payload.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057921L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the fixed INTERACTION source type for every instance, whatever the slot
        // configuration.
        return AdSourceType.INTERACTION;
    }
}
