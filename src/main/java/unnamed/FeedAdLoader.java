/*
 * Loads one KsAdSDK feed ad for a single position and shows it inside the panel's container view.
 * onPrepare builds the request scene and hands the request to runWhenReady. On success,
 * onFeedAdLoad stores the first ad in feedAd, builds interactionListener and notifies the
 * AdListener. showAd later attaches the ad's view to the container. Load state lives in the two
 * fields below, which are written only from the load callback, while listener, positionId and
 * panelState come from KsBiddingAd. The many static helpers are plain accessors on one instance,
 * so the anonymous callbacks reach the outer fields through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告加载器
 */
public class FeedAdLoader extends KsBiddingAd {

    /**
     * Null until onFeedAdLoad receives a non-empty list. showAd checks it for null, but getAdInfo
     * dereferences it directly, so getAdInfo must run only after a successful load.
     */
    private KsFeedAd feedAd;

    /**
     * Created once per successful load and attached to feedAd right away. showAd attaches it again
     * before adding the view, so the ad reports to the same listener whichever path runs last.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * All arguments go to KsBiddingAd. This class keeps no constructor state of its own, and both
     * ad fields start null.
     */
    public FeedAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, PanelState panelState, String positionId) {
        super(context, controller, positionItem, adListener, panelState, positionId);
    }

    /**
     * Builds a scene for exactly one ad and defers the network request through runWhenReady. The
     * lambda captures the builder, so the scene is built when the request actually runs, but the
     * width below is read now. Example: if the container has not been laid out yet, getWidth()
     * returns 0, no width is set and the request goes out without one. A container measured at
     * 1080 px sends width 1080.
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = buildScene();
        builder.adNum(1);
        if (panelState != null && panelState.getContainer() != null) {
            // 容器宽度获取不到或者为0的话不设置
            int width = panelState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        runWhenReady(() -> requestFeedAd(builder));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, even before any ad has loaded. Callers that need a real ad
     * must rely on the onAdLoaded callback or on feedAd being set, not on this method.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the ad's internal AdInfo by reflection on the runtime class of feedAd.
     * getDeclaredField searches only that exact class, not its superclasses, so a missing field
     * raises NoSuchFieldException. A field of another type raises ClassCastException at the cast.
     * Either exception propagates to the caller through the throws clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = feedAd.getClass().getDeclaredField(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does nothing if no ad has loaded, the activity is null, the container is missing or the feed
     * view already has a parent. The parent check matters because Android's ViewGroup.addView
     * throws IllegalStateException for a child that already has a parent, so a second showAd call
     * on the same view is skipped instead of crashing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (panelState != null && panelState.getContainer() != null) {
                feedAd.setAdInteractionListener(interactionListener);
                panelState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the scene and passes it to KsAdSDK's load manager with a listener. Exactly one of the
     * two overridden callbacks below reports the outcome. Every later step (storing the ad, wiring
     * events, notifying the AdListener) happens inside those callbacks, not in this method.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

            // Load failure: logs under positionId, clears the load state, then marks the loader
            // failed. The failure message is the error code and text joined by a separator string.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger5.error(getRequestId(FeedAdLoader.this), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + code + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
                resetAdState(FeedAdLoader.this);
                reportLoadError(FeedAdLoader.this, code + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + msg);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713948057992L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Only element 0 is used, which matches adNum(1) in onPrepare. A null list, an empty
            // list and a null first element all count as "no ad". These cases clear the load state
            // and mark the loader failed, and onAdLoaded is never called.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                Logger5.error(getPositionKey(FeedAdLoader.this), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    onAdEmpty(FeedAdLoader.this);
                    reportNoAd(FeedAdLoader.this, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713948057992L) {
                        System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Order matters here: the ad is stored first so the following getFeedAd calls
                // return it. The listener is set before setAdInteractionListener so a non-null
                // listener is attached. onAdLoaded fires last, after the ad is fully wired for
                // showAd.
                setFeedAd(FeedAdLoader.this, list.get(0));
                applyExtraInfo(getFeedAd(FeedAdLoader.this).getMediaExtraInfo());
                // The ad's video sound is turned off when it loads. showAd does not change this
                // setting.
                getFeedAd(FeedAdLoader.this).setVideoSoundEnable(false);
                setInteractionListener(FeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onDislikeClicked() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getPositionId(FeedAdLoader.this), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getDislikeListener(FeedAdLoader.this) != null) {
                            getCloseListener(FeedAdLoader.this).onAdClosed();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713948057992L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getSlotId(FeedAdLoader.this), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(FeedAdLoader.this) != null) {
                            getClickListener(FeedAdLoader.this).onAdClicked();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713948057991L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getTagId(FeedAdLoader.this), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (getShowListener(FeedAdLoader.this) != null) {
                            getShowCallback(FeedAdLoader.this).onAdShow();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713948057992L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713948057992L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long startTime = System.currentTimeMillis();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1713948057992L) {
                            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                getFeedAd(FeedAdLoader.this).setAdInteractionListener(getInteractionListener(FeedAdLoader.this));
                // The loaded notification is skipped when no AdListener was supplied. The ad stays
                // stored and can still be shown.
                if (getLoadCheckListener(FeedAdLoader.this) != null) {
                    getLoadListener(FeedAdLoader.this).onAdLoaded();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713948057992L) {
                    System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for SDK errors. It records the "code + separator + message" text through markFailed.
     */
    public static void reportLoadError(FeedAdLoader paramFeedAdLoader, String paramString) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.markFailed(paramString);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener field. Every AdListener accessor here returns that same field;
     * they differ only in name.
     */
    public static AdListener getDislikeListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getShowListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called for an empty result. It performs the same resetLoadState as resetAdState, which is
     * the error path.
     */
    public static void onAdEmpty(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.resetLoadState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read right after setInteractionListener in the load callback, so on that path it returns the
     * listener just created.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = paramFeedAdLoader.interactionListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener getCloseListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadCheckListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, which the callbacks use as the log tag. getPositionKey, getSlotId,
     * getRequestId and getTagId return the same value.
     */
    public static String getPositionId(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String positionId = paramFeedAdLoader.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used for an empty result. It goes through the same markFailed as reportLoadError, with a
     * fixed message instead of an SDK code.
     */
    public static void reportNoAd(FeedAdLoader paramFeedAdLoader, String paramString) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.markFailed(paramString);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used on the error path before reportLoadError, so the state is reset before the failure is
     * recorded.
     */
    public static void resetAdState(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.resetLoadState();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionKey(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String positionId = paramFeedAdLoader.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getSlotId(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String positionId = paramFeedAdLoader.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getShowCallback(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns its argument so a caller can chain the assignment. The load callback ignores the
     * return value.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(FeedAdLoader paramFeedAdLoader, KsFeedAd.AdInteractionListener paramAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.interactionListener = paramAdInteractionListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return paramAdInteractionListener;
    }

    /**
     * Overwrites any earlier ad without detaching its view. A second successful load makes showAd
     * work on the new ad only.
     */
    public static KsFeedAd setFeedAd(FeedAdLoader paramFeedAdLoader, KsFeedAd paramKsFeedAd) {
        long startTime = System.currentTimeMillis();
        paramFeedAdLoader.feedAd = paramKsFeedAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return paramKsFeedAd;
    }

    public static AdListener getClickCheckListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getRequestId(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String positionId = paramFeedAdLoader.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getClickListener(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = paramFeedAdLoader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * No null check: on the success path it runs only after setFeedAd, so it returns the ad from
     * element 0.
     */
    public static KsFeedAd getFeedAd(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ksFeedAd = paramFeedAdLoader.feedAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    public static String getTagId(FeedAdLoader paramFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String positionId = paramFeedAdLoader.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057992L) {
            System.out.println(elapsedTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

}
