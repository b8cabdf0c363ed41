/*
 * Loads a splash ad through the ad SDK for one configured position, shows it in the panel's
 * container, and optionally hands it over to the SDK's click-eye view after the splash. onPrepare
 * requests the ad. Once the ad renders, it is stored in splashAd, and its show, click and close
 * events are forwarded to adListener. showAd then attaches it to the container. When useIcon is
 * set, showAd also fills the shared SplashAdManager singleton with the ad, its view, its screen
 * position and a target size. SplashClickEyeHolder starts the manager's animation and resets the
 * singleton when the click-eye view closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Bidding splash holder: showAd does nothing until onPrepare's render callback has set splashAd.
 */
public class SplashAdHolder extends BiddingAdBase {

    /**
     * Null until onSplashRenderSuccess; getSourceObject and getAdInfo read it as is.
     */
    public CSJSplashAd splashAd;
    /**
     * Set only in showAd when useIcon is true and the SDK returns a splash view.
     */
    public SplashClickEyeHolder clickEyeHolder;
    /**
     * Points at the SplashAdManager singleton, so handleClickEyeOnClose sees the same showing flag
     * as the close callback.
     */
    public SplashAdManager clickEyeManager;

    /**
     * Fixed at construction from the position config; it selects both the slot-building path and
     * the click-eye setup.
     */
    public final boolean useIcon;
    public SplashAdHolder(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                          PanelState panelState, String customMediaExtra) {
        super(context, controller, configItem, listener, panelState, customMediaExtra);
        useIcon = configItem.isUseIcon();
    }

    /**
     * 关闭开屏时检查点睛状态并输出日志
     */
    public static void handleClickEyeOnClose(SplashAdHolder holder) {
        // Three outcomes. With useIcon and a manager, the showing flag is logged, and a debug
        // toast appears if the view is not showing. With useIcon but no manager (showAd never
        // reached the setup), nothing happens. Without useIcon, only a debug line is written.
        boolean useIcon = holder.useIcon;
        SplashAdManager manager;
        if (useIcon && (manager = holder.clickEyeManager) != null) {
            boolean showing = manager.showing;
            // The logged and toasted text ends with the current showing flag.
            String message = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + showing;
            Logger5.warn(null, message);
            if (DebugFlags.isDebugMode() && !showing) {
                Toast.makeText(holder.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger5.debug(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        // The same slot builder feeds getRequestPayload, so the bid token and the real request
        // describe the same size and bid.
        AdSlot adSlot = createAdSlot();
        // 请求广告
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success alone is not reported. The ad counts as loaded only after
            // onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Load and render failures share this path: clear the loading state, then record
                // the SDK error code and message as the failure reason.
                resetLoadState();
                markFailed(csjAdError.getCode() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                resetLoadState();
                markFailed(csjAdError.getCode() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // Must be stored before onAdLoaded so a listener that calls showAd right away
                // finds the ad.
                splashAd = csjSplashAd;
                reportExtras(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // 判断广告是否为下载类广告，如果是，可以添加下载状态监听。
                int interactionType = splashAd.getInteractionType();
                if (interactionType == 4) {
                    splashAd.setDownloadListener(new AppDownloadTracker());
                }

                // Per-ad listener, registered only after a successful render, so show and click
                // events come from the ad that is kept.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // Every branch below calls onAdClosed when a listener exists. Close types
                        // 2 and 4 also call onSkippedVideo first.
                        Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + closeType);
                        handleClickEyeOnClose(SplashAdHolder.this);
                        if (closeType == 1) {
                            Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null ) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // If the click-eye view took over, the singleton must keep its state for
                        // the animation. Otherwise it is reset here so a later splash starts
                        // clean.
                        boolean showing = SplashAdManager.getInstance().showing;
                        if (useIcon) {
                            if (!showing) {
                                SplashAdManager.getInstance().reset();
                            }
                        }
                    }
                });
            }

        }, 5000);
    }

