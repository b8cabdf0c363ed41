/*
 * Loads, shows and reports one banner through the ad library's UnifiedBannerView for a configured
 * position. onPrepare needs an Activity: it builds a listener that routes load, exposure, click
 * and close events to the shared AdListener field and records price and extra info, then creates
 * the view and starts a load. showAd must follow a load, since it only attaches an existing
 * bannerView to the panel container, and removing that view later triggers destroy. The loadFailed
 * flag keeps repeated no-ad callbacks from reporting failure more than once. Bid win and loss
 * notices reach the view only when it exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Uses inherited state from RewardAdSource: listener, logTag, positionId, placementId, panelState,
 * bidPrice, context and adSourceName, plus the reporting helpers called below.
 */
public class BannerAd extends RewardAdSource {

    /**
     * Stays null until onPrepare finds an Activity; showAd, notifyBidWin, destroy and
     * notifyBidLoss skip their view work while it is null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first no-ad callback after it reports failure, so later onNoAD calls on this
     * instance do nothing; nothing shown here clears it.
     */
    private boolean loadFailed;

    public BannerAd(Context context, BaseAdController controller,
            PositionConfigBean.PositionConfigItem item, AdListener l,
            PanelState panelView, String extraInfo) {
        // Passes every argument straight to the parent; no view exists until onPrepare runs.
        super(context, controller, item, l, panelView, extraInfo);
    }

    /**
     * These static accessors let the anonymous listener reach outer fields and methods through the
     * instance. In each method here, the elapsed-time check only prints when the measured span
     * exceeds the fixed threshold, and it never changes the returned value.
     */
    public static UnifiedBannerView getBannerView(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView bannerView = bannerAd.bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerView;
    }

