/*
 * Declares a loader that can report whether it is enabled and, through ContentLifecycle, show
 * content, with SdkEnvironment supplying further members. The nested default implementation always
 * reports itself disabled and answers showContent by writing one log line.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * Describes content loader interface.
 */
public interface ContentLoader extends SdkEnvironment, ContentLifecycle {
    boolean isEnabled();

    final class DefaultContentLoader extends SdkEnvironment.CodeInfo implements ContentLoader {
        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();
            // Fixed at false and never changed, so this implementation always reports disabled.
            boolean result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063684L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void showContent(Activity activity, ContentRequest request, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // Only a log line is written here; activity, request and config are never read, so
            // null arguments do not change what happens.
            Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063684L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
