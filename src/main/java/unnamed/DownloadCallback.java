/*
 * Extends the download callbacks with a PromptHandler that can show an install prompt in an
 * Activity.
 */
package unnamed;

import android.app.Activity;

public interface DownloadCallback extends DownloadCallback2 {

    PromptHandler getPromptHandler();

    interface PromptHandler {
        void showInstallPrompt(Activity activity);
    }
}
