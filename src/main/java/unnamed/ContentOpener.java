/*
 * Single-method contract that opens content in an Activity, given a NovelRequest and a
 * ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentOpener {
    void openContent(Activity activity, NovelRequest config, ContentConfig contentConfig);
}
