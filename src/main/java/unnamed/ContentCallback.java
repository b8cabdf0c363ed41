/*
 * Combines SdkEnvironment and ContentLifecycle into one callback type and supplies a nested
 * default implementation. Its showContent only writes a log line and displays nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentCallback extends SdkEnvironment, ContentLifecycle {

    final class ContentCallbackImpl extends SdkEnvironment.CodeInfo implements ContentCallback {

        @Override
        public void showContent(Activity activity, ContentRequest contentRequest, ContentConfig contentConfig) {
            LogUtils.logInfo(li1ilIl.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
    }
}
