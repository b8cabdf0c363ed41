/*
 * Adapts a KsAdSDK full-screen video ad to the base ad class by loading one ad, storing it, and
 * replaying the SDK's load, error, click, play and dismiss events to the shared AdListener held by
 * the base class. onPrepare starts loading through runWhenReady; the load callback either stores
 * the first returned ad and reports onAdLoaded, or releases and marks the adapter failed. show
 * must come after a successful load, because it only plays the stored ad when the SDK still
 * reports it enabled. The static helpers near the end read and write the adapter's fields for the
 * anonymous callbacks, each getter returning the same listener or tag field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Full-screen video adapter on top of KsBiddingAd; fullScreenVideoAd is its only load result, is
 * null until the load callback stores one, and is read by show and getAdInfo.
 */
public class KsFullScreenVideoAdAdapter extends KsBiddingAd {
    /**
     * Set only from the load callback through setFullScreenVideoAd; a later successful load
     * replaces the earlier ad.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Forwards every argument unchanged to KsBiddingAd, which keeps the listener and tag fields
     * that the static getters below read.
     */
    public KsFullScreenVideoAdAdapter(Context context, BaseAdController adController,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener adListener, PanelState panelState, String adId) {
        super(context, adController, positionConfigItem, adListener, panelState, adId);
    }

