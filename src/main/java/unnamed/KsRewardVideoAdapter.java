/*
 * Adapts a KsAdSDK rewarded-video ad to the app's own listener and statistics types. onPrepare
 * hands requestAd to runWhenReady. The load callback then keeps the first ad returned in
 * rewardVideoAd, or releases the adapter and marks it failed. show registers a rule under cacheKey
 * with ActivityLifecycleTracker, attaches an interaction listener and plays the ad. That listener
 * forwards clicks, rewards, completion, skips and closes to the inherited listener, and writes
 * tracker results onto the inherited statistics object. show does nothing until a load has stored
 * an ad, and the static accessors at the end are how the anonymous callbacks reach the adapter's
 * fields and inherited members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridges one loaded KsRewardVideoAd to the inherited AdListener, statistics and placementId from
 * KsBiddingAd; each instance holds at most one ad at a time.
 */
public class KsRewardVideoAdapter extends KsBiddingAd {

    /**
     * Null until onRewardVideoAdLoad stores the first ad of a non-empty result. show checks it for
     * null, but getAdInfo dereferences it directly, so getAdInfo needs a completed load first.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which show registers a rule with ActivityLifecycleTracker and under which play
     * start and play error remove it. It includes hashCode, so two adapters for the same position
     * type get different keys.
     */
    private String cacheKey;
    /**
     * Tag list passed with cacheKey to addActivityRule; it holds exactly the one decoded entry
     * added in the constructor.
     */
    private ArrayList<String> cacheTags;

