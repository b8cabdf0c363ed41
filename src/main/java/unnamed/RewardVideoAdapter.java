/*
 * Adapts a Tencent reward-video ad (RewardVideoAD) to the RewardAdSource contract: onPrepare
 * builds an SDK listener, creates the ad and starts loading, and the SDK then drives the adapter
 * through the listener callbacks. Load, show, click, reward, close and error events are forwarded
 * to the inherited AdListener, and price and extra info are copied into the base class when the ad
 * loads. show() registers a rule with ActivityLifecycleTracker under adKey, and onADShow or a
 * post-load error removes it. Two flags order the lifecycle: adLoaded makes only the first load
 * callback count, and showRequested allows only one show call. The static accessors at the bottom
 * let the anonymous listener read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优量汇---激励视频
 */
public class RewardVideoAdapter extends RewardAdSource {
    /**
     * Per-instance key for the ActivityLifecycleTracker rule; show() adds the rule under this key,
     * and onADShow or onError (after load) remove it under the same key.
     */
    private String adKey;
    /**
     * Four decoded strings passed with adKey to addActivityRule in show(); the list is filled once
     * in the constructor and never changed afterwards.
     */
    private ArrayList<String> extraKeys;
    /**
     * Set by the first onADLoad; later onADLoad calls return early, and onError uses it to choose
     * between the post-load failure path and the load-failure path.
     */
    private boolean adLoaded = false;
    /**
     * Becomes true on the first show() that reaches a non-null, unshown ad and is never reset, so
     * every later show() returns early and canShow3() keeps returning true.
     */
    private boolean showRequested = false;
    /**
     * Null until onPrepare runs; every method checks it before use except getRawJson and the
     * listener's onADLoad, which run only after it is set or fail with NullPointerException.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * Passes all arguments to the base class, which supplies the fields used later (listener,
     * statistics, logTag, posId, positionId, placementId, context, bidPrice).
     */
    public RewardVideoAdapter(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, config, listener, panelState, positionId);
        // The key joins a decoded prefix, the configured ad position type and this object's
        // hashCode, so two adapters for the same position type get different keys whenever their
        // hash codes differ.
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + this.hashCode();
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable() {
        long entryTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long entryTime = System.currentTimeMillis();
        JSONObject result = getRawJson();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns true as soon as show() has accepted a request; otherwise it returns true only when
     * the SDK ad exists and itself reports hasShown. Before onPrepare the ad is null, so the
     * result is false.
     */
    public boolean canShow3() {
        long entryTime = System.currentTimeMillis();
        boolean ret;
        if (!showRequested) {
            ret = rewardVideoAd != null && rewardVideoAd.hasShown();
        } else {
            ret = true;
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void notifyBidLoss(String adnId, int ecpm) {
        long entryTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // The fixed value 1 is passed unchanged as the second argument, between the price and
            // the network id.
            rewardVideoAd.sendLossNotification(ecpm, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads a JSONObject out of the SDK ad object through a chain of reflected fields.
     */
    public JSONObject getRawJson() throws Throwable {
        long entryTime = System.currentTimeMillis();
        // Walks four reflected fields: first on the ad's grandparent class, then on the runtime
        // class of each of the next two values, and last on the superclass of the third value.
        // rewardVideoAd must be non-null, and each step's value must be non-null, or the next
        // getClass call throws NullPointerException. If the last field is not a JSONObject, the
        // cast throws ClassCastException.
        Object fieldValue = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedValue = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object deepValue = ReflectUtil.getFieldValue(nestedValue, nestedValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jo = (JSONObject) ReflectUtil.getFieldValue(deepValue, deepValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jo;
    }

    @Override
    public void notifyBidWin() {
        long entryTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrepare() {
        long entryTime = System.currentTimeMillis();
        // Every callback reaches adapter state through the static accessors, passing
        // RewardVideoAdapter.this; most callbacks that notify the AdListener first check that it
        // is non-null.
        RewardVideoADListener ls = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagB(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerD(RewardVideoAdapter.this) != null) {
                    getAdDataE(RewardVideoAdapter.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    getListenerH(RewardVideoAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClose() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagG(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerK(RewardVideoAdapter.this) != null) {
                    getListenerM(RewardVideoAdapter.this).beforeAdClosed();
                    getAdDataB(RewardVideoAdapter.this).setOptional(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    getListenerG(RewardVideoAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExpose() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagJ(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfoD(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementIdD(RewardVideoAdapter.this));
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoad() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagF(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfoB(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(RewardVideoAdapter.this));
                // A repeated onADLoad for the same adapter returns here, so price, extra info and
                // onAdLoaded are applied at most once.
                if (getAdLoaded(RewardVideoAdapter.this)) {
                    long elapsed = System.currentTimeMillis() - entryTime;
                    if (elapsed > 1713948058163L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // adLoaded is set before any other work, so a re-entrant onADLoad during
                // updatePrice or applyConfigMap would also return early.
                setAdLoaded(RewardVideoAdapter.this, true);
                // Copies the SDK's eCPM and eCPM level into the base class; notifyBidWin later
                // sends the inherited bidPrice.
                updatePrice(getRewardVideoAd(RewardVideoAdapter.this).getECPM(), getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                // Hands the SDK's extra-info map to the base class's applyConfigMap.
                applyConfigMap(getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                // The inherited loaded flag is set before onAdLoaded, so a listener that checks
                // load state inside its callback already sees it as loaded.
                setLoadedFlag(RewardVideoAdapter.this, true);
                if (getListener(RewardVideoAdapter.this) != null) {
                    getListenerI(RewardVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADShow() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagD(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementIdB(RewardVideoAdapter.this));
                // removeMatchedRule uses the same adKey that show() passed to addActivityRule; its
                // boolean result goes straight into setAlgStrategyFlag.
                boolean removed = ActivityLifecycleTracker.getInstance().removeMatchedRule(getAdKey(RewardVideoAdapter.this));
                getAdDataD(RewardVideoAdapter.this).setAlgStrategyFlag(removed);
                // markRecorded takes a decoded key plus the statistics object's module name, and
                // its result is stored with setMarked.
                boolean marked = ActivityLifecycleTracker.getInstance().markRecorded(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdData(RewardVideoAdapter.this).getModuleName());
                getAdDataC(RewardVideoAdapter.this).setMarked(marked);
                if (getListenerC(RewardVideoAdapter.this) != null) {
                    getListenerF(RewardVideoAdapter.this).onAdShow();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(AdError adError) {
                long entryTime = System.currentTimeMillis();
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                // The logged message is read again from adError here, guarded separately from msg
                // above.
                Logger5.debug(getLogTagC(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfoC(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementIdC(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                // A null error is only logged: no rule is removed and no failure is reported.
                if (adError != null) {
                    // Once the ad has loaded, an error counts as a play failure: the show rule is
                    // removed, code plus message are appended to the record, and notifyFailure
                    // gets the numeric code and message.
                    if (getAdLoaded(RewardVideoAdapter.this)) {
                        ActivityLifecycleTracker.getInstance().removeMatchedRule(getAdKey(RewardVideoAdapter.this));
                        invokeSetErrorMessage(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyFailure(code, msg);
                    } else {
                        sendUrlRequest("", 0, 3);
                        invokeRecordError(RewardVideoAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        invokeDispatchError(RewardVideoAdapter.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagE(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object rewardVerify = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.debug(getLogTagH(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + rewardVerify);
                if (getListenerJ(RewardVideoAdapter.this) != null) {
                    getListenerL(RewardVideoAdapter.this).onAdReward();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoComplete() {
                long entryTime = System.currentTimeMillis();
                Logger5.debug(getLogTagI(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerE(RewardVideoAdapter.this) != null) {
                    getListenerB(RewardVideoAdapter.this).onAdVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - entryTime;
                if (elapsed > 1713948058163L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Builds the SDK ad from the base class's context, posId and placementId, with the
        // listener above attached.
        rewardVideoAd = createRewardVideoAd(context, posId, ls, placementId);
        // Loading is asynchronous: its outcome arrives through onADLoad or onError, not as a
        // return value.
        rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns true; it neither consults the SDK nor checks whether onPrepare has run.
     */
    public boolean isPreloadable() {
        long entryTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public boolean hasActivity() {
        long entryTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void show(Activity activity) {
        long entryTime = System.currentTimeMillis();
        // showRequested is checked before the ad, so after one accepted show even a fresh state of
        // the SDK object cannot trigger another showAD.
        if (showRequested) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - entryTime;
            if (elapsed > 1713948058164L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Before onPrepare the ad is null; the method then does nothing and leaves showRequested
        // false, so a later call can still show.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // The flag and the tracker rule are set before showAD, so onADShow, which removes
                // the rule by adKey, always finds it registered first, and canShow3 turns true
                // even if showAD fails.
                showRequested = true;
                ActivityLifecycleTracker.getInstance().addActivityRule(adKey, extraKeys);
                // The Activity argument is not used; the SDK's no-argument showAD is called.
                rewardVideoAd.showAD();
            } else {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One of several identical accessors returning the inherited listener field; getListener
     * through getListenerM differ only in name, and each callback uses its own variants for the
     * null check and the call.
     */
    public static AdListener getListener(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerB(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerC(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Static overload taking the adapter: inside the listener getAdInfo(RewardVideoAdapter.this)
     * resolves here and yields positionId, not the JSON returned by the instance getAdInfo().
     */
    public static String getAdInfo(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.positionId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returns the inherited statistics object; getAdData through getAdDataE all return this same
     * field, which the listener updates on click, close and show.
     */
    public static AdPositionConfig getAdData(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdPositionConfig res = container.statistics;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerD(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Called only on the load-failure path of onError, after the message is stored, and delegates
     * to the base class's markFailed.
     */
    public static void invokeDispatchError(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        container.markFailed();
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Despite the name, this returns posId, not placementId; getPlacementIdB, C and D do the same
     * and are used only in log lines.
     */
    public static String getPlacementId(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.posId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerE(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getPlacementIdB(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.posId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdPositionConfig getAdDataB(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdPositionConfig res = container.statistics;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Gives onADShow and onError the same adKey that show() registered, so the tracker rule is
     * removed under the key it was added with.
     */
    public static String getAdKey(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.adKey;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returns the inherited logTag; getLogTag through getLogTagJ are interchangeable and feed only
     * Logger5.debug calls.
     */
    public static String getLogTag(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Like getAdInfo(container), this returns positionId for the onADLoad log line.
     */
    public static String getAdInfoB(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.positionId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdPositionConfig getAdDataC(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdPositionConfig res = container.statistics;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagB(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdPositionConfig getAdDataD(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdPositionConfig res = container.statistics;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Writes the inherited loaded field, which is separate from this class's adLoaded; it returns
     * the value it was given.
     */
    public static boolean setLoadedFlag(RewardVideoAdapter container, boolean value) {
        long entryTime = System.currentTimeMillis();
        container.loaded = value;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getLogTagC(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Writes this class's adLoaded; onADLoad calls it with true, and nothing shown here resets it
     * to false.
     */
    public static boolean setAdLoaded(RewardVideoAdapter container, boolean value) {
        long entryTime = System.currentTimeMillis();
        container.adLoaded = value;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getPlacementIdC(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.posId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdPositionConfig getAdDataE(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdPositionConfig res = container.statistics;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagD(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Stores the load-failure text through the base class's setLoadFailMessage; the text is the
     * error code followed by a decoded separator and the message.
     */
    public static void invokeRecordError(RewardVideoAdapter container, String message) {
        long entryTime = System.currentTimeMillis();
        container.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getListenerF(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerG(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Lets onADLoad read price and extra info from the SDK ad; it returns null if called before
     * onPrepare has assigned the ad.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        RewardVideoAD res = container.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerH(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagE(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagF(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returns positionId for the onError log line.
     */
    public static String getAdInfoC(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.positionId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerI(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getPlacementIdD(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.posId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagG(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Returns positionId for the onADExpose log line.
     */
    public static String getAdInfoD(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.positionId;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagH(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Despite the name, this calls the base class's appendRecord; it is used only on the post-load
     * error path, before notifyFailure.
     */
    public static void invokeSetErrorMessage(RewardVideoAdapter container, String message) {
        long entryTime = System.currentTimeMillis();
        container.appendRecord(message);
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener getListenerJ(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerK(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagI(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static String getLogTagJ(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        String res = container.logTag;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerL(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static AdListener getListenerM(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        AdListener res = container.listener;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Read by onADLoad to drop repeat load callbacks and by onError to choose between the
     * post-load and load-failure branches.
     */
    public static boolean getAdLoaded(RewardVideoAdapter container) {
        long entryTime = System.currentTimeMillis();
        boolean loaded = container.adLoaded;
        long elapsed = System.currentTimeMillis() - entryTime;
        if (elapsed > 1713948058164L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }
}
