// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): a self-rendered native ad: its material, exposed once bound to its views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.StubAds;

public class NativeUnifiedADData implements IBidding {
    private final int ecpm = StubAds.ecpm();
    private NativeADEventListener eventListener;

    NativeUnifiedADData() {
    }

    public static class AppMiitInfo {
        public String getAppName() {
            return "";
        }

        public String getAuthorName() {
            return "";
        }

        public String getVersionName() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }
    }

    /**
     * Title, description, images and app info are fixed, empty or null in this stub, while the SDK
     * returns the served ad's material.
     */
    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDesc() {
        return "An ad of the GDT stand-in";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        // Exposure fires right after binding, whether or not the views are on screen, whereas the
        // SDK waits until the ad is actually shown.
        StubAds.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    /**
     * Only onVideoInit is called here. The SDK goes on to load and play the video in the media
     * view.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (listener != null) {
            StubAds.post(listener::onVideoInit);
        }
    }

    @Override
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
