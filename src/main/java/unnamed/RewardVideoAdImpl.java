/*
 * Loads, shows and reports one rewarded-video ad from the TTAdSdk, behind the BiddingAdBase
 * contract. onPrepare starts an asynchronous load. On success the callback stores the
 * TTRewardVideoAd, attaches a download tracker and builds one interaction listener that forwards
 * show, click, close, reward, completion, error and skip events to the host AdListener, to the
 * statistics object and to the ActivityLifecycleTracker and ContextSingleton singletons. showAd
 * does nothing until that success callback has stored the ad, so load must come first. Most static
 * methods below return one inherited field, and the callbacks reach base-class state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Fields set in onPrepare's success callback are later read by showAd, getAdInfo and the
 * interaction callbacks, so they share state through this instance.
 */
public class RewardVideoAdImpl extends BiddingAdBase {

    /**
     * Stays null until onRewardVideoAdLoad runs; showAd returns early while it is null, and
     * onVideoError checks for null before reading its expiration time.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Ensures onAdReward reaches the listener at most once: both reward branches of
     * onRewardArrived need a successful compareAndSet from false to true. Nothing shown here
     * resets it, so a second valid reward arrival is dropped, even one with a different
     * rewardType.
     */
    public final AtomicBoolean rewardCallbackFired = new AtomicBoolean(false);

    /**
     * Key under which showAd registers a tracking rule and which onAdShow and onVideoError remove.
     * Appending hashCode() keeps two instances with the same position type from sharing a key, as
     * long as their hash codes differ.
     */
    public String positionKey;

    /**
     * Passed with positionKey to addActivityRule on every show; the constructor puts exactly one
     * entry in it.
     */
    public ArrayList<String> trackingTags;

