/*
 * Declares a factory contract that turns a Context, an InfoRequest and a ContentConfig into a
 * ContentFactory, and nests a default implementation that ignores all three inputs. The default
 * hands back a new ContentFactory.EmptyContentFactory from createLoader, and its loadInfo only
 * writes one log line through Logger3. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends
        SdkEnvironment,
        ContentListener {

    ContentFactory createLoader(Context context, InfoRequest request, ContentConfig config);

     final class DefaultContentLoaderFactory extends
             SdkEnvironment.CodeInfo implements ContentLoaderFactory {
        @Override
        public ContentFactory createLoader(Context context, InfoRequest request, ContentConfig config) {
            long startTime = System.currentTimeMillis();

            // A new empty factory is built on every call, so no two callers receive the same
            // instance.
            ContentFactory.EmptyContentFactory localContentLoader = new ContentFactory.EmptyContentFactory();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localContentLoader;
        }

        @Override
        public void loadInfo(Context context, InfoRequest request, ContentConfig config) {
            long startTime = System.currentTimeMillis();

            // Nothing is loaded here; the request and config are not read, and the call ends after
            // this log line.
            Logger3.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948063683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
