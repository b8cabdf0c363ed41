/*
 * The nested ContentPageImpl implements openContent only by logging a decoded message. It ignores
 * the activity and both config arguments, so no content is opened.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentFeature extends SdkEnvironment, ContentOpener {

    final class ContentPageImpl extends SdkEnvironment.CodeInfo implements ContentFeature {
        @Override
        public void openContent(Activity activity, NovelRequest cacheConfig, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger3.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // Prints only when the measured span exceeds this fixed threshold; the method's
            // outcome is unchanged either way.
            if (elapsed > 1713948063684L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
