/*
 * Runs server-to-server bidding for one Kuaishou ad position. requestBidding gets a bid token from
 * the Kuaishou SDK load manager and sends it through BidManager. The first returned bid becomes a
 * JSON bid response, a price and win/loss notice URLs, all handed to init. Failures pass through
 * reportFailure and dispatchResult to handleResult on the main thread, which marks the loader
 * failed unless it has already loaded. The stored bidResponse is attached by buildScene to later
 * scenes, and when the auction settles onUpperLoaded or onLowerLoaded fills placeholders in the
 * matching notice URL and sends it with a Volley request that only logs its outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends AbstractBidLoader {

    /**
     * Mode value substituted into the loss notice URL: MODE_FIRST when the lower loader's platform
     * matches one particular name, MODE_SECOND for every other platform.
     */
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;

    /**
     * JSON text of the rebuilt Kuaishou response, set in handleResponse just before
     * reportBidSuccess; buildScene adds it to a scene only when it is non-empty, so it stays out
     * of scenes until a bid succeeds.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String positionId) {
        super(context, baseAdController, positionConfigItem, adListener, panelState, positionId);
    }


    /**
     * Success listener for the win notice request; it only logs, and the response body is ignored.
     */
    private void reportLoaded(String response) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the anonymous bid callback; it only forwards to dispatchResult, so the
     * loader's state has not changed yet when this returns.
     */
    public static void reportFailure(KsBiddingAd ad, String code, String message) {
        long start = System.currentTimeMillis();
        ad.dispatchResult(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handling that runs on the main thread. A failure arriving after the loader is
     * already loaded is dropped, so a late error cannot undo a loaded state.
     */
    private void handleResult(String code, String message) {
        long start = System.currentTimeMillis();
        if (this.loaded) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948057986L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Resets load state before recording the failure, then reports the loss through
        // onLowerLoaded, which sends the loss notice when a loss URL is set.
        resetLoadState();
        markFailed(code + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + message);
        onLowerLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is absent, otherwise the token for a scene from
     * buildScene; requestBidding turns a null or empty token into code 504. If a previous bid
     * stored bidResponse, the token's scene carries it as well.
     */
    private String fetchBidToken() {
        long start = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948057985L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String bidRequest = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return bidRequest;
    }

    /**
     * Error listener for the win notice request; only logs, with no retry.
     */
    private void onRequestError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss notice request; only logs.
     */
    private void onPostSuccess(String s) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss notice request; only logs, so a failed notice is not resent.
     */
    private void onPostError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts handleResult to the main thread, so callbacks arriving on any thread touch the loader
     * state in one place.
     */
    private void dispatchResult(String code, String message) {
        long start = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> handleResult(code, message));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the bid result to init; price here is already the ecpm divided by 100.
     */
    public static void reportBidSuccess(KsBiddingAd ad, String response, Double price, String winUrl, String lossUrl) {
        long start = System.currentTimeMillis();
        ad.init(response, price, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice only when lossNoticeUrl is set. It is reached both when another source
     * wins and from handleResult after this bid fails.
     */
    @Override
    public void onLowerLoaded() {
        long start = System.currentTimeMillis();
        if (lossNoticeUrl != null) {
            int mode = MODE_FIRST;
            String platform = "";
            // With no lower loader the platform stays empty and is compared like any other name,
            // which gives MODE_SECOND unless the first comparison matches it.
            if (lowerLoader != null) {
                platform = lowerLoader.getAdSource().getPlatformName();
            }
            if (platform.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                mode = MODE_FIRST;
            } else {
                mode = MODE_SECOND;
            }
            // Default fail-platform value; it is kept for MODE_FIRST, while MODE_SECOND replaces
            // it by the chain below, whose final else covers unlisted platforms.
            String failPlatform = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            if (mode == MODE_SECOND) {
                // the loss reason depends on which ad source won
                if (platform.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    failPlatform = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                } else if (platform.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    failPlatform = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                } else if (platform.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    failPlatform = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                } else {
                    failPlatform = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                }
            }
            // String.replace swaps every occurrence of each placeholder; a placeholder missing
            // from the URL leaves the URL unchanged for that step. The three substitutions are
            // secondPrice, the mode number (1 or 2) and the fail platform.
            String url = lossNoticeUrl.replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(secondPrice))
                    .replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(mode))
                    .replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), failPlatform);

            Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + url);

            // Fire-and-forget notice: the listeners only log, so nothing in the loader depends on
            // this request finishing.
            VolleyRequestFactory request = VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setSuccessListener(response -> onPostSuccess(response))
                    .setErrorListener(error -> onPostError(error))
                    .build();

            request.send();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the runnable only when the SDK load manager exists. Otherwise it resets and marks the
     * loader failed synchronously on the caller's thread, without onLowerLoaded and without
     * running the runnable.
     */
    public void runWhenReady(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            resetLoadState();
            markFailed(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is just whether bidding mode is on; it does not check that a bid has arrived.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean enabled = isBiddingMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Builds the scene for this position. positionId is parsed with Long.parseLong, so a null or
     * non-numeric id throws NumberFormatException here. The user id and custom data go in as
     * reward callback extra data under two fixed keys.
     */
    public KsScene.Builder buildScene() {
        long start = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> params = new HashMap<>();
        params.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), getUserId());
        params.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), getCustomData());
        builder.rewardCallbackExtraData(params);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Always reports bidding support, so callers route this loader through requestBidding.
     */
    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Outside bidding mode it skips the token and network round and calls onPrepare directly.
     */
    @Override
    public void requestBidding() {
        long start = System.currentTimeMillis();
        if (isBiddingMode()) {
            String token = fetchBidToken();
            if (TextUtils.isEmpty(token)) {
                dispatchResult(String.valueOf(504), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057985L) {
                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid goes to the server host from AdConfigManager; a transport-level failure is
            // reported as code 510 with the callback's message.
            BidManager.getInstance().requestBid(token, positionId, AdConfigManager.getInstance().getServerHost(), new ResultCallback6<KuaiShouS2SBiddingBean.Resp>() {
                @Override
                public void onFailure(String errMsg) {
                    long start = System.currentTimeMillis();
                    KsBiddingAd.reportFailure(KsBiddingAd.this, String.valueOf(510), errMsg);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948057985L) {
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(KuaiShouS2SBiddingBean.Resp response) {
                    long start = System.currentTimeMillis();
                    handleResponse(response);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948057985L) {
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Success needs result == 1 and at least one bid, and only the first bid is used.
                // Example: result 1 with an empty bid list falls through to failure with code "1"
                // and the response's error message.
                void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long start = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String msg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> bids = ksOriginResponse.getAdBidsList();
                    if (ksOriginResponse.getResult() == 1 && !bids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids match = bids.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(match.getBidEcpm()))) {
                            String win = match.getWinNoticeUrl();
                            long ecpm = match.getEcpm();
                            if (!TextUtils.isEmpty(win)) {
                                // Puts the bid's ecpm into the win notice URL's price placeholder
                                // before the URL is stored in the rebuilt bid.
                                win = win.replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds bid 0 with bidEcpm set to its ecpm and the patched win
                                // URL, then reprints the whole response as JSON; that JSON is what
                                // buildScene later passes to setBidResponse.
                                KuaiShouS2SBiddingBean.AdBids.Builder builder = ksOriginResponse.getAdBids(0).toBuilder();
                                builder.setBidEcpm(ecpm)
                                        .setWinNoticeUrl(win);
                                KuaiShouS2SBiddingBean.KsOriginResponse origin = ksOriginResponse.toBuilder()
                                        .setAdBids(0, builder.build())
                                        .build();
                                bidResponse = new JsonFormat().printToString(origin);
                                // Divides ecpm by 100 for the price passed to init, for example an
                                // ecpm of 1500 gives 15.0.
                                Double price = match.getEcpm() / 100d;
                                reportBidSuccess(KsBiddingAd.this, bidResponse, price, win, match.getLossNoticeUrl());
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1713948057985L) {
                                    System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                code = String.valueOf(512);
                                msg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Fills in code 512 and a fixed message only where the values are empty, so
                    // codes and messages that came back from the response are kept.
                    code = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    msg = TextUtils.isEmpty(msg) ? li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) : msg;
                    KsBiddingAd.reportFailure(KsBiddingAd.this, code, msg);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948057985L) {
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onPrepare();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies app details from the loaded ad into AdConfigStore. Any throwable from getAdInfo or
     * the cast is logged, and the store is left untouched.
     */
    public void applyAdInfo() {
        long start = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger5.error(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // When appName is set, the app name, corporation and package are stored together;
                // otherwise the product name is stored as the app name and the other two are not
                // written.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    AdConfigStore.setAppName(adInfo.adBaseInfo.appName);
                    AdConfigStore.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdConfigStore.setAppPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdConfigStore.setAppName(adInfo.adBaseInfo.productName);
                }
                // The description is stored whenever adBaseInfo exists, whichever name branch ran.
                AdConfigStore.setAdDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the string form of one map value; a null map or a missing or null value leaves
     * AdConfigStore unchanged.
     */
    public void applyExtraInfo(Map<String, Object> m) {
        long start = System.currentTimeMillis();
        if (m != null) {
            Object value = m.get(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            if (value != null) {
                AdConfigStore.setExtraValue(value.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057986L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends the win notice when winNoticeUrl is set. The first placeholder takes this loader's
     * bidPrice and the second takes the converted ecpm of the upper loader, or secondPrice when
     * there is no upper loader.
     */
    @Override
    public void onUpperLoaded() {
        long start = System.currentTimeMillis();
        if (winNoticeUrl != null) {
            Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + bidPrice);
            String url = winNoticeUrl.replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(bidPrice))
                    .replace(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(upperLoader != null ? convertPrice(upperLoader.getEcpm()) : secondPrice));
            Logger5.debug(logTag + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + url);

            VolleyRequestFactory request = VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setSuccessListener(response -> reportLoaded(response))
                    .setErrorListener(error -> onRequestError(error))
                    .build();

            request.send();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057985L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
