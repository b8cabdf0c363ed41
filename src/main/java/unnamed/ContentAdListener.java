/*
 * Listener for content ads: per-type request, show, click and generic events, plus close, load
 * success and load error notices, and the ad id.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener {
    void onAdEvent(ContentAdType adType, String event);

    void onAdClosed();

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdRequested(ContentAdType adType);

    String getAdId();

    void onLoaded();

    void onLoadedError(String msg);
}
