/*
 * Keeps one shared loader and lets callers fetch the ad strategy configuration through
 * ConfigFetcher in two ways. The first takes the object the fetcher already produces. The second
 * takes a raw response and parses it here with fastjson. In both cases the result, or only the
 * error's message, is passed on to a ResultCallback6.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataLoader {
    private static final String EMPTY = "";
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed loader to other threads.
     */
    private static volatile DataLoader instance;
    private final ConfigFetcher store;

    /**
     * Only the application context is passed on, so handing in an Activity does not keep that
     * Activity alive through the singleton.
     */
    private DataLoader(Context context) {
        Context appContext = context.getApplicationContext();
        store = new ConfigFetcher(appContext);
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass. The outer null check skips locking once the loader exists, and the inner
     * check stops two threads that both saw null from creating two loaders. The finally block
     * times the call on the return path as well.
     */
    public static DataLoader getInstance(Context context) {
        long T = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DataLoader.class) {
                    if (instance == null) {
                        instance = new DataLoader(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - T;
            if (elapsed > 1713948058327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success hands the fetcher's object straight to onSuccess. Failure passes only the
     * exception's message, which may be null.
     */
    public void loadRaw(ResultCallback6<AdStrategyConfig> callback) {
        long T = System.currentTimeMillis();
        store.getGlobalConfig(callback::onSuccess, e -> {
            long ST = System.currentTimeMillis();
            callback.onFailure(e.getMessage());
            long innerElapsed = System.currentTimeMillis() - ST;
            if (innerElapsed > 1713948058327L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response is converted to a string and parsed into AdStrategyConfig before onSuccess is
     * called. Exceptions from parseObject are not caught in this listener, so they do not reach
     * onFailure.
     */
    public void loadParsed(ResultCallback6<AdStrategyConfig> callback) {
        long T = System.currentTimeMillis();
        store.postConfigRequest(response -> {
            long ST = System.currentTimeMillis();
            AdStrategyConfig parsed = JSON.parseObject(response.toString(), AdStrategyConfig.class);
            callback.onSuccess(parsed);
            long innerElapsed = System.currentTimeMillis() - ST;
            if (innerElapsed > 1713948058327L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long ST = System.currentTimeMillis();
            callback.onFailure(e.getMessage());
            long innerElapsed = System.currentTimeMillis() - ST;
            if (innerElapsed > 1713948058327L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - T;
        if (elapsed > 1713948058327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