    /**
     * Starts one asynchronous load using the scene from the inherited buildScene. The result
     * arrives in exactly one of the listener's callbacks, which turn it into a stored ad plus
     * onAdLoaded, or into a release plus markFailed.
     */
    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(this.buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and message are logged first, then the same pair, joined by a
                // decoded separator, becomes the failure reason passed to markFailed.
                Logger5.error(KsRewardVideoAdapter.getPlacementIdForLoadError(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Releases the adapter before it is marked failed, so by the time the failure is
                // reported nothing from this request is still held.
                KsRewardVideoAdapter.invalidateAd(KsRewardVideoAdapter.this);
                KsRewardVideoAdapter.notifyLoadError(KsRewardVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057986L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(KsRewardVideoAdapter.getPlacementIdForLoad(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Accepts the result only if the list is non-null, non-empty and its first element
                // is non-null. Only index 0 is kept, so with three ads returned the other two are
                // dropped.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    KsRewardVideoAdapter.setRewardVideoAd(KsRewardVideoAdapter.this, ads.get(0));
                    // Passes the new ad's media extra info to the inherited applyExtraInfo, which
                    // must happen after the ad is stored because the value is read back through
                    // getRewardVideoAd.
                    KsRewardVideoAdapter.this.applyExtraInfo(KsRewardVideoAdapter.getRewardVideoAd(KsRewardVideoAdapter.this).getMediaExtraInfo());
                    // Both accessors return the same listener field; the null check keeps a load
                    // without a listener from throwing, and in that case the ad is still stored
                    // but nobody is told.
                    if (KsRewardVideoAdapter.getListenerForStartCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.getListenerForLoad(KsRewardVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // A null or empty result is handled like a load error, with release followed
                    // by markFailed, but with a fixed decoded reason instead of an SDK code.
                    KsRewardVideoAdapter.discardAd(KsRewardVideoAdapter.this);
                    KsRewardVideoAdapter.notifyNoAd(KsRewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057986L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057986L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument straight to KsBiddingAd, then builds the per-instance key and tag list
     * that show and the play callbacks use with ActivityLifecycleTracker.
     */
    public KsRewardVideoAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, configItem, listener, panelState, positionId);
        // For position type 3 the key is the decoded prefix, then "3", then this object's hashCode
        // in decimal, all concatenated as strings.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + this.hashCode();
        this.cacheTags = new ArrayList<>();
        this.cacheTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, so it is read through reflection.
        Field adInfo = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setAccessible(true);
        AdInfo obj = (AdInfo) adInfo.get(this.rewardVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        this.runWhenReady(() -> {
            requestAd();
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable()) {
            if (activity != null) {
                // The interaction listener is attached before showRewardVideoAd, so every event of
                // this showing reaches it; a second show replaces it with a fresh one.
                this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForClick(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoAdapter.getListenerForClickCheck(KsRewardVideoAdapter.this) != null) {
                            // Records on the statistics object whether the tracker reports a
                            // repeated touch, before the click is forwarded to the listener.
                            KsRewardVideoAdapter.getMonitorForClick(KsRewardVideoAdapter.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            KsRewardVideoAdapter.getListenerForClick(KsRewardVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057986L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(@KsExtraRewardType int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForRewardVerify(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                        // Only extra-reward type 1 produces a callback, and only for a listener
                        // that is also an AdCallback; it gets a fresh AdCallbackInfo. Any other
                        // type is logged as a warning together with the type value.
                        if (type == 1) {
                            if (KsRewardVideoAdapter.getListenerForRewardCheck(KsRewardVideoAdapter.this) != null && KsRewardVideoAdapter.getListenerForReward(KsRewardVideoAdapter.this) instanceof AdCallback) {
                                ((AdCallback) KsRewardVideoAdapter.getListenerForRewardCast(KsRewardVideoAdapter.this)).onAdInfo(new AdCallbackInfo());
                            }
                        } else {
                            Logger5.warn(KsRewardVideoAdapter.getPlacementIdForRewardLog(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForDismiss(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Statistics and the two listener calls run only when a listener exists,
                        // and beforeAdClosed is always called before onAdClosed.
                        if (KsRewardVideoAdapter.getListenerForDismissCheck(KsRewardVideoAdapter.this) != null) {
                            // Stores the tracker's repeated-touch flag on the statistics object as
                            // the close is handled, the same way onAdClicked does for clicks.
                            KsRewardVideoAdapter.getMonitorForClose(KsRewardVideoAdapter.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                            KsRewardVideoAdapter.getListenerForDismissTrack(KsRewardVideoAdapter.this).beforeAdClosed();
                            KsRewardVideoAdapter.getListenerForClose(KsRewardVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardStepVerify(int step, int total) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForVerify(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards the SDK's reward confirmation as onAdReward; the click,
                        // play-end, skip and start callbacks follow the same pattern of checking
                        // the listener and then forwarding.
                        if (KsRewardVideoAdapter.getListenerForVerifyCheck(KsRewardVideoAdapter.this) != null) {
                            KsRewardVideoAdapter.getListenerForVerify(KsRewardVideoAdapter.this).onAdReward();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForEnd(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoAdapter.getListenerForPlayEnd(KsRewardVideoAdapter.this) != null) {
                            KsRewardVideoAdapter.getListenerForPlayEnd2(KsRewardVideoAdapter.this).onAdVideoComplete();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ActivityLifecycleTracker.getInstance().removeMatchedRule(KsRewardVideoAdapter.getCacheKey(KsRewardVideoAdapter.this));
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForError(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        KsRewardVideoAdapter.notifyPlayError(KsRewardVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        // The message handed to the listener is a decoded prefix followed by
                        // extra, while the code goes separately into ResultInfo.
                        KsRewardVideoAdapter.this.reportPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForStart(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // removeMatchedRule returns whether a rule under cacheKey was matched, and
                        // that boolean becomes the statistics strategy flag. It also removes the
                        // rule, so a later play error finds nothing left to remove.
                        boolean matchedRule = ActivityLifecycleTracker.getInstance().removeMatchedRule(KsRewardVideoAdapter.getCacheKey(KsRewardVideoAdapter.this));
                        KsRewardVideoAdapter.getMonitorForStart(KsRewardVideoAdapter.this).setAlgStrategyFlag(matchedRule);
                        // markRecorded is given a decoded label and the statistics module name;
                        // its boolean result is stored with setMarked before the listener hears
                        // about the start.
                        boolean markRecorded = ActivityLifecycleTracker.getInstance().markRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}), KsRewardVideoAdapter.getMonitorForPlayConfig(KsRewardVideoAdapter.this).getModuleName());
                        KsRewardVideoAdapter.getMonitorForPlayStart(KsRewardVideoAdapter.this).setMarked(markRecorded);
                        if (KsRewardVideoAdapter.getListenerForStart(KsRewardVideoAdapter.this) != null) {
                            KsRewardVideoAdapter.getListenerForPlayStart(KsRewardVideoAdapter.this).onAdVideoStart();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoSkipToEnd(long played) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(KsRewardVideoAdapter.getPlacementIdForSkip(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsRewardVideoAdapter.getListenerForSkipCheck(KsRewardVideoAdapter.this) != null) {
                            KsRewardVideoAdapter.getListenerForSkip(KsRewardVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057987L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Builds a portrait play config; sound is changed only when the position's muted
                // setting is non-zero.
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder().showLandscape(false);
                boolean z = false;
                KsVideoPlayConfig config = builder.build();
                // Muted 0 leaves the SDK default. Muted 1 sets z to true, so sound is disabled.
                // Any other non-zero value, say 2, leaves z false, so sound is explicitly enabled.
                if (configItem.getMuted() != 0) {
                    if (configItem.getMuted() == 1) {
                        z = true;
                    }
                    // The sound flag is set on the already built config rather than on the
                    // builder, so it must stay after builder.build().
                    config.setVideoSoundEnable(z ^ true);
                }
                // Registers the rule before playback starts, so onVideoPlayStart and
                // onVideoPlayError can find and remove it by cacheKey.
                ActivityLifecycleTracker.getInstance().addActivityRule(this.cacheKey, this.cacheTags);
                this.rewardVideoAd.showRewardVideoAd(activity, config);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a playback failure to the listener. An AdCallback gets onAdError with the code and
     * message, any other listener gets onAdShowFailed without details, and a null listener gets
     * nothing.
     */
    public void reportPlayError(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = this.listener;
        if (listener != null) {
            if (listener instanceof AdCallback) {
                ((AdCallback) listener).onAdError(new ResultInfo(errorCode, errorMsg));
            } else {
                listener.onAdShowFailed();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each of the static accessors below does one read or call on the given adapter, so the
     * anonymous SDK listeners can reach its fields; several return the same field under different
     * names.
     */
    public static String getPlacementIdForLoadError(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Releases the adapter after a load error; discardAd does the same after an empty load result.
     */
    public static void invalidateAd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlacementIdForRewardLog(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the adapter failed with the given reason for an empty load result; notifyLoadError
     * does the same for an SDK error.
     */
    public static void notifyNoAd(KsRewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.markFailed(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad on the adapter and returns that same argument; the load callback ignores the
     * return value.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdapter adapter, KsRewardVideoAd rewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.rewardVideoAd = rewardVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static AdListener getListenerForLoad(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsRewardVideoAd result = adapter.rewardVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForDismiss(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited statistics object, which the play-start callback uses to record
     * whether a rule matched; the other getMonitor accessors return the same object.
     */
    public static AdPositionConfig getMonitorForStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = adapter.statistics;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForError(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForLoad(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForPlayEnd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the per-instance key that the play-start and play-error callbacks pass to
     * removeMatchedRule.
     */
    public static String getCacheKey(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.cacheKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForVerify(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only by the load error path; the reason it passes to markFailed is the code and message
     * joined by a decoded separator.
     */
    public static void notifyLoadError(KsRewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.markFailed(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionConfig getMonitorForPlayConfig(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = adapter.statistics;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForPlayStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForVerifyCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getMonitorForPlayStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = adapter.statistics;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForEnd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForReward(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForStartCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForVerify(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForClick(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForClickCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdPositionConfig getMonitorForClick(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = adapter.statistics;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForClick(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void discardAd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionConfig getMonitorForClose(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig result = adapter.statistics;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForClose(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForDismissCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForDismissTrack(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike the load paths, a play error is added with appendRecord instead of markFailed, so it
     * does not go through the failure handling a load error does.
     */
    public static void notifyPlayError(KsRewardVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.appendRecord(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlacementIdForRewardVerify(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementIdForSkip(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adapter.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw listener; the extra-reward callback casts it to AdCallback only after its
     * instanceof check has passed.
     */
    public static AdListener getListenerForRewardCast(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForRewardCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForPlayEnd2(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListenerForSkipCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that receives onSkippedVideo; the null check before it uses
     * getListenerForSkipCheck, which reads the same field.
     */
    public static AdListener getListenerForSkip(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener result = adapter.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
