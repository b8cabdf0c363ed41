/*
 * Contract for loading info with a Context, an InfoRequest and a ContentConfig.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentListener {
    void loadInfo(Context context, InfoRequest request, ContentConfig config);
}
