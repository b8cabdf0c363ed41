/*
 * Read-only view of one feed item, which may be content or an ad. It covers display fields,
 * identifiers, app details for downloadable apps and hooks for impression and click events.
 * Callers read the fields to render the item and report interactions through the view they
 * rendered.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public interface ContentItem {

    InfoType getInfoType();

    String getTitle();

    String getBrandName();

    ContentType getType();

    /**
     * 返回图集的图片地址
     */
    List<String> getImageUrls();

    int getPlayCount();

    boolean isVideo();

    /***
     * 视频播放时长
     */
    int getVideoDuration();

    /**
     * 来源
     */
    String getSourceUrl();

    /**
     * 标签
     */
    String getLabel();

    String getAuthor();

    long getPublishTime();

    /***
     * 获取内容ID信息
     */
    String getContentId();

    /***
     * 获取广告ID
     */
    String getAdId();

    List<String> getTags();

    /**
     * Both hooks receive the view the item was rendered into, so implementations can tie the
     * events to it.
     */
    void onImpression(View view);

    void onClick(View view);

    /******************** 应用信息 **********************/
    String getUpdateTime();

    String getAppVersion();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    int getCommentCount();
}
