/*
 * Loads and shows an interstitial ad from the KsAdSDK through the KsBiddingAd base. onPrepare
 * passes loadInterstitial to runWhenReady, and the load callback keeps only the first returned ad.
 * It stores that ad and a freshly built interaction listener in the two fields, attaches the
 * listener, and only then tells the shared adListener the ad is loaded. An SDK error and an empty
 * result both call markFailed and record a failure message instead. showAd needs a prior
 * successful load, since it returns silently while interstitialAd is null; SDK events reach
 * adListener through static accessors over the instance fields, and getAdInfo reads the ad's raw
 * template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告
 */
public class InterstitialAdAdapter extends KsBiddingAd {
    /**
     * Null until onInterstitialAdLoad receives a non-empty list, and written only through
     * setInterstitialAd. showAd, getAdInfo and getInterstitialAd read it. Each later successful
     * load overwrites it with the new first ad.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Replaced with a new listener on every successful load and attached to the ad at once. showAd
     * attaches it again before each show, so the stored listener is the one active at show time.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Hands every argument straight to KsBiddingAd. No ad is requested here; that waits for
     * onPrepare.
     */
    public InterstitialAdAdapter(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem adConfigItem,
            AdListener adListener,
            PanelState panelState,
            String positionId
    ) {
        super(context, adController, adConfigItem, adListener, panelState, positionId);
    }

