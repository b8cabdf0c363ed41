/*
 * Adapts the SDK's RewardVideoAd to the BaseAdLoader contract so the ad framework can load a
 * rewarded video slot, take part in bidding and show it. loadAd builds and configures the SDK
 * object and registers an anonymous listener. That listener turns SDK events into calls on the
 * shared AdListener, price reporting through applyPrice, and fallback through loadNext. The
 * rewardVideoAd field ties these paths together: it is null until loadAd assigns it, and showAd,
 * fetchSource and the bidding callbacks all act on it afterwards. The public static accessors let
 * the anonymous listener read the loader's logTag, listener and codeId fields and call its
 * inherited helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance holds one SDK ad object at a time. A second loadAd call replaces it, so later
 * show, reflection or bidding calls act on the newest one.
 */
public class RewardVideoLoader extends BaseAdLoader {

    /**
     * Null from construction until loadAd assigns it. showAd and fetchSource dereference it
     * without a check, so they need loadAd to have run first; onBiddingLoss and onAdShow check for
     * null before using it.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState state, String posId) {
        // Every argument goes straight to BaseAdLoader, which holds the context, codeId, listener
        // and logTag fields this class reads.
        super(context, controller, positionConfigItem, listener, state, posId);
    }

    // Reads the SDK's internal ad object out of the RewardVideoAd by reflection
    @Override
    public Object fetchSource() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads two fields deep. The inner reflect reads a field of rewardVideoAd, and the outer
        // reflect reads a field of that result. If either field is absent, ReflectUtils throws a
        // runtime exception, which propagates to the caller instead of a null return.
        Object originAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originAd;
    }

    /**
     * Readiness is decided entirely by BaseAdLoader.isReady; this override passes the base result
     * through unchanged.
     */
    @Override
    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean ready = super.isReady();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        // Reports FULL_VIDEO, so framework code that branches on AdSourceType treats this loader
        // like any other FULL_VIDEO source.
        AdSourceType type = AdSourceType.FULL_VIDEO;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The activity argument is not used. The SDK object is shown with the context it was
     * constructed with in loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        rewardVideoAd.show();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reaches this loader's state through
        // RewardVideoLoader.this and the static accessors below. It is registered before load() is
        // called, and the field is assigned before load(), so callbacks see a non-null
        // rewardVideoAd.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdClose(float v) {
                long l = System.currentTimeMillis();
                // A close is logged in every case but forwarded only when a listener is set.
                // getCloseListenerCheck and getCloseListener read the same field, so the null
                // check really guards the call.
                Logger5.info(getCloseTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(RewardVideoLoader.this) != null) {
                    getCloseListener(RewardVideoLoader.this).onAdClosed();
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long l = System.currentTimeMillis();
                // The failure path records the SDK's message as the load-fail message before
                // handing off to loadNext. For example, onAdFailed("x") logs the tag text plus
                // "x", calls setLoadFailMessage("x"), then loadNext.
                Logger5.error(getFailedTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportLoadError(RewardVideoLoader.this, s);
                notifyLoadFailed(RewardVideoLoader.this);

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                // This callback only logs. The framework's onAdLoaded is sent from
                // onVideoDownloadSuccess instead, so callers hear "loaded" only once the video has
                // downloaded.
                Logger5.info(getLoadedTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long l = System.currentTimeMillis();
                Logger5.info(getShowTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both the guard and the call read the same listener field, so onAdShow is
                // forwarded only when a listener is present.
                if (getShowCheckListener(RewardVideoLoader.this) != null) {
                    getShowListener(RewardVideoLoader.this).onAdShow();
                }
                // After the show, the ad's ECPM level is logged with the request id and codeId.
                // The same level is then passed to biddingSuccess, so the SDK receives this ad's
                // own level as the winning value.
                if (getRewardVideoAd(RewardVideoLoader.this) != null) {
                    Logger5.debug(getShowLogTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoLoader.this.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long l = System.currentTimeMillis();
                Logger5.info(getSkipTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is forwarded as onSkippedVideo under the same null guard. The skip
                // argument v is not used.
                if (getSkipListenerHolder(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                // Download failure follows the same steps as onAdFailed. The difference is that it
                // stores a fixed message instead of one supplied by the SDK: first
                // setLoadFailMessage, then loadNext.
                Logger5.error(getDownloadFailedTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportDownloadError(RewardVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(RewardVideoLoader.this);

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                Logger5.info(getDownloadSuccessTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is applied only when isLoaded() holds. parseRatio converts the ECPM
                // level to a double, and reportPrice boxes it to Double for applyPrice. Because
                // this runs before onAdLoaded, a listener reacting to the load sees the price
                // already applied.
                if (isLoaded()) {
                    double ecpm = parseRatio(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    reportPrice(RewardVideoLoader.this, ecpm);
                }
                // onAdLoaded is sent whether or not the price branch ran, as long as a listener is
                // set.
                if (getLoadSuccessListener(RewardVideoLoader.this) != null) {
                    getLoadedListener(RewardVideoLoader.this).onAdLoaded();
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long l = System.currentTimeMillis();
                Logger5.info(getCompletionTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Video completion is forwarded as onAdVideoComplete. As in the other callbacks,
                // the guard and the call read the same listener field.
                if (getCompletionListener(RewardVideoLoader.this) != null) {
                    getCompletionListenerHolder(RewardVideoLoader.this).onAdVideoComplete();
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long l = System.currentTimeMillis();

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long l = System.currentTimeMillis();
                Logger5.info(getClickTag(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The guard uses getRewardListener while the call uses getClickListener. Both
                // return the listener field, so the click reaches onAdClicked exactly when a
                // listener exists.
                if (getRewardListener(RewardVideoLoader.this) != null) {
                    getClickListener(RewardVideoLoader.this).onAdClicked();
                }

                long re = System.currentTimeMillis() - l;
                if (re > 1713948058141L){
                    System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setter runs before load(), so the app id from AppBootstrap's config, the user id,
        // the extra info and the request parameters are in place when the request starts. Moving
        // load() above them would send a request without them.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getAppId());
        // The policy value 3 is passed to the SDK unchanged.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        // The extra info comes from the base class's buildExtraInfo, called here with true.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingLoss(AdLoader nextLoader) {
        long l = System.currentTimeMillis();
        // Base loss handling runs first in every case. The SDK is told about the loss only if
        // loadAd created an ad object; otherwise only the base handling happens.
        super.onBiddingLoss(nextLoader);
        if (rewardVideoAd != null) {
            // The price text from describeRatio and the stats map built from nextLoader are logged
            // together with the request id and codeId. Both are then passed to biddingFail.
            String priceMsg = describeRatio();
            HashMap records = buildStatsMap(nextLoader);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + records.toString());
            rewardVideoAd.biddingFail(priceMsg, records);
        }

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before loadAd. onAdShow checks for that; onVideoDownloadSuccess does not,
     * because it only fires after loadAd has assigned the field.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoLoader.rewardVideoAd;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Like every AdListener accessor in this class, this returns the loader's single listener
     * field. The separate names are used as null guards and as call targets by different
     * callbacks.
     */
    public static AdListener getSkipListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same listener field that onAdSkip checked through getSkipListenerHolder.
     */
    public static AdListener getSkipListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Like every tag accessor here, this returns the shared logTag, so each callback logs under
     * one tag.
     */
    public static String getSkipTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Stores msg through setLoadFailMessage. It does the same as reportLoadError, and
     * onVideoDownloadFailed calls it before notifyDownloadFailed.
     */
    public static void reportDownloadError(RewardVideoLoader rewardVideoLoader, String msg) {
        long l = System.currentTimeMillis();
        rewardVideoLoader.setLoadFailMessage(msg);

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field that playCompletion calls after checking getCompletionListener.
     */
    public static AdListener getCompletionListenerHolder(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Falls back by calling loadNext. It is the second step of the download-failure path, after
     * reportDownloadError.
     */
    public static void notifyDownloadFailed(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        rewardVideoLoader.loadNext();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDownloadFailedTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the listener that receives onAdLoaded from onVideoDownloadSuccess.
     */
    public static AdListener getLoadedListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls loadNext just as notifyDownloadFailed does. onAdFailed calls it only after
     * reportLoadError has stored the message.
     */
    public static void notifyLoadFailed(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        rewardVideoLoader.loadNext();

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getShowLogTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the loader's codeId. It is the same value passed to the RewardVideoAd constructor,
     * which is why it appears in the show log.
     */
    public static String getCodeId(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.codeId;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Passes cpm to applyPrice. The only caller boxes the double from parseRatio into this Double
     * parameter.
     */
    public static void reportPrice(RewardVideoLoader rewardVideoLoader, Double cpm) {
        long l = System.currentTimeMillis();
        rewardVideoLoader.applyPrice(cpm);

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdClick as its null guard; it returns the listener field, the same one
     * getClickListener returns.
     */
    public static AdListener getRewardListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener getClickListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCompletionListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCloseTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getCompletionTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the listener field that onAdClose calls onAdClosed on.
     */
    public static AdListener getCloseListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The null-guard counterpart of getCloseListener; both read the same listener field.
     */
    public static AdListener getCloseListenerCheck(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getDownloadSuccessTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Guards the onAdLoaded call in onVideoDownloadSuccess by reading the listener field.
     */
    public static AdListener getLoadSuccessListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadedTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getShowTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the listener that onAdShow notifies before the bidding-success report.
     */
    public static AdListener getShowListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Guard used by onAdShow. Because it returns the same field as getShowListener, the check and
     * the call cannot disagree.
     */
    public static AdListener getShowCheckListener(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        AdListener adListener = rewardVideoLoader.listener;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the SDK's failure message through setLoadFailMessage. onAdFailed calls it before
     * notifyLoadFailed, so the message is set by the time loadNext runs.
     */
    public static void reportLoadError(RewardVideoLoader rewardVideoLoader, String msg) {
        long l = System.currentTimeMillis();
        rewardVideoLoader.setLoadFailMessage(msg);

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, which onAdFailed uses as the error-log tag alongside the SDK message.
     */
    public static String getFailedTag(RewardVideoLoader rewardVideoLoader) {
        long l = System.currentTimeMillis();
        String string = rewardVideoLoader.logTag;

        long re = System.currentTimeMillis() - l;
        if (re > 1713948058135L){
            System.out.println(re + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