    /**
     * Returns true on every call; it does not look at fullScreenVideoAd or at whether a load has
     * finished.
     */
    public boolean isReady3() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the SDK's ad info by reflection: it looks up a declared field on the ad's runtime
     * class, opens it with setAccessible and casts its value to AdInfo. This must run after a
     * successful load, because a null fullScreenVideoAd makes getClass throw NullPointerException.
     * getDeclaredField searches only that exact class, not its superclasses, so a missing field
     * throws NoSuchFieldException, and a value of another type throws ClassCastException; the
     * throws Throwable clause passes all of these to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Does not load directly; it passes loadFullScreenVideo to the base class's runWhenReady,
     * which decides when the request actually starts.
     */
    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(this::loadFullScreenVideo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one full-screen video request built from buildScene() to the KsAdSDK load manager and
     * returns at once; the result reaches the adapter only through the three listener methods
     * below.
     */
    private void loadFullScreenVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Called with the SDK's list of loaded ads; only index 0 is ever used. For example, a
            // list of three ads stores the first and ignores the other two, while a list whose
            // first element is null, such as [null, ad], takes the failure branch even though a
            // second ad is present.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(getLoadTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // All three checks are needed: a null list, an empty list or a null first element
                // each lead to the release-and-fail branch instead of an exception.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad is stored before the extra info is applied and before onAdLoaded
                    // fires, so a listener that calls show from onAdLoaded finds the ad already
                    // set.
                    setFullScreenVideoAd(KsFullScreenVideoAdAdapter.this, list.get(0));
                    // Reads the media extra info back through the getter from the ad just stored
                    // and hands it to the base class's applyExtraInfo.
                    applyExtraInfo(getFullScreenVideoAd(KsFullScreenVideoAdAdapter.this).getMediaExtraInfo());
                    // onAdLoaded is only sent when the shared listener is set; with no listener
                    // the ad stays stored and nothing is reported.
                    if (getLoadListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getLoadListener(KsFullScreenVideoAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // Release runs first, then markFailed with a fixed message; both helpers
                    // forward to the base class.
                    callReleaseOnEmpty(KsFullScreenVideoAdAdapter.this);
                    failWithReason(KsFullScreenVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Implemented only to satisfy the SDK listener interface; it reads nothing from the
            // list and changes no adapter state.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a failed SDK request: it logs the code and message under the adapter tag,
            // releases the adapter, then marks it failed.
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(getErrorTag(KsFullScreenVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                callRelease(KsFullScreenVideoAdAdapter.this);
                // The failure text joins the numeric code, a fixed separator and the SDK message,
                // so the code is also kept in the text passed to markFailed.
                failWithMessage(KsFullScreenVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, even before a load; show applies its own null and isAdEnable
     * checks, so calling show while nothing is loaded does nothing.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the stored ad in the given activity. If the ad is null, reports disabled, or the
     * activity is null, the method returns without showing anything and without calling any
     * listener.
     */
    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK for portrait playback; this config is built fresh
            // on every show call.
            KsVideoPlayConfig fullScreenConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is installed before showFullScreenVideoAd so that events
            // fired during playback reach the adapter. Each callback logs under the adapter tag
            // and forwards to the shared AdListener only when it is non-null.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getClickTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getClickListener(KsFullScreenVideoAdAdapter.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On dismiss, beforeAdClosed is called before onAdClosed on the same listener
                // object, so any work tied to closing runs before the close is reported. Neither
                // call is made when the listener is null.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getDismissTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getCloseListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getCloseTracker(KsFullScreenVideoAdAdapter.this).beforeAdClosed();
                        getCloseListener(KsFullScreenVideoAdAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Play errors are only logged, with the code and extra values joined by fixed
                // separators; no listener method is called and the adapter is not released or
                // marked failed here.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getPlayErrorTag(KsFullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The end of playback is reported as onAdVideoComplete.
                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getPlayEndTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getPlayEndListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getPlayEndListener(KsFullScreenVideoAdAdapter.this).onAdVideoComplete();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The start of playback is reported as onAdVideoStart.
                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getPlayStartTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getPlayStartListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getPlayStartListener(KsFullScreenVideoAdAdapter.this).onAdVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is forwarded as onSkippedVideo.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(getSkipTag(KsFullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getSkipListenerRef(KsFullScreenVideoAdAdapter.this) != null) {
                        getSkipListener(KsFullScreenVideoAdAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Starts playback after the listener is attached; the events above arrive from the SDK
            // after this call.
            fullScreenVideoAd.showFullScreenVideoAd(activity, fullScreenConfig);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the load onError callback; it calls markFailed on the adapter with the
     * message unchanged.
     */
    public static void failWithMessage(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoAdAdapter.markFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as failWithMessage: calls markFailed with the given text; the load callback uses
     * it for the empty-list case.
     */
    public static void failWithReason(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoAdAdapter.markFailed(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls release on the given adapter; used in the SDK error path before failWithMessage.
     */
    public static void callRelease(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoAdAdapter.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical in effect to callRelease; used in the empty-list path before failWithReason.
     */
    public static void callReleaseOnEmpty(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoAdAdapter.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adapter's single listener field, which may be null. Every listener getter from
     * here to getCloseTracker reads that same field, so the null check and the following call in
     * each callback act on the same object unless the field changes between the two reads.
     */
    public static AdListener getLoadListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field as getLoadListener; the load callback uses this one for the null check.
     */
    public static AdListener getLoadListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used to deliver onSkippedVideo.
     */
    public static AdListener getSkipListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check before onSkippedVideo.
     */
    public static AdListener getSkipListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used to deliver onAdVideoComplete.
     */
    public static AdListener getPlayEndListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check before onAdVideoComplete.
     */
    public static AdListener getPlayEndListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used to deliver onAdVideoStart.
     */
    public static AdListener getPlayStartListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check before onAdVideoStart.
     */
    public static AdListener getPlayStartListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used to deliver onAdClicked.
     */
    public static AdListener getClickListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check before onAdClicked.
     */
    public static AdListener getClickListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used to deliver onAdClosed.
     */
    public static AdListener getCloseListener(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field, used for the null check on dismiss.
     */
    public static AdListener getCloseListenerRef(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field; the dismiss callback calls beforeAdClosed on it before onAdClosed.
     */
    public static AdListener getCloseTracker(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksFullScreenVideoAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the given ad in the adapter and returns that same reference, so a caller can assign
     * and use it in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenVideoAdAdapter.fullScreenVideoAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns the stored ad, which is null before any successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ad = ksFullScreenVideoAdAdapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the adapter's tag field. This getter and each of the following tag getters return
     * the same field, so every log line from this adapter uses one tag.
     */
    public static String getErrorTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging a load result.
     */
    public static String getLoadTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging a play error.
     */
    public static String getPlayErrorTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging the end of playback.
     */
    public static String getPlayEndTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging the start of playback.
     */
    public static String getPlayStartTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging a skip.
     */
    public static String getSkipTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging a click.
     */
    public static String getClickTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same tag field, used when logging a dismiss.
     */
    public static String getDismissTag(KsFullScreenVideoAdAdapter ksFullScreenVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ksFullScreenVideoAdAdapter.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
