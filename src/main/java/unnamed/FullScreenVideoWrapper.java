/*
 * Wraps a full-screen video ad from the TTAdSdk library behind the BiddingAdBase contract.
 * onPrepare requests the ad for the slot from buildAdSlot, and its load callback stores the ad,
 * attaches download and interaction listeners, and then reports onAdLoaded. showAd later plays
 * that stored ad. getRequestPayload fetches a bidding token for the same slot, and getAdInfo reads
 * a JSON object out of the loaded ad's internals. The interaction callbacks forward show, click,
 * close, completion and skip events to adListener, and they also drive ContextSingleton logging.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds the loaded ad and its interaction listener between the asynchronous load and the later
 * show call.
 */
public class FullScreenVideoWrapper extends BiddingAdBase {

    /**
     * Stays null until onFullScreenVideoAdLoad runs, and each successful load replaces it, so
     * showAd and getAdInfo only see the most recently loaded ad.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and applied to the ad both at load and again just before
     * showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BiddingAdBase, which owns the shared fields such as
     * adListener, panelState, positionId, codeId and appContext.
     */
    public FullScreenVideoWrapper(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, configItem, listener, panelState, positionId);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getRequestPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token for the same slot description that
        // onPrepare loads, so the payload and the later load refer to one slot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is asynchronous, so this method returns right away and every outcome arrives
        // through the listener below.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Clears the load state before notifying failure, so that state is already reset
                // when listeners hear of the error; the failure text is the numeric code joined to
                // the SDK message.
                resetLoadState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057954L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger5.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else in this callback so that showAd and getAdInfo can
                // use the ad as soon as the loaded notification goes out.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the base class.
                reportExtras(ad.getMediaExtraInfo());
                // A new AppDownloadTracker is attached to each loaded ad, so download tracking is
                // per load.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                // Every callback checks adListener for null before forwarding, because the base
                // class may hold no listener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // Logs the panel URL when a panel state exists, and an empty string
                        // otherwise.
                        ContextSingleton.getInstance(appContext).logEvent(panelState != null ? panelState.getUrl() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057927L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057927L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057927L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdVideoComplete();
                        }
                        // Flushes ContextSingleton only after the listener has been told the video
                        // finished.
                        ContextSingleton.getInstance(appContext).flush();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057927L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1713948057927L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded fires, so an ad shown
                // from inside that callback already reports its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057954L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs only. The overload below that receives the ad leaves fullScreenVideoAd
                // unchanged and triggers nothing.
                Logger5.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057954L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713948057954L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing when no ad has loaded yet or no Activity is given. Otherwise the stored
        // listener is reattached so that events from this showing reach it.
        if (fullScreenVideoAd != null && context != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(context);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready whatever fullScreenVideoAd holds, so the null check in showAd is the only
        // guard against showing before a load.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948057957L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
