/*
 * Implements the download listener callbacks that the ad SDK invokes as an app download moves
 * through idle, active, paused, failed, finished and installed. Only onInstalled produces output.
 * It joins the file name and app name into one message and writes it through Logger5.error. Every
 * other callback receives its progress values and ignores them. Each callback also measures its
 * own running time and prints that time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadTracker implements TTAppDownloadListener {

    @Override
    public void onIdle() {
        // The start time is taken here and the elapsed time is computed just below, with nothing
        // in between, so only the threshold check runs in this callback.
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        final long startTime = System.currentTimeMillis();

        // Plain string concatenation is used, so a null fileName or appName appears as the text
        // "null" instead of throwing.
        String msg = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // This is logged at error level under a decoded tag, although it reports an install event
        // and not a failure.
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948057923L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
