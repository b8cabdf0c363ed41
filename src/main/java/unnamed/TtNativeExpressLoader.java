/*
 * Requests one express draw-feed ad from the ad SDK for a bidding placement and shows its view
 * inside the panel's container. onPrepare builds an AdSlot sized to the container, starts an
 * asynchronous load, keeps the first returned ad in expressAd, wires its click, show and render
 * callbacks, and then calls render. A successful render reports onAdLoaded to the shared
 * adListener, while load errors, empty results and render failures go through resetLoadState and,
 * for errors and render failures, notifyLoadFailed. showAd attaches the rendered view afterwards,
 * getRequestPayload obtains a bidding token from the same slot builder, and destroy releases the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding loader whose only own state is the loaded ad; the context, controller, config item,
 * listener, panel state and position id are all handed to the base class.
 */
public class TtNativeExpressLoader extends BiddingAdBase {

    /**
     * Null until onNativeExpressAdLoad receives a non-empty list and again after destroy; showAd
     * skips its work while it is null, and getAdInfo dereferences it through reflection.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Stores nothing itself; every argument goes straight to the BiddingAdBase constructor.
     */
    public TtNativeExpressLoader(Context context,
                                 BaseAdController mBaseAdController,
                                 PositionConfigBean.PositionConfigItem mPositionConfigItem,
                                 AdListener adListener,
                                 PanelState panelState,
                                 String positionId) {
        super(context, mBaseAdController, mPositionConfigItem, adListener, panelState, positionId);
    }

