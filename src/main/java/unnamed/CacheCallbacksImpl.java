/*
 * Handles cache callbacks by starting a new ContentAdLoader for each request. onPrepare and
 * onPageLoad attach the activity, onInit has only a plain context, and onCacheReady forwards to
 * onInit. Each loader is configured through chained setters, keyed by a name or title taken from
 * the request (null when the request is null), and then load is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class CacheCallbacksImpl implements CacheCallbacks {
    private CacheLifecycle delegate;

    @Override
    public void onPrepare(final Activity activity, final NovelRequest cacheConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The config key comes from getName, or is null for a null cacheConfig; the request itself
        // is passed on as the pending request even when it is null.
        new ContentAdLoader(activity).setActivity(activity)
                .setConfigKey(cacheConfig == null ? null : cacheConfig.getName())
                .setPendingRequest(cacheConfig)
                .load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058715L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCacheReady(final Activity activity, final InfoRequest cacheConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        // An Activity is a Context, so the cache-ready path loads exactly as initialisation does,
        // keyed by getCacheName and without setActivity.
        onInit(activity, cacheConfig2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058715L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageLoad(final Activity activity, final ContentRequest contentRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        // Page loads key by the content title and pass the request through setContentRequest
        // instead of setPendingRequest.
        new ContentAdLoader(activity).setActivity(activity)
                .setConfigKey(contentRequest == null ? null : contentRequest.getTitle())
                .setContentRequest(contentRequest)
                .load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058715L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInit(final Context context, final InfoRequest cacheConfig2) {
        long currentTimeMillis = System.currentTimeMillis();
        // setActivity is not called here, since only a Context is available.
        new ContentAdLoader(context)
                .setConfigKey(cacheConfig2 == null ? null : cacheConfig2.getCacheName())
                .setPendingRequest(cacheConfig2)
                .load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058715L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
