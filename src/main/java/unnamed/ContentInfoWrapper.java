/*
 * Wraps another content item and forwards every data getter and both view events to it unchanged,
 * so it can stand in wherever a ContentMarker or ContentItem is expected. Each method reads the
 * current time, calls the same method on the wrapped item, then prints the elapsed milliseconds
 * with a label only if they exceed a fixed threshold. The wrapper keeps no state besides the
 * wrapped item, so every value reflects that item at call time. The click handler also reports the
 * click to the Sensors Data tracking helper after forwarding it.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 信息装饰器
 */
public class ContentInfoWrapper implements ContentMarker, ContentItem {

    /**
     * The single wrapped item; final, so the forwarding target cannot change after construction.
     */
    private final ContentItem mInfo;

    public ContentInfoWrapper(ContentItem info) {
        // No null check is made; a null item makes every later method throw NullPointerException
        // on first use.
        this.mInfo = info;
    }

    /*****************************************
     * 所有 info 实现方法都由 mInfo 对象实现 Start
     */
    @Override
    public List<String> getTags() {
        long time = System.currentTimeMillis();
        // The list is passed through without copying, so a caller's changes act on whatever list
        // the wrapped item returned.
        List<String> tags = mInfo.getTags();
        // Elapsed milliseconds since the call began; the line is printed only when this exceeds
        // the threshold constant.
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long time = System.currentTimeMillis();
        // Returned exactly as the wrapped item gives it, including null; the wrapper adds no
        // default.
        String appPackageName = mInfo.getAppPackageName();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long time = System.currentTimeMillis();
        String appPermissionUrl = mInfo.getAppPermissionUrl();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long time = System.currentTimeMillis();
        String appPrivacyUrl = mInfo.getAppPrivacyUrl();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long time = System.currentTimeMillis();
        String appPublisher = mInfo.getAppPublisher();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long time = System.currentTimeMillis();
        String appVersion = mInfo.getAppVersion();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long time = System.currentTimeMillis();
        String author = mInfo.getAuthor();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long time = System.currentTimeMillis();
        // Counts are forwarded as plain ints with no clamping, so a negative value from the
        // wrapped item passes through.
        int commentCount = mInfo.getCommentCount();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long time = System.currentTimeMillis();
        String label = mInfo.getLabel();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long time = System.currentTimeMillis();
        // Title and label are separate getters on the wrapped item; neither falls back to the
        // other here.
        String title = mInfo.getTitle();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long time = System.currentTimeMillis();
        // The content type is read on every call rather than cached, so it follows any change in
        // the wrapped item.
        ContentType type = mInfo.getType();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long time = System.currentTimeMillis();
        String updateTime = mInfo.getUpdateTime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long time = System.currentTimeMillis();
        // Forwarded without unit conversion; the value keeps whatever unit the wrapped item uses.
        int videoDuration = mInfo.getVideoDuration();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    @Override
    public boolean isVideo() {
        long time = System.currentTimeMillis();
        // isVideo and getVideoDuration are forwarded independently; the wrapper does not check
        // that they agree.
        boolean video = mInfo.isVideo();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    @Override
    public String getBrandName() {
        long time = System.currentTimeMillis();
        String brandName = mInfo.getBrandName();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public int getPlayCount() {
        long time = System.currentTimeMillis();
        int playCount = mInfo.getPlayCount();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return playCount;
    }

    @Override
    public long getPublishTime() {
        long time = System.currentTimeMillis();
        // The publish time is forwarded as a raw long with no conversion.
        long publishTime = mInfo.getPublishTime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return publishTime;
    }

    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        // Like getTags, the image URL list is handed back without copying.
        List<String> imageUrls = mInfo.getImageUrls();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getSourceUrl() {
        long time = System.currentTimeMillis();
        String sourceUrl = mInfo.getSourceUrl();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return sourceUrl;
    }

    @Override
    public String getAdId() {
        long time = System.currentTimeMillis();
        String adId = mInfo.getAdId();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public String getContentId() {
        long time = System.currentTimeMillis();
        // Content id and ad id are forwarded separately; the wrapper does not derive one from the
        // other.
        String contentId = mInfo.getContentId();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return contentId;
    }

    @Override
    public InfoType getInfoType() {
        long time = System.currentTimeMillis();
        // The info type comes from the wrapped item, so wrapping does not change how the item is
        // classified.
        InfoType infoType = mInfo.getInfoType();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }



    /**
     * 所有 info 实现方法都由 mInfo 对象实现 End
     *****************************************/

    /******************************************
     * 所有事件都分发给 mInfo Start
     *
     */

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long time = System.currentTimeMillis();
        // The wrapped item's click handling runs first; if it throws, the tracking call below is
        // skipped.
        mInfo.onClick(view);
        // Reports the click to the Sensors Data auto-track helper; this happens only for clicks,
        // not in onImpression.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long time = System.currentTimeMillis();
        // Impressions are forwarded with no tracking call.
        mInfo.onImpression(view);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713948058713L) {
            System.out.println(cost +  li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 所有事件都分发给 mInfo End
     *
     *****************************************/
}
