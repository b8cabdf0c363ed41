/*
 * Downloads a URL to a cache file with OkHttp, running at most one download per key at a time, and
 * reports progress through a DownloadCallback. enqueue first returns an already finished file at
 * once, then claims the key in the shared running set, streams the body into a partial file and
 * renames it to the final cache entry. Every success and failure path releases the key. Only the
 * cached-hit and start callbacks run on the caller's thread; all others run on OkHttp's worker
 * thread.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DownloadManager2 instance;

    private final OkHttpClient client = new OkHttpClient();
    private final CacheFileBase files = new CacheFileProvider();
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void enqueue(final CacheKey request, final DownloadCallback listener) {
        final File done = files.getCacheEntryFile(request);
        // A completed entry is reported as success on the caller's thread without any network
        // call.
        if (done.exists()) {
            listener.onDownloadSuccess(done);
            return;
        }
        // A second enqueue for a key that is already downloading returns at once, and its listener
        // gets no callbacks at all, not even start.
        if (!running.add(request.getKey())) {
            return;
        }
        listener.onDownloadStart();
        client.newCall(new Request.Builder().url(request.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                running.remove(request.getKey());
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = files.getCacheFile(request);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or an empty body becomes an IOException carrying the
                        // status code, such as "404", so it takes the same cleanup path as stream
                        // errors.
                        throw new IOException(String.valueOf(response.code()));
                    }
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8 * 1024];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            current += len;
                            // When the length is unknown, contentLength returns -1 and total is
                            // reported as current, so progress reads complete throughout: after
                            // 8192 bytes the call is (8192, 8192).
                            listener.onDownloadProgress(current, total > 0 ? total : current);
                        }
                    }
                    // The body goes to a separate partial file and is renamed only when complete,
                    // so the existence check at the start never sees a truncated download.
                    if (!part.renameTo(done)) {
                        throw new IOException(done.getAbsolutePath());
                    }
                    running.remove(request.getKey());
                    listener.onDownloadSuccess(done);
                } catch (Exception e) {
                    // Any failure deletes the partial file before the key is released, so a retry
                    // starts from nothing.
                    part.delete();
                    running.remove(request.getKey());
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
