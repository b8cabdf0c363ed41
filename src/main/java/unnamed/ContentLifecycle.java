/*
 * Contract for showing content in an Activity from a ContentRequest and a ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLifecycle {
    void showContent(Activity activity, ContentRequest request, ContentConfig config);
}
