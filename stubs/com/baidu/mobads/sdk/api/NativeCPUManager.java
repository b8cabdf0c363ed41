// Stand-in for the Baidu Mobads SDK (not served): the content (CPU) feed: loadAd answers a page of placeholder news items on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adstub.StubAds;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        default void onDisLikeAdClick(int position, String reason) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack) {
        }

        default void onExitLp() {
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = Math.max(1, pageSize);
    }

    /**
     * The timeout is dropped in this stub, unlike the Baidu SDK, which applies it to its request.
     */
    public void setRequestTimeoutMillis(int millis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /**
     * The channel id and refresh flag are ignored, and every call answers a full page through
     * onAdLoaded, never onAdError; the Baidu SDK requests that channel's content and can report a
     * failure.
     */
    public void loadAd(int page, int channelId, boolean refresh) {
        StubAds.post(() -> {
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                items.add(new Item("Stand-in news " + page + "-" + (i + 1)));
            }
            listener.onAdLoaded(items);
        });
    }

    static final class Item implements IBasicCPUData {
        private final String title;

        Item(String title) {
            this.title = title;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "stub";
        }

        @Override
        public String getImage() {
            return "";
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public int getCommentCounts() {
            return 0;
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public String getHotWord() {
            return "";
        }

        @Override
        public String getLabel() {
            return "";
        }

        @Override
        public int getScore() {
            return 0;
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getAppPublisher() {
            return "";
        }

        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getAppPrivacyUrl() {
            return "";
        }

        @Override
        public String getAppPermissionUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }
    }
}
