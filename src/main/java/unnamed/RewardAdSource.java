/*
 * Loads and prices GDT reward-video ads for one ad position, either after a server-to-server bid
 * or directly. requestBidding is the entry point: in bidding mode with biddingFlag equal to
 * StatusCode.ENABLED it fetches a buyer id and asks GdtBidSource for a bid, then on the main
 * thread either stores the bid's token, price and notice URLs through init or records a reason and
 * starts loading anyway. In any other case it clears placementId and ecpm and calls onPrepare. The
 * inherited win and loss notice URLs have their placeholders filled and are sent through Volley
 * from onUpperLoaded, onLowerLoaded and the bid-failure path. Subclasses supply notifyBidWin and
 * notifyBidLoss, and the Activity is cached behind a weak reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract because the win and loss reporting used when server-to-server bidding is off is left to
 * subclasses through notifyBidWin and notifyBidLoss.
 */
public abstract class RewardAdSource extends AbstractBidLoader {

    /**
     * Token in the win and loss notice URLs that is replaced with the price, or with nothing when
     * the price is 0.
     */
    private final static String numberPlaceholder = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Token in the loss notice URL that is replaced with the ad id passed to sendUrlRequest.
     */
    private final static String stringPlaceholder = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Token in the loss notice URL that is replaced with the notify flag passed to sendUrlRequest,
     * for example 1 from onLowerLoaded or 4 after a failed bid.
     */
    private final static String flagPlaceholder = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Read once from AdConfigManager in the constructor and final after that, so a change in
     * configuration only affects sources built later; every bidding branch compares it with
     * StatusCode.ENABLED.
     */
    public final int biddingFlag;

    /**
     * Weak so that this source does not keep a finished Activity alive; getActivity resolves it
     * again whenever the reference is missing or cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * The call to getActivity at the end fills activityRef right away, so later callers usually
     * read the cached Activity.
     */
    public RewardAdSource(Context context, BaseAdController openApiController, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, PanelState gdtSdkProvider, String unitId) {
        super(context, openApiController, positionConfig, adListener, gdtSdkProvider, unitId);
        this.biddingFlag = AdConfigManager.getInstance().getBidType();
        getActivity();
    }

