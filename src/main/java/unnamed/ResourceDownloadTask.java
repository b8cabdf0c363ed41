/*
 * Runs one HTTP GET for a URL on an ExecutorService and reads the response body in 8 KB chunks,
 * stopping early when cancelled or once a size cap is reached. schedule submits the task only when
 * it is not already queued, and cancel only takes effect while the task is queued. run clears both
 * flags when it ends, so the same task can be scheduled again. A URL whose request throws is
 * recorded in a static list shared by all instances, and later downloads of that URL are skipped.
 * Each instance creates its OkHttpClient lazily on first use.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourceDownloadTask implements Runnable {
    private static final String logTag = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + ResourceDownloadTask.class.getSimpleName();
    // urls whose download failed; they are skipped from then on
    private static final List<String> failedUrls = new ArrayList<>();
    /**
     * requestId, url and urlMapper must be set before run; urlMapper is dereferenced without a
     * null check.
     */
    public int requestId;
    public String url;
    public UrlMapper urlMapper;
    private boolean cancelled;
    private OkHttpClient httpClient;
    private boolean queued;

    private void download() {
        if (failedUrls.contains(url)) {
            String skipMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + url;
            return;
        }

        String startMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + requestId;

        // The mapped URL is the one requested, while the original url is the key for the failed
        // list. Exceptions from resolveUrl or Request.Builder are thrown before the try below and
        // propagate out of run.
        String requestUrl = urlMapper.resolveUrl(url);
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();

        Call call = getHttpClient().newCall(request);
        try {
            // try-with-resources closes the response even when the read loop breaks early.
            try (Response response = call.execute()) {
                final ResponseBody body = response.body();
                if (body != null) {
                    final InputStream inputStream = body.byteStream();
                    int totalBytes = -1;
                    int bufferSize = 8 * 1024;
                    byte[] byteBuffer = new byte[bufferSize];
                    int len;
                    // Reading stops at end of stream, when cancel() has been seen, or once the
                    // running total reaches 3 * 1024 * 1024 = 3145728 bytes. A read that stops
                    // early is not recorded as a failure.
                    while ((len = inputStream.read(byteBuffer)) != -1) {
                        totalBytes += len;
                        // stop reading when cancelled or once the size limit is reached
                        if (cancelled || totalBytes >= 3 * 1024 * 1024) {
                            if (cancelled) {
                                String cancelMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + requestId + EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + totalBytes + EncodedTextCodec3.decode(new byte[]{}, new byte[]{});
                                break;
                            }

                            String limitMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + requestId + EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + totalBytes + EncodedTextCodec3.decode(new byte[]{}, new byte[]{});
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from executing the call or reading the body adds url to
                // failedUrls.
                String errorMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + requestId + EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + e.getMessage();
                String failedUrlMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + url;
                failedUrls.add(url); // Only add to failed list in case of failure
            }
        } finally {
            String finishMessage = EncodedTextCodec3.decode(new byte[]{}, new byte[]{}) + requestId;
        }
    }

    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Built once per task instance with a 10-second connect timeout and retry on
            // connection failure.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    public void schedule(ExecutorService executorService) {
        // A task that is already queued is not submitted twice; queued is cleared only at the end
        // of run.
        if (queued) {
            return;
        }
        queued = true;
        executorService.submit(this);
    }

    public void cancel() {
        // Calling cancel before schedule does nothing. Once the task is queued, cancelling either
        // stops run from downloading at all or makes the read loop break at its next chunk.
        if (queued) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // Both flags are cleared after every run, so a cancel that arrives after run has ended is
        // dropped, and the task can be scheduled again.
        queued = false;
        cancelled = false;
    }


}
