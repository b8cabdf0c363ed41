/*
 * Wraps the Baidu mobads RewardVideoAd in the shared BaseAdLoader flow. loadAd builds and
 * configures a fresh SDK ad, then starts an asynchronous request. The SDK's callbacks are
 * translated into adListener events, and failures are recorded in the base loader's state. When
 * the load succeeds, the ad's eCPM is stored for bidding. show plays the ad. onBiddingLoss and
 * onAdShow report the auction outcome back to the SDK, and all of these act on the instance made
 * by the latest loadAd, so loadAd must run before show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdLoader extends BaseAdLoader {
    /**
     * Replaced on every loadAd call, so show, fetchSource and the bidding reports always use the
     * most recent request's ad.
     */
    private RewardVideoAd rewardVideoAd;


    public RewardVideoAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String str) {
        super(context, adController, positionConfigItem, adListener, panelState, str);
    }


    @Override
    public boolean isReady() {
        // Readiness is decided entirely by BaseAdLoader; this loader adds no check of its own.
        return super.isReady();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAd() {
        // 百度激励广告
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
                // Reports the ad's own eCPM level back to the SDK as the winning price each time
                // the ad is shown.
                if (rewardVideoAd != null) {
                    Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getPlatformName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The SDK's reason is stored before the load state is reset, so the message is
                // available to whatever the reset triggers.
                setLoadFailMessage(s);
                resetLoadState();
            }

            @Override
            public void onAdLoaded() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is stored only when the base loader already counts the ad as loaded,
                // but adListener is notified in both cases.
                if (isLoaded()) {
                    //填入竞价结果, 可用于竞胜
                    double d = parseRatio(rewardVideoAd.getECPMLevel());
                    setEcpm(d);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float v) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void playCompletion() {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdVideoComplete();
                }
            }


            @Override
            public void onRewardVerify(boolean b) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
                if (adListener != null) {
                    // A true result grants the reward. A false result is sent through onAdError
                    // with code -500, and that branch requires adListener to be an AdCallback.
                    if (b) {
                        Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onAdReward();
                    } else {
                        ((AdCallback) adListener).onAdError(new ResultInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download takes the same path as a failed load: a fixed message is
                // stored and the load state is reset.
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                resetLoadState();
            }
        }, false);
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());

        // The extra info comes from the base loader, which is given true for this ad type.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));

        RequestParameters.Builder builder = buildRequestParameters();

        rewardVideoAd.setRequestParameters(builder.build());
        rewardVideoAd.load();
    }


    @Override
    public boolean canShow() {
        // Always true, whatever the load state, so isReady is the only gate before show.
        return true;
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    public Object fetchSource() throws Throwable {
        // Reads a field of rewardVideoAd by reflection, then reads a field of that result, and any
        // reflection failure reaches the caller.
        Object retVal = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return retVal;
    }


    @Override
    public void onBiddingLoss(AdLoader winLoader) {
        // The base bookkeeping runs first. If an ad exists, the loss is then reported to the SDK
        // with this loader's price text and a stats map built from the winning loader.
        super.onBiddingLoss(winLoader);
        if (rewardVideoAd != null) {
            String ecpm = describeRatio();
            HashMap result = buildStatsMap(winLoader);
            Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
            rewardVideoAd.biddingFail(ecpm, result);
        }


    }
}
