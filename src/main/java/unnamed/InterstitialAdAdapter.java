package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告
 */
public class InterstitialAdAdapter extends KsBiddingAd {
    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdAdapter(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem adConfigItem,
            AdListener adListener,
            PanelState panelState,
            String positionId
    ) {
        super(context, adController, adConfigItem, adListener, panelState, positionId);
    }

    @Override
    public void onPrepare() {
        long startTimestamp = System.currentTimeMillis();
        runWhenReady(this::loadInterstitial);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTimestamp = System.currentTimeMillis();
        boolean res = true;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimestamp = System.currentTimeMillis();
        AdSourceType res = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void showAd(Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        if (interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1713948057996L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        interstitialAd.setAdInteractionListener(interactionListener);

        // 设置声音
        if (configItem.getMuted() != 0) {
            videoPlayConfig.setVideoSoundEnable(!(configItem.getMuted() == 1));
        }

        // 展示广告
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 加载广告
    private void loadInterstitial() {
        long startTimestamp = System.currentTimeMillis();
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTimestamp = System.currentTimeMillis();
                Logger5.error(
                        InterstitialAdAdapter.getLabelText(InterstitialAdAdapter.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg
                );

                // 处理广告加载失败逻辑
                handleLoadError(InterstitialAdAdapter.this);
                reportLoadError(InterstitialAdAdapter.this, new StringBuilder().append(code).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(msg).toString());
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long startTimestamp = System.currentTimeMillis();
                Logger5.info(
                        InterstitialAdAdapter.getTrackTag(InterstitialAdAdapter.this),
                        new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adList).toString()
                );

                // 检查广告列表是否为空
                if (adList == null || adList.size() == 0) {
                    // 处理广告列表为空的情况
                    handleNoAd(InterstitialAdAdapter.this);
                    reportNoAdError(InterstitialAdAdapter.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTimestamp;
                    if (elapsed > 1713948057996L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 获取第一个广告对象
                KsInterstitialAd ksInterstitialAd = adList.get(0);
                setInterstitialAd(InterstitialAdAdapter.this, ksInterstitialAd);
                applyExtraInfo(InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).getMediaExtraInfo());


                setInteractionListener(InterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getAdSourceTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        if (InterstitialAdAdapter.getAdParams(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getAdContext(InterstitialAdAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(InterstitialAdAdapter.getSlotTag(InterstitialAdAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(InterstitialAdAdapter.getRequestTag(InterstitialAdAdapter.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (InterstitialAdAdapter.getAdOptions(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getAdBundle(InterstitialAdAdapter.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getDismissTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}
                                ));
                        if (InterstitialAdAdapter.getAdSettings(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getAdData(InterstitialAdAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getPageTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        if (InterstitialAdAdapter.getAdExtras(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getAdMeta(InterstitialAdAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                // 获取tag
                                InterstitialAdAdapter.getBidTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int type, int code) {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getSceneTag(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + type + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                        );
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTimestamp = System.currentTimeMillis();
                        Logger5.info(
                                InterstitialAdAdapter.getTagValue(InterstitialAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                        );
                        long elapsed = System.currentTimeMillis() - startTimestamp;
                        if (elapsed > 1713948057995L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                InterstitialAdAdapter.getInterstitialAd(InterstitialAdAdapter.this).setAdInteractionListener(InterstitialAdAdapter.getInteractionListener(InterstitialAdAdapter.this));

                if (InterstitialAdAdapter.getAdHolder(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getAdCallback(InterstitialAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long startTimestamp = System.currentTimeMillis();
                Logger5.info(
                        InterstitialAdAdapter.getAdKey(InterstitialAdAdapter.this),
                        new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adNumber).toString()
                );
                long elapsed = System.currentTimeMillis() - startTimestamp;
                if (elapsed > 1713948057996L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTimestamp = System.currentTimeMillis();
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // 得到原始广告数据
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);

        // 模版信息，包括广告信息
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public static AdListener getAdParams(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdSourceTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdOptions(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSceneTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static KsInterstitialAd getInterstitialAd(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = interstitialAdAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static String getDismissTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPageTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void reportNoAdError(
            final InterstitialAdAdapter interstitialAdAdapter,
            final String errorMsg
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.setLoadFailMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAd(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadError(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.markFailed();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(
            final InterstitialAdAdapter interstitialAdAdapter,
            final String errorMsg
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.setLoadFailMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static KsInterstitialAd setInterstitialAd(
            final InterstitialAdAdapter interstitialAdAdapter,
            final KsInterstitialAd interstitialAd
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.interstitialAd = interstitialAd;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    public static String getLabelText(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdBundle(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSlotTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static KsInterstitialAd.AdInteractionListener setInteractionListener(
            final InterstitialAdAdapter interstitialAdAdapter,
            final KsInterstitialAd.AdInteractionListener ksAdInteractionListener
    ) {
        long startTimestamp = System.currentTimeMillis();
        interstitialAdAdapter.interactionListener = ksAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ksAdInteractionListener;
    }

    public static String getRequestTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdExtras(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdContext(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdData(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdSettings(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTrackTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdHolder(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdKey(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdMeta(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTagValue(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBidTag(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        String tag = interstitialAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdCallback(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        AdListener adListener = interstitialAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static KsInterstitialAd.AdInteractionListener getInteractionListener(
            final InterstitialAdAdapter interstitialAdAdapter
    ) {
        long startTimestamp = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = interstitialAdAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1713948057996L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        return adInteractionListener;
    }
}
