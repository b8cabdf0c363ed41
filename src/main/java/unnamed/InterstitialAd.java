/*
 * Adapts the ad SDK's UnifiedInterstitialAD full-screen interstitial to the RewardAdSource
 * contract that the ad controller drives. onPrepare needs an Activity. It builds one
 * UnifiedInterstitialADListener, creates the SDK ad with or without a placement id, and starts
 * loadFullScreenAD, after which the SDK drives everything else through callbacks. Those callbacks
 * record price, extra info and the loaded flag, and forward load, exposure, click, close and
 * video-complete events to the inherited AdListener. They turn a no-fill into a reset plus a
 * failure report. The interstitialAD field is the shared state: showAd, the bid notices, destroy
 * and readAdInfoJson all act on the instance the latest onPrepare created, and the anonymous
 * callbacks reach the outer object's fields and methods through the static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds one SDK ad at a time in interstitialAD; calling onPrepare again overwrites the field with
 * a newly created instance.
 */
public class InterstitialAd extends RewardAdSource {
    /**
     * Null until onPrepare gets past its Activity check. notifyBidLoss, notifyBidWin, destroy and
     * showAd skip their SDK call while it is still null.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to RewardAdSource; no SDK object exists until onPrepare
     * runs.
     */
    public InterstitialAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem item, AdListener adListener, PanelState panelState, String positionId) {
        super(context, baseAdController, item, adListener, panelState, positionId);
    }


    /**
     * Writes the flag into the inherited loaded field and returns the same value. onADReceive
     * calls it with true only after price and extra info have been applied.
     */
    public static boolean setLoaded(InterstitialAd interstitialAd, boolean islevLoaded) {
        // The clock readings around this body, and around the other bodies below, only feed a
        // print guarded by the constant comparison; they do not change what the method returns or
        // stores.
        long startMs = System.currentTimeMillis();

        interstitialAd.loaded = islevLoaded;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return islevLoaded;
    }


    /**
     * Returns the inherited listener; onADClicked uses it as the null test before getClickListener
     * dispatches onAdClicked.
     */
    public static AdListener getClickTarget(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener clickListener = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickListener;
    }


    /**
     * Supplies the listener on which onADClosed calls onAdClosed, after the beforeAdClosed call
     * made through getCloseTarget.
     */
    public static AdListener getCloseListener(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Returns the listener that receives onAdVideoComplete from the media listener's
     * onVideoComplete.
     */
    public static AdListener getVideoListener(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Reads the same field as getClickTarget, so the null test and the onAdClicked call see the
     * same object unless listener is reassigned between the two reads.
     */
    public static AdListener getClickListener(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener3 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener3;
    }


    /**
     * Null test for the close path; when it returns null, onADClosed fires neither beforeAdClosed
     * nor onAdClosed.
     */
    public static AdListener getCloseCheck(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener3 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener3;
    }


    /**
     * Delegates to the inherited markFailed. onNoAD passes the SDK's error code and message joined
     * into one string.
     */
    public static void reportFailure(InterstitialAd interstitialAd, String str) {
        long startMs = System.currentTimeMillis();

        interstitialAd.markFailed(str);
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Exposes the private SDK ad so the load callback can read its ECPM, ECPM level and extra
     * info, and can attach a media listener. Returns null before onPrepare has created the ad.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd.interstitialAD;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }


    /**
     * Receives beforeAdClosed, which onADClosed calls ahead of onAdClosed on the same listener
     * field.
     */
    public static AdListener getCloseTarget(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Gate for onADReceive: onAdLoaded is dispatched only when this returns non-null, while loaded
     * is set to true either way.
     */
    public static AdListener getLoadCheck(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Target of onAdImpression when the SDK reports an exposure.
     */
    public static AdListener getExposureListener(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Calls the inherited resetLoadState. onNoAD runs it before reportFailure, the same
     * reset-then-fail order onPrepare uses when no Activity is available.
     */
    public static void reloadAd(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        interstitialAd.resetLoadState();
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Null test for the exposure path; no impression is forwarded while the listener is null.
     */
    public static AdListener getExposureCheck(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Null test before onAdVideoComplete; with no listener, video completion is only logged.
     */
    public static AdListener getVideoCheck(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Receives onAdLoaded once an ad has been received and its price and extra info stored.
     */
    public static AdListener getLoadListener(InterstitialAd interstitialAd) {
        long startMs = System.currentTimeMillis();

        AdListener listener2 = interstitialAd.listener;
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058160l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }


    /**
     * Always true, whatever the load state; no field is examined.
     */
    @Override
    public boolean isAvailable() {
        long startMs = System.currentTimeMillis();

        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Returns the JSON read by readAdInfoJson, typed as a plain Object. Any exception thrown by
     * the reflective walk propagates to the caller, because both methods declare Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startMs = System.currentTimeMillis();

        JSONObject readAdInfoJson = readAdInfoJson();
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readAdInfoJson;
    }


    /**
     * Forwards a lost bid to the SDK ad with the given ECPM and reason, after logging the platform
     * name, position id, reason and price. Before onPrepare has created the ad, neither the log
     * nor the notice happens.
     */
    @Override
    public void notifyBidLoss(String loseReason, int ecpm) {
        long startMs = System.currentTimeMillis();

        if (this.interstitialAD != null) {
            Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            this.interstitialAD.sendLossNotification(ecpm, 1, loseReason);
        }
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs the base class teardown first, then destroys the SDK ad if one exists. The field is
     * copied into a local before the null test and is left assigned afterwards.
     */
    @Override
    public void destroy() {
        long startMs = System.currentTimeMillis();

        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the inherited bidPrice as the winning price through the SDK ad's LiteAbstractAD
     * type. Nothing is sent while interstitialAD is null.
     */
    @Override
    public void notifyBidWin() {
        long startMs = System.currentTimeMillis();

        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.bidPrice);
        }
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;

        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts an asynchronous load. The outcome arrives later through the listener built here, as
     * onADReceive or onNoAD, and not through a return value.
     */
    @Override
    public void onPrepare() {
        long getActivityByTime = System.currentTimeMillis();

        // Without an Activity the SDK ad is not built. The load state is reset, the same message
        // is logged and passed to markFailed, a toast appears only in debug mode, and the method
        // returns with interstitialAD unchanged.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(this.logTag, message);
            resetLoadState();
            markFailed(message);
            if (AppBootstrap.isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName + " " + message, Toast.LENGTH_SHORT).show();
            }
            long getActivityByTime6 = System.currentTimeMillis();

            long getActivityByTime4 = getActivityByTime6 - getActivityByTime;

            if (getActivityByTime4 > 1713948058159l) {
                System.out.println(getActivityByTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener serves the whole life of this ad. It is handed to the SDK constructor, so
        // it has to exist before the ad is created.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            // Leaving the application is ignored; nothing is forwarded to the AdListener.
            @Override
            public void onADLeftApplication() {
                long onADReceive = System.currentTimeMillis();

                long onADReceive2 = System.currentTimeMillis();

                long adReward = onADReceive2 - onADReceive;

                if (adReward > 1713948058159l) {
                    System.out.println(adReward + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; opening does not notify the AdListener.
            @Override
            public void onADOpened() {
                long onADReceive = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long onADReceive3 = System.currentTimeMillis();

                long adReward = onADReceive3 - onADReceive;
                if (adReward > 1713948058159l) {
                    System.out.println(adReward + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success path. updatePrice gets getECPM and getECPMLevel first, then
            // applyConfigMap gets getExtraInfo, and only after that are loaded set and onAdLoaded
            // fired. A listener that reads price or config on load therefore sees the new values.
            // The media listener is attached last.
            @Override
            public void onADReceive() {
                long interstitialADImpl = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                InterstitialAd interstitialAd = InterstitialAd.this;
                interstitialAd.updatePrice(InterstitialAd.getInterstitialAD(interstitialAd).getECPM(), InterstitialAd.getInterstitialAD(InterstitialAd.this).getECPMLevel());
                InterstitialAd interstitialAd2 = InterstitialAd.this;
                interstitialAd2.applyConfigMap(InterstitialAd.getInterstitialAD(interstitialAd2).getExtraInfo());
                // loaded becomes true even when no AdListener is attached to hear about it.
                InterstitialAd.setLoaded(InterstitialAd.this, true);
                if (InterstitialAd.getLoadCheck(InterstitialAd.this) != null) {
                    InterstitialAd.getLoadListener(InterstitialAd.this).onAdLoaded();
                }
                // Video callbacks are registered only after a successful receive, so a failed load
                // never attaches a media listener to this ad.
                InterstitialAd.getInterstitialAD(InterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    // Init, loading, ready, start, page open, pause and page close are only
                    // logged; none reaches the AdListener.
                    @Override
                    public void onVideoInit() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoPageClose = System.currentTimeMillis();

                        long cost = onVideoPageClose - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoPageOpen = System.currentTimeMillis();

                        long cost = onVideoPageOpen - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // videoDuration is appended to the log text and not stored anywhere.
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long onVideoPauseBySdk = System.currentTimeMillis();

                        long cost = onVideoPauseBySdk - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoInit = System.currentTimeMillis();

                        long cost = onVideoInit - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A null adError adds an empty string in place of the message and code. A
                    // video error neither marks the ad failed nor reaches the AdListener.
                    @Override
                    public void onVideoError(AdError adError) {
                        long onVideoLoading = System.currentTimeMillis();

                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "");
                        Logger5.info((String) null, sb.toString());
                        long onVideoStart = System.currentTimeMillis();

                        long cost = onVideoStart - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoStart = System.currentTimeMillis();

                        long cost = onVideoStart - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoError = System.currentTimeMillis();

                        long cost = onVideoError - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long onVideoLoading = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long onVideoComplete = System.currentTimeMillis();

                        long cost = onVideoComplete - onVideoLoading;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The only media event forwarded to the AdListener, and only when that
                    // listener is non-null.
                    @Override
                    public void onVideoComplete() {
                        long onVideoComplete = System.currentTimeMillis();

                        Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (InterstitialAd.getVideoCheck(InterstitialAd.this) != null) {
                            InterstitialAd.getVideoListener(InterstitialAd.this).onAdVideoComplete();
                        }
                        long adReward4 = System.currentTimeMillis();

                        long cost = adReward4 - onVideoComplete;
                        if (cost > 1713948058159l) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long adReward3 = System.currentTimeMillis();

                long cost = adReward3 - interstitialADImpl;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; caching leaves loaded as onADReceive set it.
            @Override
            public void onVideoCached() {
                long adReward = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - adReward;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No-fill path. It sends a request through sendUrlRequest with an empty string and
            // fixed numbers, logs the SDK message, resets the load state, and then reports the
            // error code and message together as the failure reason.
            @Override
            public void onNoAD(AdError adError) {
                long adExposure = System.currentTimeMillis();

                InterstitialAd.this.sendUrlRequest("", 0, 3);
                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                InterstitialAd.reloadAd(InterstitialAd.this);
                InterstitialAd.reportFailure(InterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long onADReceive = System.currentTimeMillis();

                long cost = onADReceive - adExposure;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the exposure as onAdImpression when a listener is present.
            @Override
            public void onADExposure() {
                long adReward = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAd.getExposureCheck(InterstitialAd.this) != null) {
                    InterstitialAd.getExposureListener(InterstitialAd.this).onAdImpression();
                }
                long cost = System.currentTimeMillis() - adReward;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Makes two calls in order, beforeAdClosed on the object from getCloseTarget and then
            // onAdClosed from getCloseListener; both are skipped together when getCloseCheck
            // returns null.
            @Override
            public void onADClosed() {
                long adExposure = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAd.getCloseCheck(InterstitialAd.this) != null) {
                    InterstitialAd.getCloseTarget(InterstitialAd.this).beforeAdClosed();
                    InterstitialAd.getCloseListener(InterstitialAd.this).onAdClosed();
                }
                long cost = System.currentTimeMillis() - adExposure;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click as onAdClicked when a listener is present.
            @Override
            public void onADClicked() {
                long adReward = System.currentTimeMillis();

                Logger5.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAd.getClickTarget(InterstitialAd.this) != null) {
                    InterstitialAd.getClickListener(InterstitialAd.this).onAdClicked();
                }
                long cost = System.currentTimeMillis() - adReward;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render results are ignored, and a render failure does not call markFailed.
            @Override
            public void onRenderSuccess() {
                long adReward = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - adReward;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long adReward = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - adReward;
                if (cost > 1713948058159l) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is read again here instead of reusing the value checked at the top of the
        // method.
        Activity activityByTime2 = getActivity();
        // TextUtils.isEmpty treats both a null and an empty placementId as absent, which selects
        // the three-argument constructor. Otherwise the five-argument form passes null in the
        // fourth slot and the placement id last.
        if (TextUtils.isEmpty(this.placementId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activityByTime2, this.posId, interstitialListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activityByTime2, this.posId, interstitialListener, null, this.placementId);
        }
        // Loading starts only after interstitialAD has been assigned, so the callbacks'
        // getInterstitialAD calls see this instance rather than null.
        this.interstitialAD.loadFullScreenAD();
        long adReward2 = System.currentTimeMillis();

        long cost = adReward2 - getActivityByTime;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; no state is examined.
     */
    public boolean canShowAd() {
        long canShowAdStartMs = System.currentTimeMillis();

        long canShowAdEndMs = System.currentTimeMillis();
        long canShowAdCost = canShowAdEndMs - canShowAdStartMs;
        if (canShowAdCost > 1713948058159l) {
            System.out.println(canShowAdCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad over the given Activity, and does nothing while interstitialAD is null. loaded
     * is not checked here, so a call made before onADReceive still goes straight to the SDK.
     */
    @Override
    public void showAd(Activity activity) {
        long showAdStartMs = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long showAdEndMs = System.currentTimeMillis();
        long showAdCost = showAdEndMs - showAdStartMs;
        if (showAdCost > 1713948058159l) {
            System.out.println(showAdCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection down to the ad's info JSON.
    public JSONObject readAdInfoJson() throws Throwable {
        long startMs = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialADImpl = this.interstitialAD;
        // Requires that onPrepare has created the ad, because getClass is called on it directly
        // and a null field throws NullPointerException here. This first lookup searches the ad's
        // grandparent class. The next three use each object's runtime class, and the last uses the
        // holder's superclass.
        Object presenter = ReflectUtil.getFieldValue(interstitialADImpl, interstitialADImpl.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interstitialAD2 = ReflectUtil.getFieldValue(presenter, presenter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseAdWrapper = ReflectUtil.getFieldValue(interstitialAD2, interstitialAD2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoHolder = ReflectUtil.getFieldValue(baseAdWrapper, baseAdWrapper.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds anything other than a
        // JSONObject, while a null value passes through to the caller.
        JSONObject adInfoJson = (JSONObject) ReflectUtil.getFieldValue(adInfoHolder, adInfoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endMs = System.currentTimeMillis();
        long cost = endMs - startMs;
        if (cost > 1713948058159l) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }
}