    /**
     * Error listener for the loss-notice request sent by sendUrlRequest; it logs a fixed message,
     * and the VolleyError itself is not inspected.
     */
    private void logVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger5.debug(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static bridge used from the anonymous bid callback to hand the bid token, the price already
     * divided by 100, and the win and loss URLs to init on the given source.
     */
    public static void reportBidResult(RewardAdSource adSource, String token, Double eCPM, String iurl, String lurl) {
        long startTime = System.currentTimeMillis();
        adSource.init(token, eCPM, iurl, lurl);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static bridge that appends an event text to the source's record; dispatchResult uses it to
     * store the failure code and message.
     */
    public static void recordEvent(RewardAdSource adSource, String event) {
        long startTime = System.currentTimeMillis();
        adSource.appendRecord(event);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Success listener for the loss-notice request; the response body is ignored and only a fixed
     * debug line is written.
     */
    private void logBidResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger5.debug(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static bridge that starts the normal ad load; dispatchResult calls it so that a failed or
     * empty bid still results in a load attempt.
     */
    public static void triggerAdLoad(RewardAdSource adSource) {
        long startTime = System.currentTimeMillis();
        adSource.startLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Error listener for the win-notice request sent by onUpperLoaded; only a fixed message is
     * logged.
     */
    private void logRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger5.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Success listener for the win-notice request; the response text is not used.
     */
    private void logLoadResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger5.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLowerLoaded() {
        long startTime = System.currentTimeMillis();
        // Reports to the bid server that a lower-priced loader filled: the ad id slot gets the MD5
        // of the lower loader's key, or the MD5 of an empty string when there is no lower loader,
        // with secondPrice as the price and flag 1.
        sendUrlRequest(Md5Util2.stringMd5(lowerLoader != null ? lowerLoader.getKey() : ""), secondPrice, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the app id of the GDT provider behind getSource, which requestBidding passes to the
     * bid request; the cast throws ClassCastException if the source is any other provider type.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String adId = ((GdtSdkProvider) getSource()).getAppId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adId;
    }

    /**
     * Copies one optional string entry of the map into the statistics object; a null map, a
     * missing key or a value that is not a String leaves the statistics untouched.
     */
    public void applyConfigMap(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (null != map) {
            Object moduleNameAltObj = map.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (moduleNameAltObj instanceof String) {
                statistics.setModuleNameAlt((String) moduleNameAltObj);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a new TextViewDelegate around the given request on every call; the original object is
     * kept inside the wrapper rather than changed.
     */
    public TextViewAccessor wrapRequest(TextViewAccessor originRequest) {
        long startTime = System.currentTimeMillis();
        TextViewDelegate textViewDelegate = new TextViewDelegate(originRequest);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textViewDelegate;
    }

    /**
     * 判断是否有Activity
     *
     * @return 是否
     */
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Goes through getActivity, so a cleared reference is resolved again here as a side
        // effect.
        boolean hasActivity = getActivity() != null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasActivity;
    }

    @Override
    public void onBiddingWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingWin(adLoader);
        // notifyBidWin runs only when this source may load and biddingFlag is not ENABLED; with
        // server-to-server bidding on, the win is reported by the notice URL in onUpperLoaded
        // instead.
        if (canLoad() && !isBidding()) {
            notifyBidWin();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is not fixed in this class but looked up from AdSourceMapper for this
        // instance.
        AdSourceType sourceType = AdSourceMapper.getSourceType(this);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sourceType;
    }

    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // Resolution order is the Activity behind appContext first, then the current top Activity;
        // a fresh WeakReference is stored even when both give null, so the next call tries again.
        if (activityRef == null || activityRef.get() == null) {
            Activity resolvedActivity = ActivityUtils.getActivityByContext(appContext);
            if (resolvedActivity == null) {
                resolvedActivity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(resolvedActivity);
            Activity activity = activityRef.get();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058155L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return activity;
        }
        Activity activity = activityRef.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058155L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return activity;
    }

    /**
     * Fills and sends the loss notice URL, but only when the URL is set, the position is in
     * bidding mode and biddingFlag is ENABLED. For example, adPrice 250, an id and flag 1 put
     * "250", that id and "1" into the three tokens, while adPrice 0 blanks the price token.
     */
    public void sendUrlRequest(String adId, int adPrice, int notifyFlag) {
        long startTime = System.currentTimeMillis();
        String urlToRequest = lossNoticeUrl;
        if (urlToRequest != null && isBiddingMode() && biddingFlag == StatusCode.ENABLED) {
            String updatedUrl = urlToRequest.replace(numberPlaceholder, adPrice == 0 ? "" : String.valueOf(adPrice));
            updatedUrl = updatedUrl.replace(stringPlaceholder, adId);
            updatedUrl = updatedUrl.replace(flagPlaceholder, String.valueOf(notifyFlag));
            // The filled URL replaces the template, so a second call finds no tokens left and
            // resends the values of the first call.
            lossNoticeUrl = updatedUrl;
            Logger5.debug(logTag + StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + lossNoticeUrl);
            // The request uses the application context and is sent without waiting; its outcome
            // only reaches the two logging listeners.
            VolleyRequestFactory factory = (VolleyRequestFactory) VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(lossNoticeUrl)
                    .setSuccessListener(this::logBidResponse)
                    .setErrorListener(this::logVolleyError)
                    .build();
            factory.send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // Always true; this class places no show-time check on the ad.
        boolean result = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Chooses the price source by mode: with bidding and ENABLED it reuses the ecpm field and
     * skips when it is null; with bidding but another flag it divides mPrice by 100, so 1500 gives
     * 15.0 and -1 means no price; without bidding it parses the string.
     */
    public void updatePrice(int mPrice, String price) {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            if (biddingFlag == StatusCode.ENABLED) {
                if (ecpm != null) {
                    applyPrice(ecpm);
                }
            } else {
                if (mPrice != -1) {
                    applyPrice(mPrice / 100.0);
                }
            }
        } else {
            // A null or non-numeric price string throws inside Double.valueOf and is swallowed,
            // leaving the price unchanged.
            try {
                applyPrice(Double.valueOf(price));
            } catch (Exception ignore) {
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public AdView2 wrapLoadResult(AdView2 input) {
        long startTime = System.currentTimeMillis();
        // Every load result is handed on inside a new NativeAdWrapper rather than as the raw
        // input.
        NativeAdWrapper dataWrapper = new NativeAdWrapper(input);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return dataWrapper;
    }

    /**
     * 是否竞价
     *
     * @return 是否
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // Depends only on biddingFlag, unlike isBiddingMode, which the bidding branches check as
        // well; onBiddingWin and onBiddingLoss use this to decide whether subclass notifications
        // run.
        boolean isBidding = biddingFlag == StatusCode.ENABLED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058155L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isBidding;
    }

    /**
     * 竞价
     */
    @Override
    public void requestBidding() {
        long startTime = System.currentTimeMillis();
        if (isBiddingMode()) {
            if (biddingFlag == StatusCode.ENABLED) {
                // The buyer id is requested with an empty parameter map; an empty or null id means
                // no bid can be made, so a record is appended and the load starts directly, with
                // no loss notice sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    appendRecord(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    startLoad();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713948058155L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // The callback may run on any thread, so both outcomes are moved to the main
                // thread through ThreadDispatcher before they touch this source.
                GdtBidSource.getInstance().requestBid(getAdId(), codeId, buyerId, AdConfigManager.getInstance().getConfigKey(), new ResultCallback6() {
                    @Override
                    public void onFailure(String message) {
                        long startTime = System.currentTimeMillis();
                        // A transport or server failure is reported with the fixed code 510 and
                        // the SDK's message, which then takes the same path as an empty bid.
                        dispatchResult(String.valueOf(510), message);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948058155L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long startTime = System.currentTimeMillis();
                        // The result is cast to the bid response type, so any other object type
                        // throws ClassCastException here.
                        dispatchBidResponse((GDTS2SBiddingBean.Resp) o);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1713948058155L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Only the first seat bid and its first bid are considered; any further bids
                    // in the response are ignored.
                    public void dispatchBidResponse(final GDTS2SBiddingBean.Resp resp) {
                        long startTime1 = System.currentTimeMillis();
                        ThreadDispatcher.runOnMainThread(() -> {
                            long startTime = System.currentTimeMillis();
                            String token = resp.getToken();
                            List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                            boolean foundValidBid = false;
                            if (!seatBidList.isEmpty()) {
                                GDTS2SBiddingBean.SeatBid seatBid = seatBidList.get(0);
                                List<GDTS2SBiddingBean.Bid> bidList = seatBid.getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100 before it is stored,
                                            // so a price of 1234 becomes an eCPM of 12.34.
                                            Double eCPM = bid.getPrice() / 100.0;
                                            reportBidResult(RewardAdSource.this, token, eCPM, bid.getNurl(), bid.getLurl());
                                            // Set only after init returns, so an exception from
                                            // init leaves the flag false and sends the response
                                            // down the no-bid path.
                                            foundValidBid = true;
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                            // Without a usable bid the code defaults to 512; a non-empty nbr value
                            // from the response replaces it, and the chain below appends a
                            // matching text for each known code.
                            if (!foundValidBid) {
                                String reasonCodeStr = String.valueOf(512);
                                String reasonTextStr = StringDecoder.decode(new byte[] {}, new byte[] {});
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    reasonCodeStr = resp.getNbr();
                                    // Each branch compares the response's no-bid code with one
                                    // fixed value; a code that matches none keeps the base reason
                                    // text unchanged.
                                    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reasonCodeStr)) {
                                        reasonTextStr = reasonTextStr + StringDecoder.decode(new byte[] {}, new byte[] {});
                                    }
                                }
                                // Both the no-bid case and onFailure end here, so each leads to a
                                // load, a record and a loss notice.
                                dispatchResult(reasonCodeStr, reasonTextStr);
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713948058155L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        });
                        long endTime1 = System.currentTimeMillis();
                        if (endTime1 - startTime1 > 1713948058155L) {
                            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Runs on the main thread in a fixed order: start the load, record "code +
                    // separator + message", then send the loss notice with an empty id, price 0 so
                    // the price token is blanked, and flag 4.
                    private void dispatchResult(final String errorCode, final String message) {
                        long startTime1 = System.currentTimeMillis();
                        ThreadDispatcher.runOnMainThread(() -> {
                            long startTime = System.currentTimeMillis();
                            triggerAdLoad(RewardAdSource.this);
                            String eventDetails = errorCode + StringDecoder.decode(new byte[] {}, new byte[] {}) + message;
                            recordEvent(RewardAdSource.this, eventDetails);
                            RewardAdSource.this.sendUrlRequest("", 0, 4);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713948058155L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        });
                        long endTime1 = System.currentTimeMillis();
                        if (endTime1 - startTime1 > 1713948058155L) {
                            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });

            } else {
                // Bidding mode with server-to-server bidding off: old bid values are cleared so
                // onPrepare does not reuse a stale placement or price.
                placementId = null;
                ecpm = null;
                onPrepare();
            }
        } else {
            //非竞价
            placementId = null;
            ecpm = null;
            onPrepare();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058155L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Maps the muted setting to the SDK's volume flag: 0 leaves it unset so the SDK default
     * applies, 1 gives false, and any other value gives true. For example, muted 1 with no extra
     * calls the four-argument constructor with false.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId, RewardVideoADListener listener, String extra) {
        long startTime = System.currentTimeMillis();
        Boolean volumeOn = null;
        if (configItem.getMuted() != 0) {
            volumeOn = configItem.getMuted() != 1;
        }
        RewardVideoAD videoAd;
        if (TextUtils.isEmpty(extra)) {
            if (volumeOn == null) {
                videoAd = new RewardVideoAD(context, placementId, listener);
            } else {
                videoAd = new RewardVideoAD(context, placementId, listener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                videoAd = new RewardVideoAD(context, placementId, listener, volumeOn, extra);
            } else {
                // When extra is present but no mute setting exists, true is passed, because the
                // constructor that takes extra also needs the volume flag.
                videoAd = new RewardVideoAD(context, placementId, listener, true, extra);
            }
        }
        // Every ad gets server-side verification options carrying the user id and custom data from
        // this source, whichever constructor built it.
        videoAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return videoAd;
    }

    /**
     * An AdCallback listener receives both code and message in a ResultInfo, any other listener
     * only the message, and a null listener is skipped.
     */
    public void notifyFailure(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdError(new ResultInfo(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a small JSON object from getAdInfo and copies its fields into the statistics object.
     * A result that is not a JSONObject, or a nested field that is not valid JSON, throws and is
     * caught below.
     */
    public void parseAndSaveConfig() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            JSONObject jsonResult = (JSONObject) getAdInfo();
            if (jsonResult != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonResult.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonResult.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonResult.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                // The nested configuration is itself stored as a JSON string, so it is parsed
                // separately; if parsing fails, the three fields already copied stay in
                // jsonObject.
                JSONObject configObject = new JSONObject(jsonResult.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), configObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), configObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
            }
            // The collected JSON is logged only in debug builds.
            if (AppBootstrap.isDebugMode()) {
                Logger5.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + (jsonObject != null ? jsonObject.toString() : StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger5.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } finally {
            // Runs in finally, so even a partly filled object updates the statistics; keys that
            // were never set give null through optString.
            if (jsonObject != null) {
                statistics.setFooter(jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                statistics.setUserName(jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                statistics.setPath(jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                statistics.setDescription3(jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
                statistics.setSource(jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), null));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058156L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public void onBiddingLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingLoss(adLoader);
        if (canLoad() && !isBidding()) {
            // Chooses one of two reason texts depending on the winning loader's platform name and
            // passes secondPrice as the price; as with wins, this runs only when the source may
            // load and biddingFlag is not ENABLED.
            notifyBidLoss(adLoader.getSource().getPlatformName().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}), secondPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onUpperLoaded() {
        long startTime = System.currentTimeMillis();
        String noticeUrl = winNoticeUrl;
        // The same guard as sendUrlRequest: a win URL must be set, the position must be in bidding
        // mode and biddingFlag must be ENABLED.
        if (noticeUrl != null && isBiddingMode() && biddingFlag == StatusCode.ENABLED) {
            int price = bidPrice;
            // Only the price token is filled here, with bidPrice or with nothing when it is 0, and
            // the result overwrites winNoticeUrl, so a repeat call sends the same price.
            winNoticeUrl = noticeUrl.replace(numberPlaceholder, price == 0 ? "" : String.valueOf(price));
            VolleyRequestFactory factory = (VolleyRequestFactory) VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(winNoticeUrl)
                    .setSuccessListener(this::logLoadResponse)
                    .setErrorListener(this::logRequestError)
                    .build();
            factory.send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058156L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Implemented by subclasses to report a lost auction with a reason text and the second price;
     * called only from onBiddingLoss.
     */
    public abstract void notifyBidLoss(String loseReason, int ecpm);

    /**
     * Implemented by subclasses to report a won auction; called only from onBiddingWin.
     */
    public abstract void notifyBidWin();

    /**
     * Integer codes for bidding state; in this class only ENABLED is compared, against
     * biddingFlag.
     */
    public interface StatusCode {

        int NONE = -1;

        int ENABLED = 1;

        int LOADED = 2;

        int PENDING = 3;

        int FAILED = 4;

        int BIDDING_MODE = 5;
    }


}
