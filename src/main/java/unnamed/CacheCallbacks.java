/*
 * Defines the callbacks a cache client receives, each given an Android Activity or Context plus a
 * request object, and a default implementation. The DefaultCallbacks methods do nothing with their
 * arguments. Each one only reads the clock twice and prints the gap, joined with decoded text, if
 * the gap passes a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Implementers must also supply whatever CacheLifecycle declares, since this interface extends it.
 */
public interface CacheCallbacks extends CacheLifecycle {

    void onPrepare(Activity activity, NovelRequest cacheConfig);

    /**
     * Deprecated, but still abstract, so every implementer must still provide a body for it.
     */
    @Deprecated
    void onCacheReady(Activity activity, InfoRequest cacheConfig);

    void onPageLoad(Activity activity, ContentRequest cacheConfig);

    /**
     * Unlike the other three, this takes a plain Context, so it can be called where no Activity
     * exists.
     */
    void onInit(Context activity, InfoRequest cacheConfig);


    /**
     * 默认空实现
     */
    class DefaultCallbacks implements CacheCallbacks {
        /**
         * Each method below times the span between two back-to-back clock reads and leaves both
         * arguments untouched, so subclasses can override just the callbacks they need.
         */
        @Override
        public void onPrepare(Activity activity, NovelRequest cacheConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058715L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onCacheReady(Activity activity, InfoRequest cacheConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058715L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onPageLoad(Activity activity, ContentRequest cacheConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058715L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInit(Context activity, InfoRequest cacheConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058715L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
