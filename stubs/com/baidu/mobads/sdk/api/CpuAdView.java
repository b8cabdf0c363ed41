// Stand-in for the Baidu Mobads SDK (not served): the content (CPU) web view: requestData reports its content shown on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

import adstub.StubAds;

public class CpuAdView extends FrameLayout {
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String msg);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        default void onExitLp() {
        }

        default void onLpContentStatus(Map<String, Object> data) {
        }
    }

    /**
     * No page loads and only one content impression is reported; Baidu's view loads the content
     * feed in a web page.
     */
    public void requestData() {
        StubAds.post(() -> {
            if (listener != null) {
                listener.onContentImpression("1");
            }
        });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
