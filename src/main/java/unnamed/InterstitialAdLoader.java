/*
 * Loads, shows and reports on a full-screen interstitial ad from the com.qq.e SDK, as one ad
 * source inside the shared RewardAdSource framework. onPrepare builds the SDK ad object with an
 * anonymous listener, applies the configured mute option and starts the load. SDK callbacks then
 * update price and extra info, set the inherited loaded flag and forward load, impression, click,
 * close and video-complete events to the shared listener. The interstitialAD field is the state
 * every other method reads, so bidding notices, showAd and getExtraInfoJson only act on an ad
 * after onPrepare has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇全屏插屏广告加载器。
 *
 */
public class InterstitialAdLoader extends RewardAdSource {
    /**
     * 优量汇插屏广告对象。
     */
    private UnifiedInterstitialAD interstitialAD;


    /**
     * Passes every argument to RewardAdSource unchanged; the SDK ad object is not created here but
     * later in onPrepare, so interstitialAD stays null until then.
     */
    public InterstitialAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, baseAdController, positionConfigItem, listener, panelState, positionId);
    }

    /**
     * Runs the inherited cleanup first, then releases the SDK ad if onPrepare ever created one.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won bid to the SDK using the inherited bidPrice; it does nothing when no ad was
     * created.
     */
    @Override
    public void notifyBidWin() {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(bidPrice);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this source never blocks display on its own readiness.
     */
    public boolean canShow4() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, with no check on the SDK ad or its video state.
     */
    public boolean canPlay() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts one load: without an Activity it fails at once, otherwise it creates a fresh SDK ad,
     * sets video options and calls loadFullScreenAD, with results arriving later through
     * adListener.
     */
    @Override
    public void onPrepare() {
        long start = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so a null getActivity() ends the load as a failure
        // before any SDK object exists.
        if (getActivity() == null) {
            String errorMsg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            Logger5.info(logTag, errorMsg);
            // Load state is reset before the failure is reported, so anything that reacts to
            // notifyLoadFailed sees this source as no longer loading.
            resetLoadState();
            notifyLoadFailed(errorMsg);
            // The toast appears only in debug mode and adds adName and the error message to a
            // fixed prefix.
            if (AppBootstrap.isDebugMode()) {
                Toast.makeText(appContext, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713948058161L) {
                System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each onPrepare call builds a new listener bound to the interstitialAD field, which the
        // next lines assign, so callbacks always read whichever ad object that field currently
        // holds.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // Price and ECPM level are read from the SDK ad before the listener learns of the
                // load, so bidding logic triggered by onAdLoaded can already see them.
                updatePrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyConfigMap(interstitialAD.getExtraInfo());
                // The inherited loaded flag is set only here, on a successful receive; failure
                // paths instead call resetLoadState.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive; among its
                // callbacks, only onVideoComplete reaches the shared listener, and the rest only
                // log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058160L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058160L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdVideoComplete();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058161L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // The error message and code are appended only when adError is non-null;
                        // otherwise only the fixed text is logged.
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (adError != null ? (li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058161L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058161L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058160L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + l);
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058160L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058161L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1713948058160L) {
                            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // Sends a URL request with an empty string and the values 0 and 3 before the
                // failure is logged and reported.
                sendUrlRequest("", 0, 3);
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetLoadState();
                // The failure text passed on is the SDK error code, a fixed separator and the SDK
                // message joined in that order.
                notifyLoadFailed(adError.getErrorCode() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is the only callback that forwards onAdImpression to the shared listener.
            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdImpression();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // beforeAdClosed is always called before onAdClosed, inside the same null check, so
            // the listener gets the two close steps in that order.
            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                Logger5.info(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.beforeAdClosed();
                    listener.onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure are received but neither logged nor forwarded, so a
            // render failure does not reset load state.
            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1713948058161L) {
                    System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null placementId selects the three-argument constructor; otherwise the
        // five-argument form is used, with null as its fourth argument and placementId as its
        // fifth.
        if (TextUtils.isEmpty(placementId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, adListener, null, placementId);
        }
        // Video options must be set after the ad object exists, since applyVideoOption skips a
        // null ad, and before loadFullScreenAD so they are in place for the load.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置视频设置。
     */
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        // 0 表示不设置；1 表示静音，其余取消静音
        if (interstitialAD != null && configItem.getMuted() != 0) {
            // For example, getMuted() of 2 gives muted false, so both autoplay and the detail page
            // play with sound, while 1 mutes both.
            boolean muted = configItem.getMuted() == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAD.setVideoOption(videoOption);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen in the given Activity; before onPrepare this call does
     * nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only an ad that was created sends the loss notice, and only then is the debug log written
     * with platform name, position, reason and the winning ECPM.
     */
    @Override
    public void notifyBidLoss(String loseReason, int ecpm) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            Logger5.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getAdController().getPlatformName()
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + positionId
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + loseReason
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm);
            // The ECPM and reason come from the caller, while the middle argument is always 1.
            interstitialAD.sendLossNotification(ecpm, 1, loseReason);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports REWARD_VIDEO as the source type, the same value for every instance.
     */
    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns the JSON read by getExtraInfoJson unchanged and lets its exceptions propagate to the
     * caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = getExtraInfoJson();
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 通过反射逐层读取广告对象的内部字段，取出其中的 JSON 数据。
     *
     * @return 广告对象内部的 JSON 数据。
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Requires onPrepare to have created the ad; with interstitialAD null, the first getClass
        // call below throws NullPointerException.
        UnifiedInterstitialAD ad = interstitialAD;
        // The first field is read from the grandparent class of the ad object, because its
        // declared type sits two levels above the runtime class.
        Object delegate = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Each later step reads a field declared on the runtime class of the object returned by
        // the step before, so a null value at any level makes the next getClass call throw.
        Object adapter = ReflectUtil.getFieldValue(delegate, delegate.getClass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtil.getFieldValue(adapter, adapter.getClass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtil.getFieldValue(adModel, adModel.getClass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of the innermost object and is cast to
        // JSONObject, so a value of any other type raises ClassCastException.
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1713948058161L) {
            System.out.println((end - start) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