    @Override
    public String getRequestPayload() {
        AdSlot slot = createAdSlot();
        // The token is built from the same slot as onPrepare's request. The AdSlot carries
        // withBid(adMarkup) only after the markup is known.
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 3);
    }

    /**
     * Builds the useIcon slot by hand; otherwise uses the base class slot. Example: a 720x1280
     * container asks for 720x1280. A container not yet laid out (0x0) asks for the app screen
     * size. A null container keeps the 1080x1920 default.
     */
    public final AdSlot createAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //设置开屏的期望尺寸是全屏
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = panelState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // An empty markup means no bid won yet, so the slot is sent without one.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Applies the base class settings before build, so they override nothing set after
            // this line.
            configureBuilder(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * Requires a rendered ad and a container. Otherwise the call is silently ignored.
     */
    @Override
    public void showAd(Activity activity) {
        // 显示开屏广告
        if (splashAd != null && panelState != null && panelState.getContainer() != null) {
            splashAd.showSplashView(panelState.getContainer());
            if (useIcon) {
                Logger5.warn(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // 设置点睛监听
                View splashView = splashAd.getSplashView();
                if (splashView != null) {
                    // panelState.isLoading() becomes the holder's enable flag. A false value makes
                    // onSplashClickEyeReadyToShow skip the animation.
                    clickEyeHolder = new SplashAdHolder.SplashClickEyeHolder(activity,
                            splashAd, panelState.getContainer(), splashView, panelState.isLoading());
                    splashAd.setSplashClickEyeListener(clickEyeHolder);
                    clickEyeManager = SplashAdManager.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    // SoftReference lets the ad be reclaimed under memory pressure, so every later
                    // read checks get() for null.
                    clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                    clickEyeManager.splashView = splashView;
                    // Captures the splash view's on-screen position and the window size as the
                    // start frame for the animation.
                    splashView.getLocationOnScreen(clickEyeManager.location);
                    clickEyeManager.parentWidth = decorView.getWidth();
                    clickEyeManager.parentHeight = decorView.getHeight();
                    Context appContext = AppContextHolder.getApplicationContext();
                    int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                    // If the ad supplies a click-eye size in dp, it is converted to pixels.
                    // Otherwise the default applies. Example: short side 1080 px gives width
                    // round(324.0) = 324 and height round(324*16/9.0) = 576.
                    if (splashAdRef != null && splashAdRef.get() != null
                            && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.targetWidth = DisplayUtils.dpToPxByDensity(appContext, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.targetHeight = DisplayUtils.dpToPxByDensity(appContext, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 默认点睛宽度为屏幕短边的 30%，高宽比 16:9
                        clickEyeManager.targetWidth = Math.round(min * 0.3F);
                        clickEyeManager.targetHeight = Math.round(clickEyeManager.targetWidth * 16 / 9.0F);
                    }
                }
            } else {
                Logger5.info(positionId, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getSourceObject() {
        return splashAd;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of splashAd, then a field of that object, then invokes a method on the
        // result. Any missing member or non-JSONObject result throws to the caller.
        JSONObject mediaExtra = ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(splashAd)
                                .field(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                                .get()
                ).field(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                        .get())
                .method(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                .get();
        return mediaExtra;
    }

    /**
     * Bridges the SDK click-eye callbacks to the SplashAdManager singleton. It holds the activity
     * softly so a finished activity is not retained.
     */
    public static class SplashClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {

        public boolean clickEyeEnabled = false;
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        public SplashClickEyeHolder(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            Logger5.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            // Set before the checks, so the close handler sees showing as true and skips its reset
            // even when the animation does not start.
            SplashAdManager.getInstance().showing = true;
            if (activityRef.get() != null && splashAd != null && container != null && clickEyeEnabled) {
                // The animation runs only if the activity is still alive and click-eye was enabled
                // at show time.
                SplashAdManager.getInstance().showSplashAnimation(splashView, container, new SplashEyeCallback(this, csjSplashAd));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger5.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger5.debug(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            // Closing the click-eye view is the point where the shared state is finally reset.
            SplashAdManager instance = SplashAdManager.getInstance();
            boolean showing = instance.showing;
            instance.reset();
        }
    }
}