    /**
     * Returns the same listener field as every other listener getter in this class; the close,
     * exposure, click and load variants differ only in the callbacks that call them.
     */
    public static AdListener getCloseListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Delegates to the inherited resetLoadState. onNoAD calls it after the URL request and before
     * the failure is reported.
     */
    public static void stopAdRequest(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.resetLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdListener getExposureListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the value it stored; onNoAD ignores that result.
     */
    public static boolean setLoadFailed(BannerAd bannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.loadFailed = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    /**
     * Paired with getClickListener: the peek result is tested for null, then the getter supplies
     * the same object for the call.
     */
    public static AdListener peekClickListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onNoAD to suppress a second failure report for the same instance.
     */
    public static boolean isLoadFailed(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = bannerAd.loadFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    /**
     * Forwards msg to the inherited notifyLoadFailed. onNoAD builds msg from the error code, a
     * decoded separator and the error message.
     */
    public static void reportError(BannerAd bannerAd, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.notifyLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdListener getClickListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener peekLoadListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name it returns logTag, which onNoAD uses as its log tag.
     */
    public static String getSlotId(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = bannerAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    public static AdListener peekCloseListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener peekExposureListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    @Override
    public void onPrepare() {
        // Without an Activity, it logs, resets state, reports failure with the decoded message
        // and, in debug mode, shows a toast naming adSourceName, then returns. Otherwise it
        // creates the listener and view and starts one load.
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Logger5.info(logTag, msg);
            resetLoadState();
            notifyLoadFailed(msg);
            if (AppBootstrap.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adSourceName + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returning here leaves bannerView null, so a later showAd adds nothing and destroy
            // skips the view.
            return;
        }

        // The library calls these methods. Each one reaches outer state only through the static
        // accessors above.
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The error code is appended to the decoded text, so every no-ad event is logged,
                // even repeats that the flag check below ignores.
                Logger5.info(getSlotId(BannerAd.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getErrorCode());
                // Only the first no-ad callback acts. It sends a URL request with the arguments
                // shown, resets load state, reports the failure text, then sets the flag.
                if (!isLoadFailed(BannerAd.this)) {
                    sendUrlRequest("", 0, 3);
                    stopAdRequest(BannerAd.this);
                    reportError(BannerAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.getErrorMsg());
                    setLoadFailed(BannerAd.this, true);
                }
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058156L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Price data comes from the loaded view: the eCPM and its level go to updatePrice,
                // then its extra info goes to applyConfigMap, and both happen before onAdLoaded
                // fires.
                updatePrice(getBannerView(BannerAd.this).getECPM(),
                        getBannerView(BannerAd.this).getECPMLevel());
                applyConfigMap(getBannerView(BannerAd.this).getExtraInfo());
                // The listener may be null; the peek check avoids calling onAdLoaded on a missing
                // listener.
                if (peekLoadListener(BannerAd.this) != null) {
                    getLoadListener(BannerAd.this).onAdLoaded();
                }
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058156L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Exposure is forwarded as onAdShow only when a listener is present.
                if (peekExposureListener(BannerAd.this) != null) {
                    getExposureListener(BannerAd.this).onAdShow();
                }
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058156L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Clicks reach onAdClicked on the shared listener, guarded the same way.
                if (peekClickListener(BannerAd.this) != null) {
                    getClickListener(BannerAd.this).onAdClicked();
                }
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058157L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application triggers no listener call; only the timing check runs.
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058157L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Closing the banner notifies onAdClosed but does not destroy the view here;
                // destroy is driven by removal from the container.
                if (peekCloseListener(BannerAd.this) != null) {
                    getCloseListener(BannerAd.this).onAdClosed();
                }
                long elapsed2 = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed2 > 1713948058157L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };

        // Read again after building the listener; the early-return branch above guarantees it is
        // non-null here.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, which selects the three-argument
        // constructor. Any other placementId uses the five-argument form, with null as its fourth
        // argument.
        if (TextUtils.isEmpty(placementId)) {
            bannerView = new UnifiedBannerView(activity, positionId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, adListener, null, placementId);
        }
        // Refresh is configured before loadAD starts the request; the result arrives later through
        // the listener callbacks.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Always returns true, whatever the load state.
     */
    public boolean canShow2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return z;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Attaches only when a view was loaded, the panel and its container exist, and the view
        // has no parent, so repeated showAd calls add it once.
        if (bannerView != null && panelState != null && panelState.getContainer() != null
                && bannerView.getParent() == null) {
            panelState.getContainer().addView(bannerView);
            // When the view is removed from the container, the method reference runs destroy,
            // which releases the view.
            RemoveListenerHelper.attachRemoveListener(panelState.getContainer(), bannerView, this::destroy);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Returns whatever reflectExtraInfo yields, and any failure in the reflection walk
        // propagates as Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfo = reflectExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return extraInfo;
    }

    // Walks the banner view's internal fields down to the JSON data of the loaded ad.
    public JSONObject reflectExtraInfo() throws Throwable {
        // Performs ten field reads, each by a decoded name, looked up on the current object's
        // class, superclass or grandparent class as written. The last result is cast to
        // JSONObject. A null bannerView or a null step throws, because getClass is called on each
        // result.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The field is looked up two levels above the runtime class of fieldValue, so its
        // declaring class must sit exactly there.
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtil.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Object fieldValue6 = ReflectUtil.getFieldValue(fieldValue5, fieldValue5.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtil.getFieldValue(fieldValue6, fieldValue6.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue8 = ReflectUtil.getFieldValue(fieldValue7, fieldValue7.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue9 = ReflectUtil.getFieldValue(fieldValue8, fieldValue8.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Throws ClassCastException if the final field holds anything other than a JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectUtil.getFieldValue(fieldValue9,
                fieldValue9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void notifyBidWin() {
        // Sends the inherited bidPrice as the win notice; nothing is sent before a view exists.
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs before the view is destroyed. This method can be reached directly or
        // through the removal listener set in showAd.
        super.destroy();
        Logger5.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The null check lets destroy run safely when onPrepare never created a view.
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void notifyBidLoss(String adnId, int ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded view there is neither a log entry nor a loss notice.
        if (bannerView != null) {
            // Logs the platform name, positionId, the competing adnId and ecpm, each joined by a
            // decoded label.
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSourceInfo().getPlatformName() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    +
                    positionId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adnId +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ecpm);
            // Reports the loss with the given ecpm, the fixed value 1 and the competing adnId.
            bannerView.sendLossNotification(ecpm, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