    /**
     * Built once per successful load, attached to the ad at load time and again at each showAd
     * call.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * The base constructor runs first; item must be non-null here because getAdPositionType is
     * called on it to build positionKey.
     */
    public RewardVideoAdImpl(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panelState, String tag) {
        super(context, controller, item, listener, panelState, tag);
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + hashCode();
        trackingTags = new ArrayList<>();
        trackingTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 预加载, 缓存广告
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous: onPrepare returns once it is sent, and the outcome arrives
        // through exactly one of onError or onRewardVideoAdLoad in this listener. createAdNative2
        // and buildAdSlot come from the base class.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger5.error(getLoadErrorTag(RewardVideoAdImpl.this),
                        RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTag(RewardVideoAdImpl.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCloseTagText(RewardVideoAdImpl.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // resetLoadState runs before notifyLoadFailed, so anything reacting to the failure
                // report sees the load state already cleared.
                releaseAd(RewardVideoAdImpl.this);
                // The failure text is the numeric code followed by a separator and the SDK
                // message.
                reportLoadError(RewardVideoAdImpl.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948057937L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /** 广告物料加载成功回调 **/
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                Logger5.info(getLoadTagText(RewardVideoAdImpl.this),
                        RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSuccessTag(RewardVideoAdImpl.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMediaId(RewardVideoAdImpl.this));
                // 获取广告
                rewardVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the inherited reportExtras.
                reportExtras(rewardVideoAd.getMediaExtraInfo());
                // A fresh download tracker is attached for each loaded ad.
                AppDownloadTracker downloadListener = new AppDownloadTracker();
                rewardVideoAd.setDownloadListener(downloadListener);
                // One listener object serves every event of this ad; each handler reads listener,
                // tag and statistics at event time through the static accessors.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // On show: removes the rule showAd registered and records in statistics
                        // whether one matched. It then marks the legacy key as recorded and stores
                        // that result too, forwards onAdShow, and logs an event with the panel
                        // URL.
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getShowTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowDetail(RewardVideoAdImpl.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMediaTag(RewardVideoAdImpl.this));
                        // removeMatchedRule returns whether a rule for positionKey was found;
                        // removing it here keeps the entry added in showAd from outliving this
                        // display.
                        boolean isMatch = ActivityLifecycleTracker.getInstance().removeMatchedRule(positionKey);
                        getLoadStatsReporter(RewardVideoAdImpl.this).setAlgStrategyFlag(isMatch);
                        boolean useful = ActivityLifecycleTracker.getInstance().markRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}), getPositionRecord(RewardVideoAdImpl.this).getLegacyKey());
                        getCloseReporter(RewardVideoAdImpl.this).setMarked(useful);
                        // getVideoListener and getShowListener both return the same listener
                        // field, so this check guards the call below against a null listener.
                        if (getVideoListener(RewardVideoAdImpl.this) != null) {
                            getShowListener(RewardVideoAdImpl.this).onAdShow();
                        }
                        // getSlotInfo and getSlotDetail both return panelState; when it is null an
                        // empty string is logged instead of a URL. getHostApplication requires
                        // appContext to be an Application.
                        ContextSingleton.getInstance(getHostApplication(RewardVideoAdImpl.this)).logEvent(getSlotInfo(RewardVideoAdImpl.this) != null ? getSlotDetail(RewardVideoAdImpl.this).getUrl() : "");
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 广告点击回调 **/
                    @Override
                    public void onAdVideoBarClick() {
                        // On a click: the repeated-touch flag goes into statistics and the host
                        // gets onAdClicked, but both happen only when a listener is set, so
                        // without one no click statistic is recorded.
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getClickTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(RewardVideoAdImpl.this) != null) {
                            getPlayStatsReporter(RewardVideoAdImpl.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            getClickListener(RewardVideoAdImpl.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 广告关闭回调 **/
                    @Override
                    public void onAdClose() {
                        // On close, the listener gets beforeAdClosed, then statistics gets the
                        // repeated-touch flag, then onAdClosed, in that order and only when a
                        // listener exists.
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getCloseTag(RewardVideoAdImpl.this), RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListener(RewardVideoAdImpl.this) != null) {
                            getPlayListener(RewardVideoAdImpl.this).beforeAdClosed();
                            getImpressionReporter(RewardVideoAdImpl.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            getCloseListener(RewardVideoAdImpl.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // extraInfo must be non-null. Missing Bundle keys give 0 for getInt and
                    // getFloat and null for getString, so an absent error code reads as 0.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        int errCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float downloadSpeed = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger5.info(getRewardTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadSpeed);
                        // An invalid reward never touches rewardCallbackFired, so a later valid
                        // arrival can still deliver the reward.
                        if (!isRewardValid) {
                            Logger5.warn(getErrorTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                            if (getErrorListener(RewardVideoAdImpl.this) != null) {
                                ((AdCallback) getFailureListener(RewardVideoAdImpl.this)).onAdWarning(new ResultInfo(errCode, errMsg));
                            }
                        } else {
                            // rewardType 0 adds a debug log with reward name and amount; otherwise
                            // both branches behave the same. Example: a valid type 0 arrival flips
                            // the flag and calls onAdReward, and a later valid type 1 arrival
                            // fails compareAndSet and calls nothing.
                            if (rewardType == 0) {
                                Logger5.debug(getRewardDetailTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                                if (getRewardDispatcher(RewardVideoAdImpl.this) != null) {
                                    if (rewardCallbackFired.compareAndSet(false, true)) {
                                        getRewardCallbackListener(RewardVideoAdImpl.this).onAdReward();
                                    }
                                }
                            } else {
                                // Same once-only gate as the rewardType 0 branch, read through a
                                // different accessor of the same listener field.
                                if (getRewardSuccessListener(RewardVideoAdImpl.this) != null) {
                                    if (rewardCallbackFired.compareAndSet(false, true)) {
                                        getRewardedCallback(RewardVideoAdImpl.this).onAdReward();
                                    }
                                }
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 穿山甲服务器校验传递奖励 **/
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName,
                                               int rewardAmount, String errMsg) {
                        // Only logs the validity flag; no reward is dispatched here, so all
                        // rewards go through onRewardArrived and its once-only flag.
                        long startTime = System.currentTimeMillis();
                        Logger5.debug(getVerifyTag(RewardVideoAdImpl.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 视频播放完毕 **/
                    @Override
                    public void onVideoComplete() {
                        // After playback ends, the listener gets onAdVideoComplete, and
                        // ContextSingleton is flushed even when no listener is set.
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getCompleteTag(RewardVideoAdImpl.this), RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteDispatcher(RewardVideoAdImpl.this) != null) {
                            getCompleteCallback(RewardVideoAdImpl.this).onAdVideoComplete();
                        }
                        ContextSingleton.getInstance(getAppContext(RewardVideoAdImpl.this)).flush();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 视频播放失败 **/
                    @Override
                    public void onVideoError() {
                        // Removes the tracking rule, logs positionId and codeId, flushes
                        // ContextSingleton, and records why playback failed before reporting it
                        // with code -500.
                        long startTime = System.currentTimeMillis();
                        ActivityLifecycleTracker.getInstance().removeMatchedRule(positionKey);
                        Logger5.info(getVideoErrorTag(RewardVideoAdImpl.this), RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorDetail(RewardVideoAdImpl.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorTail(RewardVideoAdImpl.this));
                        ContextSingleton.getInstance(getCompleteHost(RewardVideoAdImpl.this)).flush();
                        // hasExpire stays false when no ad is stored; otherwise the current time
                        // in milliseconds is compared with the ad's expiration timestamp.
                        boolean hasExpire = false;
                        long time = System.currentTimeMillis();
                        //预加载广告过期导致的播放失败
                        if (rewardVideoAd != null && time > rewardVideoAd.getExpirationTimestamp()) {
                            hasExpire = true;
                        }
                        setErrorReason(RewardVideoAdImpl.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (hasExpire ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // notifyFailure picks onAdError with code -500 for an AdCallback listener
                        // and onAdShowFailed for any other listener.
                        notifyFailure(RewardVideoAdImpl.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Forwards a skip to the listener only when one is set; nothing else is
                        // recorded.
                        long startTime = System.currentTimeMillis();
                        if (getSkipCallback(RewardVideoAdImpl.this) != null) {
                            getSkipListener(RewardVideoAdImpl.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948057962L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the newly built listener; showAd attaches the same object again before
                // each display.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // onAdLoaded fires last, after the ad, download tracker and interaction listener
                // are all in place.
                if (getLoadedListener(RewardVideoAdImpl.this) != null) {
                    getLoadedCallback(RewardVideoAdImpl.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948057937L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频此时可以播放
             */
            @Override
            public void onRewardVideoCached() {
                // The no-argument cache callback does no work apart from the timing check.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948057937L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频被缓存
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The cache callback that receives the ad does no work either, and it does not
                // replace rewardVideoAd.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713948057937L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd == null || activity == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948057912L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is attached again so every show, not only the first, forwards its events
        // through rewardInteractionListener.
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        // The rule is registered before showRewardVideoAd so that onAdShow's removeMatchedRule can
        // find it when the display starts.
        ActivityLifecycleTracker.getInstance().addActivityRule(positionKey, trackingTags);
        rewardVideoAd.showRewardVideoAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Appends the given text through the inherited appendRecord; onVideoError uses it for the
     * failure reason.
     */
    public static void setErrorReason(RewardVideoAdImpl rewardVideoAdImpl, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.appendRecord(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field; the valid non-zero rewardType branch calls onAdReward on it.
     */
    public static AdListener getRewardedCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag; used as the log tag for the rewardType 0 debug line.
     */
    public static String getRewardDetailTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns statistics; onAdClose stores the repeated-touch flag on it.
     */
    public static AdPositionConfig getImpressionReporter(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.statistics;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns statistics; onAdShow reads its legacy key for markRecorded.
     */
    public static AdPositionConfig getPositionRecord(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.statistics;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns panelState; onAdShow reads its URL after getSlotInfo has found it non-null.
     */
    public static PanelState getSlotDetail(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        PanelState panelState = rewardVideoAdImpl.panelState;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns the listener field; it is the null check before the rewardType 0 onAdReward call.
     */
    public static AdListener getRewardDispatcher(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; onAdShow uses it as the null check before forwarding the show.
     */
    public static AdListener getVideoListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; onAdShow calls onAdShow on it.
     */
    public static AdListener getShowListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; onVideoComplete calls onAdVideoComplete on it.
     */
    public static AdListener getCompleteCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns panelState; onAdShow checks it for null to choose between the panel URL and an empty
     * string.
     */
    public static PanelState getSlotInfo(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        PanelState panelState = rewardVideoAdImpl.panelState;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    /**
     * Returns tag; used for the warning logged on an invalid reward.
     */
    public static String getErrorTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; the invalid-reward path casts it to AdCallback for onAdWarning.
     */
    public static AdListener getFailureListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns statistics; onAdShow stores on it whether a tracking rule matched.
     */
    public static AdPositionConfig getLoadStatsReporter(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.statistics;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns the listener field; onAdClose calls beforeAdClosed on it.
     */
    public static AdListener getPlayListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag; used for the onVideoError log line.
     */
    public static String getVideoErrorTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns tag; used for the onRewardArrived log line that lists all reward values.
     */
    public static String getRewardTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId; included in the load-success log line.
     */
    public static String getSuccessTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId; closes the onVideoError log line.
     */
    public static String getErrorTail(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.codeId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; the click handler calls onAdClicked on it.
     */
    public static AdListener getClickListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId; included in the load-error log line.
     */
    public static String getCloseTagText(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.codeId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; used as the null check before forwarding a skip.
     */
    public static AdListener getSkipCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; the rewardType 0 branch calls onAdReward on it.
     */
    public static AdListener getRewardCallbackListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId; ends the load-success log line.
     */
    public static String getMediaId(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.codeId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Casts appContext to Application for ContextSingleton in onAdShow; appContext must be an
     * Application instance, or the cast throws ClassCastException.
     */
    public static Application getHostApplication(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) rewardVideoAdImpl.appContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns positionId; included in the onAdShow log line.
     */
    public static String getShowDetail(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns tag; used for the load-success log line.
     */
    public static String getLoadTagText(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns statistics; onAdShow stores on it the result of markRecorded.
     */
    public static AdPositionConfig getCloseReporter(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.statistics;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns tag; used for the click log line.
     */
    public static String getClickTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; onSkippedVideo is called on it.
     */
    public static AdListener getSkipListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag; used for the video-complete log line.
     */
    public static String getCompleteTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId; included in the onVideoError log line.
     */
    public static String getErrorDetail(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; the click handler uses it as the null check.
     */
    public static AdListener getClickCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; onAdClose calls onAdClosed on it after beforeAdClosed.
     */
    public static AdListener getCloseListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId; ends the onAdShow log line.
     */
    public static String getMediaTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.codeId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Clears load state through the inherited resetLoadState; called from onError before the
     * failure is reported.
     */
    public static void releaseAd(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.resetLoadState();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Casts appContext to Application for the ContextSingleton flush in onVideoError; the same
     * Application requirement as getHostApplication holds.
     */
    public static Application getCompleteHost(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) rewardVideoAdImpl.appContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the listener field; used as the null check before onAdVideoComplete.
     */
    public static AdListener getCompleteDispatcher(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag; used for the close log line.
     */
    public static String getCloseTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId; included in the load-error log line.
     */
    public static String getLoadTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.positionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns tag; used for the onAdShow log line.
     */
    public static String getShowTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; onAdClose uses it as the null check for all three close steps.
     */
    public static AdListener getAdListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Casts appContext to Application for the ContextSingleton flush in onVideoComplete;
     * appContext must be an Application.
     */
    public static Application getAppContext(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) rewardVideoAdImpl.appContext;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Forwards the code-and-message text to the inherited notifyLoadFailed.
     */
    public static void reportLoadError(RewardVideoAdImpl rewardVideoAdImpl, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdImpl.notifyLoadFailed(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a show-time failure: an AdCallback listener receives onAdError with a ResultInfo of
     * the given code and text, any other listener receives onAdShowFailed without them, and a null
     * listener receives nothing.
     */
    public static void notifyFailure(RewardVideoAdImpl rewardVideoAdImpl, int i, String str) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdError(new ResultInfo(i, str));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns statistics; the click handler stores the repeated-touch flag on it.
     */
    public static AdPositionConfig getPlayStatsReporter(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdImpl.statistics;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns tag; used for the onRewardVerify debug line.
     */
    public static String getVerifyTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; used as the null check before onAdWarning on an invalid reward.
     */
    public static AdListener getErrorListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns tag; used for the load-error log line.
     */
    public static String getLoadErrorTag(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdImpl.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field; used as the null check in the non-zero rewardType branch.
     */
    public static AdListener getRewardSuccessListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; used as the null check before onAdLoaded.
     */
    public static AdListener getLoadedListener(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener field; onAdLoaded is called on it once the load callback has wired
     * everything up.
     */
    public static AdListener getLoadedCallback(RewardVideoAdImpl rewardVideoAdImpl) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdImpl.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948057912L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
