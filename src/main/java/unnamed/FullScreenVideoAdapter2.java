/*
 * Loads and shows a full-screen video ad through the TTAdSdk API for one BiddingAdBase slot, and
 * forwards each ad lifecycle event to the single AdListener held by the base class. buildAdSlot8
 * builds the AdSlot request from codeId and, when present, the bid markup in adMarkup;
 * getRequestPayload uses it to ask the SDK for a bidding token, and onPrepare uses it to start the
 * asynchronous load. The load-success callback stores the ad in fullScreenVideoAd and builds
 * interactionListener, so showAd and getAdInfo only have something to work on after a successful
 * load. The static accessors take the adapter as an argument and return base-class fields
 * (listener, tag, codeId, positionId, panelState, appContext) or call base-class methods, and the
 * anonymous SDK callbacks reach the adapter through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告的竞价适配器，继承 BiddingAdBase，
 * 负责广告位配置、广告加载、展示以及回调转发。
 */
public class FullScreenVideoAdapter2 extends BiddingAdBase {

    /**
     * 穿山甲全屏视频广告对象
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * 穿山甲全屏视频广告交互监听器（处理展示、点击、关闭等行为）
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 构造函数：初始化穿山甲全屏视频广告适配器
     */
    public FullScreenVideoAdapter2(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            PanelState panelState,
            String positionId) {
        // Passes every argument to BiddingAdBase unchanged and sets no field of its own, so
        // fullScreenVideoAd and interactionListener stay null until onFullScreenVideoAdLoad runs.
        super(context, adController, configItem, listener, panelState, positionId);
    }

