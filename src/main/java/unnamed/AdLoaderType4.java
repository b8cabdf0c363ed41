/*
 * Drives one feed-ad request through the BiddingAdBase lifecycle. onPrepare builds an AdSlot and
 * starts an asynchronous loadFeedAd. The anonymous listener then either keeps the first returned
 * TTFeedAd in feedAd and wraps it in a CsjNativeAd presenter, or marks the loader failed.
 * getRequestPayload uses the same slot builder to fetch a bidding token, and a non-empty adMarkup
 * is attached to later slots with withBid. The static helpers let that listener read and write the
 * loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads a single feed ad through the Pangle SDK, optionally with bid markup.
 */
public class AdLoaderType4 extends BiddingAdBase {

    /**
     * Holds the ad from the last successful load. It is null until onFeedAdLoad assigns it and is
     * set back to null in onDestroy; getAdInfo reads it.
     */
    public TTFeedAd feedAd;

    public AdLoaderType4(Context context, BaseAdController baseAdController,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener adListener,
                         PanelState panelState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, panelState, str);
        // Turns on renderControl for this loader, so buildAdSlot2 calls supportRenderControl on
        // every slot while the flag stays true.
        renderControl = true;
    }

    /**
     * Shared by getRequestPayload and onPrepare, so a token request and a load describe the same
     * slot: one ad, deep links on, a 640x320 accepted image size, orientation 1, and the user id
     * and media extra supplied by the base class.
     */
    public final AdSlot buildAdSlot2() {
        long b = System.currentTimeMillis();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Runs after the fixed settings above and before the render-control and bid options are
        // added.
        configureBuilder(builder);

        if (renderControl) {
            builder.supportRenderControl();
        }

        // TextUtils.isEmpty is true for both null and "", so withBid is added only when adMarkup
        // has at least one character; otherwise the slot is a plain load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot adLoaderType4AdSlot = builder.build();

        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderType4AdSlot;
    }

    // Reaches the ad's internal JSON data through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        long b = System.currentTimeMillis();

        // Starting from feedAd, the chain reads three fields in turn, invokes a method on the last
        // object and casts the result to JSONObject. Call it only after a successful load; any
        // failure in the reflection or the cast propagates through the throws Throwable clause.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect((Object)
                                ReflectUtils.reflect(feedAd)
                                        .field(StringDecoder.decode(new byte[]{},
                                                new byte[]{})).get()
                        )
                                .field(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();


        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void onDestroy() {
        long b = System.currentTimeMillis();

        // The base cleanup runs first. Nulling feedAd after destroy means a second onDestroy call
        // skips destroy instead of releasing the same ad twice.
        super.onDestroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }

        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestPayload() {
        long b = System.currentTimeMillis();
        // getBiddingToken returns the token as a String, so the calling thread waits for the SDK.
        // The token is built from the same slot onPrepare would load, and the arguments false and
        // 5 are passed as they stand.
        String currentBiddingTokenSync = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentBiddingTokenSync;
    }

    @Override
    public void onPrepare() {
        long b = System.currentTimeMillis();

        // loadFeedAd returns at once and onPrepare itself reports nothing; the outcome arrives
        // later through onError or onFeedAdLoad.
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i2, String str) {
                long b = System.currentTimeMillis();

                // Logs the position id, the code id twice through two getters, and the SDK error
                // code and message.
                Logger5.info(getPositionIdValue(AdLoaderType4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(AdLoaderType4.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdAlt(AdLoaderType4.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The fail message is stored before finishLoad calls markFailed, so it is already
                // set when the failure is marked.
                reportFailure(AdLoaderType4.this, i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                finishLoad(AdLoaderType4.this);

                long pass = System.currentTimeMillis() - b;
                if (pass > 1713948057899L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long b = System.currentTimeMillis();

                // Logged on every load callback, including an empty or null list, before the list
                // is checked.
                Logger5.info(getPositionId(AdLoaderType4.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdSlotId(AdLoaderType4.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getCodeIdValue(AdLoaderType4.this));

                // A null or empty list is treated as no fill. It goes to notifyNoFill, which calls
                // markFailed but, unlike onError, stores no fail message. Only the first ad is
                // used, and the slot asks for one through setAdCount(1).
                if (list != null && !list.isEmpty()) {
                    feedAd = list.get(0);
                    // The presenter is stored before onAdLoaded fires, so a listener that shows
                    // the ad right away finds it already set.
                    setAdSession(AdLoaderType4.this, new CsjNativeAd(feedAd, getAdListenerRef(AdLoaderType4.this),
                            AdLoaderType4.this));
                    // Media extra info from that first ad is forwarded to reportExtras.
                    reportExtras(list.get(0).getMediaExtraInfo());
                    // getAdListener and getListener read the same listener field, so this check
                    // guards the onAdLoaded call against a null listener.
                    if (getAdListener(AdLoaderType4.this) != null) {
                        getListener(AdLoaderType4.this).onAdLoaded();
                    }

                    long pass = System.currentTimeMillis() - b;
                    if (pass > 1713948057899L) {
                        System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here skips the no-fill path below.
                    return;
                }
                notifyNoFill(AdLoaderType4.this);

                long pass = System.currentTimeMillis() - b;
                if (pass > 1713948057899L) {
                    System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long b = System.currentTimeMillis();
        // The activity argument is not used; showing relies on play() from the base class.
        play();
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static reader of positionId for the anonymous listener; getPositionIdValue returns the same
     * field.
     */
    public static String getPositionId(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        String str = adLoaderType4.positionId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns listener, as getAdListener and getAdListenerRef do.
     */
    public static AdListener getListener(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        AdListener adListener = adLoaderType4.listener;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns codeId; getCodeIdAlt, getCodeIdValue and getAdSlotId read the same field.
     */
    public static String getCodeId(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        String str = adLoaderType4.codeId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only calls markFailed, with no fail message, which is the no-fill path from onFeedAdLoad.
     */
    public static void notifyNoFill(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        adLoaderType4.markFailed();
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field as getCodeId, used in the error log.
     */
    public static String getCodeIdAlt(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        String str = adLoaderType4.codeId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same codeId value, used in the success log.
     */
    public static String getCodeIdValue(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        String str = adLoaderType4.codeId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the message without marking the loader failed; onError pairs it with finishLoad to do
     * both.
     */
    public static void reportFailure(AdLoaderType4 adLoaderType4, String str) {
        long b = System.currentTimeMillis();
        adLoaderType4.setLoadFailMessage(str);
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field as getListener; onFeedAdLoad uses this one for the null check.
     */
    public static AdListener getAdListener(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        AdListener adListener = adLoaderType4.listener;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057963L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Despite its name, returns codeId like the other code-id getters.
     */
    public static String getAdSlotId(AdLoaderType4 adLoaderType4) {
        long b = System.currentTimeMillis();
        String str = adLoaderType4.codeId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the listener handed to the CsjNativeAd constructor.
     */
    public static AdListener getAdListenerRef(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        AdListener adListener = adLoaderType4.listener;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Does the same as notifyNoFill by calling markFailed; onError uses this one after
     * reportFailure.
     */
    public static void finishLoad(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        adLoaderType4.markFailed();
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites presenter on every successful load and returns the same presenter it was given.
     */
    public static NativeAdPresenter setAdSession(AdLoaderType4 adLoaderType4,
                                                  NativeAdPresenter nativeAdPresenter){
        long b = System.currentTimeMillis();
        adLoaderType4.presenter = nativeAdPresenter;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdPresenter;
    }

    /**
     * Reads positionId, like getPositionId; onError uses this one as the log key.
     */
    public static String getPositionIdValue(AdLoaderType4 adLoaderType4){
        long b = System.currentTimeMillis();
        String str = adLoaderType4.positionId;
        long pass = System.currentTimeMillis() - b;
        if (pass > 1713948057962L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
