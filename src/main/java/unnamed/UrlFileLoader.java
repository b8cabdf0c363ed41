/*
 * Downloads a URL's body into a cache file chosen by key, using an asynchronous OkHttp call and
 * removing any file that already existed for that key. load is fire-and-forget: it skips keys
 * already downloading or requested within EXPIRE_MILLIS, and deletes the old cached file before
 * fetching. loadWithCallback instead hands back an existing cached file at once, otherwise
 * downloads and reports the path or the error, and applies no time throttling. Both paths share
 * pendingUrls to stop a key from being downloaded twice at the same time; its entry is cleared on
 * success and on failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 根据url下载文件并存储到本地文件，提供相关回调
 */
public class UrlFileLoader {
    /**
     * Supplies the target file for a key and finds or deletes the file already stored for it.
     */
    private final AdStrategyCache cache;
    // 正在下载的共同Url
    private final Set<String> pendingUrls;
    /**
     * Time of the last accepted load per key, read and written only by load. It is a plain
     * HashMap, unlike pendingUrls.
     */
    private final Map<String, Long> lastRequestTimes;

    /**
     * 5 * 60 * 1000 = 300,000 ms. load ignores a key requested again within this window.
     */
    public final static int EXPIRE_MILLIS = 5 * 60 * 1000;

    public UrlFileLoader(AdStrategyCache cache) {
        this.cache = cache;
        // Synchronized because download callbacks remove keys from OkHttp's worker threads while
        // callers add keys from their own threads.
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Returns as soon as the call is queued. The callback then runs later on an OkHttp dispatcher
     * thread, not on the caller's thread.
     */
    private void downloadToFile(final String key, String url, final ResultCallback6<String> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiClient.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A network-level failure passes the exception message through as-is, which may be
                // null.
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The target path is taken from the cache for this key, so a new download writes
                // over whatever that path holds.
                File file = cache.getCacheFile(key);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                boolean success;
                BufferedSink bufferedSink = null;
                String msg = null;
                try {
                    // Okio.sink opens the file for writing, creating or truncating it, and
                    // writeAll streams the whole response body into it.
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    success = true;
                    bufferedSink.close();
                } catch (Exception e) {
                    msg = e.getMessage();
                    e.printStackTrace();
                    success = false;
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
                // The callback runs only after the sink is closed, so the reported path points at
                // a fully written file.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // Write failures report a decoded prefix followed by the exception
                        // message.
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives no result to the caller; its effect is only the file left in the cache.
     */
    public void load(String key, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        if (pendingUrls.contains(key)) {
            // 已经有相同的url正在下载， 不再下载
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058325L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // A key never seen counts as time 0, so its first request always passes the window
            // check.
            long lastRequestTime = lastRequestTimes.get(key) == null ? 0L : lastRequestTimes.get(key).longValue();
            // Example: a request at time t records t; a second request at t + 120,000 gives
            // 120,000 < 300,000, so it returns without downloading.
            if (System.currentTimeMillis() - lastRequestTime < EXPIRE_MILLIS) {
                // 5分钟内已经请求过， 不再重复下载
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948058325L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The time is recorded before the download starts, so a failed download still blocks
            // new loads for that key for the full window.
            lastRequestTimes.put(key, System.currentTimeMillis());
        }
        pendingUrls.add(key);
        // The old file is deleted before the new download, so loadWithCallback will not return the
        // old copy while the new one is loading.
        File oldFile = cache.getExistingFile(key);
        if (oldFile != null) {
            cache.deleteFile(oldFile);
        }
        // This callback only clears the pending mark; nothing is reported to load's caller.
        downloadToFile(key, url, new ResultCallback6<String>() {
            @Override
            public void onSuccess(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                complete(s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Clearing the key on failure lets a later load retry once the time window has
                // passed.
                pendingUrls.remove(key);
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void complete(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                pendingUrls.remove(key);
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWithCallback(final String key, String url, final ResultCallback6<String> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // An existing cached file is returned regardless of its age; only load replaces stale
        // files.
        File file = cache.getExistingFile(key);
        if (file != null) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // In this case the callback runs synchronously on the caller's thread, while a
            // download reports later from an OkHttp thread. A null callback is not checked here.
            callback.onSuccess(file.getAbsolutePath());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058324L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (pendingUrls.contains(key)) {
            // 已在下载中，不再重复请求
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058324L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marks the key before queueing so that load and loadWithCallback calls made meanwhile see
        // it as downloading.
        pendingUrls.add(key);
        downloadToFile(key, url, new ResultCallback6<String>() {
            @Override
            public void onSuccess(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                complete(s);
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The pending mark is cleared before the callback runs, so the callback can start
                // a new loadWithCallback for the same key.
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onFailure(s);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void complete(String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The pending mark is likewise cleared before success is reported. A later call
                // will then find the written file through getExistingFile.
                pendingUrls.remove(key);
                if (callback != null) {
                    callback.onSuccess(s);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed > 1713948058324L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058324L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
