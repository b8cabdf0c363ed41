// Stand-in for the Baidu Mobads SDK (not served): one item of the content (CPU) feed.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getImage();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getUpdateTime();

    int getCommentCounts();

    int getPlayCounts();

    int getDuration();

    String getHotWord();

    String getLabel();

    int getScore();

    String getBrandName();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    boolean isNeedDownloadApp();
}
