/*
 * Download lifecycle callbacks: start, progress in bytes, success with the file, and failure with
 * its cause.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback2 {

    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Throwable throwable);
}
