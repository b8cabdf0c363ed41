/*
 * Wraps one bidding-capable express banner ad from the ad SDK. buildAdSlot6 sizes the request from
 * the panel container; getRequestPayload turns that slot into a bidding token, and onPrepare loads
 * a banner with a slot built the same way. A successful load keeps the first returned ad in
 * expressAd, builds interactionListener and renders the ad, after which render, click, show and
 * failure events are passed to the inherited listener or mark the ad failed. showAd has an effect
 * only after such a load, and destroy releases the ad. Every method except the constructor, the
 * SDK callbacks included, times itself with System.currentTimeMillis and prints the elapsed value
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTExpressBannerAd extends BiddingAdBase {
    /**
     * The first ad of the last successful load. It stays null until onNativeExpressAdLoad sets it,
     * and destroy resets it to null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once for each successful load and kept in a field rather than only attached, so
     * showAd can attach the same handlers again before it adds the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Height passed to setExpressViewAcceptedSize. This class never assigns it, so requests carry
     * 0 unless other code sets it.
     */
    public int expressViewHeight = 0;

    /**
     * Set to false by onAdShow through setExposed.
     */
    public boolean exposed;

    /**
     * Only forwards its arguments to BiddingAdBase; loading starts in onPrepare.
     */
    public TTExpressBannerAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, panelState, str);
    }

    /**
     * Builds the request for one ad. The width is the container's inner width passed through
     * CallTimer.pxToDp, with 320 as the fallback when there is no panel state, no container, or an
     * inner width of zero or less. For example, a 1080 px container with 24 px padding on each
     * side gives 1032, which is converted. A container that has not been laid out has width 0, so
     * 0 minus its padding is at most 0 and the width is 320.
     */
    public final AdSlot buildAdSlot6() {
        long startTime = System.currentTimeMillis();
        int i = 320;
        if (panelState != null && panelState.getContainer() != null) {
            ViewGroup container = panelState.getContainer();
            // Width minus start and end padding, in pixels. Before layout getWidth returns 0, so
            // this is then 0 or negative and triggers the fallback below.
            int measuredWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (measuredWidth <= 0) {
                measuredWidth = i;
            } else {
                measuredWidth = CallTimer.pxToDp(measuredWidth);
            }
            i = measuredWidth;
        }
        // Asks for exactly one ad with deep links enabled. The express size uses the width worked
        // out above and expressViewHeight, while the image size is fixed at 640 by 320.
        AdSlot.Builder imageAcceptedSize = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(i, this.expressViewHeight)
                .setImageAcceptedSize(640, 320);
        // adMarkup is attached with withBid only when it holds text; a null or empty markup leaves
        // an ordinary load slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            imageAcceptedSize.withBid(adMarkup);
        }
        // Passes the builder to the inherited configureBuilder before build, so whatever that
        // method sets is part of the built slot.
        configureBuilder(imageAcceptedSize);
        AdSlot build = imageAcceptedSize.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The elapsed time is printed only above this threshold; most methods below end with the
        // same check.
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    // Reads a JSON object out of the SDK's internal ad objects by reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // Expects expressAd from a successful load. The lookup goes through two field hops and
        // then one method call, and nothing here catches a failure, so it propagates to the caller
        // as the declared Throwable.
        long startTime = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(expressAd);
        // Each hop reads a named field and wraps the value it holds, so the next lookup runs on
        // that inner object.
        ReflectUtils reflectUtils2 = ReflectUtils.reflect((Object) reflectUtils.field(StringDecoder
                .decode(new byte[]{}, new byte[]{})).get());
        ReflectUtils reflectUtils3 = ReflectUtils.reflect((Object) reflectUtils2.field(StringDecoder
                .decode(new byte[]{}, new byte[]{})).get());
        // Calls a no-argument method on the innermost object. The assignment casts its result to
        // JSONObject, so a different return type fails at this line.
        JSONObject object = reflectUtils3.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns the SDK ad manager's bidding token for a slot from buildAdSlot6, so the token uses
     * the same code id and sizing that a load would use at this moment. The arguments true and 1
     * are passed unchanged.
     */
    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot6();
        String biddingToken = adManager.getBiddingToken(adSlot, true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the banner load and returns without waiting; the outcome arrives through the listener
     * below, so expressAd may still be unset when this method ends.
     */
    @Override
    public void onPrepare() {
        long startTime;
        startTime = System.currentTimeMillis();
        AdSlot buildAdSlot6;
        // The slot is built at load time, so the container width and adMarkup as they stand now
        // decide the request.
        buildAdSlot6 = buildAdSlot6();
        TTAdNative createAdNative2;
        createAdNative2 = createAdNative2();
        createAdNative2.loadBannerExpressAd(buildAdSlot6, new TTAdNative.NativeExpressAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onError(int i, String str) {
                // The failure text is the SDK error code, then a decoded string, then the SDK
                // message. It is stored before markFailed runs, so it is already set when the
                // failure is marked.
                long loadStart = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(i);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(str);
                TTExpressBannerAd.setErrorMessage(TTExpressBannerAd.this, sb.toString());
                TTExpressBannerAd.notifyLoadFail(TTExpressBannerAd.this);
                long loadEnd = System.currentTimeMillis();
                long loadElapsed = loadEnd - loadStart;
                if (loadElapsed > 1713948057921L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long loadStart = System.currentTimeMillis();
                // A null or empty list reports neither success nor failure; only the timing check
                // at the end runs.
                if (list != null && list.size() != 0) {
                    // Only the first ad is kept; buildAdSlot6 asks for one.
                    TTExpressBannerAd.this.expressAd = list.get(0);
                    TTExpressBannerAd tTExpressBannerAd = TTExpressBannerAd.this;
                    // Hands the ad's media extra info to the inherited reportExtras before any
                    // listener is attached.
                    tTExpressBannerAd.reportExtras(tTExpressBannerAd.expressAd.getMediaExtraInfo());
                    // Attaches a new AppDownloadTracker here, and showAd attaches another when the
                    // view is added.
                    TTExpressBannerAd.this.expressAd.setDownloadListener(new AppDownloadTracker());
                    TTExpressBannerAd tTExpressBannerAd2 = TTExpressBannerAd.this;
                    tTExpressBannerAd2.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                        public void onRenderSuccess(View view, float width, float height) {
                            long callStart = System.currentTimeMillis();
                            // Load success is reported only after a successful render, not when
                            // the SDK returns the ad. getRenderListener and getLoadListener return
                            // the same listener field, so the null check covers the call.
                            if (TTExpressBannerAd.getRenderListener(TTExpressBannerAd.this) != null) {
                                TTExpressBannerAd.getLoadListener(TTExpressBannerAd.this).onAdLoaded();
                            }
                            Logger5.info(TTExpressBannerAd.getAdSlotKey(TTExpressBannerAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd - callStart;
                            if (callElapsed > 1713948057918L) {
                                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                        public void onAdClicked(View view, int i) {
                            long callStart = System.currentTimeMillis();
                            // getExpressListener and getAdClickCallback read the same field, so
                            // the click reaches the listener that was checked.
                            if (TTExpressBannerAd.getExpressListener(TTExpressBannerAd.this) != null) {
                                TTExpressBannerAd.getAdClickCallback(TTExpressBannerAd.this).onAdClicked();
                            }
                            Logger5.info(TTExpressBannerAd.getAdTag(TTExpressBannerAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd - callStart;
                            if (callElapsed > 1713948057918L) {
                                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                        public void onAdShow(View view, int i) {
                            long callStart = System.currentTimeMillis();
                            // Clears showing through setPending and exposed through setExposed
                            // before the listener hears that the ad was shown.
                            TTExpressBannerAd.setPending(TTExpressBannerAd.this, false);
                            TTExpressBannerAd.setExposed(TTExpressBannerAd.this, false);
                            if (TTExpressBannerAd.getShowListener(TTExpressBannerAd.this) != null) {
                                TTExpressBannerAd.getClickListener(TTExpressBannerAd.this).onAdShow();
                            }
                            Logger5.info(TTExpressBannerAd.getAdKey(TTExpressBannerAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd - callStart;
                            if (callElapsed > 1713948057918L) {
                                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
                        public void onRenderFail(View view, String str, int i) {
                            long callStart = System.currentTimeMillis();
                            // A render failure goes through the same markFailed as a load error,
                            // but unlike onError no failure message is stored.
                            TTExpressBannerAd.notifyRenderFail(TTExpressBannerAd.this);
                            Logger5.error(TTExpressBannerAd.getAdLabel(TTExpressBannerAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd - callStart;
                            if (callElapsed > 1713948057918L) {
                                System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The handlers are attached before render so that the render callbacks above
                    // have a listener to reach.
                    TTExpressBannerAd.this.expressAd.setExpressInteractionListener(TTExpressBannerAd.this.interactionListener);
                    // Rendering produces onRenderSuccess or onRenderFail, and those decide whether
                    // the load is reported as a success.
                    TTExpressBannerAd.this.expressAd.render();
                    long loadEnd = System.currentTimeMillis();
                    long loadElapsed = loadEnd - loadStart;
                    if (loadElapsed > 1713948057921L) {
                        System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                long loadEnd = System.currentTimeMillis();
                long loadElapsed = loadEnd - loadStart;
                if (loadElapsed > 1713948057921L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        // Attaches the loaded banner to the panel container. It does nothing when no ad is loaded,
        // when the ad view already has a parent (so a repeated call does not add it twice), or
        // when there is no container. The download tracker, the interaction handlers and the
        // dislike callback are all set again before the view is added.
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (panelState != null && panelState.getContainer() != null) {
                expressAd.setDownloadListener(new AppDownloadTracker());
                expressAd.setExpressInteractionListener(interactionListener);
                // The dislike callback is bound to the given activity; only onSelected does more
                // than time itself.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                    public void onShow() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1713948057948L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                    public void onCancel() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1713948057948L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                    public void onSelected(int i, String str, boolean forced) {
                        long callStart = System.currentTimeMillis();
                        // The view is detached only while the ad still exists, since destroy may
                        // have cleared expressAd. The close is reported whether or not that
                        // happened.
                        if (expressAd != null) {
                            ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                        }
                        // getCloseListener and getDislikeListener return the same listener field.
                        if (getCloseListener(TTExpressBannerAd.this) != null) {
                            getDislikeListener(TTExpressBannerAd.this).onAdClosed();
                        }
                        long callEnd = System.currentTimeMillis();
                        long callElapsed = callEnd - callStart;
                        if (callElapsed > 1713948057948L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Adding the view is the last step, after every listener is in place.
                panelState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // super.destroy runs first, then the SDK ad is released and the field cleared. showAd and
        // the dislike handler check for null, so they skip the ad afterwards, and a second destroy
        // repeats only super.destroy.
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdKey, getAdTag, getAdLabel and getAdSlotKey all return positionId unchanged; the
     * callbacks pass that value as the first argument to Logger5.
     */
    public static String getAdKey(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        String str = tTExpressBannerAd.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The eight listener accessors (getClickListener, getDislikeListener, getExpressListener,
     * getCloseListener, getShowListener, getAdClickCallback, getLoadListener, getRenderListener)
     * each return the inherited listener field. Any pair of them used as a null check and a call
     * therefore refers to one object.
     */
    public static AdListener getClickListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDislikeListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExpressListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getShowListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdClickCallback(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdTag(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        String str = tTExpressBannerAd.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdLabel(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        String str = tTExpressBannerAd.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getLoadListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdSlotKey(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        String str = tTExpressBannerAd.positionId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getRenderListener(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = tTExpressBannerAd.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the text through the inherited setLoadFailMessage; onError calls this before
     * notifyLoadFail.
     */
    public static void setErrorMessage(TTExpressBannerAd tTExpressBannerAd, String str) {
        long startTime = System.currentTimeMillis();
        tTExpressBannerAd.setLoadFailMessage(str);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same body as notifyLoadFail: both only call markFailed, so this class does not tell
     * render and load failures apart.
     */
    public static void notifyRenderFail(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        tTExpressBannerAd.markFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited showing flag and returns the value written, through a chained
     * assignment; onAdShow passes false.
     */
    public static boolean setPending(TTExpressBannerAd tTExpressBannerAd, boolean value) {
        long startTime = System.currentTimeMillis();
        boolean result = tTExpressBannerAd.showing = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes exposed and returns the value written; onAdShow passes false.
     */
    public static boolean setExposed(TTExpressBannerAd tTExpressBannerAd, boolean value) {
        long startTime = System.currentTimeMillis();
        boolean result = tTExpressBannerAd.exposed = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onError after setErrorMessage, so markFailed runs with the message already
     * stored.
     */
    public static void notifyLoadFail(TTExpressBannerAd tTExpressBannerAd) {
        long startTime = System.currentTimeMillis();
        tTExpressBannerAd.markFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948057896L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
