/*
 * SdkEnvironment contract that adds loading a NovelRequest into an Activity with a ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface CsjNovelLoader extends SdkEnvironment {
    void load(Activity activity, NovelRequest request, ContentConfig config);
}
