/*
 * Loader contract that starts a video load for an activity, request and content config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface KsAdLoader extends SdkEnvironment {
    void load(Activity activity, VideoRequest request, ContentConfig config);
}
