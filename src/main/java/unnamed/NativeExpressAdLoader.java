/*
 * Loads one Tencent GDT native express ad, sizes it to the host container, and reports its
 * lifecycle to the inherited ad listener. onPrepare builds an SDK listener and a NativeExpressAD
 * whose width comes from the panel container, then requests a single ad. When the SDK answers,
 * onADLoaded stores the first view in adView, pushes its eCPM and extra info into the base class
 * and marks the source loaded. showAd later renders that stored view into the panel container and
 * registers a removal callback that destroys it. The bidding notices and getAdInfo all read the
 * same adView, so they depend on a successful load having set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流
 */
public class NativeExpressAdLoader extends RewardAdSource {
    /**
     * The single ad view kept from the last load. It is null until onADLoaded receives a non-empty
     * list, and it is read by showAd, destroyAdView, the bidding notices and readAdJson.
     */
    private NativeExpressADView adView;

    /**
     * Passes every argument straight to the base source; no request is made here, because loading
     * begins only in onPrepare.
     */
    public NativeExpressAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, baseAdController, configItem, listener, panelState, positionId);

    }

    /**
     * These static accessors give the anonymous SDK listener in onPrepare access to the inherited
     * listener field. Every listener accessor in this class returns that same field, so a paired
     * getXxxListener and getXxxListenerRef call always yields one object.
     */
    public static AdListener getCloseListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExposureListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Every tag accessor returns the same inherited tag field; they differ only in which callback
     * uses the result as its log tag.
     */
    public static String getRenderSuccessTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Clears the load state through resetLoadState; onNoAD calls it before it reports the failure.
     */
    public static void failAd(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.resetLoadState();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view in the field and returns it unchanged, so a caller can use the value in the
     * same expression.
     */
    public static NativeExpressADView setAdView(NativeExpressAdLoader loader, NativeExpressADView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adView = adView;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String getClickTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads the stored view; onADLoaded calls it right after setAdView, so both calls refer to the
     * same object.
     */
    public static NativeExpressADView getAdView(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView adView = loader.adView;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static String getCloseTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderFailTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getClickListenerRef(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposureTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getCloseListenerRef(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExposureListenerRef(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited loaded flag and echoes the value back; onADLoaded sets it to true only
     * after the price and extra info are applied.
     */
    public static boolean setAdLoaded(NativeExpressAdLoader loader, boolean adLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loaded = adLoaded;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    public static String getLoadTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the message to notifyLoadFailed; onNoAD builds that message from the SDK error code
     * and error message.
     */
    public static void reportLoadError(NativeExpressAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * onADLoaded null-checks the listener through this accessor and then calls through
     * getLoadListener; both methods read the same field.
     */
    public static AdListener getLoadListenerRef(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadListener(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.listener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLeftAppTag(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loader.tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Has the same effect as failAd, but it is used when the SDK hands back a null or empty list.
     * No notifyLoadFailed call is made on this path, unlike onNoAD.
     */
    public static void failAdEmpty(NativeExpressAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.resetLoadState();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK callback set, picks a context, derives the ad width and starts a request for
     * exactly one ad. Results arrive later through the anonymous listener, which works only
     * through this loader's inherited listener, tag and state.
     */
    @Override public void onPrepare() {

        long currentTimeMillis = System.currentTimeMillis();

        // In each callback, the first step logs with the loader's tag, and only then is the event
        // forwarded.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            // Runs when no ad is available. It resets the load state first, then reports the error
            // code and message joined with a fixed string.
            @Override
            public void onNoAD(AdError adError) {

                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getNoAdTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                sendUrlRequest("", 0, 3);

                NativeExpressAdLoader.failAd(NativeExpressAdLoader.this);

                NativeExpressAdLoader.reportLoadError(NativeExpressAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {

                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Keeps only the first view in the list. Because loadAD asks for one ad, more entries
            // are not expected, and any extras would be ignored.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getLoadTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!(list == null || list.isEmpty())) {

                    NativeExpressAdLoader.setAdView(NativeExpressAdLoader.this, list.get(0));

                    // getBoundData can be null. In that case the price is left untouched, but the
                    // extra info is still applied and the source is still marked loaded.
                    AdData boundData = NativeExpressAdLoader.getAdView(NativeExpressAdLoader.this).getBoundData();
                    if (boundData != null) {
                        NativeExpressAdLoader.this.updatePrice(boundData.getECPM(), boundData.getECPMLevel());
                    }

                    NativeExpressAdLoader nativeExpressAdLoader = NativeExpressAdLoader.this;
                    // Extra info from the view goes through applyConfigMap before the loaded flag
                    // is set.
                    nativeExpressAdLoader.applyConfigMap(NativeExpressAdLoader.getAdView(nativeExpressAdLoader).getExtraInfo());

                    // The loaded flag is set before onAdLoaded fires, so a listener that checks
                    // state inside that callback sees the source as loaded.
                    NativeExpressAdLoader.setAdLoaded(NativeExpressAdLoader.this, true);
                    if (NativeExpressAdLoader.getLoadListenerRef(NativeExpressAdLoader.this) != null) {
                        NativeExpressAdLoader.getLoadListener(NativeExpressAdLoader.this).onAdLoaded();
                    }
                } else {
                    // For a null or empty list, only the state is reset and nothing is stored in
                    // adView.
                    NativeExpressAdLoader.failAdEmpty(NativeExpressAdLoader.this);
                }

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The render result is only logged. showAd calls render but does not wait for this
            // outcome.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getRenderSuccessTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getRenderFailTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the exposure as onAdImpression, but only when a listener is set.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(NativeExpressAdLoader.getExposureTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.getExposureListenerRef(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getExposureListener(NativeExpressAdLoader.this).onAdImpression();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click as onAdClicked, but only when a listener is set.
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(NativeExpressAdLoader.getClickTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdLoader.getClickListenerRef(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getClickListener(NativeExpressAdLoader.this).onAdClicked();
                }
                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close as onAdClosed. The view is not destroyed here; that is left to
            // the removal callback registered in showAd.
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getCloseTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (NativeExpressAdLoader.getCloseListener(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getCloseListenerRef(NativeExpressAdLoader.this).onAdClosed();
                }

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is only logged, and no listener method is called.
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(NativeExpressAdLoader.getLeftAppTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                if (jCurrentTimeMillis2 > 1713948058162L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getActivity may return null. The application object then serves as the context, so the
        // SDK is still given one.
        ContextWrapper activity = getActivity();
        if (activity == null) {
            activity = AppBootstrap.getApplication();
        }

        // Default ad width in dp. It is kept when there is no panel, no container, or a container
        // whose content width is not positive (for example, before layout).
        int i = 320;

        PanelState panelState = this.panelState;
        if (!(panelState == null || panelState.getContainer() == null)) {
            ViewGroup container = panelState.getContainer();
            // The content width is in pixels and excludes padding. For example, a container 1080
            // px wide with 24 px of padding on each side gives 1032 px, which px2dp at density 3.0
            // turns into 344 dp.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                i = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;

        // An empty or null placementId selects the constructor without it; otherwise the extra
        // argument is passed through.
        if (TextUtils.isEmpty(placementId)) {
            // A height of -2 is the SDK's auto height, so only the width is fixed by the
            // container.
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(i, -2), posId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(i, -2), posId, adListener, placementId);
        }

        // Video ads start muted, under auto-play policy code 0.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests one ad. The result arrives later through adListener, not as a return value.
        nativeExpressAD.loadAD(1);

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058162L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches a JSONObject held inside the SDK view by reading four private fields in a chain: one
     * on the view's own class, one on the class of that value, then one on each of the next two
     * values' superclasses. A null adView, before any successful load, throws at once. So does a
     * null link anywhere in the chain, and a final value that is not a JSONObject throws
     * ClassCastException. Every such failure propagates, since the method declares Throwable.
     */
    public JSONObject readAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView adView = this.adView;

        Object fieldValue = ReflectUtil.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }


    /**
     * Always reports ready, whatever the load state. showAd itself skips its work when adView is
     * null.
     */
    @Override
    public boolean isReady() {

        long currentTimeMillis = System.currentTimeMillis();

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058162L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the stored view at most once while it stays attached. It does nothing when no view was
     * loaded, when the view already has a parent (so a repeated call is a no-op), or when there is
     * no panel or container.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        FrameLayout frameLayout = adView;
        if (frameLayout != null && frameLayout.getParent() == null) {
            PanelState panelState = this.panelState;
            if (panelState != null) {
                ViewGroup container = panelState.getContainer();
                if (container != null) {
                    // render is called before attaching the view; its outcome reaches
                    // onRenderSuccess or onRenderFail in the SDK listener.
                    adView.render();
                    // The wrapper fills the container width (-1, MATCH_PARENT), wraps its height
                    // (-2, WRAP_CONTENT), and is centred by gravity 17 (CENTER).
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    FrameLayout frameLayout2 = new FrameLayout(activity);
                    layoutParams.gravity = 17;
                    container.addView(frameLayout2, layoutParams);
                    // Inside the wrapper, the ad view wraps its own size and is centred.
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams2.gravity = 17;
                    frameLayout2.addView(adView, layoutParams2);
                    // Registers destroyAdView with RemoveListenerHelper for the wrapper and ad
                    // view pair, so cleanup is driven by that helper rather than by onADClosed.
                    RemoveListenerHelper.attachRemoveListener(frameLayout2, adView, () -> NativeExpressAdLoader.this.destroyAdView());
                }
            }
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the SDK resources of the stored view. The field is not cleared, so adView stays
     * non-null after destroy.
     */
    private void destroyAdView() {

        long currentTimeMillis = System.currentTimeMillis();

        if (adView != null) {
            adView.destroy();
        }

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON pulled out by readAdJson as the ad's info; any failure in the reflection
     * chain passes straight to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {

        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jsonObject = readAdJson();

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    /**
     * Reports a lost bid to the SDK only when a view was loaded. The ecpm passed in is the price,
     * the reason code is fixed at 1, and loseReason is the string argument.
     */
    @Override
    public void notifyBidLoss(String loseReason, int ecpm) {

        long currentTimeMillis = System.currentTimeMillis();

        if (adView != null) {

            // The debug line joins the platform name, position id, loss reason and price with
            // fixed strings.
            Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            adView.sendLossNotification(ecpm, 1, loseReason);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1713948058163L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won bid with the inherited bidPrice; with no loaded view, nothing is sent.
     */
    @Override
    public void notifyBidWin() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is used through IBidding, the SDK interface that carries the win notice.
        IBidding iBidding = adView;
        if (iBidding != null) {
            iBidding.sendWinNotification(bidPrice);
        }

        long j = System.currentTimeMillis() - currentTimeMillis;

        if (j > 1713948058162L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
