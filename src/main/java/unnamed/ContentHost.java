/*
 * Interface that combines SDK environment, content listening and content opening with an
 * isSupported query, plus a fallback implementation. DefaultContentHost reports isSupported as
 * false. Its loadInfo and openContent only write a log line through Logger3 and do nothing with
 * the context, activity, request or config they receive. Each of its methods times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.io.PrintStream;

public interface ContentHost extends SdkEnvironment, ContentListener, ContentOpener {
    boolean isSupported();

    final class DefaultContentHost extends SdkEnvironment.CodeInfo implements ContentHost {
        @Override
        public void loadInfo(Context context, InfoRequest cacheConfig2, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only logs; the context, request and config are not read, so nothing is loaded on
            // this path.
            Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948063683L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void openContent(Activity activity, NovelRequest cacheConfig, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // Same as loadInfo: logs one line and never opens anything for the activity.
            Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948063683L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isSupported() {
            long currentTimeMillis = System.currentTimeMillis();
            // Always false, telling callers that this host cannot serve content.
            boolean z = false;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948063683L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
    }
}
