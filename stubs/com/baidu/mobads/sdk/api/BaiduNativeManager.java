// Stand-in for the Baidu Mobads SDK (not served): the feed/express loader: loads answer on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adstub.StubAds;

public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    /**
     * placementId and cacheVideo are ignored; Baidu's manager loads ads for that placement.
     */
    public BaiduNativeManager(Context context, String placementId, boolean cacheVideo) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpClosed() {
        }
    }

    public void setAppSid(String appSid) {
    }

    /**
     * params are ignored and no request is made; Baidu's manager fetches the ads from its servers.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onNoAd(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>(Collections.singletonList(new XAdNativeResponse()));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StubAds.post(() -> {
            if (!StubAds.fills()) {
                listener.onNoAd(StubAds.NO_FILL_CODE, StubAds.NO_FILL_MSG);
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>(Collections.singletonList(new ExpressResponse(context)));
            listener.onNativeLoad(ads);
        });
    }
}