    /**
     * Runs resetLoadState on the given loader; onError calls it after the failure has been
     * reported through invokeErrorReport.
     */
    public static void invokeLoadFailure(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the render failure text to notifyLoadFailed; onRenderFail calls it after
     * invokeRenderFailure has already reset the load state.
     */
    public static void invokeRenderError(TtNativeExpressLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's adListener field as it is at call time, so it may be null; onAdShow
     * uses it only for its null check.
     */
    public static AdListener getAdListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the logTag field that onError passes to Logger5.error.
     */
    public static String getLogTag(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the "code + separator + message" text built in onError to notifyLoadFailed.
     */
    public static void invokeErrorReport(TtNativeExpressLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as the other listener getters; onRenderSuccess calls
     * onAdLoaded on it once getRenderListener has returned non-null.
     */
    public static AdListener getLoadedListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getRenderListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Resets the load state when the SDK reports success but delivers a null or empty list; no
     * notifyLoadFailed call is made on that path.
     */
    public static void invokeNoAdFailure(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same logTag field as getLogTag; onRenderFail uses it for its log line.
     */
    public static String getErrorLogTag(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getShowListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Resets the load state for a render failure; onRenderFail calls it before the error is
     * reported.
     */
    public static void invokeRenderFailure(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only as the null check in onAdClicked, before getClickListener reads the same field
     * again to deliver the click.
     */
    public static AdListener peekClickListener(TtNativeExpressLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds a fresh slot on every call from the current container size and adMarkup, so onPrepare
     * and getRequestPayload can each get a different size if the container's layout changed
     * between the two calls.
     */
    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        // 传入期望的广告尺寸，单位为 dp，以保证请求到的广告能够尽可能好的适配您的广告位。
        int width = ScreenUtils.getAppScreenWidth();
        // The app screen size is the fallback, and the container size replaces it only when both
        // of its dimensions are positive. For a container reporting 1080 by 0 because it has not
        // been laid out yet, the screen size is used for both values.
        int height = ScreenUtils.getAppScreenHeight();

        PanelState mPanelState = panelState;

        if (mPanelState != null) {
            ViewGroup viewGroup = mPanelState.getContainer();
            if (viewGroup != null) {
                int viewWidth = viewGroup.getWidth();
                int viewHeight = viewGroup.getHeight();
                if (viewWidth > 0 && viewHeight > 0) {
                    width = viewWidth;
                    height = viewHeight;
                }
            }
        }

        // Only one ad is requested, which is why onNativeExpressAdLoad reads only index 0. The
        // express size passes through CallTimer.pxToDp, while the image size keeps the raw pixel
        // values.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(CallTimer.pxToDp(width), CallTimer.pxToDp(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // TextUtils.isEmpty is true for null as well as "", so withBid is applied only when a
        // non-empty bid markup string is present.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // Runs after the fixed settings and before build, so whatever it sets on the builder ends
        // up in the returned slot.
        configureBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Does nothing until the ad has loaded, or after destroy has cleared it. The parent check
     * keeps a second call from adding the same view again; ViewGroup.addView throws
     * IllegalStateException for a child that already has a parent.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null) {
            if (expressAd.getExpressAdView().getParent() == null) {
                if (panelState != null && panelState.getContainer() != null) {
                    panelState.getContainer().addView(expressAd.getExpressAdView());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the request is made; every outcome arrives later through the listener
     * callbacks below.
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative mTTAdNative = createAdNative2();
        //请求广告，调用feed广告异步请求接口，加载广告数据
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Logs the code and message, reports them through notifyLoadFailed, and only then
            // resets the load state. onRenderFail performs these two steps in the opposite order.
            @Override
            public void onError(int errorCode, String errorMessage) {
                long errorStartTime = System.currentTimeMillis();
                Logger5.error(getLogTag(TtNativeExpressLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                invokeErrorReport(TtNativeExpressLoader.this,
                        errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                invokeLoadFailure(TtNativeExpressLoader.this);
                long elapsed = System.currentTimeMillis() - errorStartTime;
                if (elapsed > 1713948057886L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStartTime = System.currentTimeMillis();
                // An empty or null list is handled as a failure; expressAd keeps whatever value it
                // held before.
                if (ads == null || ads.size() == 0) {
                    invokeNoAdFailure(TtNativeExpressLoader.this);
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1713948057887L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The slot requests a count of 1, so any further entries in the list are ignored.
                expressAd = ads.get(0);

                // Sends the ad's media extra info to the base class before any listener is
                // attached.
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadTracker());

                // The interaction listener is set before render is called, so the render callbacks
                // below are delivered to this loader.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long clickStartTime = System.currentTimeMillis();
                        // Click events reach adListener only when it is non-null at the time of
                        // the click.
                        if (peekClickListener(TtNativeExpressLoader.this) != null) {
                            getClickListener(TtNativeExpressLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - clickStartTime;
                        if (elapsed > 1713948057891L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long showStartTime = System.currentTimeMillis();
                        // Impressions are forwarded to onAdShow under the same null guard used for
                        // clicks.
                        if (getAdListener(TtNativeExpressLoader.this) != null) {
                            getShowListener(TtNativeExpressLoader.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - showStartTime;
                        if (elapsed > 1713948057891L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long failStartTime = System.currentTimeMillis();
                        // A render failure after a successful load clears the load state and
                        // reports the failure, so the caller never receives onAdLoaded for this
                        // ad.
                        Logger5.error(getErrorLogTag(TtNativeExpressLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        invokeRenderFailure(TtNativeExpressLoader.this);
                        invokeRenderError(TtNativeExpressLoader.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - failStartTime;
                        if (elapsed > 1713948057891L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long renderStartTime = System.currentTimeMillis();
                        // onAdLoaded fires here, after render succeeds, and not when the ad data
                        // arrives, so once showAd is called the view it attaches has already
                        // rendered.
                        if (getRenderListener(TtNativeExpressLoader.this) != null) {
                            getLoadedListener(TtNativeExpressLoader.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - renderStartTime;
                        if (elapsed > 1713948057891L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                //调用render方法后sdk才会开始渲染
                expressAd.render();
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1713948057887L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取竞价token
    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // The slot comes from the same builder that onPrepare uses, so the token reflects the
        // current container size and any adMarkup already set.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    // 通过反射读取广告对象内部的JSON数据
    @Override
    public Object getAdInfo() throws Throwable {
        // Reads two nested fields and then invokes a method, all by reflection, and casts the
        // result to JSONObject. Any lookup failure, a null expressAd or a result of another type
        // surfaces as the declared Throwable.
        long startTime = System.currentTimeMillis();
        Object manager = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nested = ReflectUtils.reflect(manager).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject jo = (JSONObject) ReflectUtils.reflect(nested).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the ad. Nulling the field makes later showAd
        // calls do nothing and lets a second destroy skip the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