    /**
     * Always reports FULL_VIDEO as this adapter's source type; the result does not depend on any
     * adapter state or on whether an ad has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds a new AdSlot on every call, so the bidding-token request in getRequestPayload and the
     * load in onPrepare each describe the same slot: the codeId from the base class, a 500 by 500
     * express size, deep links allowed and orientation 1. Because nothing is cached, a change to
     * codeId or adMarkup between the two calls is picked up by the second one.
     */
    public final AdSlot buildAdSlot8() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) // 广告代码位 ID
                .setExpressViewAcceptedSize(500.0F, 500.0F) // 期望模板渲染的宽高
                .setSupportDeepLink(true) // 支持 DeepLink 跳转
                .setOrientation(1); // 竖屏

        // 设置竞价广告标识（如有）
        if (!TextUtils.isEmpty(adMarkup)) {
            // TextUtils.isEmpty is true for both null and "", so a missing or empty adMarkup gives
            // a plain request without bid data, while any non-empty markup is attached through
            // withBid.
            builder.withBid(adMarkup);
        }

        // 交由父类补充配置
        configureBuilder(builder);

        // configureBuilder runs after all the settings above and just before build, so the extra
        // configuration it adds goes on the same builder and ends up in the returned slot.
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 通过反射获取穿山甲广告对象内部的扩展信息
     *
     * @return 扩展信息对象
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks the loaded ad object by reflection in three steps: it reads a field of
        // fullScreenVideoAd, then a field of that value, then calls a no-argument method on the
        // result and casts the return value to JSONObject. fullScreenVideoAd must already be set
        // by a successful load. If a field or method is missing, or the result is not a
        // JSONObject, the failure reaches the caller as an exception, which the throws Throwable
        // clause lets through.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getRequestPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for a freshly built slot, using the same
        // buildAdSlot8 configuration that onPrepare later loads with, and returns the token to the
        // caller unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load and returns at once; the outcome arrives later through exactly
     * one of onError or onFullScreenVideoAdLoad on the listener built below, plus the optional
     * cached callbacks.
     */
    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // 创建穿山甲广告位配置（AdSlot）
        AdSlot adSlot = buildAdSlot8();
        // 加载穿山甲全屏视频广告
        createAdNative2().loadFullScreenVideoAd(adSlot,
                // 广告加载回调
                new TTAdNative.FullScreenVideoAdListener() {
                    // This cached-callback overload receives the ad but does nothing with it; the
                    // adapter takes its ad object only from onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057960L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The no-argument cached callback only writes a log line and does not call the
                    // AdListener, so the upper layer learns that the ad is ready only from
                    // onAdLoaded in onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoCached() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // 无参数缓存回调（仅打印日志）
                        Logger5.info(getCachedLogTag(FullScreenVideoAdapter2.this), toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057960L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On load failure the log line joins the adapter's toString, the slot id from
                    // positionId, the codeId, the SDK error code and the SDK message, each
                    // separated by a decoded separator string.
                    @Override
                    public void onError(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // 加载失败回调：打印错误信息、释放资源、上报错误
                        Logger5.error(getErrorLogTag(FullScreenVideoAdapter2.this), toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // The adapter is released before the failure is reported, so by the time
                        // notifyLoadFailed reaches the upper layer the adapter's resources have
                        // already been released.
                        releaseAd(FullScreenVideoAdapter2.this); // 加载失败释放资源
                        // The failure text handed on is the numeric code, then a separator string,
                        // then the SDK message, so the upper layer receives both parts in one
                        // string.
                        reportError(FullScreenVideoAdapter2.this, // 上报加载失败错误
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057960L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On load success the adapter stores the ad, reports its extras, attaches a
                    // download tracker, builds and attaches interactionListener, and only then
                    // notifies the upper layer, in that order.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // 加载成功回调：绑定广告对象、初始化监听器、通知上层加载完成
                        Logger5.info(getLoadLogTag(FullScreenVideoAdapter2.this), toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdForLoad(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLoad(FullScreenVideoAdapter2.this));
                        // Storing the ad here is what later lets showAd and getAdInfo work; a
                        // second successful load replaces the previous ad, and the new
                        // interactionListener built below replaces the old one.
                        fullScreenVideoAd = ad; // 绑定广告对象
                        // 上报竞价额外信息（mediaExtraInfo）
                        reportExtras(fullScreenVideoAd.getMediaExtraInfo());

                        // 设置下载监听器（处理广告下载状态）
                        fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                        // 初始化广告交互监听器
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            // On show, the upper layer's onAdShow runs only when the base-class
                            // listener is not null; getShowCallback and getShowListener both read
                            // the same listener field, so the check and the call see the same
                            // object.
                            @Override
                            public void onAdShow() {
                                long currentTimeMillis = System.currentTimeMillis();
                                // 广告展示回调：通知上层展示、记录事件
                                Logger5.info(getShowLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdForShow(FullScreenVideoAdapter2.this)
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoAdapter2.this)
                                );
                                if (getShowCallback(FullScreenVideoAdapter2.this) != null) {
                                    getShowListener(FullScreenVideoAdapter2.this).onAdShow();
                                }
                                // Logs a show event through ContextSingleton with the panel
                                // state's URL, or with an empty string when no PanelState was
                                // given, so a null panelState never reaches getUrl.
                                // getApplicationForShow casts appContext to Application, so
                                // appContext must be an Application.
                                ContextSingleton.getInstance(getApplicationForShow(FullScreenVideoAdapter2.this))
                                        .logEvent(getPanelStateRef(FullScreenVideoAdapter2.this) != null
                                                ? getPanelState(FullScreenVideoAdapter2.this).getUrl()
                                                : "");
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1713948057887L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A tap on the video bar is forwarded as onAdClicked, guarded by the
                            // same null check on the shared listener as the other callbacks.
                            @Override
                            public void onAdVideoBarClick() {
                                long currentTimeMillis = System.currentTimeMillis();
                                // 广告点击回调：通知上层点击
                                Logger5.info(getClickLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getClickCallback(FullScreenVideoAdapter2.this) != null) {
                                    getClickListener(FullScreenVideoAdapter2.this).onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1713948057887L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Closing the ad is forwarded as onAdClosed when a listener exists;
                            // nothing is released here, so fullScreenVideoAd keeps its reference
                            // after the close.
                            @Override
                            public void onAdClose() {
                                long currentTimeMillis = System.currentTimeMillis();
                                // 广告关闭回调：通知上层关闭
                                Logger5.info(getCloseLogTag(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseCallbackRef(FullScreenVideoAdapter2.this) != null) {
                                    getCloseListener(FullScreenVideoAdapter2.this).onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1713948057887L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // When the video finishes, the upper layer is told first and
                            // ContextSingleton.flush runs afterwards. The flush runs whether or
                            // not a listener is set, and getApplication casts appContext to
                            // Application just as the show path does.
                            @Override
                            public void onVideoComplete() {
                                long currentTimeMillis = System.currentTimeMillis();
                                // 视频播放完成回调：通知上层完成，刷新数据
                                Logger5.info(getVideoCompleteLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getVideoCompleteListener(FullScreenVideoAdapter2.this) != null) {
                                    getVideoCompleteCallback(FullScreenVideoAdapter2.this).onAdVideoComplete();
                                }
                                ContextSingleton.getInstance(getApplication(FullScreenVideoAdapter2.this)).flush();
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1713948057887L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // A skipped video is forwarded as onSkippedVideo only; unlike
                            // onVideoComplete it does not flush ContextSingleton.
                            @Override
                            public void onSkippedVideo() {
                                long currentTimeMillis = System.currentTimeMillis();
                                // 视频跳过回调：通知上层跳过
                                Logger5.info(getSkipLogTag(FullScreenVideoAdapter2.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getSkipCallbackRef(FullScreenVideoAdapter2.this) != null) {
                                    getSkipVideoCallback(FullScreenVideoAdapter2.this).onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1713948057887L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // 绑定广告交互监听器
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // 通知上层广告加载完成
                        if (getLoadCallback(FullScreenVideoAdapter2.this) != null) {
                            // onAdLoaded fires only after the interaction listener has been
                            // attached to the ad, so a showAd triggered from this callback already
                            // has every event wired.
                            getAdLoadedCallback(FullScreenVideoAdapter2.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057960L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; the result does not depend on whether an ad has been loaded.
     */
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing when no ad has been loaded yet or the activity is null, and gives the caller no
     * signal in that case. Otherwise it attaches a new download tracker and the stored
     * interactionListener again before showing, so the ad shows with the listener from the latest
     * load. The ad is shown with the GAME_GIFT_BONUS scene and a null scene name.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // 设置下载监听器
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            // 绑定交互监听器
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 展示穿山甲全屏视频广告（游戏礼包奖励场景）
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base-class listener for the given adapter; like every static accessor below, it
     * reads the field at call time and throws NullPointerException if owner is null.
     */
    public static AdListener getInteractionCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the same listener field; onFullScreenVideoAdLoad calls onAdLoaded on it after
     * getLoadCallback has checked that it is not null.
     */
    public static AdListener getAdLoadedCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the shared listener that receives onAdClosed; the null check on it is done
     * separately through getCloseCallbackRef.
     */
    public static AdListener getCloseListener(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the shared listener that receives onAdShow, after getShowCallback has checked the
     * same field for null.
     */
    public static AdListener getShowListener(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the shared listener that receives onAdClicked, after getClickCallback has checked
     * the same field for null.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the adapter's codeId for the load-success log line; it is the same value that
     * buildAdSlot8 puts into the slot.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = owner.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the shared listener and is used only as the null check before onAdLoaded is
     * delivered.
     */
    public static AdListener getLoadCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the base-class log tag used for the load-success log line; all the tag accessors in
     * this class return this same field.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Casts appContext to Application for the show event, so a plain Context that is not an
     * Application makes the cast throw ClassCastException inside onAdShow.
     */
    public static Application getApplicationForShow(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = (Application) owner.appContext;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the log tag written with the show log line.
     */
    public static String getShowLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the log tag written with the close log line.
     */
    public static String getCloseLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener that receives onAdVideoComplete, after getVideoCompleteListener
     * has checked the same field for null.
     */
    public static AdListener getVideoCompleteCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns positionId, which the load-success log line prints as the slot id.
     */
    public static String getAdSlotIdForLoad(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = owner.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Returns panelState so that its URL can be read for the show event; it is called only after
     * getPanelStateRef has found the field not null.
     */
    public static PanelState getPanelState(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        PanelState panelState = owner.panelState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns the log tag used by the no-argument cached callback.
     */
    public static String getCachedLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the log tag written with the skipped-video log line.
     */
    public static String getSkipLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener as the null check before onAdClosed is delivered through
     * getCloseListener.
     */
    public static AdListener getCloseCallbackRef(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the shared listener as the null check before onSkippedVideo is delivered through
     * getSkipVideoCallback.
     */
    public static AdListener getSkipCallbackRef(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the log tag written with the video-bar click log line.
     */
    public static String getClickLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the log tag used by the load-failure log line in onError.
     */
    public static String getErrorLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Casts appContext to Application for the flush after video completion; the same cast rule as
     * getApplicationForShow applies.
     */
    public static Application getApplication(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = (Application) owner.appContext;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the shared listener that receives onSkippedVideo.
     */
    public static AdListener getSkipVideoCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the shared listener as the null check before onAdClicked is delivered through
     * getClickListener.
     */
    public static AdListener getClickCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId for the show log line, which prints it next to the slot id.
     */
    public static String getCodeIdForShow(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = owner.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Calls the base-class release on the given adapter; onError calls it before reporting the
     * failure.
     */
    public static void releaseAd(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        owner.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the show log line.
     */
    public static String getAdSlotIdForShow(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = owner.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Returns positionId for the load-failure log line in onError.
     */
    public static String getAdSlotId(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = owner.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Returns the shared listener as the null check before onAdShow is delivered through
     * getShowListener.
     */
    public static AdListener getShowCallback(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the log tag written with the video-complete log line.
     */
    public static String getVideoCompleteLogTag(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = owner.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns codeId for the load-failure log line in onError.
     */
    public static String getCodeId(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = owner.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Hands the combined error text to the base-class notifyLoadFailed; in onError it runs after
     * releaseAd, so the failure is reported for an adapter that has already been released.
     */
    public static void reportError(FullScreenVideoAdapter2 owner, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        owner.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns panelState for the null test in onAdShow; when it is null the show event is logged
     * with an empty string instead of a URL.
     */
    public static PanelState getPanelStateRef(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        PanelState panelState = owner.panelState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns the shared listener as the null check before onAdVideoComplete is delivered through
     * getVideoCompleteCallback.
     */
    public static AdListener getVideoCompleteListener(FullScreenVideoAdapter2 owner) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener callback = owner.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057924L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