    /**
     * Does not request the ad itself. It passes loadInterstitial as a callback to runWhenReady,
     * and the outcome arrives later through the listener that loadInterstitial registers, not
     * through this method.
     */
    @Override
    public void onPrepare() {
        long startTimestamp = System.currentTimeMillis();
        runWhenReady(this::loadInterstitial);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true without looking at interstitialAd, so a caller may reach showAd before any load
     * has succeeded. In that case showAd simply returns without showing anything.
     */
    @Override
    public boolean isReady() {
        long startTimestamp = System.currentTimeMillis();
        boolean res = true;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Always returns AdSourceType.INTERACTION, whatever the load state of the adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTimestamp = System.currentTimeMillis();
        AdSourceType res = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Shows the stored ad on the given activity. A null activity or a missing ad makes the call a
     * no-op, and adListener gets no callback for it.
     */
    @Override
    public void showAd(Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        if (interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1713948057996L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A fresh config is built for each show, so a sound setting from an earlier call never
        // carries over.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Reattaches the listener stored at load time so the show, click, skip and dismiss events
        // of this display reach the forwarding callbacks.
        interstitialAd.setAdInteractionListener(interactionListener);

        // 设置声音
        if (configItem.getMuted() != 0) {
            // muted 0 leaves the SDK's default sound setting untouched. A value of 1 gives
            // setVideoSoundEnable(false), and any other nonzero value, e.g. 2, gives true because
            // 2 == 1 is false.
            videoPlayConfig.setVideoSoundEnable(!(configItem.getMuted() == 1));
        }

        // 展示广告
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 加载广告
    private void loadInterstitial() {
        long startTimestamp = System.currentTimeMillis();
        // The scene comes from the base class's buildScene builder and is built anew for every
        // load request.
        KsScene scene = buildScene().build();
        // Registers one anonymous listener for this request. onError and onInterstitialAdLoad each
        // settle the load outcome, while onRequestResult only logs.
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTimestamp = System.currentTimeMillis();
                // Logs under the adapter's logTag. The message joins StringCipher.decrypt text
                // with the SDK's error code and message.
                Logger5.error(
                        InterstitialAdAdapter.getErrorTag(InterstitialAdAdapter.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg
                );

                // 处理广告加载失败逻辑
                handleLoadError(InterstitialAdAdapter.this);
                // markFailed runs first, then setLoadFailMessage stores the code, a
                // StringCipher.decrypt string and the SDK message joined in that order. For
                // example, code 40003 with msg "x" gives "40003", that string, then "x".
                reportLoadError(InterstitialAdAdapter.this, new StringBuilder().append(code).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(msg).toString());
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long startTimestamp = System.currentTimeMillis();
                // StringBuilder.append goes through String.valueOf, so a null list is logged as
                // "null" rather than throwing before the emptiness check below.
                Logger5.info(
                        InterstitialAdAdapter.getLoadTag(InterstitialAdAdapter.this),
                        new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adList).toString()
                );

                // 检查广告列表是否为空
                if (adList == null || adList.size() == 0) {
                    // 处理广告列表为空的情况
                    handleNoAd(InterstitialAdAdapter.this);
                    // A null or empty list counts as a failure just like onError. The stored
                    // message is a fixed StringCipher.decrypt string with no SDK code in it.
                    reportNoAdError(InterstitialAdAdapter.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTimestamp;
                    if (elapsed > 1713948057996L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    // Returns before either field is written, so interstitialAd keeps its earlier
                    // value (null on a first load) and adListener.onAdLoaded is not called.
                    return;
                }

                // 获取第一个广告对象
                KsInterstitialAd ksInterstitialAd = adList.get(0);
                // Only index 0 is kept; with a list of three ads, the second and third are
                // dropped.
                setInterstitialAd(InterstitialAdAdapter.this, ksInterstitialAd);
                // Reads the ad back through the accessor just used to store it, and passes its
                // getMediaExtraInfo() to applyExtraInfo before any listener is attached.
                applyExtraInfo(InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).getMediaExtraInfo());


                // A new listener per load: click, show, page dismiss and skip events are forwarded
                // to adListener, while close and the three video events are only logged.
                setInteractionListener(InterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getClickTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        // Checks adListener for null through one accessor and then reads it again
                        // through another; both return the same adListener field.
                        if (InterstitialAdAdapter.getClickCheckListener(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getClickListener(InterstitialAdAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long startTimestamp = System.currentTimeMillis();
                        // onAdClosed only logs. The close notification to adListener is sent from
                        // onPageDismiss instead.
                        Logger5.info(InterstitialAdAdapter.getCloseTag(InterstitialAdAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(InterstitialAdAdapter.getShowTag(InterstitialAdAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Same null guard as the click path. adListener.onAdShow fires on the
                        // SDK's show event, not on video start.
                        if (InterstitialAdAdapter.getShowCheckListener(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getShowListener(InterstitialAdAdapter.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getDismissTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}
                                ));
                        // The SDK's page dismiss is mapped to adListener.onAdClosed, so callers
                        // see the ad as closed once its page goes away.
                        if (InterstitialAdAdapter.getDismissCheckListener(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getDismissListener(InterstitialAdAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getSkipTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        // The SDK's skip event is mapped to adListener.onSkippedVideo, guarded by
                        // the same null check on adListener.
                        if (InterstitialAdAdapter.getSkipCheckListener(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getSkipListener(InterstitialAdAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                // 获取tag
                                InterstitialAdAdapter.getPlayEndTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        // Play end is log-only; nothing reaches adListener and no state changes.
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int type, int code) {
                        long startTimestamp = System.currentTimeMillis();
                        // Logs the SDK's type and code joined by StringCipher.decrypt text. A
                        // playback error is not passed to adListener and does not call markFailed.
                        Logger5.info(
                                InterstitialAdAdapter.getPlayErrorTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                        );
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getPlayStartTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        // Video start is log-only as well.
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Attaches the newly stored listener straight away, so it is already on the ad
                // before showAd attaches it again.
                InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).setAdInteractionListener(InterstitialAdAdapter.getInteractionListener(InterstitialAdAdapter.this));

                // onAdLoaded is the last step, after the ad, its extra info and the listener are
                // all in place. A caller reacting to it can therefore call showAd and pass its
                // null check.
                if (InterstitialAdAdapter.getLoadCheckListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getLoadListener(InterstitialAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTimestamp = System.currentTimeMillis();
                // Logs the ad count the SDK reports for the request; the count drives no state in
                // this adapter.
                Logger5.info(
                        InterstitialAdAdapter.getRequestResultTag(InterstitialAdAdapter.this),
                        new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adNumber).toString()
                );
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTimestamp = System.currentTimeMillis();
        // Looks up a field declared directly on the ad's runtime class, by a name from
        // StringCipher.decrypt. getDeclaredField does not search superclasses, so a missing field
        // throws NoSuchFieldException to the caller. With no loaded ad, interstitialAd is null and
        // getClass() throws a NullPointerException.
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Lifts the access check so a non-public field can be read by get below; the JVM can still
        // refuse this and throw.
        declaredField.setAccessible(true);
        // 得到原始广告数据
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);

        // 模版信息，包括广告信息
        AdInfo adInfo = null;
        // Yields the first AdInfo of the template, or null when the template itself is null or its
        // adInfoList is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the adapter's adListener. The click callback uses it as the null check before
     * getClickListener reads the same field again.
     */
    public static AdListener getClickCheckListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag. Every *Tag accessor returns this same field; this one is used for click
     * logs.
     */
    public static String getClickTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check in the show callback.
     */
    public static AdListener getShowCheckListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the video play-error log.
     */
    public static String getPlayErrorTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored ad, which stays null until a non-empty load result has been stored.
     */
    public static KsInterstitialAd getInterstitialAd(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = interstitialAdAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns logTag for the page-dismiss log.
     */
    public static String getDismissTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the skip log.
     */
    public static String getSkipTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the no-ad message through setLoadFailMessage. It has the same body as reportLoadError
     * and differs only in its caller.
     */
    public static void reportNoAdError(
            final InterstitialAdAdapter interstitialAdAdapter,
            final String errorMsg
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.setLoadFailMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markFailed when the SDK returns no ads. Its body is the same as handleLoadError.
     */
    public static void handleNoAd(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markFailed when the SDK reports a load error; onError calls it before storing the
     * message.
     */
    public static void handleLoadError(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code-and-message text from onError through setLoadFailMessage.
     */
    public static void reportLoadError(
            final InterstitialAdAdapter interstitialAdAdapter,
            final String errorMsg
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.setLoadFailMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the ad field and returns the same ad that was passed in. The load callback ignores
     * that return value.
     */
    public static KsInterstitialAd setInterstitialAd(
            final InterstitialAdAdapter interstitialAdAdapter,
            final KsInterstitialAd interstitialAd
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.interstitialAd = interstitialAd;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns logTag for the load-error log in onError.
     */
    public static String getErrorTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener, called only after getShowCheckListener has returned non-null.
     */
    public static AdListener getShowListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the onAdClosed log.
     */
    public static String getCloseTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces interactionListener and returns the listener passed in. Attaching it to the ad is a
     * separate step done by the caller.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(
            final InterstitialAdAdapter interstitialAdAdapter,
            final KsInterstitialAd.AdInteractionListener ksAdInteractionListener
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.interactionListener = ksAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksAdInteractionListener;
    }

    /**
     * Returns logTag for the show log.
     */
    public static String getShowTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check in the skip callback.
     */
    public static AdListener getSkipCheckListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener so onAdClicked can be forwarded after the null check.
     */
    public static AdListener getClickListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener so page dismiss can be forwarded as onAdClosed.
     */
    public static AdListener getDismissListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for the null check in the page-dismiss callback.
     */
    public static AdListener getDismissCheckListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the log that prints the loaded ad list.
     */
    public static String getLoadTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the null check made just before onAdLoaded is sent.
     */
    public static AdListener getLoadCheckListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the ad-count log in onRequestResult.
     */
    public static String getRequestResultTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener so the skip event can be forwarded as onSkippedVideo.
     */
    public static AdListener getSkipListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the video-start log.
     */
    public static String getPlayStartTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the video-end log.
     */
    public static String getPlayEndTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener so onAdLoaded can be sent once the ad and listener are stored.
     */
    public static AdListener getLoadListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns interactionListener, which is null before the first successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = interstitialAdAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return adInteractionListener;
    }
}
